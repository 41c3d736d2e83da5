/*
 * Sends merchant-payment requests through ApiManager and reports each outcome to the attached
 * VirementQRView. Each public request method enqueues a Retrofit call whose callbacks arrive later
 * and check that view is still set before using it. The three transfer saves call view.showLoading
 * first, so a view must be attached when they start. Only the CC and BF saves are stored in
 * currentRequest, so cancelCurrentRequest can stop only the latest of those; its cancellation is
 * reported through handleFailureSaveResponse as showCancelRequest.
 */
package adria.com.standardv3.emvqrcode.payercommercant;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.BeneficiaryRQ;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.requests.TransfersSaveRQ;
import adria.com.standardv3.models.requests.transfer.DecryptPhoneRQ;
import adria.com.standardv3.models.responses.BeneficiaryRS;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.models.responses.transfer.DecryptedPhoneRS;
import adria.com.standardv3.transfertqr.virementqr.VirementQRView;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared presenter for the merchant payment screen. A callback that arrives after the view is gone
 * may find view set to null; every callback checks for that before using the view.
 */
public class PayerCommercantPresenter extends AdriaBasePresenter<VirementQRView> {

    /**
     * Created on the first getInstance call and then reused, so currentRequest is shared by every
     * caller of getInstance.
     */
    public static PayerCommercantPresenter instance;

    /**
     * Holds the last CC or BF save call and is overwritten by each new one, so an earlier save can
     * no longer be cancelled once another starts. It is null until the first such save.
     */
    public Call currentRequest;

    public static PayerCommercantPresenter getInstance() {
        if (instance == null) {
            instance = new PayerCommercantPresenter();
        }
        return  instance;
    }

    /**
     * Save the demand (transfer) into the server
     */
    public void saveNormalCCTransfer(TransfersSaveRQ rq) {
        // Called without a null check, so a view must be attached when the save starts.
        view.showLoading();
        // Stored before enqueue so cancelCurrentRequest can reach this call while it is in flight.
        currentRequest = ApiManager.getInstance().saveNormalCCTransfers(rq);
        currentRequest.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                handleSaveResponse(response);
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                // A cancel made through cancelCurrentRequest also lands here, and
                // handleFailureSaveResponse tells it apart with call.isCanceled().
                handleFailureSaveResponse(call);
            }
        });
    }

    /**
     * Save the demand (BF transfer) into the server
     */
    public void saveNormalBFTransfer(TransfersSaveRQ rq) {
        // Follows the same flow as the CC save; only the ApiManager endpoint differs, and both
        // share the same response handlers.
        view.showLoading();
        currentRequest = ApiManager.getInstance().saveNormalBFTransfers(rq);
        currentRequest.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                handleSaveResponse(response);
            }
            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                handleFailureSaveResponse(call);
            }
        });
    }

    /**
     * Save the demand (P2P transfer) into the server
     */
    public void saveDemandP2P(TransferP2PSaveRQ rq) {
        view.showLoading();
        // Unlike the other saves, this call is not stored; its callbacks check view for null.
        ApiManager.getInstance().saveTransferP2P(rq).enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                if (view == null) return;
                // An HTTP success has three outcomes: a missing body gives the fixed message,
                // body.isSuccess() gives the success screen, and otherwise the server's error code
                // is shown as the message.
                if (response.isSuccessful()) {
                    TransferSaveResponse body = response.body();
                    if (body == null) {
                        view.showError("Une erreur est survenu");
                    } else if (body.isSuccess()) {
                        view.showSuccessSaveTransfer(body);
                    } else {
                        view.showError(body.getCodeErreur());
                    }
                } else {
                    // On an HTTP error the raw error body text is shown. If reading it throws
                    // IOException, the stack trace is printed and the view gets no callback.
                    try {
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                if (view == null) return;
                // Network failures give the fixed message. There is no cancel case here, because
                // this call is not reachable from cancelCurrentRequest.
                view.showError("Une erreur est survenu");
            }
        });
    }

    /**
     * Decrypt the phone in QR string
     */
    public void getMerchantPhone(String strToDecrypt) {
        // The QR string is sent unchanged for the server to decrypt. No loading is shown, and a
        // successful result reaches the view whole through onDecryptMerchantPhone.
        DecryptPhoneRQ request = new DecryptPhoneRQ();
        request.setStrToDecrypt(strToDecrypt);
        ApiManager.getInstance().decryptPhone(request).enqueue(new Callback<DecryptedPhoneRS>() {
            @Override
            public void onResponse(Call<DecryptedPhoneRS> call, Response<DecryptedPhoneRS> response) {
                if (view == null) return;
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        view.showError("Une erreur est survenu");
                    } else if (response.body().isSuccess()) {
                        view.onDecryptMerchantPhone(response.body());
                    } else {
                        view.showError(response.body().getCodeErreur());
                    }
                } else {
                    try {
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<DecryptedPhoneRS> call, Throwable t) {
                if (view == null) return;
                view.showError("Une erreur est survenu");
            }
        });
    }

    /**
     * No loading is shown for this lookup. The view learns the outcome only through
     * onSetBeneficiary or onErrorFetchBeneficiaryName.
     */
    public void getBeneficiary(BeneficiaryRQ request) {
        ApiManager.getInstance().getNameBeneficiary(request).enqueue(new Callback<BeneficiaryRS>() {
            @Override
            public void onResponse(Call<BeneficiaryRS> call, Response<BeneficiaryRS> response) {
                BeneficiaryRS body = response.body();
                // A name is accepted only when the call succeeded and the body has a non-empty
                // name. For example, a 200 reply with the name "" falls through to
                // onErrorFetchBeneficiaryName, just like an HTTP error.
                if (view != null && response.isSuccessful() && body != null && body.getName() != null && body.getName().length() > 0) {
                    view.onSetBeneficiary(body.getName());
                } else if (view != null) {
                    view.onErrorFetchBeneficiaryName();
                }
            }
            @Override
            public void onFailure(Call<BeneficiaryRS> call, Throwable t) {
                if (view != null) {
                    view.onErrorFetchBeneficiaryName();
                }
            }
        });
    }

    /**
     * Affects only the call in currentRequest; P2P, phone and beneficiary calls are never stored
     * and keep running. Retrofit then delivers onFailure for a cancelled enqueued call, where
     * isCanceled() is true.
     */
    public void cancelCurrentRequest() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    private void handleSaveResponse(Response<TransferSaveResponse> response) {
        // An HTTP error and a missing view both stop here. If a view is present, it gets the
        // no-argument showErrorSaveTransfer.
        if (!response.isSuccessful() || view == null) {
            if (view != null)
                view.showErrorSaveTransfer();
            return;
        }
        TransferSaveResponse body = response.body();
        // Reached only for a successful response with a view attached. isSuccess then separates
        // success from a server-side refusal, and the refusal is passed whole to
        // showErrorSaveTransfer(body).
        if (body.isSuccess()) {
            view.showSuccessSaveTransfer(body);
        } else {
            view.showErrorSaveTransfer(body);
        }
    }

    private void handleFailureSaveResponse(Call<TransferSaveResponse> call) {
        // isCanceled separates a cancel from a network failure. For example, cancelling during a
        // CC save calls showCancelRequest rather than showErrorSaveTransfer.
        if (call.isCanceled() && view != null) {
            view.showCancelRequest();
        } else if (view != null) {
            view.showErrorSaveTransfer();
        }
    }
}
