/*
 * Assigns SimpleAccountView3's four annotated fields from views found under a source view, and
 * clears them in unbind. There is no click wiring. unbind can run once and throws on a second
 * call.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimpleAccountView3_ViewBinding implements Unbinder {
  public SimpleAccountView3 target;

  @UiThread
  public SimpleAccountView3_ViewBinding(SimpleAccountView3 target) {
    // The view is its own search root.
    this(target, target);
  }

  @UiThread
  public SimpleAccountView3_ViewBinding(SimpleAccountView3 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextViewAdria.class);
    target.txtNumTel = Utils.findRequiredViewAsType(source, R.id.txtNumTel, "field 'txtNumTel'", TextViewAdria.class);
    target.txtNumContrat = Utils.findRequiredViewAsType(source, R.id.txtNumContrat, "field 'txtNumContrat'", TextViewAdria.class);
    target.txtCurrency = Utils.findRequiredViewAsType(source, R.id.txtCurrency, "field 'txtCurrency'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleAccountView3 target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBalance = null;
    target.txtNumTel = null;
    target.txtNumContrat = null;
    target.txtCurrency = null;
  }
}
