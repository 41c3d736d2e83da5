/*
 * Binds the optional toolbar and notification counter of a RetraitGABActivity, leaving a field
 * null when its view is missing from the layout, and clears both again in unbind.
 */
package adria.com.standardv3.retraitGAB.save;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetraitGABActivity_ViewBinding implements Unbinder {
  public RetraitGABActivity target;

  @UiThread
  public RetraitGABActivity_ViewBinding(RetraitGABActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetraitGABActivity_ViewBinding(RetraitGABActivity target, View source) {
    this.target = target;

    // Optional lookups return null instead of throwing, which matches the @Nullable fields.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field 'relativeNotificationCounter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetraitGABActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.relativeNotificationCounter = null;
  }
}
