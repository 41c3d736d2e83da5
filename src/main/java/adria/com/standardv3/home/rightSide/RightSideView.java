/*
 * Lists the callbacks the presenter uses to push tasks, chart data and movement results to the
 * screen. Movement callbacks carry the account, so the implementer can check results against the
 * account being shown.
 */
package adria.com.standardv3.home.rightSide;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountMvt;
import adria.com.standardv3.models.responses.ChartResponse;
import adria.com.standardv3.models.responses.Task;

import java.util.List;

public interface RightSideView extends AdriaBaseView {
    void showTasks(List<Task> tasks, int total);

    void showChart(ChartResponse chart, Account account);

    void showEmptyMvts(Account account);

    void showMvts(Account account, List<AccountMvt> mvts);
}
