/*
 * Loads statement pages for the bound view, either from the network or, in mock mode, from a
 * bundled JSON asset after a two-second delay. One shared instance is kept in a static field and
 * is bound to a view before fetching. Each result path checks that a view is still bound before
 * calling showData or showError, so results that arrive after unbind are dropped.
 */
package adria.com.standardv3.statement.list;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.requests.RelevesRequest;
import adria.com.standardv3.models.responses.RelevesListResponse;
import adria.com.standardv3.models.responses.RelevesResponse;

import android.os.Handler;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatementsPresenter extends AdriaBasePresenter<StatementsView> {

    public static StatementsPresenter instance;
    public static final String TAG = "StatementsPresenter";
    public ArrayList<RelevesResponse> releves;

    /**
     * Creates the instance on the first call; later calls from any fragment get the same object.
     */
    public static StatementsPresenter getInstance() {
        if (instance == null) {
            instance = new StatementsPresenter();
        }
        return instance;

    }

    public void fetchReleves(RelevesRequest relevesRequest) {
        // Called without a null check, so a view must be bound first.
        view.showLoading();
        if (MockUtil.isMockMode()) {
            fetchRelevesMockData();
        } else {
            Call<RelevesListResponse> call = ApiManager.getInstance().getReleves(relevesRequest);
            call.enqueue(new Callback<RelevesListResponse>() {
                @Override
                public void onResponse(Call<RelevesListResponse> call, Response<RelevesListResponse> response) {
                    // Success needs both a 2xx HTTP status and the body's own success flag;
                    // anything else becomes a generic error message.
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        if (view != null) {
                            view.showData(response.body());
                        }

                    } else {
                        if (view != null) {
                            view.showError("Une erreur est survenue");
                        }

                    }
                }

                @Override
                public void onFailure(Call<RelevesListResponse> call, Throwable t) {
                    if (view != null) {
                        view.showError("Error");
                    }
                }
            });
        }
    }

    public void fetchRelevesMockData() {
        // new Handler() attaches to the calling thread's Looper, so the callback runs on that
        // thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = Utils.loadMockJsonFromAssets("statementsList.json");
                    RelevesListResponse response = new Gson().fromJson(json.toString(), RelevesListResponse.class);
                    if (view != null) {
                        view.showData(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.showError("Error");
                    }
                }
            }
        }, 2000);
    }

}
