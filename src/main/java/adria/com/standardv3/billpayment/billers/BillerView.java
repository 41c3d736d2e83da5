/*
 * View contract for screens that receive biller data as a JSONArray together with a BillerCategory
 * list, on top of AdriaBaseView.
 */
package adria.com.standardv3.billpayment.billers;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.BillerCategory;

import java.util.List;

import org.json.JSONArray;

public interface BillerView extends AdriaBaseView {
    void showBillers(JSONArray array, List<BillerCategory> billerCategories);
}
