/*
 * Fetches the bill payment form and a bill's details from the API, parses each response body as
 * JSON and hands the result to the attached view. On failure it reports a TechnicalErrorException
 * tagged with the caller's reqId. view may become null while a request is in flight, so the
 * callbacks check it before use. Only form requests are tracked: a new getForm cancels the
 * previous one, while detail requests run independently. The mock methods feed the same view
 * methods from a JSON file after a one-second delay.
 */
package adria.com.standardv3.billpayment.form;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.requests.FavModelRQ;
import adria.com.standardv3.models.requests.FormBillRQ;

import android.os.Handler;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FormPaymentPresenter extends AdriaBasePresenter<FormPaymentView> {
    /**
     * Holds the latest form request so the next getForm call can cancel it; it is replaced by each
     * new request but never cleared when one finishes.
     */
    public Call<ResponseBody> billerFormCall;


    public void getForm(FormBillRQ formBillRQ, final int reqId) {

        // Cancel any pending form request before starting a new one
        if (billerFormCall != null) billerFormCall.cancel();
        billerFormCall = ApiManager.getInstance().getBillerForm(formBillRQ);
        billerFormCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // If the view has detached, a successful response also falls to the else branch,
                // which closes the body and shows nothing.
                if (response.isSuccessful() && view != null) {
                    try {
                        // string() reads the whole body; a read failure or malformed JSON is
                        // reported as a technical error with the same reqId.
                        String string = response.body().string();
                        JSONObject jsonObject= new JSONObject(string);
                        view.showForm(jsonObject);
                    } catch (IOException | JSONException e) {
                        if (view != null)
                            view.showErrorMessage(new TechnicalErrorException(), reqId);
                    }
                } else {
                    // The body is closed without being read, which releases its resources.
                    if (response.body() != null) response.body().close();
                    if (view != null) view.showErrorMessage(new TechnicalErrorException(), reqId);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call arrives in onFailure and is only logged, so cancelling a stale
                // form request never shows an error.
                if (view != null && !call.isCanceled()) {
                    view.showErrorMessage(new TechnicalErrorException(), reqId);
                } else if (call.isCanceled())
                    Timber.d("Form download canceled");
            }
        });
    }

    public void getDetailBill(FavModelRQ favModelRQ, final int reqId) {

        // This call is not stored, so repeated calls can overlap, and each delivers its own result
        // or error under its own reqId.
        ApiManager.getInstance().getDetailBill(favModelRQ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && view != null) {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject= new JSONObject(string);
                        view.showDetailBill(jsonObject);
                    } catch (IOException | JSONException e) {
                        if (view != null)
                            view.showErrorMessage(new TechnicalErrorException(), reqId);
                    }
                } else {
                    if (response.body() != null) response.body().close();
                    if (view != null)
                        view.showErrorMessage(new TechnicalErrorException(), reqId);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // There is no cancellation check here because this presenter never cancels detail
                // requests.
                if (view != null)
                    view.showErrorMessage(new TechnicalErrorException(), reqId);
            }
        });
    }




    public void getMockForm(final String jsonFile, final int reqId) {
        // showLoading is called without a null check, so a view must be attached when a mock
        // method is called.
        view.showLoading();
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one; the runnable runs there after 1000 ms.
        new Handler().postDelayed(() -> {
            try {
                JSONObject jsonObject = Utils.readJSONObjectFromFile(jsonFile);
                if (view != null)
                    view.showForm(jsonObject);
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                if (view != null)
                    view.showErrorMessage(e, reqId);
            }
        }, 1000);
    }

    public void getMockBillDetail(final String jsonFile, final int reqId) {
        view.showLoading();
        new Handler().postDelayed(() -> {
            try {
                JSONObject jsonObject = Utils.readJSONObjectFromFile(jsonFile);
                if (view != null)
                    view.showDetailBill(jsonObject);
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                if (view != null)
                    view.showErrorMessage(e, reqId);
            }
        }, 1000);
    }


}
