/*
 * Sign view contract, plus a callback shown when a request is cancelled.
 */
package adria.com.standardv3.bankcheck.sign;

import adria.com.standardv3.common.adriabase.BaseSignView;

public interface SignBankCheckView extends BaseSignView {
    void showCancelRequest();

}
