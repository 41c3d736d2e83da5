/*
 * Fetches the history for whichever view is bound, either from a bundled mock file after a delay
 * or from the network through ApiManager, and passes the parsed JSON to showHistoric. The view
 * field comes from AdriaBasePresenter. Each callback checks it for null, because the fragment may
 * have unbound while the request was pending. Every failure path reports a TechnicalErrorException
 * with code 0.
 */
package adria.com.standardv3.billpayment.historic;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.requests.HistoricBillsRQ;

import android.os.Handler;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoricBillPaymentPresenter extends AdriaBasePresenter<HistoricBillPaymentView> {

    public static HistoricBillPaymentPresenter instance;

    /**
     * The instance is created on the first call and reused after that, so all callers share one
     * presenter and its bound view.
     */
    public static HistoricBillPaymentPresenter getInstance() {
        if (instance == null) {
            instance = new HistoricBillPaymentPresenter();
        }
        return instance;
    }

    public void getMockHistoric(final String path) {
        // Called before the delay so the loading view is up during the wait.
        view.showLoading();

        // simulate network latency before delivering the mock data
        Handler h = new Handler();
        // A Handler built without a Looper uses the calling thread's looper, so the runnable runs
        // back on the thread that asked, here the fragment's main thread.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject json = null;
                try {
                    // Any exception from loading the file or from showHistoric ends the runnable
                    // without any callback to the view.
                    json = Utils.loadMockJsonFromAssets(path);
                    if (view != null)
                        view.showHistoric(json);
                } catch (Exception e) {

                }
            }
        }, 1000);
    }

    public void getHistoric(HistoricBillsRQ rq) {
        ApiManager.getInstance().getBillPaymentHistoric(rq).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                // A non-2xx response skips parsing and goes to the error branch. If the view is
                // null, nothing is reported.
                if (response.isSuccessful() && view != null) {
                    String json = null;
                    try {
                        // string() reads and consumes the whole body, so the body can be read only
                        // once.
                        json = response.body().string();
                        JSONObject js = new JSONObject(json);
                        view.showHistoric(js);
                    } catch (IOException e) {
                        // I/O errors and JSON errors both end in the same error callback.
                        view.showErrorMessage(new TechnicalErrorException(), 0);
                    } catch (JSONException e) {
                        view.showErrorMessage(new TechnicalErrorException(), 0);
                    }
                } else if (view != null) {
                    view.showErrorMessage(new TechnicalErrorException(), 0);
                } else if (response.body() != null) {
                    response.body().close();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, final Throwable t) {
                if (view != null)
                    view.showErrorMessage(new TechnicalErrorException(), 0);

            }
        });
    }

}
