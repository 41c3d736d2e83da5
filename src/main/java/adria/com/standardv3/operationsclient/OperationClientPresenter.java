/*
 * Serves the operations screen a JSON array read from a bundled asset two seconds after the
 * request, through the view held by the base class. getInstance keeps one shared presenter, so the
 * fragment must bind before calling getMockAccounts for the result to reach it. If no view is
 * bound when the delay ends, the data or error is dropped.
 */
package adria.com.standardv3.operationsclient;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.home.AdriaApp;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class OperationClientPresenter extends AdriaBasePresenter<OperationClientView> {

    public static OperationClientPresenter instance;

    public static OperationClientPresenter getInstance() {
        if (instance == null) {
            instance = new OperationClientPresenter();
        }
        return instance;
    }

    public void getMockAccounts(final String jsonFileName) {

        // The Handler attaches to the calling thread's looper, so the read and the view callback
        // run there, normally on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream is = AdriaApp.getInstance().getAssets().open(jsonFileName);

                    // available() is taken as the whole asset size, and a single read fills the
                    // buffer of that length.
                    int size = is.available();

                    byte[] buffer = new byte[size];

                    is.read(buffer);

                    is.close();

                    String json = new String(buffer, "UTF-8");

                    JSONArray jsonArray = new JSONArray(json);
                    if (view != null) {
                        view.showClients(jsonArray);
                    }


                } catch (IOException ex) {
                    ex.printStackTrace();
                    // Read failures and parse failures both report the same generic message
                    // through showError.
                    if (view != null) {
                        view.showError("Error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.showError("Error");
                    }
                }

            }
        }, 2000);

    }

}
