/*
 * Sends a complaint request and reports the outcome to the bound view. In mock mode it answers at
 * once with "ok" and makes no network call.
 */
package adria.com.standardv3.reclamation;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.models.requests.ReclamationRQ;
import adria.com.standardv3.models.responses.BaseRSModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GestionReclamationPresenter extends AdriaBasePresenter<GestionReclamationView> {

  public void gestionReclamation(final ReclamationRQ rq, final int reqId) {
    if (MockUtil.isMockMode()) {
      mockGestionReclamation();
    } else {
      ApiManager.getInstance().gestionReclamation(rq).enqueue(new Callback<BaseRSModel>() {
        @Override public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
          // Success needs both a successful response and a non-null body; any other response
          // becomes a TechnicalErrorException carrying the caller's reqId.
          if (view!=null&&response.isSuccessful() && response.body() != null) {
            view.onSuccessReclamation(response.body().getMessage());
          } else if (view != null) {
            view.showErrorMessage(new TechnicalErrorException(), reqId);
          }
        }

        // Transport failures are also reported as a TechnicalErrorException, so the view never
        // receives the original throwable.
        @Override public void onFailure(Call<BaseRSModel> call, Throwable t) {
          if (view!=null)
          view.showErrorMessage(new TechnicalErrorException(), reqId);
        }
      });
    }
  }

  /**
   * Runs synchronously, so the view gets onSuccessReclamation before gestionReclamation returns.
   */
  private void mockGestionReclamation() {
    view.onSuccessReclamation("ok");
  }
}
