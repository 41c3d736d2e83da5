/*
 * Save-step presenter that, besides the base save behaviour, loads the currency list once a view
 * is bound. It keeps the list in deviseResponses for getDevises.
 */
package adria.com.standardv3.bankcheck.save;

import adria.com.standardv3.common.adriabase.BaseSavePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.CurrencyRQ;
import adria.com.standardv3.models.responses.DeviseListResponse;
import adria.com.standardv3.models.responses.DeviseResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderBankCheckPresenter extends BaseSavePresenter<OrderBankCheckView>{

    public static final String TAG = "DemandBankCheckPresente";
    public List<DeviseResponse> deviseResponses = new ArrayList<>();
    public boolean useMockData = false;

    public List<DeviseResponse> getDevises(){
        // Returns the live list, which stays empty until the asynchronous load succeeds.
        return deviseResponses;
    }

    public void loadCurrencies(){
        // A non-empty list means a load already succeeded, so binding again does not fetch again.
        if(deviseResponses.size() > 0) return;
        ApiManager.getInstance().getListDevises(new CurrencyRQ()).enqueue(new Callback<DeviseListResponse>() {
            @Override
            public void onResponse(Call<DeviseListResponse> call, Response<DeviseListResponse> response) {
                if(response.isSuccessful()){
                    // Only a successful response replaces the list; any other response leaves it
                    // as it was.
                    deviseResponses = response.body().getListDevises();
                }
            }

            @Override
            public void onFailure(Call<DeviseListResponse> call, Throwable t) {

            }
        });

    }

    @Override
    public void bind(OrderBankCheckView view) {
        super.bind(view);
        loadCurrencies();
    }

}
