/*
 * Wires a RechargeTelFragment to its inflated layout. The constructor looks up seven required
 * views by id and stores each, with its expected type, into the fragment's fields. It also
 * attaches a debouncing click listener to the save button that forwards to onSaveBtnClick. unbind
 * reverses this by nulling those fields and detaching the listener, and it works only once per
 * binding.
 */
package adria.com.standardv3.operationphonerefill.recharge;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.SpinnerAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeTelFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null target marks this binding as already cleared.
   */
  public RechargeTelFragment target;

  /**
   * Kept so unbind can detach the save button's listener.
   */
  public View view2131231544;

  @UiThread
  public RechargeTelFragment_ViewBinding(final RechargeTelFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // holds a view of another type, so layout mismatches fail at bind time.
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view,
        "field 'accountView'", AccountView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group,
        "field 'radioGroup'", RadioGroup.class);
    target.spinnerCreance = Utils.findRequiredViewAsType(source, R.id.spinner_creance,
        "field 'spinnerCreance'", SpinnerAdria.class);
    target.formContainerLayout = Utils.findRequiredViewAsType(source, R.id.form_container,
        "field 'formContainerLayout'", LinearLayout.class);
    target.relativeForm = Utils.findRequiredViewAsType(source, R.id.relative_form,
        "field 'relativeForm'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar,
        "field 'progressBar'", ProgressBar.class);
    target.scrollViewParent = Utils.findRequiredViewAsType(source, R.id.scroll_view_parent,
        "field 'scrollViewParent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveBtnClick'");
    view2131231544 = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // fast double tap on save calls onSaveBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeTelFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountView = null;
    target.radioGroup = null;
    target.spinnerCreance = null;
    target.formContainerLayout = null;
    target.relativeForm = null;
    target.progressBar = null;
    target.scrollViewParent = null;

    // Detaching the listener drops the anonymous class's captured reference to the fragment.
    view2131231544.setOnClickListener(null);
    view2131231544 = null;
  }
}
