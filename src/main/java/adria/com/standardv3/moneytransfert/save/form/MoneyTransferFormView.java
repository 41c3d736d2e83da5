/*
 * Callbacks through which the money-transfer form presenter reports save outcomes, cancelled
 * requests, and whether the periodicity list loaded.
 */
package adria.com.standardv3.moneytransfert.save.form;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.TransferSaveResponse;

public interface MoneyTransferFormView extends AdriaBaseView {

    void showErrorSaveTransfer();

    void showErrorSaveTransfer(TransferSaveResponse saveResponse);

    void showSuccessSaveTransfer(TransferSaveResponse saveResponse);

    void showCancelRequest();

    void setPeriodicitiesLoaded(boolean isLoaded);
}
