/*
 * Loads the user's accounts for the dashboard, either from mock data or from the accounts API, and
 * keeps them in static lists shared by every instance and by callers of the static helpers.
 * getAccounts drives the flow: it shows loading, reuses cached items unless a refresh is asked
 * for, and otherwise clears the caches and fetches. Each fetched account is wrapped in a
 * DashAccountItem and gets its own chart request, whose result lands in accountsChart and is
 * announced on the bus. The instance registers on the bus at construction so that a signed
 * TaskEvent forces a fresh load.
 */
package adria.com.standardv3.dashboard.newDashboard;

import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.common.events.TaskEvent;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockData;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.dashboard.accounts.DashAccountItem;
import adria.com.standardv3.models.events.LoadAccountChartEvent;
import adria.com.standardv3.models.requests.AccountsRQ;
import adria.com.standardv3.models.requests.ChartRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountsList;
import adria.com.standardv3.models.responses.ChartResponse;

import android.support.annotation.Keep;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NewDashboardPresenter extends AdriaBasePresenter<NewDashboardView> {

    /**
     * Items shown on the dashboard; a non-empty list acts as the cache that getAccounts reuses
     * unless refresh is true.
     */
    public static List<DashAccountItem> dashAccountItems = new ArrayList<>();

    public static List<Account> accounts = new ArrayList<>();

    /**
     * Chart data keyed by the account's internal identifier; this class only adds or overwrites
     * entries, so a failed reload keeps the previous chart.
     */
    public static HashMap<String, ChartResponse> accountsChart = new HashMap<>();

    public NewDashboardPresenter() {
        Timber.d("NewDashboardPresenter: ");
        // Replacing the static list means a second presenter would empty the accounts seen through
        // getAccount; the bus registration is what lets onTaskSigned receive events.
        accounts = new ArrayList<Account>();
        BusProvider.getInstance().register(this);
    }

    /**
     * Appends rather than replaces, so it relies on getAccounts having cleared dashAccountItems
     * first; unlike the network path it loads no charts.
     */
    private void displayMockAccounts() {

        List<Account> mockAccountsList = new ArrayList<>();

        AccountsList list = MockUtil.getAccountsCR();

        mockAccountsList.addAll(list.getAccounts());

        for (Account account : mockAccountsList) {
            DashAccountItem item = new DashAccountItem(account);
            dashAccountItems.add(item);
        }
        accounts = mockAccountsList;

        if (view != null)
            view.showCardsAndAccounts(dashAccountItems);
    }

    public static Account getAccount() {
        if (accounts.size() > 0) {
            return accounts.get(0);
        }
        return null;
    }

    /**
     * Leaves accountsChart untouched; with dashAccountItems empty, the next getAccounts call
     * fetches again.
     */
    public static void removeAccounts() {
        dashAccountItems.clear();
        accounts.clear();
    }

    public void getAccounts(AccountsRQ rq, boolean refresh) {
        if (view != null)
            view.showLoading();

        // Cache hit: showLoading has already run, and the cached items are shown again without a
        // request.
        if (dashAccountItems.size() > 0 && !refresh) {
            if (view != null)
                view.showCardsAndAccounts(dashAccountItems);
            return;
        }

        dashAccountItems.clear();
        accounts.clear();

        if (MockUtil.isMockMode()) {
            displayMockAccounts();
        } else {
            Call<AccountsList> call = ApiManager.getInstance().getAccountsCLRB(rq);
            call.enqueue(new Callback<AccountsList>() {
                @Override
                public void onResponse(Call<AccountsList> call, Response<AccountsList> response) {
                    // A successful response is dropped when no view is attached, leaving both
                    // lists empty after the earlier clear.
                    if (response.isSuccessful() && view != null) {
                        AccountsList dto = response.body();

                        // A missing or empty account list and a network failure both end in
                        // onEmptyAccount, while an unsuccessful HTTP status shows an error
                        // instead.
                        if (dto != null && dto.getAccounts() != null && dto.getAccounts().size() > 0) {
                            dashAccountItems.clear();
                            accounts = dto.getAccounts();
                            for (Account account : dto.getAccounts()) {
                                DashAccountItem item = new DashAccountItem(account);
                                dashAccountItems.add(item);
                                // Chart requests start while the items are still being built;
                                // their results arrive later through accountsChart and the bus
                                // event.
                                loadChartFor(account);
                            }
                            view.showCardsAndAccounts(dashAccountItems);
                        } else {
                            view.onEmptyAccount();
                        }
                    } else {
                        if (view != null)
                            view.showError("Problème technique");
                    }
                }

                @Override
                public void onFailure(Call<AccountsList> call, Throwable t) {
                    if (view != null)
                        view.onEmptyAccount();
                }
            });
        }

    }

    /**
     * Returns the index of the first card item, or -1 when there is none or the list is empty; for
     * [account, account, card, card] it returns 2.
     */
    public int getIndexOfFirstCard(List<DashAccountItem> list) {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCard()) {
                position = i;
                break;
            }
        }
        return position;
    }

    public void loadChartFor(final Account account) {
        if (MockUtil.isMockMode()) {
            accountsChart.put(account.getIdentifiantInterne(), MockData.getAccountGraphData());
        } else {
            ChartRQ rq = new ChartRQ();
            rq.setReference(account.getIdentifiantInterne());
            Call<ChartResponse> call = ApiManager.getInstance().getAccountChart(rq);
            call.enqueue(new Callback<ChartResponse>() {
                @Override
                public void onResponse(Call<ChartResponse> call, Response<ChartResponse> response) {
                    if (response.isSuccessful()) {
                        ChartResponse responseChart = response.body();
                        // A chart is stored only when both dates and soldes are present and
                        // non-empty; otherwise any existing entry for the account stays.
                        if (responseChart != null && responseChart.getDates() != null && responseChart.getSoldes() != null
                                && responseChart.getDates().length > 0 && responseChart.getSoldes().length > 0) {
                            accountsChart.put(account.getIdentifiantInterne(), responseChart);
                            // Subscribers learn which chart changed from the identifier in the
                            // event; mock charts stored above get no such event.
                            BusProvider.getInstance().post(new LoadAccountChartEvent(account.getIdentifiantInterne()));
                        }
                    } else {
                        Timber.d("Cannot load chart for account " + account.getIdentifiantInterne());
                    }
                }

                @Override
                public void onFailure(Call<ChartResponse> call, Throwable t) {
                    Timber.d("Cannot load chart for account " + account.getIdentifiantInterne());
                }
            });
        }

    }

    /**
     * Swaps in a new item for the first non-card item with an equal account id; the accounts list
     * and the view are not updated, and no match means no change.
     */
    public void updateAccount(Account accountToUpdate) {
        for (int i = 0; i < dashAccountItems.size(); i++) {
            DashAccountItem item = dashAccountItems.get(i);
            if (!item.isCard() && item.getAccount().getIdAccount().equals(accountToUpdate.getIdAccount())) {
                dashAccountItems.set(i, new DashAccountItem(accountToUpdate));
                break;
            }
        }
    }

    /**
     * Clears only the items, which is enough to make the next getAccounts call fetch; accounts
     * keeps its old content.
     */
    public void removeOldAccounts() {
        dashAccountItems.clear();
    }

    @Subscribe
    @Keep
    public void onTaskSigned(TaskEvent event) {
        if (event.isSigned()) {
            AccountsRQ rq = new AccountsRQ();
            rq.setAccountOperationType(AccountsRQ.AccountOperationType.ACCOUNTOPERATIONTYPECLRB);
            getAccounts(rq, true);
        }
    }

}
