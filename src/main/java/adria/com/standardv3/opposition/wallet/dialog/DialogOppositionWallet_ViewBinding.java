/*
 * Connects the dialog's views and click handlers. The one-argument constructor searches the dialog
 * window's decor view, assigns the two text views, and routes the ok and close buttons to onOK and
 * onClose through debouncing listeners. unbind clears the text view fields and removes both
 * listeners, and it may run only once.
 */
package adria.com.standardv3.opposition.wallet.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogOppositionWallet_ViewBinding implements Unbinder {
  public DialogOppositionWallet target;

  /**
   * The ok button view, kept so unbind can remove its listener.
   */
  public View view2131230899;

  /**
   * The close button view, kept for the same reason.
   */
  public View view2131230961;

  @UiThread
  public DialogOppositionWallet_ViewBinding(DialogOppositionWallet target) {
    // Needs the dialog's window to exist, because the views are searched in its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogOppositionWallet_ViewBinding(final DialogOppositionWallet target, View source) {
    this.target = target;

    View view;
    target.txtCounter = Utils.findRequiredViewAsType(source, R.id.txt_counter, "field 'txtCounter'", TextViewAdria .class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextViewAdria .class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOK'");
    view2131230899 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not dismiss or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClose'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogOppositionWallet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCounter = null;
    target.txtMessage = null;

    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
