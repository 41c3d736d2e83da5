/*
 * Screen contract for unpaid lists: showUnpaid receives the loaded cheque or LCN items to display.
 */
package adria.com.standardv3.unpaid;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.UnpaidCheck;

import java.util.List;

public interface UnpaidCheckLCNView extends AdriaBaseView {
    void showUnpaid(List<UnpaidCheck> unpaidCheckResponse);
}
