/*
 * Binds the two optional views of ReglageActivity through ButterKnife. A missing view leaves its
 * field null. Unbind clears both fields and throws if it is called a second time.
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

public class ReglageActivity_ViewBinding implements Unbinder {
    public ReglageActivity target;

    @UiThread
    public ReglageActivity_ViewBinding(ReglageActivity target) {
        // Without an explicit source view, the whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReglageActivity_ViewBinding(ReglageActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // An optional lookup does not throw when the view is absent, which matches the @Nullable
        // fields on the activity.
        target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field \'relativeNotificationCounter\'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReglageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.relativeNotificationCounter = null;
    }
}
