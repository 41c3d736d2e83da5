/*
 * Connects an UndoInteroDialog to its layout. The constructor stores the success text, the
 * question view and the success view in the dialog's fields, then routes clicks on the continue,
 * cancel and success OK buttons to the matching handlers. Each lookup is required, so a missing id
 * fails at bind time, and unbind clears everything exactly once.
 */
package adria.com.standardv3.firstconnection.interoperability;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UndoInteroDialog_ViewBinding implements Unbinder {
  public UndoInteroDialog target;

  public View view2131230841;

  public View view2131230844;

  public View view2131230849;

  @UiThread
  public UndoInteroDialog_ViewBinding(UndoInteroDialog target) {
    // Uses the decor view of the dialog's window, so the content view must be set first, as the
    // dialog's onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndoInteroDialog_ViewBinding(final UndoInteroDialog target, View source) {
    this.target = target;

    View view;
    target.txtSuccess = Utils.findRequiredViewAsType(source, R.id.txtSuccess, "field 'txtSuccess'", TextView.class);
    // These two fields are plain Views, so no type cast is checked for them.
    target.viewQuestion = Utils.findRequiredView(source, R.id.viewQuestion, "field 'viewQuestion'");
    target.viewSuccessDefaultWallet = Utils.findRequiredView(source, R.id.viewSuccessDefaultWallet, "field 'viewSuccessDefaultWallet'");
    // Each button is kept only so unbind can clear its listener; the debouncing listener stops
    // rapid repeat taps from calling a handler twice.
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onBtnContinueClicked'");
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onBtnCancelClicked'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOkSuccessDefaultWallet, "method 'onBtnOkSuccessUnregisterDefWallet'");
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkSuccessUnregisterDefWallet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls target first, so a second call throws. It then clears the three fields and detaches
    // the three listeners.
    UndoInteroDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSuccess = null;
    target.viewQuestion = null;
    target.viewSuccessDefaultWallet = null;

    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
