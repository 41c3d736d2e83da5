/*
 * Single shared presenter for the send-money screen. It makes Retrofit calls through ApiManager
 * and reports results to whichever view is bound. Binding also fetches provider data into
 * UserSession. getBeneficiary resolves a name for a phone number, using a fixed fake name in mock
 * mode. saveDemand submits the transfer. Replies arrive asynchronously, so most callbacks check
 * view for null first, and a reply arriving after unbinding goes nowhere.
 */
package adria.com.standardv3.transfertp2p.save;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.BaseRQModelWithoutCSRF;
import adria.com.standardv3.models.requests.BeneficiaryRQ;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.responses.BeneficiaryRS;
import adria.com.standardv3.models.responses.OrangeModelRS;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import android.os.Handler;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransfertP2PPresenter extends AdriaBasePresenter<MoneyTransfertP2PView> {
    /**
     * Created on the first getInstance call; from then on every caller shares this object and
     * whatever view it has bound.
     */
    public static MoneyTransfertP2PPresenter instance;

    public static MoneyTransfertP2PPresenter getInstance() {
        if (instance == null) {
            instance = new MoneyTransfertP2PPresenter();
        }
        return instance;
    }

    public void getBeneficiary(BeneficiaryRQ beneficiaryRQ) {

        // Mock mode answers "Test Nom" after 1000 ms, and only if a view is still bound by then.
        if (MockUtil.isMockMode()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.onSetBeneficiary("Test Nom");
                    }
                }
            }, 1000);
        } else {
            Call<BeneficiaryRS> call = ApiManager.getInstance().getNameBeneficiary(beneficiaryRQ);
            call.enqueue(new Callback<BeneficiaryRS>() {
                @Override
                public void onResponse(Call<BeneficiaryRS> call, Response<BeneficiaryRS> response) {
                    BeneficiaryRS beneficiaryRS = response.body();
                    // A name is passed on only for a 2xx status with a non-null body; any other
                    // reply counts as a failed lookup.
                    if (response.isSuccessful() && beneficiaryRS != null && view != null) {
                        view.onSetBeneficiary(beneficiaryRS.getName());
                    } else if (view != null) {
                        // Reached only while a view is bound; a reply arriving after unbinding is
                        // dropped.
                        view.onErrorBeneficiaryName();
                    }
                }

                @Override
                public void onFailure(Call<BeneficiaryRS> call, Throwable throwable) {
                    if (view != null) {
                        view.onErrorBeneficiaryName();
                    }
                }
            });
        }
    }

    public void getProvider() {
        // The result is stored on the session only for a 2xx status; a non-2xx status is ignored
        // without telling the view, and only a transport failure shows "Error".
        Call<OrangeModelRS> call = ApiManager.getInstance().getProvider(new BaseRQModelWithoutCSRF());
        call.enqueue(new Callback<OrangeModelRS>() {
            @Override
            public void onResponse(Call<OrangeModelRS> call, Response<OrangeModelRS> response) {
                if (response.isSuccessful()) {
                    UserSession.getInstance().setOrangeModelRS(response.body());
                }
            }

            @Override
            public void onFailure(Call<OrangeModelRS> call, Throwable throwable) {
                if (view != null) {
                    view.showError("Error");
                }
            }
        });
    }

    public void saveDemand(TransferP2PSaveRQ transferP2PSaveRQ) {

        // view must be bound here; the callbacks below skip the view if it has unbound by the
        // time the reply arrives.
        view.showLoading();

        Call<TransferSaveResponse> call = ApiManager.getInstance().saveTransferP2P(transferP2PSaveRQ);
        call.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                if (view == null) {
                    return;
                }
                // Two levels of success apply: the HTTP status must be 2xx and the body's own
                // isSuccess flag must be true; otherwise getCodeErreur is shown as the message.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        view.onSuccessTransfert(response.body());
                    } else {
                        view.showError(response.body().getCodeErreur());
                    }
                } else {
                    try {
                        // Non-2xx replies show the raw error body text; if reading it fails, the
                        // generic error is shown.
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.showError("Une erreur est survenu");
                    }
                }
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable throwable) {
                // Transport failures, such as having no connection, show the same generic message
                // as an unreadable error body.
                if (view != null) {
                    view.showError("Une erreur est survenu");
                }
            }
        });
    }

    @Override
    public void bind(MoneyTransfertP2PView view) {
        // Binding starts getProvider, so the provider data is fetched again on every bind.
        super.bind(view);
        getProvider();
    }
}
