/*
 * Screen-side callbacks for the sign-transfer presenter: one success form and two error forms each
 * for signing and cancelling, plus a notice when the request was cancelled. The presenter uses the
 * no-argument error forms when there is no successful response body to pass.
 */
package adria.com.standardv3.transfertqr.sign;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;

public interface SignTransferView extends AdriaBaseView {
  void showSuccessSignTransfer(BaseSignResponse response);

  void showErrorSignTransfer(BaseSignResponse response);

  void showErrorSignTransfer();

  void showSuccessCancelTransfer(BaseCancelRS response);

  void showErrorCancelTransfer(BaseCancelRS response);

  void showErrorCancelTransfer();

  void showCancelRequest();
}
