/*
 * Shows a list of unpaid bills from a JSON array and tracks which rows are selected. Positions
 * passed in unselectedPositions start selected and cannot be clicked, and their prices are summed
 * once into totalFrais. selectedPositions holds the checked state that bind draws from, and clicks
 * toggle it. In multi-selection mode each row toggles on its own; otherwise, selecting one row
 * clears the previous one. Every toggle reports the row position and its price to the listener,
 * and selectAll sets all clickable rows at once.
 */
package adria.com.standardv3.billpayment.demand;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImpayedFacturesAdapter extends RecyclerView.Adapter<ImpayedFacturesAdapter.ViewHolder> {

    public JSONArray jsonArray;
    public List<Integer> unselectedPositions;
    public OnListImpayedInteractionListener listener;
    /**
     * Checked state per position; a position that was never put reads as false.
     */
    public SparseBooleanArray selectedPositions;
    public boolean isMultiSelection;
    /**
     * Row picked by a click in single-selection mode, or -1 when none is picked; preset rows are
     * not tracked here.
     */
    public  int currentSelectedPosition;
    public float totalFrais;
    public MenuPayFacFragment.TypePayment typePayment;

    public ImpayedFacturesAdapter(JSONArray jsonArray, List<Integer> unselectedPositions, OnListImpayedInteractionListener listener, boolean isMultiSelection, MenuPayFacFragment.TypePayment typePayment) {
        this.selectedPositions = new SparseBooleanArray();
        this.isMultiSelection = false;
        this.currentSelectedPosition = -1;
        this.totalFrais = 0;
        this.jsonArray = jsonArray;
        this.unselectedPositions = unselectedPositions;
        this.listener = listener;
        this.isMultiSelection = isMultiSelection;
        this.typePayment =typePayment;

        // Preset positions are marked selected before any row is bound, so they draw checked from
        // the start.
        checkUnselectedPositions();
        calculateValeurFrais();
    }

    /**
     * Sums prixTTC of the preset rows, reading a comma as the decimal point: "12,50" and "7,50"
     * give 20.0. A missing prixTTC yields an empty string, which parseFloat rejects with
     * NumberFormatException.
     */
    private void calculateValeurFrais() {
        for (Integer i : unselectedPositions) {
            totalFrais +=  Float.parseFloat(jsonArray.optJSONObject(i).optString("prixTTC").replace(",", "."));
        }
    }

    private void checkUnselectedPositions() {
        for (Integer i : unselectedPositions) {
            selectedPositions.put(i, true);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_impayed_facture, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(jsonArray.optJSONObject(position));
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of failing.
        return jsonArray != null ? jsonArray.length() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextViewAdria refTextView, priceTextView, descTextView;
        public CheckBoxAdria checkBoxAdria;
        public LinearLayout selectorRowImpayed;

        public ViewHolder(View view) {
            super(view);
            priceTextView = view.findViewById(R.id.price);
            descTextView = view.findViewById(R.id.desc);
            refTextView = view.findViewById(R.id.txt_reference);
            checkBoxAdria = view.findViewById(R.id.checkbox);
            selectorRowImpayed = view.findViewById(R.id.selector_row_impayed);

        }

        public void bind(JSONObject jsonObject) {
            refTextView.setVisibility(View.GONE);
            float priceValue = Float.parseFloat((jsonObject.optString("prixTTC").replace(",", ".")));
            priceTextView.setText(Utils.formatPriceWithDH(priceValue));
            String descValue = TextUtils.join(", ", jsonObject.optString("description").split("<br/>").clone());
            // Line breaks in the description become spaces, e.g. "Eau<br/>Mars" shows as "Eau
            // Mars".
            descTextView.setText(jsonObject.optString("description").replaceAll("<br/>", " "));
            refTextView.setText(jsonObject.optString("idArticle"));
            // The row's look comes from selectedPositions, so a recycled holder shows the state of
            // its new position, not of the old one.
            itemView.setSelected(selectedPositions.get(getAdapterPosition()));
            checkBoxAdria.setChecked(selectedPositions.get(getAdapterPosition()));
            selectorRowImpayed.setBackgroundResource(selectedPositions.get(getAdapterPosition()) ? R.color.green_700 : R.drawable.border_white);

            // The click listener is set or cleared on every bind because holders are recycled;
            // without the null branches a preset row could keep the click handler of a row shown
            // there before. When every row is preset, none is clickable.
            if (unselectedPositions.size() == jsonArray.length()) {
                itemView.setOnClickListener(null);
            } else {
                if (unselectedPositions.contains(getAdapterPosition())) {
                    itemView.setOnClickListener(null);

                } else {
                    itemView.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // The state is read before it changes and decides which way the toggle goes.
            boolean isSelected = selectedPositions.get(adapterPosition);

            if (isMultiSelection) {
                checkBoxAdria.setChecked(!selectedPositions.get(getAdapterPosition()));

                if(isSelected){
                    itemView.setSelected(false);
                    selectorRowImpayed.setBackgroundResource(R.drawable.border_white);
                    selectedPositions.put(adapterPosition, false);
                    if (listener != null) {
                        // The price is taken back from the formatted text of the row, not from the
                        // JSON, and the comma is turned into a point before parsing.
                        String prices = Utils.extractPriceFromDHString(priceTextView.getText().toString());
                        listener.onUncheck(adapterPosition, Float.parseFloat(prices.replace(",", ".")), isMultiSelection);
                    }
                }else{
                    itemView.setSelected(true);
                    selectorRowImpayed.setBackgroundResource(R.color.green_700);
                    selectedPositions.put(adapterPosition, true);
                    if (listener != null) {
                        String prices = Utils.extractPriceFromDHString(priceTextView.getText().toString());
                        listener.onCheck(adapterPosition, Float.parseFloat(prices.replace(",", ".")), isMultiSelection);
                    }
                }
            } else {
                if (isSelected) {
                    itemView.setSelected(false);
                    selectedPositions.put(adapterPosition, false);
                    currentSelectedPosition = -1;
                    if (listener != null) {
                        selectorRowImpayed.setBackgroundResource(R.drawable.border_white);
                        String prices = Utils.extractPriceFromDHString(priceTextView.getText().toString());
                        listener.onUncheck(adapterPosition, Float.parseFloat(prices.replace(",", ".")), isMultiSelection);
                    }
                } else {
                    // In single-selection mode the earlier choice is cleared and rebound through
                    // notifyItemChanged, so its row redraws as unselected.
                    if (currentSelectedPosition != -1) {
                        selectedPositions.put(currentSelectedPosition, false);
                        notifyItemChanged(currentSelectedPosition);
                    }
                    itemView.setSelected(true);
                    selectedPositions.put(adapterPosition, true);
                    currentSelectedPosition = adapterPosition;
                    if (listener != null) {
                        selectorRowImpayed.setBackgroundResource(R.color.green_700);
                        String prices = Utils.extractPriceFromDHString(priceTextView.getText().toString());
                        listener.onCheck(adapterPosition, Float.parseFloat(prices.replace(",", ".")), isMultiSelection);
                    }
                }
            }
        }
    }

    /**
     * Only the preset rows' total from construction; clicks and selectAll do not change it.
     */
    public float getTotalFrais() {
        return totalFrais;
    }

    /**
     * Does nothing in single-selection mode. Preset rows are skipped, so they stay selected even
     * after deselecting all. notifyDataSetChanged then rebinds every row to show the new state,
     * and the listener gets one call with no per-row prices.
     */
    public void selectAll(boolean select) {
        if (isMultiSelection) {
            if (select) {
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    if (!unselectedPositions.contains(i))
                        selectedPositions.put(i, true);
                }
                notifyDataSetChanged();
                listener.onSelectAll();
            } else {
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    if (!unselectedPositions.contains(i))
                        selectedPositions.put(i, false);
                }
                notifyDataSetChanged();
                listener.onDeselectAll();

            }
        }
    }

    /**
     * Receives the clicked position with the row's parsed price and the current mode, plus one
     * call for each select-all or deselect-all.
     */
    public interface OnListImpayedInteractionListener {
        void onCheck(int position, float price, boolean isMultiSelection);

        void onUncheck(int position, float price, boolean isMultiSelection);

        void onSelectAll();

        void onDeselectAll();
    }

}
