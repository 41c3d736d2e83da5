/*
 * Sets the date header holder's txtDate from the row view and clears it again on unbind. unbind
 * can run only once, because a second call finds the target gone and throws.
 */
package adria.com.standardv3.historic;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoricAdapter$DateViewHolder_ViewBinding implements Unbinder {
    public HistoricAdapter.DateViewHolder target;

    @UiThread
    public HistoricAdapter$DateViewHolder_ViewBinding(HistoricAdapter.DateViewHolder target, View source) {
        this.target = target;

        // Fails with a message naming txtDate if the row layout lacks that id or the view is not a
        // TextView.
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.date_TV, "field 'txtDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoricAdapter.DateViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtDate = null;
    }
}
