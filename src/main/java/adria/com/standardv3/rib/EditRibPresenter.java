/*
 * Runs the two RIB network calls asynchronously and reports results to the bound EditRibView.
 * createPdf sends an empty BaseRQModel to the given URL and hands the raw body bytes to
 * displayPDF. sendEmail sends an EditRibRQ with the account and address, and reports success only
 * when the response carries a rib. Both show a loading message first, and each callback checks
 * that a view is still bound before touching it.
 */
package adria.com.standardv3.rib;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.BaseRQModel;
import adria.com.standardv3.models.requests.EditRibRQ;
import adria.com.standardv3.models.responses.EditRibResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditRibPresenter extends AdriaBasePresenter<EditRibView> {

    public void createPdf(String url) {
        // The view is used here without a null check, so bind must be called first, which the
        // fragment does in onCreateView.
        view.showLoading("Edition RIB en cours...");
        BaseRQModel baseRQModel = new BaseRQModel();
        ApiManager.getInstance().createPdfFile(baseRQModel, url).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int code = response.code();
                // isSuccessful covers codes 200 to 299, but only exactly 200 is read as a PDF, so
                // a 204 lands in the second branch and shows "impossible d'afficher le PDF".
                if (response.isSuccessful() && code == 200) {
                    if(view!=null) {
                        try {
                            // bytes() reads the whole body into memory, and a read failure turns
                            // into showError.
                            byte[] file = response.body().bytes();
                            view.displayPDF(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            view.showError("Une erreur est surevenue");
                        }
                    }
                }else if(response.isSuccessful() && code != 200) {
                    if(view!=null) {
                        view.showError("impossible d'afficher le PDF");
                    }
                } else {
                    if(view!=null) {
                        view.showError("Erreur de chargement");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(view!=null) {
                    view.showError("Erreur de chargement");
                }
            }
        });


    }

    public void sendEmail(String account, String email) {
        view.showLoading("Envoi de mail en cours...");

        EditRibRQ editRibRQ = new EditRibRQ();
        // The same account string fills both account fields of the request, and val carries the
        // destination address.
        editRibRQ.setNumeroCompte(account);
        editRibRQ.setnAccount(account);
        editRibRQ.setVal(email);


        ApiManager.getInstance().editRib(editRibRQ).enqueue(new Callback<EditRibResponse>() {
            @Override
            public void onResponse(Call<EditRibResponse> call, Response<EditRibResponse> response) {
                if (view == null) {
                    return;
                }
                // An HTTP error leaves body() null, so it falls into the error branch, as does a
                // body with no rib.
                if (response.body() != null && response.body().getRib() != null) {
                    view.showSuccess("RIB envoyé");
                } else {
                    view.showError("Une erreur est survenu. réessayer plus tard.");
                }
            }

            @Override
            public void onFailure(Call<EditRibResponse> call, Throwable t) {
                if (view != null) {
                    view.showError("Une erreur est survenu. réessayer plus tard.");
                }
            }
        });
    }
}
