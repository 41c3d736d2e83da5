/*
 * Sends the report through ApiManager.entretienEnrolementMasse and tells the bound view the
 * outcome. The call is enqueued asynchronously, so the response is handled later on the callback,
 * after submitEntretien has returned.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.EntretienRQ;
import adria.com.standardv3.models.responses.BaseRSModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompteRenduPresenter extends AdriaBasePresenter<CompteRenduView> {


    public void submitEntretien(String telephone, EntretienRQ entretienRQ) {

        Call<BaseRSModel> response = ApiManager.getInstance().entretienEnrolementMasse(telephone, entretienRQ);
        response.enqueue(new Callback<BaseRSModel>() {
            @Override
            public void onFailure(Call<BaseRSModel> call, Throwable t) {
                if (view != null) {
                    view.showError("Une erreur est survenue");
                }
            }

            @Override
            public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
                // Success needs an HTTP success status that is exactly 200 and a view still bound;
                // a 201, for example, goes to the error branch.
                if ((response.isSuccessful()) && (response.code() == 200) && view != null) {
                    try {
                        view.entreienOk();
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.showError("Une erreur est survenue");
                    }
                } else if (view != null) {
                    view.showError("Une erreur est survenue");
                }
            }
        });
    }
}
