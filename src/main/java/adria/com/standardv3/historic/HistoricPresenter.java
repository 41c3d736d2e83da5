/*
 * Fetches transfer history from the server and hands the result to the bound HistoricView. Each
 * fetch builds a request with the status and a maximum of 100, then sends it to the CC or BF
 * endpoint depending on the type. The reply arrives asynchronously and goes through one shared
 * success handler and one failure handler. Every handler checks that a view is still bound before
 * calling it.
 */
package adria.com.standardv3.historic;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.HistoryRQ;
import adria.com.standardv3.models.responses.HistoriqueListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoricPresenter extends AdriaBasePresenter<HistoricView> {

    public static final String STATUS_EN_COURS = "encoursMobile";
    public static final String STATUS_TRAITE = "traiteMobile";
    public static final String STATUS_REJETE = "rejeteMobile";

    public static final int HISTORIQUE_TYPE_BF = 1;
    public static final int HISTORIQUE_TYPE_CC = 0;

    public static HistoricPresenter instance;

    @Override
    public void bind(HistoricView view) {
        super.bind(view);
        // 0 is HISTORIQUE_TYPE_CC, so the first fetch matches the defaults the fragment's filters
        // start on.
        fetchHistorique(0, STATUS_EN_COURS);
    }

    /**
     * Calls the web service and gets the transfer history of the given type and status.
     *
     * @param typeOperation HISTORIQUE_TYPE_CC or HISTORIQUE_TYPE_BF.
     * @param status        Status to search for.
     */
    public void fetchHistorique(int typeOperation, String status) {

        HistoryRQ historyRQ = new HistoryRQ();
        historyRQ.setStatutRecherche(status);
        historyRQ.setMax(100);

        // A type other than CC or BF sends no request, so the view receives neither data nor an
        // error.
        switch (typeOperation) {
            case HISTORIQUE_TYPE_CC:
                ApiManager.getInstance().getHistoriqueCC(historyRQ).enqueue(new Callback<HistoriqueListResponse>() {
                    @Override
                    public void onResponse(Call<HistoriqueListResponse> call, Response<HistoriqueListResponse> response) {
                        handelResponse(response);
                    }

                    @Override
                    public void onFailure(Call<HistoriqueListResponse> call, Throwable t) {
                        handelFailure();
                    }
                });
                break;
            case HISTORIQUE_TYPE_BF:
                ApiManager.getInstance().getHistoriqueBF(historyRQ).enqueue(new Callback<HistoriqueListResponse>() {
                    @Override
                    public void onResponse(Call<HistoriqueListResponse> call, Response<HistoriqueListResponse> response) {
                        handelResponse(response);
                    }

                    @Override
                    public void onFailure(Call<HistoriqueListResponse> call, Throwable t) {
                        handelFailure();
                    }
                });
                break;
        }

    }

    private void handelResponse(Response<HistoriqueListResponse> response) {
        // Without a view nothing is shown; with one, an HTTP error status leads to showError.
        if (view == null || !response.isSuccessful()) {
            if (view != null)
                view.showError("");
            return;
        }
        HistoriqueListResponse historiqueListResponse = response.body();

        if (historiqueListResponse == null || historiqueListResponse.getHistorique() == null) {
            // A null body or a missing list counts as an error, while an empty list is passed on
            // to showData.
            view.showError("");
        } else {
            view.showData(historiqueListResponse.getHistorique());
        }
    }

    private void handelFailure() {
        if (view != null)
            view.showError("");
    }
}
