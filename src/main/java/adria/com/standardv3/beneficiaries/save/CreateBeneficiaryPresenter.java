/*
 * Holds the currency list that the create-beneficiary screen offers. Binding a view starts an
 * asynchronous fetch, and a successful response replaces devises, which the fragment reads through
 * getDevises. Until that reply arrives, or if the call fails or returns an error status, devises
 * stays null, because onFailure does nothing.
 */
package adria.com.standardv3.beneficiaries.save;

import adria.com.standardv3.common.adriabase.BaseSavePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.CurrencyRQ;
import adria.com.standardv3.models.responses.DeviseListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateBeneficiaryPresenter extends BaseSavePresenter<CreerBeneficiaireView> {
    public static final String TAG = "CreerBeneficiairePresen";
    /**
     * Raw list whose items the fragment casts to DeviseResponse; it is null until the first
     * successful fetch.
     */
    public List devises;

    public CreateBeneficiaryPresenter() {
    }

    public void getAllDevises() {
        Call<DeviseListResponse> getListDevises = ApiManager.getInstance().getListDevises(new CurrencyRQ());
        getListDevises.enqueue(new Callback<DeviseListResponse>() {
            @Override
            public void onResponse(Call<DeviseListResponse> call, Response<DeviseListResponse> response) {
                if (response.isSuccessful()) {
                    devises = response.body().getListDevises();
                }
            }

            @Override
            public void onFailure(Call<DeviseListResponse> call, Throwable t) {

            }
        });
    }

    public List getDevises() {
        return devises;
    }

    public void setDevises(List devises) {
        this.devises = devises;
    }


    @Override
    public void bind(CreerBeneficiaireView creerBeneficiaireView) {
        super.bind(creerBeneficiaireView);
        // Each bind starts a new fetch after the base class has stored the view.
        getAllDevises();

    }
}
