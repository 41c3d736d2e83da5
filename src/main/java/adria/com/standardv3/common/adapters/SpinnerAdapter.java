/*
 * Adapts a list of SpinnerItem for a spinner by handing context and items to BaseSpinnerAdapter
 * and supplying each item's getValue() as its display value.
 */
package adria.com.standardv3.common.adapters;

import adria.com.standardv3.common.adriabase.BaseSpinnerAdapter;
import adria.com.standardv3.models.SpinnerItem;

import android.content.Context;

import java.util.List;

/**
 * Spinner adapter over SpinnerItems, each shown by its value.
 */
public class SpinnerAdapter extends BaseSpinnerAdapter<SpinnerItem> {

    public SpinnerAdapter(Context context, List<SpinnerItem> items) {
        super(context, items);
    }

    @Override
    public String getDisplayValue(SpinnerItem item) {
        return item.getValue();
    }
}
