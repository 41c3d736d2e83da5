/*
 * Connects MenuBillPaymentActivity's toolbar field to the toolbar view in its layout and clears it
 * on unbind.
 */
package adria.com.standardv3.billpayment;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuBillPaymentActivity_ViewBinding implements Unbinder {
  public MenuBillPaymentActivity target;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  @UiThread
  public MenuBillPaymentActivity_ViewBinding(MenuBillPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuBillPaymentActivity_ViewBinding(MenuBillPaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Nulls the toolbar and the activity reference; calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MenuBillPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
