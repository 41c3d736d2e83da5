/*
 * Drives the ATM withdrawal screen: it fetches the withdrawal configuration when bound, loads
 * withdrawal history in two variants, and submits a new withdrawal request. Each outcome goes to
 * the bound RetraitGABView. Network calls go through the ApiManager singleton with Retrofit's
 * enqueue, so results arrive later in callbacks, which check the view for null before reporting.
 * When MockUtil reports mock mode, history loads are replaced by a delayed MockHistoriqueRunnable,
 * saves succeed at once with an empty response, and the configuration is never fetched. The fields
 * config and contss hold the last configuration and history list received.
 */
package adria.com.standardv3.retraitGAB.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.HistoriqueGabRequest;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.responses.FavoriteContact;
import adria.com.standardv3.models.responses.HistoriqueGab;
import adria.com.standardv3.models.responses.HistoriqueGabResponse;
import adria.com.standardv3.models.responses.RetraitGABConfigRS;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.MockHistoriqueRunnable;

public class RetraitGABPresenter extends AdriaBasePresenter<RetraitGABView> {

    public List<FavoriteContact> conts;

    /**
     * Overwritten by every successful history response from either history method, even when that
     * list is null or empty.
     */
    public List<HistoriqueGab> contss;

    /**
     * Set only by a successful config response; it stays null in mock mode because bind skips the
     * fetch.
     */
    public RetraitGABConfigRS config;

    /**
     * The Handler is created on the calling thread, so that thread needs a Looper; the view keeps
     * its loading state for about two seconds before the runnable runs.
     */
    private void showMockList() {
        new Handler().postDelayed(new MockHistoriqueRunnable(this), 2000L);
    }

    /**
     * Builds fake history with a random outcome: nextInt(10) yields 0 to 9, so 0 (one chance in
     * ten) shows an error with false, 1 shows the empty state, and 2 through 9 show a five-item
     * list.
     */
    public void showRandomHistoriqueGab() {
        final int number = new Random().nextInt(10);

        // Error
        if (number == 0)
            view.showError(false);
        else
            // Empty list
            if (number == 1)
                view.showEmpty();
            else {
                HistoriqueGabResponse historiqueGabResponse = new HistoriqueGabResponse();

                List<HistoriqueGab> list = new ArrayList<>();

                // i runs from 1 to 5 and each field is built by string concatenation, so item 3
                // gets amount "123" and fee "13".
                for (int i = 1; i < 6; i++) {
                    HistoriqueGab h = new HistoriqueGab();
                    h.setIdentifiantDemande("Retrait GAB SGMA " + i);
                    h.setDate("0" + i + "juillet 2018");
                    h.setMontant("12" + i);
                    h.setFrais("1" + i);
                    h.setToken("566378" + i);
                    list.add(h);
                }

                historiqueGabResponse.setHistoriqueGabs(list);

                if (view != null)
                    view.showRetraitGab(historiqueGabResponse.getHistoriqueGabs());

            }
    }

    public void getConfigRetraitGAB() {

        ApiManager.getInstance().getRetraitGABConfig().enqueue(new Callback<RetraitGABConfigRS>() {


            @Override
            public void onFailure(Call<RetraitGABConfigRS> call, Throwable t) {
                if (view != null)
                    view.showError(AdriaApp.getInstance().getResources().getString(R.string.probleme_technoque_gab));
            }

            @Override
            public void onResponse(Call<RetraitGABConfigRS> call, Response<RetraitGABConfigRS> response) {

                // Only a successful HTTP response updates state; a non-successful one leaves
                // config and UserSession unchanged and tells the view nothing.
                if (response.isSuccessful()) {
                    config = (response.body());
                    // The phone regex and minimum amount are copied into the shared UserSession
                    // singleton rather than kept only on this presenter.
                    UserSession.getInstance().setPhoneRegex(config.getTelephoneRegex());
                    UserSession.getInstance().setAmountMin(config.getAmountMinLimit());

                }


            }
        });
    }

