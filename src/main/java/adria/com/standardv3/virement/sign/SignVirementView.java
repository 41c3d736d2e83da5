/*
 * Sign view contract extended with a notice that a request was cancelled.
 */
package adria.com.standardv3.virement.sign;

import adria.com.standardv3.common.adriabase.BaseSignView;

public interface SignVirementView extends BaseSignView{
    void showCancelRequest();
}
