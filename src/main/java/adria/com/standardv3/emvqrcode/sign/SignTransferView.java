/*
 * Callbacks the presenter uses to report sign and cancel outcomes. The overloads that take a
 * response carry a server-side error, while the no-argument ones report an HTTP or network
 * failure.
 */
package adria.com.standardv3.emvqrcode.sign;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;

public interface SignTransferView extends AdriaBaseView {

    void showErrorSignTransfer(BaseSignResponse baseSignResponse);

    void showErrorSignTransfer();

    void showErrorCancelTransfer(BaseCancelRS baseCancelRS);

    void showErrorCancelTransfer();

    void showCancelRequest();

    void showSuccessCancelTransfer(BaseCancelRS baseCancelRS);

    void showSuccessSignTransfer(BaseSignResponse baseSignResponse);
}
