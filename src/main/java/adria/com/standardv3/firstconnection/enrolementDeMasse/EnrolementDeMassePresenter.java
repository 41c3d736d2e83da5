/*
 * Sends a string to the server for encryption, then uploads the user's documents together with the
 * returned cipher, and reports the outcome to the attached view. The two Retrofit calls run
 * asynchronously and in a chain: only a successful encryption response starts uploadFiles. The
 * view inherited from the base presenter is checked for null before each use. Failures reach the
 * view as a server error code, a server message, the raw HTTP error body, or a fixed French
 * message.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.DocModel;
import adria.com.standardv3.models.requests.EncryptPhoneRQ;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.transfer.EncryptedPhoneRS;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnrolementDeMassePresenter extends AdriaBasePresenter<EnrolementDeMasseView> {
    /**
     * docModels is final so the encryption callback can pass it on to uploadFiles.
     */
    public void encryptPhoneAndUploadFiles(String encryptStr, final List<DocModel> docModels){
        EncryptPhoneRQ erq = new EncryptPhoneRQ();
        erq.setStrToEncrypt(encryptStr);
        // The key index is sent as the string "0" on every call.
        erq.setKeyIndex("0");
        Call<EncryptedPhoneRS> call = ApiManager.getInstance().encryptPhone(erq);
        call.enqueue(new Callback<EncryptedPhoneRS>() {
            @Override
            public void onResponse(Call<EncryptedPhoneRS> call, Response<EncryptedPhoneRS> response) {
                // isSuccessful only covers the HTTP status. The body's isSuccess is a separate
                // server-level result, and a false value shows the server's error code.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                       uploadFiles(response.body().getEncryptedPhoneInfo().getCipher(), docModels);
                    } else if (view != null) {
                        view.showError(response.body().getCodeErreur());
                    }
                }
                else {
                    try {
                        // On an HTTP error the raw error body text is shown; if reading it fails,
                        // a generic error is shown.
                        String error = response.errorBody().string();
                        if (view != null) view.showError(error);
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (view != null) view.showError("Une erreur est survenue");
                    }
                }
            }

            @Override
            public void onFailure(Call<EncryptedPhoneRS> call, Throwable t) {
                // Reached when the request gets no usable response, for example a network or
                // conversion failure.
                if (view != null) view.showError("Une erreur est survenue");
            }
        });
    }

    /**
     * Builds four parallel lists in which index i of each comes from the same DocModel: two
     * documents give four lists of size two. An empty docModels still sends the request, with
     * empty lists.
     */
    public void uploadFiles(String phoneCipher, List<DocModel> docModels) {
        List<MultipartBody.Part> files = new ArrayList<>();
        List<RequestBody> ids = new ArrayList<>();
        List<RequestBody> descs = new ArrayList<>();
        List<RequestBody> valide = new ArrayList<>();
        for (DocModel docModel : docModels) {
            files.add(docModel.getFile());
            ids.add(docModel.getId());
            descs.add(docModel.getDescription());
            // The valide list is filled from getIsDeleted.
            valide.add(docModel.getIsDeleted());
        }
        ApiManager.getInstance().uploadDocsEnrolementMasse(files, phoneCipher, ids, descs, valide).enqueue(new Callback<BaseRSModel>() {
            @Override
            public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
                // Checking for code 200 narrows isSuccessful, so any other 2xx status, such as
                // 201, goes to the error branch. If view is null, neither branch does anything.
                if (response.isSuccessful() && response.code() == 200 && response.body().isSuccess()
                        && view != null) {
                    view.documentSaved();
                } else if (view != null) {
                    // HTTP errors carry no parsed body
                    view.showError(response.body() != null ? response.body().getMessage() : "Une erreur est survenue");
                }
            }

            @Override
            public void onFailure(Call<BaseRSModel> call, Throwable t) {
                // As in onResponse, view is checked for null here.
                if (view != null) view.showError("Une erreur est survenue");
            }
        });
    }
}
