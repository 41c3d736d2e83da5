/*
 * Callbacks the presenter uses: account identifiers after a successful fetch and the parsed reply
 * after a save.
 */
package adria.com.standardv3.billpayment.demand;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

import java.util.ArrayList;

import org.json.JSONObject;

public interface DemandPaymentFactureView extends AdriaBaseView {
    void getIdentifiantInterne(ArrayList<String> listidentifiantInterne);
  void onDemandSaved(JSONObject jsonObject);


}
