/*
 * Requests a printable PDF for a transaction through ApiManager asynchronously and passes either
 * the body bytes or an error text to the bound view.
 */
package adria.com.standardv3.common.sign;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.BaseRQModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignSuccessPresenter extends AdriaBasePresenter<SignSuccessView>{

    public void createPdf(String transactionId ){

        // The request body is an empty BaseRQModel; only the transaction id varies.
        BaseRQModel rsModel = new BaseRQModel();


        Call<ResponseBody> call = ApiManager.getInstance().createPdfFileForPrint(transactionId, rsModel);
        // Callbacks run after the request completes, so each one checks that a view is still bound
        // before using it.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only a 200 response is read as a PDF. Another 2xx code, such as 204, reports
                // that the PDF cannot be shown, and any non-2xx code reports a loading error.
                if(response.isSuccessful() && (response.code() == 200) ){
                    if(view != null){
                        try {
                            // bytes() reads the whole body into memory, and a read failure becomes
                            // an error message instead of a PDF.
                            byte[] stream = response.body().bytes();

                            view.displayPDF(stream);

                        } catch (IOException e) {
                            e.printStackTrace();
                            view.showError("Une erreur est surevenue");
                        }
                    }

                }else if(response.isSuccessful()&& (response.code() != 200)){
                    if(view != null){
                        view.showError("impossible d'afficher le PDF");
                    }
                }else{
                    if(view != null) {
                        view.showError("Erreur de chargement");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures give the same message as a non-2xx response.
                if(view != null){
                    view.showError("Erreur de chargement");
                }
            }
        });

    }


}
