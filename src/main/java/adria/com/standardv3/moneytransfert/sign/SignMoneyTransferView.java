/*
 * Callbacks a money-transfer signing screen implements to show the outcome of a sign or cancel
 * request; each outcome has one variant with no response and one that receives the server's
 * response object.
 */
package adria.com.standardv3.moneytransfert.sign;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;

public interface SignMoneyTransferView extends AdriaBaseView {
    void showSuccessSignTransfer(BaseSignResponse signResponse);
    void showErrorSignTransfer();
    void showErrorSignTransfer(BaseSignResponse signResponse);
    void showCancelRequest();
    void showSuccessCancelTransfer(BaseCancelRS cancelResponse);
    void showErrorCancelTransfer();
    void showErrorCancelTransfer(BaseCancelRS cancelResponse);
}
