/*
 * Loads unpaid cheques or LCN and hands them to an UnpaidCheckLCNView. There are two lazily
 * created singletons, one per kind. Both network paths go through load, which enqueues a Retrofit
 * call and turns any non-200 status, failure, empty body or empty list into the same "no result"
 * message. The cheque path can instead read a bundled mock file when mock mode is on. View calls
 * are skipped whenever no view is bound.
 */
package adria.com.standardv3.unpaid;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.UnpaidChecksRQ;
import adria.com.standardv3.models.responses.UnpaidCheckResponse;

import android.os.Handler;

import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnpaidCheckLCNPresenter extends AdriaBasePresenter<UnpaidCheckLCNView> {

    public static final String TAG = "UnpaidCheckPresenter";
    /**
     * Shared by every cheque page; created on the first getCheckInstance call.
     */
    public static UnpaidCheckLCNPresenter checkInstance ;
    public static UnpaidCheckLCNPresenter lcnInstance ;

    public static UnpaidCheckLCNPresenter getCheckInstance(){
        if(checkInstance == null)
            checkInstance = new UnpaidCheckLCNPresenter();
        return checkInstance ;
    }

    public static UnpaidCheckLCNPresenter getLCNInstance(){
        if(lcnInstance == null)
            lcnInstance= new UnpaidCheckLCNPresenter();
        return lcnInstance ;
    }

    /**
     * MockUtil.isMockMode affects only cheques; loadUnpaidLCN always goes to the network.
     */
    public void loadUnpaidChecks(UnpaidChecksRQ rq) {
        if (!MockUtil.isMockMode()) {
            load(ApiManager.getInstance().getUnpaidChecks(rq));
            return;
        }
        // In mock mode the cheque list is read from a bundled asset after a 2000 ms delay; the
        // request is ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads unpaidLCN.json even for cheques.
                JSONObject jsonObject = Utils.loadMockJsonFromAssets("unpaidLCN.json");
                Gson gson = new Gson();
                // Gson maps the asset's JSON text onto UnpaidCheckResponse, and its data list goes
                // to showUnpaid as is.
                UnpaidCheckResponse unpaidCheckResponse = gson.fromJson(jsonObject.toString(), UnpaidCheckResponse.class);
                // The view may have been unbound during the 2000 ms delay.
                if (view == null) return;
                view.showUnpaid(unpaidCheckResponse.getData());
            }
        },2000);

    }
    public void loadUnpaidLCN(UnpaidChecksRQ rq) {
        load(ApiManager.getInstance().getUnpaidLCN(rq));
    }

    private void load(Call<UnpaidCheckResponse> request) {
        request.enqueue(new Callback<UnpaidCheckResponse>() {
            @Override
            public void onResponse(Call<UnpaidCheckResponse> call, Response<UnpaidCheckResponse> response) {
                // isSuccessful accepts any 200–299 status, so the extra check narrows it to
                // exactly 200. For example, a 204 falls to the error branch.
                if (response.isSuccessful() &&response.code()==200) {
                    if (view == null) return;
                    UnpaidCheckResponse unpaidCheckResponse = response.body();
                    // A null body, null data or zero items all show the "no result" text. For
                    // example, a 200 with data [] never reaches showUnpaid.
                    if(unpaidCheckResponse==null || unpaidCheckResponse.getData()==null||unpaidCheckResponse.getData().size()<=0)
                    {
                        view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));
                        return;
                    }
                    view.showUnpaid(response.body().getData());
                }else{
                    if (view != null)
                    view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));
                }
            }

            @Override
            public void onFailure(Call<UnpaidCheckResponse> call, Throwable t) {
                // Network errors and cancellations show the same message as an empty result.
                if (view == null) return;
                view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));
            }
        });
    }
}
