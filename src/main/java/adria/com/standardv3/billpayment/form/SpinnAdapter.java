/*
 * Supplies a list of strings to a Spinner. The closed spinner and the drop-down rows use separate
 * layouts, each showing the string in its title TextView. The adapter also holds a selected value,
 * key and position, which callers set and read through the accessors; no code in this class
 * changes them.
 */
package adria.com.standardv3.billpayment.form;

import adria.com.standardv3.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpinnAdapter extends ArrayAdapter<String> {

    /**
     * The constructor replaces this with the list it receives, the same reference handed to
     * ArrayAdapter, so the count and the items always come from the caller's list.
     */
    public List<String> values = new ArrayList<>();
    public String selectedValue = "";
    public String selectedCle = "";
    /**
     * Until set, the selection is empty strings and position 0, the first entry.
     */
    public int selectedPosition = 0;

    public SpinnAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        values = objects;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public String getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is used as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A recycled row is reused when given; otherwise the layout is inflated without a parent,
        // so its root layout parameters are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_spinner, null);
        }

        TextView textView = convertView.findViewById(R.id.title);
        textView.setText(values.get(position));
        return convertView;

    }

    @Override
    public View getDropDownView(final int position, View convertView, @NonNull ViewGroup parent) {

        // This follows the same reuse-or-inflate step as getView but uses the drop-down row
        // layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drop_down_spinner, null);

        }

        TextView textView = convertView.findViewById(R.id.title);
        textView.setText(values.get(position));
        return convertView;

    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public String getSelectedCle() {
        return selectedCle;
    }

    public void setSelectedCle(String selectedCle) {
        this.selectedCle = selectedCle;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
