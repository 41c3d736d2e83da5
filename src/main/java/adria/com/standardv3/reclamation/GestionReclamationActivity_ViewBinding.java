/*
 * Fills the activity's toolbar and notification counter fields from its window, allowing for
 * either view to be absent, and clears them on unbind.
 */
package adria.com.standardv3.reclamation;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GestionReclamationActivity_ViewBinding implements Unbinder {
  public GestionReclamationActivity target;

  @UiThread
  public GestionReclamationActivity_ViewBinding(GestionReclamationActivity target) {
    // With no explicit root, views are searched from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestionReclamationActivity_ViewBinding(GestionReclamationActivity target, View source) {
    this.target = target;

    // Optional lookups give null when the layout lacks the id, which matches the Nullable fields
    // on the activity.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field 'relativeNotificationCounter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestionReclamationActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.relativeNotificationCounter = null;
  }
}
