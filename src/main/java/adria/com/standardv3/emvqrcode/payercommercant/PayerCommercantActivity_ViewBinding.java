/*
 * Binds the activity's toolbar field to the R.id.toolbar view, looked up in the window's decor
 * view unless another source view is given, and clears it again on unbind.
 */
package adria.com.standardv3.emvqrcode.payercommercant;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PayerCommercantActivity_ViewBinding implements Unbinder {
  public PayerCommercantActivity target;

  @UiThread
  public PayerCommercantActivity_ViewBinding(PayerCommercantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayerCommercantActivity_ViewBinding(PayerCommercantActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayerCommercantActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
