/*
 * Lists the callbacks the presenter uses to report beneficiary loading, save errors and
 * cancellation back to the money-transfer screen.
 */
package adria.com.standardv3.moneytransfert.save;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import java.util.List;

public interface MoneyTransferView extends AdriaBaseView {

    void showCancelRequest();

    void showBeneficiaries(List<AccountBF> accounts);
    void showErrorLoadBeneficiaries();

    void showErrorSaveTransfer();
    /**
     * Used when the server answers with a body reporting failure, so that its error code can be
     * shown.
     */
    void showErrorSaveTransfer(TransferSaveResponse transferSaveResponse);
}
