/*
 * Shows a list of paid bills in a RecyclerView, one row per JSON object in the supplied array. The
 * array is read by position each time a row is bound, so the list reflects whatever the array
 * holds at that moment. Each row's reference view is hidden on every bind.
 */
package adria.com.standardv3.billpayment.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaidFacturesAdapter extends RecyclerView.Adapter<PaidFacturesAdapter.ViewHolder> {
    public JSONArray jsonArray;
    public MenuPayFacFragment.TypePayment typePayment;

    public PaidFacturesAdapter(JSONArray jsonArray, MenuPayFacFragment.TypePayment typePayment) {
        this.jsonArray = jsonArray;
        this.typePayment = typePayment;
    }

    @Override
    public int getItemCount() {
        // The row count follows the array length directly, so an empty array shows no rows.
        return jsonArray.length();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The reference stays hidden in every row, although bind still writes its text.
        holder.refTextView.setVisibility(View.GONE);
        holder.bind(jsonArray.optJSONObject(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paid_facture, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextViewAdria priceTextView;
        public TextViewAdria descTextView;
        public TextViewAdria refTextView;

        public ViewHolder(View view) {
            super(view);
            priceTextView = view.findViewById(R.id.price);
            descTextView = view.findViewById(R.id.desc);
            refTextView = view.findViewById(R.id.txt_reference);

        }


        public void bind(JSONObject jsonObject) {

            // prixTTC must hold a number as text, such as "12.5". A missing key yields an empty
            // string, which Float.parseFloat rejects with an exception.
            float price = Float.parseFloat(jsonObject.optString("prixTTC"));
            priceTextView.setText(Utils.formatPriceWithDH(price));
            String desc = jsonObject.optString("description");
            // Markup line breaks become spaces, so "Eau<br/>Gaz" shows as "Eau Gaz".
            desc = desc.replaceAll("<br/>", " ");
            descTextView.setText(desc);
            String ref = jsonObject.optString("idArticle");
            refTextView.setText(ref);

        }
    }


}
