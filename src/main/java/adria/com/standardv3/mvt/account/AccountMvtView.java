/*
 * Callbacks the movements presenter uses to drive the screen: loading states, first and further
 * pages with the server's total, empty and error states, and PDF display.
 */
package adria.com.standardv3.mvt.account;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.AccountMvt;

import java.io.InputStream;
import java.util.List;

public interface AccountMvtView extends AdriaBaseView {

    void showLoading(String message);

    void showMvts(List<AccountMvt> mvts, int total);

    void showEmpty();

    void showError(boolean showRetryButton);

    void displayPDF(InputStream pdf);

    void showLoadMoreError();

    void showMoreMvts(List<AccountMvt> mvts, int total);
}
