/*
 * Binds the two optional views of ChangePwActivity through ButterKnife. It fills the fields on
 * construction and sets them back to null on unbind. The one-argument constructor searches the
 * whole window decor view.
 */
package adria.com.standardv3.setting;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangePwActivity_ViewBinding implements Unbinder {
    public ChangePwActivity target;

    @UiThread
    public ChangePwActivity_ViewBinding(ChangePwActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwActivity_ViewBinding(ChangePwActivity target, View source) {
        this.target = target;

        // An optional lookup gives null when the layout has no such view, so it does not throw.
        // This is why the activity checks for a tablet before it uses these fields.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field \'relativeNotificationCounter\'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwActivity target = this.target;
        // A second unbind throws, because target is cleared after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.relativeNotificationCounter = null;
    }
}
