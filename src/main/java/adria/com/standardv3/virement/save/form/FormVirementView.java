/*
 * Form view contract: BaseSaveView over TransfersSaveRQ, plus a periodicity-load result and a
 * cancelled-request notice.
 */
package adria.com.standardv3.virement.save.form;

import adria.com.standardv3.common.adriabase.BaseSaveView;
import adria.com.standardv3.models.requests.TransfersSaveRQ;

public interface FormVirementView extends BaseSaveView<TransfersSaveRQ>{
    void setPeriodicitiesLoaded(boolean loaded);
    void showCancelRequest();
}
