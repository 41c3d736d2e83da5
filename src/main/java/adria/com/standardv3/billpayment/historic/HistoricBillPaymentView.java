/*
 * This is the contract the presenter calls. It adds showHistoric, which receives the JSON of each
 * page, to the base view callbacks.
 */
package adria.com.standardv3.billpayment.historic;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

import org.json.JSONObject;

public interface HistoricBillPaymentView extends AdriaBaseView {

    void showHistoric(final JSONObject json);
}
