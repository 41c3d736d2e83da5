/*
 * Binds FilterStatementsActivity's toolbar and notification counter from its window's decor view,
 * and clears them on unbind. Both lookups give null instead of failing when the layout lacks the
 * id, which fits the @Nullable fields that the activity touches only on phones.
 */
package adria.com.standardv3.statement.filter;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterStatementsActivity_ViewBinding implements Unbinder {
    public FilterStatementsActivity target;

    @UiThread
    public FilterStatementsActivity_ViewBinding(FilterStatementsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterStatementsActivity_ViewBinding(FilterStatementsActivity target, View source) {
        this.target = target;

        // Neither view gets a listener, so unbind only has to clear the activity's fields.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field 'relativeNotificationCounter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run once: the local copy lets the fields be cleared after this.target is set
        // to null, and a second call finds null and throws.
        FilterStatementsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.relativeNotificationCounter = null;
    }
}
