/*
 * Binds the activity's optional toolbar and notification counter from a root view, and clears
 * those fields again on unbind.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListFavContactsActivity_ViewBinding implements Unbinder {
    public ListFavContactsActivity target;

    @UiThread
    public ListFavContactsActivity_ViewBinding(ListFavContactsActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListFavContactsActivity_ViewBinding(ListFavContactsActivity target, View source) {
        this.target = target;

        // Optional lookups leave a field null when the layout has no view with that id, instead of
        // failing.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field 'relativeNotificationCounter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListFavContactsActivity target = this.target;
        // A second unbind throws; target is nulled before the fields, so the bindings are cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.relativeNotificationCounter = null;
    }
}
