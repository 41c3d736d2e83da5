/*
 * View contract for checkbook-request signing: adds a notice shown when the request is cancelled.
 */
package adria.com.standardv3.checkbook.sign;

import adria.com.standardv3.common.adriabase.BaseSignView;

public interface SignDemandeChequierView extends BaseSignView {

    void showCancelRequest();

}
