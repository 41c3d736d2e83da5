/*
 * Presenter for the checkbook order screen. It caches the checkbook types returned by the API, and
 * each bind starts a new fetch. Saving and view handling come from BaseSavePresenter.
 */
package adria.com.standardv3.checkbook.save;

import adria.com.standardv3.common.adriabase.BaseSavePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.responses.TypesChequiersList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCheckbookPresenter extends BaseSavePresenter<OrderCheckbookView> {
    /**
     * Stays null until a fetch succeeds. The fragment treats null as not loaded yet.
     */
    public List typesChequiers;

    public void checkTypeChequier() {
        ApiManager.getInstance().getTypesChequier().enqueue(new Callback<TypesChequiersList>() {
            @Override
            public void onResponse(Call<TypesChequiersList> call, Response<TypesChequiersList> response) {
                // An error status or an empty body leaves the previous list unchanged. Failures
                // are ignored as well.
                if (!response.isSuccessful() || response.body() == null) return;

                typesChequiers = response.body().getTypes();
            }

            @Override
            public void onFailure(Call<TypesChequiersList> call, Throwable t) {

            }
        });
    }

    public List getTypesChequiers() {
        return typesChequiers;
    }

    public void setTypesChequiers(List typesChequiers) {
        this.typesChequiers = typesChequiers;
    }

    @Override
    public void bind(OrderCheckbookView view) {
        super.bind(view);
        // The fetch runs after the view is attached, on every bind.
        checkTypeChequier();
    }
}
