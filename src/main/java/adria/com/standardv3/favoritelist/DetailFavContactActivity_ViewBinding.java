/*
 * Connects DetailFavContactActivity's toolbar and notification-counter fields to views in its
 * window and clears them again on unbind. The one-argument constructor searches the activity's
 * decor view. The toolbar is required, while the counter may be absent and then stays null.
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

public class DetailFavContactActivity_ViewBinding implements Unbinder {
    public DetailFavContactActivity target;

    @UiThread
    public DetailFavContactActivity_ViewBinding(DetailFavContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailFavContactActivity_ViewBinding(DetailFavContactActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Optional lookup: a layout without this id leaves the field null instead of throwing.
        target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field 'relativeNotificationCounter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailFavContactActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.relativeNotificationCounter = null;
    }
}
