/*
 * Singleton presenter that fetches a solde for a SoldeAccountRequest through ApiManager and pushes
 * the outcome to its attached AccountViewInterface. The request runs asynchronously. On success
 * the body's data goes to showSoldeData, while an unsuccessful status or a transport failure both
 * go to the generic showError message.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.SoldeAccountRequest;
import adria.com.standardv3.models.responses.SoldeAccountResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountViewPresenter extends AdriaBasePresenter<AccountViewInterface> {
    public static AccountViewPresenter instance;

    /**
     * Lazily creates the shared instance; every later call returns that object, so all callers
     * share its attached view.
     */
    public static AccountViewPresenter getInstance(){
        if (instance == null)
            instance = new AccountViewPresenter();

        return instance;
    }

    public void getSoldeData(SoldeAccountRequest requestData){
        Call<SoldeAccountResponse> callSolde = ApiManager.getInstance().geSoldeAccount(requestData);
        callSolde.enqueue(new Callback<SoldeAccountResponse>() {
            @Override
            public void onResponse(Call<SoldeAccountResponse> call, Response<SoldeAccountResponse> response) {
                if(response.isSuccessful()){

                    SoldeAccountResponse resp =  response.body();
                    // A successful response with no body still reaches showSoldeData, with null as
                    // its argument.
                    view.showSoldeData(resp != null ? resp.getData() : null);
                }
                else{
                  view.showError("Une erreur est survenu");
                }
            }

            @Override
            public void onFailure(Call<SoldeAccountResponse> call, Throwable t) {
                view.showError("Une erreur est survenu");
            }
        });
    }


}
