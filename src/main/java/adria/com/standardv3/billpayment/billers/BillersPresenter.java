/*
 * Loads the billers for a payment type and their categories, and hands both to the view together.
 * getBillersList fetches a raw JSON array whose controller depends on the type, stores a non-empty
 * result per type, then loadBillersCategories fetches the categories and calls showBillers only
 * when both requests succeed. Any failure along this chain reaches the view as a
 * TechnicalErrorException, and an empty list as an EmptyListException. Every callback checks view
 * again because the view can be detached while a request is in flight. getMockBillerList is an
 * offline path that reads both lists from assets.
 */
package adria.com.standardv3.billpayment.billers;

import static adria.com.standardv3.billpayment.MenuPayFacFragment.TypePayment.FACTURE;

import adria.com.standardv3.billpayment.MenuPayFacFragment.TypePayment;
import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.EmptyListException;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.BillersRQ;
import adria.com.standardv3.models.responses.BillerCategory;
import adria.com.standardv3.models.responses.BillersCategoriesRS;

import android.os.Handler;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillersPresenter extends AdriaBasePresenter<BillerView> {

    /**
     * jsonArrayF holds the list for FACTURE and jsonArrayT the list for every other type. Only
     * non-empty arrays are ever stored.
     */
    public JSONArray jsonArrayF, jsonArrayT;

    private void cacheBillersList(TypePayment type, JSONArray billersList) {
        if (type == FACTURE) {
            jsonArrayF = billersList;
        } else {
            jsonArrayT = billersList;
        }
    }

    /**
     * Returns true after starting the categories request from the cached list for this type, or
     * false when that list is null or empty, in which case the caller must fetch.
     */
    private boolean checkForCache(TypePayment type) {
        if (type == FACTURE) {
            if (jsonArrayF != null && jsonArrayF.length() > 0) {
                loadBillersCategories(jsonArrayF);
                return true;
            }
        } else {
            if (jsonArrayT != null && jsonArrayT.length() > 0) {
                loadBillersCategories(jsonArrayT);
                return true;
            }
        }
        return false;
    }


    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. After 1000 ms it parses the asset as a JSON array and pairs it with the categories
     * from categorieCreanciers.json instead of the network.
     */
    public void getMockBillerList(String fileName) {
        view.showLoading();
        new Handler().postDelayed(() -> {
            try {
                InputStream is = AdriaApp.getInstance().getAssets().open(fileName);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String jsonString = new String(buffer, "UTF-8");
                JSONArray facturiesArray = new JSONArray(jsonString);
                if (view != null) view.showBillers(facturiesArray, mockBillersCategories());
            } catch (IOException e) {
                e.printStackTrace();
                if (view != null) view.showError("Une erreur est survenu");
            } catch (JSONException e) {
                e.printStackTrace();
                if (view != null) view.showError("Une erreur est survenu");
            }
        }, 1000);
    }

    /**
     * All four conditions must hold, so an empty categories list counts as a failure and
     * showBillers never receives one.
     */
    private boolean isCategoriesResponseOK(Response<BillersCategoriesRS> response) {
        return response.isSuccessful()
                && response.body() != null
                && response.body().getCategories() != null
                && response.body().getCategories().size() > 0;
    }

    public void getBillersList(TypePayment type) {
        BillersRQ user = new BillersRQ();
        // FACTURE asks the "paiementFacture" controller, and any other type asks
        // "rechargeTelecom".
        user.setController(type == FACTURE ? "paiementFacture" : "rechargeTelecom");
        Call<ResponseBody> call = ApiManager.getInstance().getBillersList(user);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A successful response while the view is gone falls to the else branch, which
                // closes the body and then shows nothing because it checks the view again.
                if (response.isSuccessful() && view != null) {
                    try {
                        // The body can be read only once. An IOException here, or a JSONException
                        // when the body is not a JSON array, both end as TechnicalErrorException.
                        String rawResponse = response.body().string();
                        JSONArray billersList = new JSONArray(rawResponse);
                        // An empty array is not cached, so checkForCache still reports no cache
                        // for this type afterwards.
                        if (billersList.length() > 0) {
                            cacheBillersList(type, billersList);
                            loadBillersCategories(billersList);
                        } else {
                            view.showErrorMessage(new EmptyListException(), 0);
                        }
                    } catch (IOException | JSONException e) {
                        view.showErrorMessage(new TechnicalErrorException(), 0);
                    }
                } else {
                    // Closing the unread body releases its connection, and this happens whether or
                    // not the view is still attached.
                    if (response.body() != null) response.body().close();
                    if (view != null) view.showErrorMessage(new TechnicalErrorException(), 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null) view.showErrorMessage(new TechnicalErrorException(), 0);
            }
        });
    }

    /**
     * The billers list is captured by the callback and shown only once the categories arrive. The
     * categories are requested on every call and are never cached.
     */
    private void loadBillersCategories(JSONArray billersList) {
        Call<BillersCategoriesRS> call = ApiManager.getInstance().loadBillersCategories();
        call.enqueue(new Callback<BillersCategoriesRS>() {
            @Override
            public void onResponse(Call<BillersCategoriesRS> call, Response<BillersCategoriesRS> response) {
                if (isCategoriesResponseOK(response) && view != null) {
                    view.showBillers(billersList, response.body().getCategories());
                } else if (view != null) {
                    view.showErrorMessage(new TechnicalErrorException(), 0);
                }
            }

            @Override
            public void onFailure(Call<BillersCategoriesRS> call, Throwable t) {
                if (view != null) view.showErrorMessage(new TechnicalErrorException(), 0);
            }
        });
    }

    /**
     * Reads the bundled categories JSON through Utils and maps it with Gson onto the same response
     * type that the network call uses.
     */
    private List<BillerCategory> mockBillersCategories() {
        String json = Utils.loadMockJsonFromAssets("categorieCreanciers.json").toString();
        BillersCategoriesRS billersCategoriesRS = new Gson().fromJson(json, BillersCategoriesRS.class);
        return billersCategoriesRS.getCategories();
    }

}
