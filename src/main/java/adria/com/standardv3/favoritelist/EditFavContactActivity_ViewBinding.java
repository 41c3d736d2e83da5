/*
 * Finds the activity's toolbar and notification counter inside a root view and stores them in the
 * target's public fields; unbind clears them again. The one-argument constructor uses the window's
 * decor view as that root.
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

public class EditFavContactActivity_ViewBinding implements Unbinder {
    public EditFavContactActivity target;

    @UiThread
    public EditFavContactActivity_ViewBinding(EditFavContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditFavContactActivity_ViewBinding(EditFavContactActivity target, View source) {
        this.target = target;

        // The toolbar is required, so a missing or wrong-typed view throws here. The counter is
        // optional and stays null when absent, which matches its @Nullable field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field 'relativeNotificationCounter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditFavContactActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call is detected and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.relativeNotificationCounter = null;
    }
}
