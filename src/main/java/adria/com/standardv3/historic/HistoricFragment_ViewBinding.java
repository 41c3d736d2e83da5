/*
 * Finds the fragment's list and its two segmented button groups in the inflated view and stores
 * them in the fragment; unbind clears those fields. Each lookup fails with a message naming the
 * field if the view is missing or of another type, so the layout must contain all three ids.
 */
package adria.com.standardv3.historic;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

public class HistoricFragment_ViewBinding implements Unbinder {
    public HistoricFragment target;

    @UiThread
    public HistoricFragment_ViewBinding(HistoricFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.seg1 = Utils.findRequiredViewAsType(source, R.id.seg_1, "field 'seg1'", SegmentedButtonGroup.class);
        target.seg2 = Utils.findRequiredViewAsType(source, R.id.seg_2, "field 'seg2'", SegmentedButtonGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoricFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.seg1 = null;
        target.seg2 = null;

    }
}
