/*
 * Links HistoriquePaymentFactureActivity's toolbar field to its layout widget and clears it on
 * unbind. The one-argument constructor searches the window's decor view, so setContentView must
 * have run first.
 */
package adria.com.standardv3.billpayment.historic;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoriquePaymentFactureActivity_ViewBinding implements Unbinder {
  public HistoriquePaymentFactureActivity target;

  @UiThread
  public HistoriquePaymentFactureActivity_ViewBinding(HistoriquePaymentFactureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoriquePaymentFactureActivity_ViewBinding(HistoriquePaymentFactureActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoriquePaymentFactureActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
