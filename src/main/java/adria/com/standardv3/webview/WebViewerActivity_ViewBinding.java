/*
 * Copies WebViewerActivity's toolbar and notification-counter views from a source view into the
 * activity's fields, and clears those fields again on unbind. The single-argument constructor uses
 * the window's decor view as the source, so it has to run after the content view is set. Both
 * lookups are optional and leave a field null when the layout has no view with that id.
 */
package adria.com.standardv3.webview;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewerActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; once it is null, the bindings count as cleared.
   */
  public WebViewerActivity target;

  @UiThread
  public WebViewerActivity_ViewBinding(WebViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewerActivity_ViewBinding(WebViewerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field 'relativeNotificationCounter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.relativeNotificationCounter = null;
  }
}
