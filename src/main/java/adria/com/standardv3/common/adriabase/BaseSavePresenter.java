/*
 * Sends a save request for a demand through ApiManager and delivers the asynchronous result to the
 * attached BaseSaveView. saveDemand turns on the view's loading state and enqueues the call. On a
 * reply it either passes the response and the original request to onSaveDemand or shows an error
 * message. Each callback checks view for null because the view may be gone by the time the reply
 * arrives.
 */
package adria.com.standardv3.common.adriabase;

import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.BaseRQModel;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.BaseSaveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseSavePresenter<V extends BaseSaveView> extends AdriaBasePresenter<V> {

    public <Req extends BaseRQModel> void saveDemand(final String type, final Req request) {
        // view must already be set when saveDemand is called, since showLoading is invoked here
        // without a null check.
        view.showLoading();
        final Call<BaseSaveResponse> call = ApiManager.getInstance().saveDemand(type, request);
        call.enqueue(new Callback<BaseSaveResponse>() {
            @Override
            public void onResponse(Call<BaseSaveResponse> call, Response<BaseSaveResponse> response) {
                if (response.isSuccessful() && view != null) {
                    // The body is read only after an HTTP success. The server's own success flag
                    // then picks the save path or the error path, and the error path shows
                    // getCodeErreur when present or a fixed message otherwise.
                    if (((BaseRSModel) response.body()).isSuccess()) {
                        view.onSaveDemand(response.body(), request);
                    } else {
                        String error = ((BaseRSModel) response.body()).getCodeErreur();
                        view.showError(error == null ? "Une erreur est survenue" : error);
                    }
                } else {
                    if (view != null) {
                        view.showError("Une erreur est survenue");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseSaveResponse> call, Throwable t) {
                if (view != null) {
                    view.showError("Une erreur est survenue");
                }
            }
        });

    }

}
