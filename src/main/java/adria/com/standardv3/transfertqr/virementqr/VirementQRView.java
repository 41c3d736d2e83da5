/*
 * Callbacks through which a presenter reports QR transfer results to the screen: saved transfer,
 * save error, cancelled request, decrypted merchant phone, beneficiary name or its fetch error,
 * and periodicity loading state.
 */
package adria.com.standardv3.transfertqr.virementqr;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.models.responses.transfer.DecryptedPhoneRS;

public interface VirementQRView extends AdriaBaseView {
    void onDecryptMerchantPhone(DecryptedPhoneRS decryptedPhone);

    void onErrorFetchBeneficiaryName();

    void onSetBeneficiary(String beneficiary);

    void setPeriodicitiesLoaded(boolean loaded);

    void showSuccessSaveTransfer(TransferSaveResponse response);

    /**
     * Used when the server answered but flagged the transfer unsuccessful; the no-argument
     * overload covers transport errors, HTTP errors and empty bodies.
     */
    void showErrorSaveTransfer(TransferSaveResponse response);

    void showErrorSaveTransfer();

    void showCancelRequest();
}
