/*
 * Fetches data for the phone recharge screen through ApiManager and pushes the results into the
 * attached RechargeTelView. One shared presenter is kept in a static field and created lazily. The
 * inherited view field must be set for any result to reach the screen. Both requests run
 * asynchronously through Retrofit's enqueue. Non-200 responses, empty bodies and network failures
 * all end in the aucun_resultat_trouve error string.
 */
package adria.com.standardv3.operationphonerefill.recharge;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.BaseRQModelWithoutCSRF;
import adria.com.standardv3.models.requests.FormRechargeRQ;
import adria.com.standardv3.models.responses.CreancierRS;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RechargeTelPresenter extends AdriaBasePresenter<RechargeTelView> {

    /**
     * Public and mutable, so other code can replace or clear it; the getter then builds a fresh
     * presenter on its next call.
     */
    public static RechargeTelPresenter rechargeTelPresenterInstance = null;

    /**
     * The first call creates the presenter, and later calls return that same object until the
     * field is reset.
     */
    public static RechargeTelPresenter getRechargeTelPresenterInstance() {
        if (rechargeTelPresenterInstance == null) {
            rechargeTelPresenterInstance = new RechargeTelPresenter();
        }
        return rechargeTelPresenterInstance;
    }

    /**
     * Posts rechargeRQ and, on a 200 response, hands the body to showFormRecharge as a parsed
     * JSONObject.
     */
    public void loadFormRecharge(FormRechargeRQ rechargeRQ) {
        Call<JsonObject> listFormRecharge = ApiManager.getInstance().getFormRecharge(rechargeRQ);
        listFormRecharge.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // view is checked again because the screen may have detached while the call was in
                // flight; a detached view sends a good response into the else branch, which then
                // does nothing.
                if (response.isSuccessful() && response.code() == 200 && view != null) {

                    JsonElement jsonFormRecharge = response.body();
                    Timber.e("" + jsonFormRecharge);

                    try {
                        if (jsonFormRecharge != null) {
                            // Round-trips through the string form because the view takes an
                            // org.json JSONObject while Retrofit yields a Gson JsonObject.
                            JSONObject object = new JSONObject(jsonFormRecharge.toString());
                            view.showFormRecharge(object);
                        } else {
                            view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    if (view != null) {
                        view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (view != null) {
                    view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));
                }
            }
        });

    }

    /**
     * Follows the same flow for the CreancierRS list, but a null or zero-length list is handled
     * like a failed call, so showListCreanciers only receives non-empty lists.
     */
    public void loadListCreanciers(BaseRQModelWithoutCSRF creanciersRQ) {
        Call<List<CreancierRS>> listCreanciers = ApiManager.getInstance().getListCreanciers(creanciersRQ);
        listCreanciers.enqueue(new Callback<List<CreancierRS>>() {
            @Override
            public void onResponse(Call<List<CreancierRS>> call, Response<List<CreancierRS>> response) {
                if (response.isSuccessful() && response.code() == 200 && view != null) {
                    List<CreancierRS> listCreanciersData = response.body();
                    if (listCreanciersData != null && listCreanciersData.size() > 0) {
                        view.showListCreanciers(response.body());
                    } else
                        view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));

                } else {
                    if (view != null) {
                        view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CreancierRS>> call, Throwable t) {
                // A network failure is shown with the same message as an empty result.
                if (view != null) {
                    view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));
                }
            }
        });

    }
}
