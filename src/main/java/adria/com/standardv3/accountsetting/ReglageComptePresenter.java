/*
 * Loads the account order list for the settings screen and passes the outcome to whichever view is
 * bound. loadOrderCompte sends the request through ApiManager asynchronously, and Retrofit
 * delivers the result to the callback. Only a non-empty list reaches showOrderCompte. A non-200
 * status, a missing body, a null or empty list and a network failure all reach showError with the
 * same message. The view is checked for null before each use, because it can be unbound while the
 * call is in flight.
 */
package adria.com.standardv3.accountsetting;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.OrderAccountRQ;
import adria.com.standardv3.models.responses.OrderAccountRS;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReglageComptePresenter extends AdriaBasePresenter<ReglageCompteView> {

    /**
     * Set on the first call to getReglageCompteInstance and returned to every later caller, so one
     * presenter serves all fragment instances.
     */
    public static ReglageComptePresenter reglageCompteInstance = null;

    public static ReglageComptePresenter getReglageCompteInstance() {

        if(reglageCompteInstance == null){
            reglageCompteInstance = new ReglageComptePresenter();
        }
        return reglageCompteInstance;
    }

    public void loadOrderCompte(OrderAccountRQ orderAccountRQ) {

        ApiManager apiManager = ApiManager.getInstance();

        apiManager.getAccountOrder(orderAccountRQ).enqueue(new Callback<OrderAccountRS>() {

            @Override
            public void onResponse(Call<OrderAccountRS> call, Response<OrderAccountRS> response) {

                // isSuccessful already accepts 200 to 299, so the extra check narrows success to
                // exactly 200; a 204, for example, takes the error branch.
                if (response.isSuccessful() && response.code() == 200) {
                    if(view != null){
                        OrderAccountRS orderAccountRS = response.body();
                        // A body whose list has size 0 goes to showError, so showOrderCompte is
                        // never called with an empty list.
                        if(orderAccountRS != null && orderAccountRS.getCompteOrderList() != null && orderAccountRS.getCompteOrderList().size() > 0){
                            view.showOrderCompte(orderAccountRS.getCompteOrderList());
                        }
                        else{
                            view.showError("Aucun résultat trouvé");
                        }
                    }
                }
                else {
                    if (view != null) {
                        view.showError("Aucun résultat trouvé");
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderAccountRS> call, Throwable t) {

                if (view != null) {
                    view.showError("Aucun résultat trouvé");
                }
            }
        });
    }

}
