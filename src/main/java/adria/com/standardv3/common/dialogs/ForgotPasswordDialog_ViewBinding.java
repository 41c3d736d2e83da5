/*
 * Binds a ForgotPasswordDialog to its layout. The constructor finds the email field and stores it
 * into the dialog, then attaches debounced click listeners to the send and cancel views that call
 * onSend and onCancel. It keeps both views so that unbind can detach their listeners. unbind also
 * clears the dialog's field.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordDialog_ViewBinding implements Unbinder {
  public ForgotPasswordDialog target;

  public View viewSend;

  public View viewCancel;

  @UiThread
  public ForgotPasswordDialog_ViewBinding(ForgotPasswordDialog target) {
    // This form searches from the dialog window's decor view, so the content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordDialog_ViewBinding(final ForgotPasswordDialog target, View source) {
    this.target = target;

    View view;
    target.editTextAdriaEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editTextAdriaEmail'", EditTextAdria.class);
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSend'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordDialog target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextAdriaEmail = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
