/*
 * Loads cities and agencies for the localisation screen and passes them to whichever view is
 * currently bound. The two load methods share one pattern: a real API call when mock mode is off,
 * or in mock mode a delayed asset read. Every path checks that a view is still bound before
 * calling it, so results that arrive after the view is gone are dropped.
 */
package adria.com.standardv3.localisation;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.AgenceRQ;
import adria.com.standardv3.models.requests.VilleRQ;
import adria.com.standardv3.models.responses.AgenceRS;
import adria.com.standardv3.models.responses.VilleRS;

import android.os.Handler;

import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves city and agency lists from the bank, or in mock mode parsed from bundled JSON assets
 * after a fixed delay, imitating a network call.
 */
public class LocalisationAgenceGabPresenter extends AdriaBasePresenter<LocalisationAgenceGabView> {

    /**
     * Created lazily on the first getLocalisationInstance call and then returned to every caller,
     * so all fragments share one presenter and its bound view.
     */
    public static LocalisationAgenceGabPresenter localisationInstance;

    public static LocalisationAgenceGabPresenter getLocalisationInstance() {
        if (localisationInstance == null) {
            localisationInstance = new LocalisationAgenceGabPresenter();
        }

        return localisationInstance;
    }

    public LocalisationAgenceGabPresenter() {

    }

    public void loadAgence(AgenceRQ request) {
        if (!MockUtil.isMockMode()) {
            ApiManager.getInstance().getListAgence(request).enqueue(new Callback<AgenceRS>() {
                @Override
                public void onResponse(Call<AgenceRS> call, Response<AgenceRS> response) {
                    // The response can arrive after the view is gone, so it is dropped in that
                    // case.
                    if (view == null) {
                        return;
                    }

                    if (response.isSuccessful()) {
                        // On success, the body's agency list goes to the view.
                        view.showAgence(response.body().getListAgences());
                    } else {
                        // Any non-success HTTP status is reported as "no result found" through
                        // showError, which does not pass on the status details.
                        view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));
                    }
                }

                @Override
                public void onFailure(Call<AgenceRS> call, Throwable t) {
                    if (view != null) {
                        // Network or parsing failures go to showErrorMessage with tag 0.
                        view.showErrorMessage(t, 0);
                    }
                }
            });
            // The early return keeps the mock branch from also running when a real call was
            // started.
            return;
        }
        // The Handler posts to the calling thread's looper, so the mock result is delivered on
        // that thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject object = Utils.loadMockJsonFromAssets("listAgence.json");

                Gson gson = new Gson();
                // Parsing happens before the view check, so the asset is read even when the result
                // will be dropped.
                AgenceRS response = gson.fromJson(object.toString(), AgenceRS.class);

                if (view == null) {
                    return;
                }

                view.showAgence(response.getListAgences());
            }
        }, 2000);
    }

    public void loadVilles(VilleRQ villeRQ) {
        if (!MockUtil.isMockMode()) {
            // Same flow as loadAgence, using the city endpoint and showVille.
            ApiManager.getInstance().getListVille(villeRQ).enqueue(new Callback<VilleRS>() {
                @Override
                public void onResponse(Call<VilleRS> call, Response<VilleRS> response) {
                    if (view == null) {
                        return;
                    }

                    if (response.isSuccessful()) {
                        view.showVille(response.body().getListVille());
                    } else {
                        view.showError(AdriaApp.getInstance().getString(R.string.aucun_resultat_trouve));
                    }
                }

                @Override
                public void onFailure(Call<VilleRS> call, Throwable t) {
                    if (view != null) {
                        view.showErrorMessage(t, 0);
                    }
                }
            });
            return;
        }
        // The mock cities come from listVille.json after the same 2000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject object = Utils.loadMockJsonFromAssets("listVille.json");

                Gson gson = new Gson();
                VilleRS response = gson.fromJson(object.toString(), VilleRS.class);

                if (view == null) {
                    return;
                }

                view.showVille(response.getListVille());
            }
        }, 2000);
    }
}
