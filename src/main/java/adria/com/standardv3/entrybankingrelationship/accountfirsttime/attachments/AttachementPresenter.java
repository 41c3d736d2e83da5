/*
 * Uploads a customer's attachment files in a single multipart request and reports the result to
 * AttachementView. uploadFiles turns each FileModel that has a URI into a "file" form part through
 * getFilePart, builds a matching description for it, and enqueues the upload through ApiManager. A
 * response of exactly 200 is passed to the view's onSuccess; every other outcome shows a generic
 * error message.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.attachments;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.FileUtils;
import adria.com.standardv3.models.FileModel;
import adria.com.standardv3.models.responses.MobileAgencyDocumentDto;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttachementPresenter extends AdriaBasePresenter<AttachementView> {

    public AttachementPresenter() {

    }

    //--- Create part for file (photo, video, etc)
    @NonNull
    public MultipartBody.Part getFilePart(Context mContext, Uri uri) {
        // FileUtils.getPath converts the content URI to a file-system path, and the part's bytes
        // are then read from that file.
        File fileVal = new File(FileUtils.getPath(mContext, uri));
        // Parsing any Media type file
        RequestBody requestBody = RequestBody.create(MediaType.parse(mContext.getContentResolver().getType(uri)), fileVal);
        // Each part uses the form field "file" and takes the file's on-disk name as its filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileVal.getName(), requestBody);
        return part;
    }

    public void uploadFiles(Context mContext, long idCustomer, List<FileModel> fileModelList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<String> descriptionList = new ArrayList<>();
        for (int i = 0; i < fileModelList.size(); i++) {
            // Entries without a URI are skipped, but each description keeps the entry's original
            // index. For example, with URIs at positions 0 and 2 the descriptions are "desc 0" and
            // "desc 2", and parts and descriptions stay the same length.
            if (fileModelList.get(i).getUriFile() != null) {
                parts.add(getFilePart(mContext, fileModelList.get(i).getUriFile()));
                descriptionList.add("desc " + i);
            }
        }
        // The request is sent even when no entry had a URI, with empty lists.
        ApiManager.getInstance().uploadAttachments(parts, idCustomer, descriptionList).enqueue(new Callback<List<MobileAgencyDocumentDto>>() {
            @Override
            public void onFailure(Call<List<MobileAgencyDocumentDto>> call, Throwable t) {
                 view.showError("Une erreur est survenu");
            }

            @Override
            public void onResponse(Call<List<MobileAgencyDocumentDto>> call, Response<List<MobileAgencyDocumentDto>> response) {


                // Only exactly 200 counts as success; another 2xx goes to the error branch, which
                // is shown only while a view is bound.
                if (response.isSuccessful() && response.code()==200 && view!=null) {
                    try {
                        // The code passed here is always 200 because of the check above.
                        view.onSuccess(response.code());
                    } catch (Exception e) {
                        // An exception thrown by the view's onSuccess is logged and turned into
                        // the generic error message.
                        e.printStackTrace();
                        view.showError("Une erreur est survenu");
                    }
                }
                else if (view != null) {
                    view.showError("Une erreur est survenu");
                }
            }
        });

    }


}
