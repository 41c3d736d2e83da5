/*
 * Runs asynchronous Retrofit calls for the QR transfer screen and reports each outcome to a
 * VirementQRView held in the inherited view field. Callers trigger a beneficiary name lookup, BF
 * and CC transfer saves, a P2P demand save, merchant phone decryption and favorite contact
 * loading. Results arrive later on callbacks, and most branches check that view is still non-null
 * before using it. BF and CC saves are tracked in currentRequest so cancelCurrentRequest can abort
 * them. Favorite contacts are stored in a shared list that getFavoriteContacts exposes.
 */
package adria.com.standardv3.emvqrcode.transferemvqrcode;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.models.requests.BeneficiaryRQ;
import adria.com.standardv3.models.requests.FavoriteListRQ;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.requests.TransfersSaveRQ;
import adria.com.standardv3.models.requests.transfer.DecryptPhoneRQ;
import adria.com.standardv3.models.responses.BeneficiaryRS;
import adria.com.standardv3.models.responses.FavoriteContact;
import adria.com.standardv3.models.responses.FavoriteContactsRS;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.models.responses.transfer.DecryptedPhoneRS;
import adria.com.standardv3.transfertqr.virementqr.VirementQRView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferEMVQRCodePresenter extends AdriaBasePresenter<VirementQRView> {

    /**
     * Lazily created single instance without synchronization, so currentRequest and
     * favoriteContacts persist from one use of the screen to the next.
     */
    public static TransferEMVQRCodePresenter instance;

    /**
     * Only BF and CC saves are stored here; the other requests are enqueued directly and cannot be
     * cancelled through this field.
     */
    public Call currentRequest;
    /**
     * Starts empty and is replaced by the list from a successful favorites response, while mock
     * mode appends to it instead.
     */
    public List<FavoriteContact> favoriteContacts = new ArrayList<>();

    public static TransferEMVQRCodePresenter getInstance() {
        if (instance == null) {
            instance = new TransferEMVQRCodePresenter();
        }
        return instance;
    }

    /**
     * A name counts as found only if the HTTP status is successful, the body is present and the
     * name is non-empty; for example, a body whose name is an empty string leads to
     * onErrorFetchBeneficiaryName.
     */
    public void getBeneficiary(BeneficiaryRQ beneficiaryRQ) {
        ApiManager.getInstance().getNameBeneficiary(beneficiaryRQ).enqueue(new Callback<BeneficiaryRS>() {
            @Override
            public void onResponse(Call<BeneficiaryRS> call, Response<BeneficiaryRS> response) {
                BeneficiaryRS beneficiaryRS = response.body();
                if (view != null && response.isSuccessful() && beneficiaryRS!= null
                        && beneficiaryRS.getName() != null
                        && beneficiaryRS.getName().length() > 0) {
                    //success
                    view.onSetBeneficiary(beneficiaryRS.getName());
                } else {
                    //error
                    if (view != null) view.onErrorFetchBeneficiaryName();
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryRS> call, Throwable t) {
                if (view != null ) {
                    view.onErrorFetchBeneficiaryName();
                }
            }
        });
    }

    /**
     * On an HTTP success the body's isSuccess flag picks between the success and error displays,
     * both of which receive the body; a non-success status shows the no-argument error.
     */
    private void handleSaveResponse(Response<TransferSaveResponse> response) {
        if (response.isSuccessful() && view != null) {
            TransferSaveResponse saveResponse = response.body();
            if (saveResponse.isSuccess()) {
                view.showSuccessSaveTransfer(saveResponse);
            } else {
                view.showErrorSaveTransfer(saveResponse);
            }
        } else if (view != null) {
            view.showErrorSaveTransfer();
        }
    }

    /**
     * Retrofit also reports a cancelled call through onFailure, so isCanceled separates a user
     * cancel, which shows showCancelRequest, from a real failure.
     */
    private void handleFailureSaveResponse(Call<TransferSaveResponse> call) {
        if (call.isCanceled()) {
            if (view != null) {
                view.showCancelRequest();
            }
        } else {
            if (view != null) {
                view.showErrorSaveTransfer();
            }
        }
    }

    public void saveNormalBFTransfer(TransfersSaveRQ saveRQ) {
        // Requires an attached view, because showLoading is called with no null check.
        view.showLoading();
        // Stored before enqueue so a cancel issued while the save is in flight reaches this call;
        // any earlier tracked call is overwritten.
        currentRequest = ApiManager.getInstance().saveNormalBFTransfers(saveRQ);
        currentRequest.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                handleSaveResponse(response);
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                TransferEMVQRCodePresenter.this.handleFailureSaveResponse(call);
            }
        });
    }

    public void saveNormalCCTransfer(TransfersSaveRQ saveRQ) {
        view.showLoading();
        // Same flow as the BF save; only the endpoint differs.
        currentRequest = ApiManager.getInstance().saveNormalCCTransfers(saveRQ);
        currentRequest.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                handleSaveResponse(response);
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                TransferEMVQRCodePresenter.this.handleFailureSaveResponse(call);
            }
        });
    }

    /**
     * Cancelling leads to onFailure with isCanceled true, and so to showCancelRequest; with no
     * tracked call this does nothing.
     */
    public void cancelCurrentRequest() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    /**
     * Unlike the BF and CC saves, the response callback uses view without a null check. Any business
     * failure is shown as the server error code, or as the raw error body text.
     */
    public void saveDemandP2P(TransferP2PSaveRQ transferP2PSaveRQ) {
        view.showLoading();
        ApiManager.getInstance().saveTransferP2P(transferP2PSaveRQ).enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        view.showSuccessSaveTransfer(response.body());
                    } else {
                        view.showError(response.body().getCodeErreur());
                    }
                } else{
                    // If reading the error body fails, the exception is logged and the generic
                    // error is shown.
                    try {
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.showError("Une erreur est survenu");
                    }
                }
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                if (view != null) view.showError("Une erreur est survenu");
            }
        });
    }

    /**
     * The encrypted string is sent in a DecryptPhoneRQ, and on business success the whole response
     * goes to onDecryptMerchantPhone.
     */
    public void getMerchantPhone(String encryptedPhone) {
        DecryptPhoneRQ rq = new DecryptPhoneRQ();
        rq.setStrToDecrypt(encryptedPhone);
        ApiManager.getInstance().decryptPhone(rq).enqueue(new Callback<DecryptedPhoneRS>() {
            @Override
            public void onResponse(Call<DecryptedPhoneRS> call, Response<DecryptedPhoneRS> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        view.onDecryptMerchantPhone(response.body());
                    } else {
                        // A business failure is shown as the server error code.
                        view.showError(response.body().getCodeErreur());
                    }
                } else{
                    try {
                        // An HTTP error shows the raw error body text; if reading that body
                        // throws, the exception is only logged and nothing is shown.
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DecryptedPhoneRS> call, Throwable t) {
                if (view != null) view.showError("Une erreur est survenu");
            }
        });
    }


    public void loadFavoriteList(){
        // Mock mode fills the list synchronously; otherwise the request is asynchronous, so
        // getFavoriteContacts returns the earlier list until the response arrives.
        if (MockUtil.isMockMode()) {
            showMockList();
        } else {
            FavoriteListRQ request = new FavoriteListRQ();
            ApiManager.getInstance().getFavoriteList(request).enqueue(new Callback<FavoriteContactsRS>() {
                @Override
                public void onResponse(Call<FavoriteContactsRS> call, Response<FavoriteContactsRS> response) {
                    FavoriteContactsRS responseBody = response.body();
                    if (response.isSuccessful() && responseBody != null && responseBody.getFavoriteContacts() != null) {
                        // The list is replaced only when the response holds a non-null list; any
                        // other outcome keeps the current contents.
                        favoriteContacts = responseBody.getFavoriteContacts();
                    }
                }

                // Failures are ignored, so the list stays as it was.
                @Override
                public void onFailure(Call<FavoriteContactsRS> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Appends four fixed contacts to the existing list without clearing it first, so each call
     * adds four more entries.
     */
    private void showMockList() {
        FavoriteContact c = new FavoriteContact();
        c.setFullName("Name 0");
        c.setPhone("0677889910");
        favoriteContacts.add(c);

        c = new FavoriteContact();
        c.setFullName("Name 1");
        c.setPhone("0677889911");
        favoriteContacts.add(c);

        c = new FavoriteContact();
        c.setFullName("Name 2");
        c.setPhone("0677889912");
        favoriteContacts.add(c);

        c = new FavoriteContact();
        c.setFullName("Name 3");
        c.setPhone("0677889913");
        favoriteContacts.add(c);
    }

    /**
     * Returns the live list object; a later successful load replaces the field, so a reference
     * taken earlier keeps the older list.
     */
    public List<FavoriteContact> getFavoriteContacts() {
        return favoriteContacts;
    }

}
