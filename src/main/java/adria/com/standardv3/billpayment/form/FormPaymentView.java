/*
 * Callbacks through which FormPaymentPresenter gives the screen a parsed form or bill detail as a
 * JSON object.
 */
package adria.com.standardv3.billpayment.form;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

import org.json.JSONObject;

public interface FormPaymentView extends AdriaBaseView {

    void showForm(JSONObject jsonObject);
    void showDetailBill(JSONObject jsonObject);

}
