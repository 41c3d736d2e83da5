/*
 * Fetches the beneficiary list from the API for the list view, with one method for the first load
 * and one for pull-to-refresh. Each sets the request type to "ALL", enqueues the call
 * asynchronously and reports back through the bound view. The view is checked for null in every
 * callback, since it may be unbound before the reply arrives.
 */
package adria.com.standardv3.beneficiaries.list;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.AccountsRQ;
import adria.com.standardv3.models.responses.AccountsBFList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListBeneficiairesPresenter extends AdriaBasePresenter<ListBeneficiairesView> {

    public void getListBeneficiaires(AccountsRQ accountsRQ) {
        // Overwrites any type already set on the request object passed in.
        accountsRQ.setType("ALL");
        ApiManager.getInstance().getAccountsBF(accountsRQ).enqueue(new Callback<AccountsBFList>() {
            @Override
            public void onFailure(Call<AccountsBFList> call, Throwable t) {
                if (view != null)
                    view.showError("Un problème est survenu");
            }

            @Override
            public void onResponse(Call<AccountsBFList> call, Response<AccountsBFList> response) {
                // Only a successful 200 reply with a view attached reaches the display path. Every
                // other case shows the generic error if a view is still bound.
                if (response.isSuccessful() && response.code() == 200  && view != null) {
                    AccountsBFList list = response.body();
                    // A null or empty account list is reported as an error rather than shown, so
                    // the view never receives an empty list here.
                    if (list.getAccounts() == null || list.getAccounts().size() <= 0)
                        view.showError("Aucun bénéficiaire trouvé");
                    else {
                        view.displayListBeneficiaires(list);
                    }
                }
                else {
                    if (view != null) view.showError("Une erreur est survenue");
                }
            }
        });
    }

    /**
     * Same flow as getListBeneficiaires, but outcomes go to the view's refresh methods, which in
     * the fragment merge new entries instead of replacing the list.
     */
    public void refreshBeneficiaries(AccountsRQ accountsRQ) {
        accountsRQ.setType("ALL");
        ApiManager.getInstance().getAccountsBF(accountsRQ).enqueue(new Callback<AccountsBFList>() {
            @Override
            public void onFailure(Call<AccountsBFList> call, Throwable t) {
                if (view != null)
                    view.showErrorRefresh("Un problème est survenue");
            }

            @Override
            public void onResponse(Call<AccountsBFList> call, Response<AccountsBFList> response) {
                if (response.isSuccessful() && response.code() == 200  && view != null) {
                    AccountsBFList list = response.body();
                    if (list.getAccounts() == null || list.getAccounts().size() <= 0)
                        view.showErrorRefresh("Aucun bénéficiaire trouvé");
                    else {
                        view.displayRefreshedBeneficiaries(list);
                    }
                } else {
                    if (view != null) view.showErrorRefresh("Une erreur est survenue");
                }
            }
        });
    }

}
