/*
 * Turns a flat JSON array of billers into one list for a sectioned adapter: each category that has
 * billers yields a header item followed by its billers, all in the order of the given categories.
 * A biller is placed by matching its "categorie" string against each category's code.
 */
package adria.com.standardv3.billpayment.billers;

import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.BillerCategory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillersUtil {

    /**
     * Linear scan that returns the first category whose code equals the given string, or null when
     * none matches. Each category's code must be non-null, because equals is called on it.
     */
    public static BillerCategory categoryByCode(String code, List<BillerCategory> categories) {
        for (BillerCategory category : categories) {
            if (category.getCode().equals(code)) return category;
        }
        return null;
    }

    public static List<AdriaItem> billersListByCategory(JSONArray billersList, List<BillerCategory> billersCategories) {
        // LinkedHashMap keeps the categories' input order, and pre-filling an empty list per
        // category gives every category a bucket before any biller is placed.
        Map<BillerCategory, List<JSONObject>> mapCategories = new LinkedHashMap<>();
        for (BillerCategory category : billersCategories)
            mapCategories.put(category, new ArrayList<>());
        for (int i = 0; i < billersList.length(); i++) {
            JSONObject jsonObjectCreancier = billersList.optJSONObject(i);
            BillerCategory category = categoryByCode(jsonObjectCreancier.optString("categorie"), billersCategories);
            // Billers whose "categorie" matches no code are dropped from the result.
            if (category != null) {
                List<JSONObject> creanciers = mapCategories.get(category);
                if (creanciers != null) creanciers.add(jsonObjectCreancier);
            }
        }
        List<AdriaItem> items = new ArrayList<>();
        for (BillerCategory category : mapCategories.keySet()) {
            List<JSONObject> list = mapCategories.get(category);
            // Categories that got no billers produce no header. Example: categories A, B, C and
            // billers b1(A), b2(C), b3(A), b4(X) give A, b1, b3, C, b2.
            if (list.size() > 0) {
                AdriaItem<BillerCategory> adriaItemCategory = new AdriaItem<>(category);
                adriaItemCategory.setType(BillersAdapter.CATEGORY_VIEW);
                items.add(adriaItemCategory);
                for (JSONObject object : mapCategories.get(category)) {
                    AdriaItem<JSONObject> adriaItemBills = new AdriaItem<>(object);
                    adriaItemBills.setType(BillersAdapter.BILLER_VIEW);
                    items.add(adriaItemBills);
                }
            }
        }
        return items;
    }

}
