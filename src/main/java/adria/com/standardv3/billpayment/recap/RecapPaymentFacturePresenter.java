/*
 * Presenter for the payment recap screen, kept as one shared instance that is created the first
 * time it is asked for. It talks to the screen through the view held by AdriaBasePresenter.
 */
package adria.com.standardv3.billpayment.recap;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.home.AdriaApp;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class RecapPaymentFacturePresenter extends AdriaBasePresenter<RecapPaymentFactureView> {

    public static RecapPaymentFacturePresenter instance;

    /**
     * Creates the instance lazily with no locking, so it must be called from a single thread, such
     * as the UI thread.
     */
    public static RecapPaymentFacturePresenter getInstance()
    {
        if (instance == null)
        {
            instance = new RecapPaymentFacturePresenter();
        }
        return instance;
    }

    public void getForm() {

    }

    public void getMockPDF() {
        view.showLoading();
        final Handler handler = new Handler();
        // The Handler posts to the looper of the calling thread and runs the task after 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream inputStream = AdriaApp.getInstance().getAssets().open("jsonExecutePayment.json");
                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    String json = new String(buffer, "UTF-8");
                    JSONObject jsonObject = new JSONObject(json);


                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);


    }
}
