/*
 * Save-step view contract typed to SaveBankCheckRequest, adding nothing to BaseSaveView.
 */
package adria.com.standardv3.bankcheck.save;

import adria.com.standardv3.common.adriabase.BaseSaveView;
import adria.com.standardv3.models.requests.SaveBankCheckRequest;

public interface OrderBankCheckView extends BaseSaveView<SaveBankCheckRequest> {

}
