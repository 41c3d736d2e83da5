/*
 * Links the dialog's OK and cancel buttons to its fields and click methods, and removes those
 * links on unbind. The one-argument constructor finds the views in the dialog window's decor view,
 * so the content view must already be set. Clicks pass through ButterKnife's debouncing listener,
 * which drops a quick repeat click.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnrolementDeMassDialog_ViewBinding implements Unbinder {
  public EnrolementDeMassDialog target;

  /**
   * Holds the OK button view so unbind can remove its click listener.
   */
  public View view2131230899;

  /**
   * Holds the cancel button view for the same reason.
   */
  public View view2131230877;

  @UiThread
  public EnrolementDeMassDialog_ViewBinding(EnrolementDeMassDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrolementDeMassDialog_ViewBinding(final EnrolementDeMassDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkButtonClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ButtonAdria.class);
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_annuler, "field 'bntAnnuler' and method 'onCancelButtonClicked'");
    target.bntAnnuler = Utils.castView(view, R.id.btn_annuler, "field 'bntAnnuler'", ButtonAdria.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrolementDeMassDialog target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.bntAnnuler = null;

    // Removing the listeners means the views no longer point back at the dialog through the click
    // handlers.
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
