/*
 * Callbacks through which FavBillsPresenter delivers the favourites list, a favourite's detail and
 * deletion outcomes as raw JSON.
 */
package adria.com.standardv3.billpayment.favoris;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

import org.json.JSONArray;
import org.json.JSONObject;

public interface FavBillsView extends AdriaBaseView {
	void showFavBills(JSONArray responseJsonObject);

	void showDetailBill(JSONObject data);

	void showSuccessDeleteFav(JSONObject responseJsonObject);

	void showErrorDeleteFav(JSONObject responseJsonObject);
}
