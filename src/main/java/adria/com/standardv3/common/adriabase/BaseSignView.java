/*
 * Callbacks that a sign-capable screen implements to receive successful sign and cancel responses,
 * with the request that produced each one. Errors arrive through the inherited showError.
 */
package adria.com.standardv3.common.adriabase;

import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;

public interface BaseSignView extends AdriaBaseView {

    void onSuccessSignDemand(BaseSignResponse response, BaseSignRQ rq);

    void onSuccessCancelDemand(BaseCancelRS response, BaseCancelRQ rq);

}
