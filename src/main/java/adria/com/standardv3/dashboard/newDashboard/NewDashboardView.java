/*
 * Callbacks the dashboard presenter uses to show account and card items, empty states and loading
 * errors, on top of AdriaBaseView.
 */
package adria.com.standardv3.dashboard.newDashboard;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.dashboard.accounts.DashAccountItem;

import java.util.List;

public interface NewDashboardView extends AdriaBaseView {

    void showCardsAndAccounts(List<DashAccountItem> items);

    void onEmptyAccount();

    void showErrorLoadingAccounts();

    void onEmtyCardList();

    void showErrorLoadingCards();

}
