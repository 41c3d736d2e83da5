/*
 * Loads the Orange provider into UserSession and submits recharge requests, reporting the results
 * to the bound TransferOrangeView. Binding triggers the provider fetch only when none is cached,
 * so it runs once per session unless it fails. saveDemand maps each outcome to onSuccessTransfert
 * or showError, and every path ends in one of the two.
 */
package adria.com.standardv3.transferorange.save;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.BaseRQModelWithoutCSRF;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.responses.OrangeModelRS;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferOrangePresenter extends AdriaBasePresenter<TransferOrangeView> {

    public TransferOrangePresenter() {
    }

    /**
     * A non-2xx reply is ignored and the cache stays empty, so onClickSave keeps returning
     * silently until a later bind refetches.
     */
    public void getOrangeProvider(){
        BaseRQModelWithoutCSRF rq = new BaseRQModelWithoutCSRF();
        ApiManager.getInstance().getProvider(rq).enqueue(new Callback<OrangeModelRS>() {
            @Override
            public void onResponse(Call<OrangeModelRS> call, Response<OrangeModelRS> response) {
                if (response.isSuccessful()){
                    UserSession.getInstance().setOrangeModelRS(response.body());
                }
            }

            @Override
            public void onFailure(Call<OrangeModelRS> call, Throwable t) {
                // Guards against the view being gone, unlike the callbacks in saveDemand.
                if (view != null)
                    view.showError("Error");
            }
        });
    }

    public void saveDemand(TransferP2PSaveRQ saveRQ){
        // Needs a bound view, since the view is used here and in the callbacks without a null
        // check.
        view.showLoading();

        ApiManager.getInstance().saveTransferP2P(saveRQ).enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                if (response.isSuccessful()){
                    // Assumes a 2xx reply has a body; a missing body would throw a
                    // NullPointerException here.
                    if (response.body().isSuccess())
                        view.onSuccessTransfert(response.body());
                    else
                        view.showError(response.body().getCodeErreur());
                }else {
                    try {
                        // For non-2xx replies the raw error body is shown; if reading it fails
                        // the generic error is shown.
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.showError("Une erreur est survenu");
                    }
                }
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                view.showError("Une erreur est survenu");
            }
        });
    }

    @Override
    public void bind(TransferOrangeView view) {
        super.bind(view);
        // The fetch runs asynchronously, so the form can be used before the provider arrives.
        if (UserSession.getInstance().getOrangeModelRS() == null)
            getOrangeProvider();
    }
}
