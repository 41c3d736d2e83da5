/*
 * Binds the optional toolbar and notification counter of AddFavContactActivity. A field stays null
 * when the layout lacks that view, and unbind clears both.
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

public class AddFavContactActivity_ViewBinding implements Unbinder {
  public AddFavContactActivity target;

  @UiThread
  public AddFavContactActivity_ViewBinding(AddFavContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFavContactActivity_ViewBinding(AddFavContactActivity target, View source) {
    this.target = target;

    // Optional lookups return null instead of failing, which matches the activity's @Nullable
    // fields.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field 'relativeNotificationCounter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFavContactActivity target = this.target;
    // unbind works only once; calling it again throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.relativeNotificationCounter = null;
  }
}
