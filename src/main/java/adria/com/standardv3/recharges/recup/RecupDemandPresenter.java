/*
 * Sends the two card-recharge requests for RecupDemandView through ApiManager's Retrofit calls and
 * passes the results to the bound view. bind must run before either method is called, because both
 * call view.showLoading() directly. A successful HTTP response passes its body on; a failed
 * response and a transport failure both send the same error text to showError.
 */
package adria.com.standardv3.recharges.recup;

import adria.com.standardv3.common.adriabase.BaseSavePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.RecupDemandCardRechargeRQ;
import adria.com.standardv3.models.responses.RechargeCardShowRS;
import adria.com.standardv3.models.responses.RecupDemandCardRechargeRS;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecupDemandPresenter extends BaseSavePresenter<RecupDemandView> {

    @Override
    public void unbind() {
        super.unbind();
    }

    @Override
    public void bind(RecupDemandView view) {
        super.bind(view);
    }

    /**
     * Callbacks use the view field when they fire; if unbind clears it first, they do nothing.
     */
    public void showDemandCardRecharge(String id) {
        // Needs a bound view; unlike the callbacks, this line does not check for null.
        view.showLoading();
        ApiManager.getInstance()
                        .showDemandRechargeCard(id)
                .enqueue(new Callback<RechargeCardShowRS>() {
                    @Override
                    public void onFailure(Call<RechargeCardShowRS> call, Throwable t) {
                        if (RecupDemandPresenter.this.view == null) {
                            return;
                        }
                        view.showError("Une erreur est survenu");
                    }

                    @Override
                    public void onResponse(Call<RechargeCardShowRS> call, Response<RechargeCardShowRS> response) {
                        if (RecupDemandPresenter.this.view == null) {
                            return;
                        }
                        // isSuccessful covers HTTP status codes 200 to 299; the body can still be
                        // null, and the fragment ignores a null body.
                        if (response.isSuccessful()) {
                            view.showDemandCardRecharge(response.body());
                        } else {
                            view.showError("Une erreur est survenu");
                        }
                    }
                });
    }

    /**
     * Sends the signature request. A successful body goes to onSaveDemand with null data, because
     * this call has no show response to pass.
     */
    public void signDemandCardRecharge(RecupDemandCardRechargeRQ rechargeCard) {
        view.showLoading();
        ApiManager.getInstance()
                        .signDemandRechargeCard(rechargeCard)
                .enqueue(new Callback<RecupDemandCardRechargeRS>() {
                    @Override
                    public void onFailure(Call<RecupDemandCardRechargeRS> call, Throwable t) {
                        if (RecupDemandPresenter.this.view == null) {
                            return;
                        }
                        view.showError("Une erreur est survenu");
                    }

                    @Override
                    public void onResponse(Call<RecupDemandCardRechargeRS> call, Response<RecupDemandCardRechargeRS> response) {
                        if (RecupDemandPresenter.this.view == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            view.onSaveDemand(response.body(),null);
                        } else {
                            view.showError("Une erreur est survenu");
                        }
                    }
                });
    }
}
