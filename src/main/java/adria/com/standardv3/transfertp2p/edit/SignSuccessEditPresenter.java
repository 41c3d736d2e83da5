/*
 * Asks ApiManager for a transaction's PDF and reports the result to the bound view. The call is
 * queued asynchronously and may finish after the view is gone, so view is checked for null in
 * every branch. The whole body is read into memory before it is passed on.
 */
package adria.com.standardv3.transfertp2p.edit;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.BaseRQModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignSuccessEditPresenter extends AdriaBasePresenter<SignSuccessEditView> {

    /**
     * creation du  @pdf à parti d'un @transactionId
     */
    public void createPdf(String transactionId) {
        BaseRQModel request = new BaseRQModel();
        Call<ResponseBody> callGetPDFetails = ApiManager.getInstance().createPdfFileForPrint(transactionId, request);
        callGetPDFetails.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 reads the bytes. Another 2xx code such as 204 gives "impossible
                // d'afficher le PDF", and a non-2xx code or a transport failure gives "Erreur de
                // chargement".
                if (response.isSuccessful() && response.code() == 200) {
                    if (view != null) {
                        try {
                            // bytes() reads the whole body at once; if reading fails, the view
                            // gets a generic error instead of the PDF.
                            byte[]  fileBytes = response.body().bytes();
                            view.displayPDF(fileBytes);
                        } catch (IOException e) {
                            e.printStackTrace();
                            view.showError("Une erreur est surevenue");
                        }
                    }
                } else if (response.isSuccessful() && response.code() != 200) {
                    if (view != null)
                        view.showError("impossible d'afficher le PDF");
                }   else
                    if (view != null)
                        view.showError("Erreur de chargement");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null)
                    view.showError("Erreur de chargement");
            }
        });
    }
}
