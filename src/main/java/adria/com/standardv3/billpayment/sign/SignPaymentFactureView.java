/*
 * Callbacks the sign presenter uses to deliver the server's JSON reply after a cancel or sign
 * request.
 */
package adria.com.standardv3.billpayment.sign;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

import org.json.JSONObject;

public interface SignPaymentFactureView extends AdriaBaseView {

    void onDemandCanceled(JSONObject response);

    void onDemandSigned(JSONObject response);
}
