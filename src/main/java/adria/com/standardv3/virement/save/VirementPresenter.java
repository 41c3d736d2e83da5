/*
 * Loads two lists of transfer destinations for a VirementView: own accounts first, then
 * beneficiaries, over enqueued Retrofit calls. requestAccountsCR fetches own accounts. Only after
 * a successful reply, and while a view is bound, it chains requestAccountsBF. Both results are
 * kept in fields, so a later non-forced request can replay them without going to the network.
 * Failures and unsuccessful responses reach the view as showError.
 */
package adria.com.standardv3.virement.save;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.AccountsRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.AccountsBFList;
import adria.com.standardv3.models.responses.AccountsList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirementPresenter extends AdriaBasePresenter<VirementView> {

    /**
     * Holds the last own-accounts reply. The field takes the response's list object itself.
     */
    public List<Account> myAccounts = new ArrayList<>();
    public List<AccountBF> benefAccounts = new ArrayList<>();

    public void requestAccountsBF() {
        // Emptied before the call, so after a failure the cache stays empty and the next
        // non-forced requestAccountsCR goes to the network.
        benefAccounts.clear();
        AccountsRQ params = new AccountsRQ();
        params.setAccountOperationType(AccountsRQ.AccountOperationType.ACCOUNTOPERATIONTYPEBF);
        ApiManager.getInstance().getAccountsBF(params)
                .enqueue(new Callback<AccountsBFList>() {
                    @Override
                    public void onResponse(Call<AccountsBFList> call, Response<AccountsBFList> response) {
                        if (response.isSuccessful()) {
                            // The beneficiary list reaches the view unfiltered, and
                            // VirementFragment applies its status filter.
                            ArrayList<AccountBF> accounts = response.body().getAccounts();
                            benefAccounts = accounts;

                            if (view != null) {
                                view.showAccountsBf(accounts);
                            }
                        } else {
                            if (view != null)
                                view.showError("Something wrong!");
                        }
                    }
                    @Override
                    public void onFailure(Call<AccountsBFList> call, Throwable t) {
                        if (view != null)
                            view.showError("Something wrong!");
                    }
                });
    }

    public void requestAccountsCR(boolean force) {
        // Reuse the cached lists unless a refresh is forced
        if (!force && myAccounts.size() > 0 && benefAccounts.size() > 0){
            // The replay happens only when both caches are non-empty. With an empty beneficiary
            // list, for example, every call fetches both lists again.
            view.showAccounts(myAccounts);
            view.showAccountsBf(benefAccounts);
            return;
        }

        // Cleared first, so a failed fetch leaves no old own accounts for the replay branch.
        myAccounts.clear();

        AccountsRQ params = new AccountsRQ();
        params.setAccountOperationType(AccountsRQ.AccountOperationType.ACCOUNTOPERATIONTYPECR);
        ApiManager.getInstance().getAccountsCR(params).enqueue(new Callback<AccountsList>() {
            @Override
            public void onResponse(Call<AccountsList> call, Response<AccountsList> response) {
                if (response.isSuccessful()) {
                    List<Account> accounts = response.body().getAccounts();
                    myAccounts = accounts;
                    if (view != null){
                        view.showAccounts(accounts);
                        // The beneficiary request starts only after the own accounts have been
                        // shown, so showAccounts always comes before showAccountsBf. Without a
                        // bound view, neither call is made.
                        requestAccountsBF();
                    }

                } else {
                    if (view != null)
                        view.showError("Something wrong!");
                }
            }
            // A failed own-accounts call reports an error to the view.
            @Override
            public void onFailure(Call<AccountsList> call, Throwable t) {
                if (view != null)
                    view.showError("Something wrong!");
            }
        });
    }

}
