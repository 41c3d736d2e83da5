/*
 * Binds the activity's toolbar field to the R.id.toolbar view and clears that field again on
 * unbind. Unbind works once only: it nulls target, so a second call throws.
 */
package adria.com.standardv3.emvqrcode.generatoremvqrcode;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GeneratorEMVQRCodeActivity_ViewBinding implements Unbinder {
  public GeneratorEMVQRCodeActivity target;

  @UiThread
  public GeneratorEMVQRCodeActivity_ViewBinding(GeneratorEMVQRCodeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneratorEMVQRCodeActivity_ViewBinding(GeneratorEMVQRCodeActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the view is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneratorEMVQRCodeActivity target = this.target;
    // target is cleared before the field, so any repeat call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
