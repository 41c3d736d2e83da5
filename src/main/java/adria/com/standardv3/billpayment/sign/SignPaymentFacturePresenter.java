/*
 * Sends the sign and cancel requests for a bill payment demand through the shared API client and
 * hands the parsed JSON reply to the attached view. Each call runs asynchronously, and its
 * callback checks that a view is still attached before using it. A network failure, a non-2xx
 * status or an unreadable body each end in showErrorMessage with the caller's request code. A
 * single shared instance gives every caller the same presenter, and so the same attached view.
 * signMockDemand skips the network and replays a stored response after a short delay.
 */
package adria.com.standardv3.billpayment.sign;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;

import android.os.Handler;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignPaymentFacturePresenter extends AdriaBasePresenter<SignPaymentFactureView> {
    public static SignPaymentFacturePresenter instance;

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static SignPaymentFacturePresenter getInstance() {
        if (instance == null) {
            instance = new SignPaymentFacturePresenter();
        }
        return instance;
    }

    /**
     * executePaymentRequestCode is passed back unchanged with any error, so the view can tell
     * which action failed.
     */
    public void cancelDemand(BaseCancelRQ cancelRQ, final int executePaymentRequestCode) {
        ApiManager.getInstance().cancelBillPaymentDemand(cancelRQ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null)
                    view.showErrorMessage(new TechnicalErrorException(), executePaymentRequestCode);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only 2xx statuses reach parsing; any other status is reported as a technical
                // error.
                if (response.isSuccessful()) {
                    if (view == null) {
                        return;
                    }

                    try {
                        // Reading the body as a string consumes it. A read failure and a JSON
                        // parse failure both end in the same technical error.
                        String res = response.body().string();
                        JSONObject result = new JSONObject(res);
                        view.onDemandCanceled(result);
                    } catch (IOException e) {
                        view.showErrorMessage(new TechnicalErrorException(), executePaymentRequestCode);
                    } catch (JSONException e) {
                        view.showErrorMessage(new TechnicalErrorException(), executePaymentRequestCode);
                    }
                } else {
                    if (view != null) {
                        view.showErrorMessage(new TechnicalErrorException(), executePaymentRequestCode);
                    }
                }
            }
        });
    }

    /**
     * Follows the same flow as cancelDemand, except that errors are reported with a plain
     * Throwable instead of TechnicalErrorException and success goes to onDemandSigned.
     */
    public void signDemand(BaseSignRQ signRQ, final int executePaymentRequestCode) {
        ApiManager.getInstance().signBillPaymentDemand(signRQ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null)
                    view.showErrorMessage(new Throwable(), executePaymentRequestCode);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (view == null) {
                        return;
                    }

                    try {
                        String res = response.body().string();
                        JSONObject result = new JSONObject(res);
                        view.onDemandSigned(result);
                    } catch (IOException e) {
                        view.showErrorMessage(new Throwable(), executePaymentRequestCode);
                    } catch (JSONException e) {
                        view.showErrorMessage(new Throwable(), executePaymentRequestCode);
                    }
                } else {
                    if (view != null) {
                        view.showErrorMessage(new Throwable(), executePaymentRequestCode);
                    }
                }
            }
        });
    }

    public void signMockDemand() {
        view.showLoading();
        // Handler used just to show loading dialog a little time
        new Handler().postDelayed(() -> {
            try {
                JSONObject response = Utils.readJSONObjectFromFile("jsonExecutePayment.json");
                if (view != null) {
                    view.onDemandSigned(response);
                }
            } catch (IOException e) {
                // A missing or malformed file is only logged, so the view receives no result.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, 1000);
    }
}
