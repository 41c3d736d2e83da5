/*
 * Binds BillersActivity's toolbar field to the view with id toolbar, and clears it again on
 * unbind.
 */
package adria.com.standardv3.billpayment.billers;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BillersActivity_ViewBinding implements Unbinder {
    public BillersActivity target;

    @UiThread
    public BillersActivity_ViewBinding(BillersActivity target) {
        // The one-argument form searches the whole window starting at its decor view, which is the
        // form that ButterKnife.bind(this) in onCreate uses.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillersActivity_ViewBinding(BillersActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillersActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