    /**
     * Shows loading first, then runs either the mock runnable or a real history request whose
     * result goes to showRetraitGab, showEmpty or showError.
     */
    public void gethistoriquegab(HistoriqueGabRequest request) {
        view.showLoading();

        if (MockUtil.isMockMode()) {
            showMockList();
        } else {

            ApiManager.getInstance().gethistoriquegab(request).enqueue(new Callback<HistoriqueGabResponse>() {


                @Override
                public void onFailure(Call<HistoriqueGabResponse> call, Throwable t) {
                    // true marks a transport failure or a non-successful HTTP response; false
                    // marks a successful response whose list is null.
                    if (view != null)
                        view.showError(true);
                }

                @Override
                public void onResponse(Call<HistoriqueGabResponse> call, Response<HistoriqueGabResponse> response) {

                    if (response.isSuccessful() && view != null) {
                        // Example routing: a list of 3 entries is shown, an empty list shows the
                        // empty state, and a null list calls showError(false).
                        List<HistoriqueGab> historiqueGabs = response.body().getHistoriqueGabs();
                        contss = response.body().getHistoriqueGabs();
                        if (historiqueGabs != null && historiqueGabs.size() > 0)
                            view.showRetraitGab(historiqueGabs);
                        else if (historiqueGabs != null)
                            view.showEmpty();
                        else
                            view.showError(false);
                    } else {
                        if (view != null)
                            view.showError(true);
                    }

                }
            });

        }
    }

    /**
     * Uses the same request and endpoint as gethistoriquegab; only the view callbacks differ,
     * showRetraitGabencours and showEmptyEnCours.
     */
    public void gethistoriquegabencours(HistoriqueGabRequest request) {
        view.showLoading();

        if (MockUtil.isMockMode()) {
            showMockList();
        } else {

            ApiManager.getInstance().gethistoriquegab(request).enqueue(new Callback<HistoriqueGabResponse>() {


                @Override
                public void onFailure(Call<HistoriqueGabResponse> call, Throwable t) {
                    if (view != null)
                        view.showError(true);
                }

                @Override
                public void onResponse(Call<HistoriqueGabResponse> call, Response<HistoriqueGabResponse> response) {

                    if (response.isSuccessful() && view != null) {
                        List<HistoriqueGab> historiqueGabs = response.body().getHistoriqueGabs();
                        contss = response.body().getHistoriqueGabs();
                        if (historiqueGabs != null && historiqueGabs.size() > 0)
                            view.showRetraitGabencours(historiqueGabs);
                        else if (historiqueGabs != null)
                            view.showEmptyEnCours();
                        else
                            view.showError(false);
                    } else {
                        if (view != null)
                            view.showError(true);
                    }

                }
            });

        }
    }


    public void saveDemand(TransferP2PSaveRQ transferP2PSaveRQ) {

        // In mock mode it reports success with a blank TransferSaveResponse immediately, without
        // showing loading or calling the server.
        if (MockUtil.isMockMode()) {
            view.showSuccess(new TransferSaveResponse());
            return;
        }
        view.showLoading();

        ApiManager.getInstance().saveRetraitGAB(transferP2PSaveRQ).enqueue(new Callback<TransferSaveResponse>() {

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                if (view != null)
                    view.showError(AdriaApp.getInstance().getResources().getString(R.string.probleme_technoque_gab));
            }

            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {

                // Body and view are checked together, so a successful HTTP response with no body
                // falls through to the generic technical error message.
                if (response.isSuccessful() && response.body() != null && view != null) {

                    if (response.body().isSuccess())
                        view.showSuccess(response.body());
                    else {
                        // A business failure passes the server's error code as the message text.
                        view.showError(response.body().getCodeErreur());
                    }
                } else {
                    if (view != null)
                        view.showError(AdriaApp.getInstance().getResources().getString(R.string.probleme_technoque_gab));
                }


            }
        });

    }


    @Override
    public void bind(RetraitGABView view) {
        // The base binding runs first, and the configuration is then fetched again on every bind
        // outside mock mode.
        super.bind(view);
        if (MockUtil.isMockMode())
            return;
        getConfigRetraitGAB();
    }
}
