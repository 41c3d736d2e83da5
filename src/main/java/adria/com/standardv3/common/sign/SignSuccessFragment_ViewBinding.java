/*
 * Looks up the fragment's four views in the inflated layout and wires the close and print buttons
 * to close() and printTransaction(). The buttons are kept in fields so that unbind can detach
 * their listeners and release every reference.
 */
package adria.com.standardv3.common.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  public SignSuccessFragment target;

  /**
   * Holds the close button so unbind can remove its listener.
   */
  public View view2131230961;

  /**
   * Holds the print button for the same reason.
   */
  public View view2131230900;

  @UiThread
  public SignSuccessFragment_ViewBinding(final SignSuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.transaction_sign_ok_message, "field 'messageTV'", TextViewAdria.class);
    target.tansactionSuccessIcon = Utils.findRequiredViewAsType(source, R.id.tansaction_success_icon, "field 'tansactionSuccessIcon'", ImageView.class);
    target.textViewAdriaToken = Utils.findRequiredViewAsType(source, R.id.txt_token, "field 'textViewAdriaToken'", TextViewAdria.class);
    target.txtTitleTransaction = Utils.findRequiredViewAsType(source, R.id.transaction_sign_success_label, "field 'txtTitleTransaction'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'close'");
    view2131230961 = view;
    // A debouncing listener ignores repeated taps that arrive in quick succession, so a double tap
    // does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'printTransaction'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.printTransaction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSuccessFragment target = this.target;
    // The target is cleared before the fields, so a repeated call fails fast instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;
    target.tansactionSuccessIcon = null;
    target.textViewAdriaToken = null;
    target.txtTitleTransaction = null;

    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
