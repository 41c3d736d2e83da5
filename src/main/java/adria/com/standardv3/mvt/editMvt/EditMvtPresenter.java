/*
 * Requests a PDF statement for one account number and sends the outcome to the bound view.
 * createPdf shows the loading message and posts an asynchronous MvtPdfRequest with format "pdf".
 * The response body's stream then goes to displayPDF, or an error text goes to showError. A single
 * static instance is reused while the account number stays the same.
 */
package adria.com.standardv3.mvt.editMvt;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.MvtPdfRequest;

import android.text.TextUtils;

import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditMvtPresenter extends AdriaBasePresenter<EditMvtView> {


    public String nCompte;

    public EditMvtPresenter(String nCompte) {
        this.nCompte = nCompte;
    }


    public void createPdf() {

        // view is used without a null check here, so a view must be bound before createPdf is
        // called.
        view.showLoading("Edition Mouvements en cours...");
        MvtPdfRequest mvtPdfRequest = new MvtPdfRequest();
        mvtPdfRequest.setnCompte(nCompte);
        mvtPdfRequest.setFormat("pdf");

        ApiManager.getInstance().getMvtPdf(mvtPdfRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 200 displays the PDF, another 2xx such as 204 reports "impossible d'afficher
                // le PDF", and anything else reports a loading error. Every branch checks view
                // because the fragment may have unbound before the callback.
                if (response.isSuccessful() && response.code() == 200 && view != null) {

                    try {
                        InputStream body = response.body().byteStream();
                        view.displayPDF(body);

                    } catch (Exception e) {
                        e.printStackTrace();
                        view.showError("Une erreur est surevenue");
                    }

                } else if (response.isSuccessful() && response.code() != 200 && view != null) {
                    view.showError("impossible d'afficher le PDF");
                } else if (view != null) {
                    view.showError("Erreur de chargement");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null) {
                    view.showError("Erreur de chargement");
                }
            }
        });
    }


    public static EditMvtPresenter editMvtInstance;

    public static EditMvtPresenter getEditMvtInstance(String nCompte) {
        // A new account needs its own presenter, otherwise the previous account's statement is requested
        if (editMvtInstance == null || !TextUtils.equals(editMvtInstance.nCompte, nCompte)) {
            editMvtInstance = new EditMvtPresenter(nCompte);
        }
        return editMvtInstance;
    }
}
