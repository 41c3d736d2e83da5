/*
 * Abstract spinner adapter over a list of items. Subclasses supply only the text for each item
 * through getDisplayValue. Both the closed view and the drop-down row put that text into
 * txtDisplayedValue, using two different layouts.
 */
package adria.com.standardv3.common.adriabase;

import adria.com.standardv3.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class BaseSpinnerAdapter<T> extends BaseAdapter {

    /**
     * The list passed in is stored by reference. getCount and getItem read it on every call, so
     * the list must not be null.
     */
    public List<T> ts;
    public Context context;

    public BaseSpinnerAdapter(Context context, List<T> ts) {
        this.context = context;
        this.ts = ts;
    }

    @Override
    public int getCount() {
        return ts.size();
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view passed in is ignored.
        view = LayoutInflater.from(context).inflate(R.layout.item_drop_down_spinner, viewGroup, false);
        TextView txtValue = view.findViewById(R.id.txtDisplayedValue);
        txtValue.setText(getDisplayValue(ts.get(i)));
        return view;
    }

    @Override
    public T getItem(int i) {
        return ts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids are not stable if the list changes.
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // This also inflates a new view on every call instead of reusing the convertView, which is
        // why the ViewHolder lint warning is suppressed.
        view = LayoutInflater.from(context).inflate(R.layout.item_base_spinner, viewGroup, false);
        TextView txtValue = view.findViewById(R.id.txtDisplayedValue);
        txtValue.setText(getDisplayValue(ts.get(i)));
        return view;
    }

    /*
        Text displayed for an item
     */


    public abstract String getDisplayValue(T t);
}
