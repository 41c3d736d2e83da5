/*
 * Callbacks through which the presenter reports a saved transfer, a resolved beneficiary name, or
 * a failed name lookup back to the screen.
 */
package adria.com.standardv3.transfertp2p.save;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.TransferSaveResponse;

public interface MoneyTransfertP2PView extends AdriaBaseView {
    void onSuccessTransfert(TransferSaveResponse transfersSaveResponse);

    void onSetBeneficiary(String name);

    void onErrorBeneficiaryName();

}
