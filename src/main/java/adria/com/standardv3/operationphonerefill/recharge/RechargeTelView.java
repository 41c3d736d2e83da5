/*
 * Callbacks the recharge presenter drives: one receives a non-empty CreancierRS list, the other
 * the recharge form as a parsed JSONObject.
 */
package adria.com.standardv3.operationphonerefill.recharge;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.CreancierRS;

import java.util.List;

import org.json.JSONObject;

public interface RechargeTelView extends AdriaBaseView {
    void showListCreanciers(List<CreancierRS> creanciers);
    void showFormRecharge(JSONObject formRechargeRS);
}
