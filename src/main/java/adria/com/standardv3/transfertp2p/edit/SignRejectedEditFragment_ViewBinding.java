/*
 * Binds the result fragment's views and click handlers to its inflated layout and releases them
 * again. The constructor assigns the message, icon and title fields. It binds the print button as
 * both a field and a click target and wires the close button. unbind nulls those fields, removes
 * the listeners and may run only once.
 */
package adria.com.standardv3.transfertp2p.edit;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignRejectedEditFragment_ViewBinding implements Unbinder {
  public SignRejectedEditFragment target;

  public View view2131230900;

  public View view2131230961;

  @UiThread
  public SignRejectedEditFragment_ViewBinding(final SignRejectedEditFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or if the view is not of the given type.
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.transaction_sign_ok_message, "field 'messageTV'", TextViewAdria.class);
    target.tansactionSuccessIcon = Utils.findRequiredViewAsType(source, R.id.tansaction_success_icon, "field 'tansactionSuccessIcon'", ImageView.class);
    target.txtTitleTransaction = Utils.findRequiredViewAsType(source, R.id.transaction_sign_success_label, "field 'txtTitleTransaction'", TextViewAdria.class);
    // One lookup serves both the btnPrint field and the printTransaction click handler.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'printTransaction'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", ButtonAdria.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printTransaction();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'close'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRejectedEditFragment target = this.target;
    // A second unbind fails instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the discarded view tree.
    target.messageTV = null;
    target.tansactionSuccessIcon = null;
    target.txtTitleTransaction = null;
    target.btnPrint = null;

    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
