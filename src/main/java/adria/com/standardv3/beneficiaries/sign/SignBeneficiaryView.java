/*
 * View contract that adds a cancelled-request callback to the base sign view.
 */
package adria.com.standardv3.beneficiaries.sign;

import adria.com.standardv3.common.adriabase.BaseSignView;

public interface SignBeneficiaryView extends BaseSignView {

    void showCancelRequest();

}
