/*
 * Binds an UpdatePasswordDialog to its layout. It finds the three password fields and the four
 * panels and stores them into the dialog. It then attaches debounced click listeners to the send,
 * cancel, ok, exit and reload views, which call onSend, onCancel, onClickOk, onClickExit and
 * onClickReload. The five views are kept so that unbind can detach their listeners. unbind also
 * nulls the seven dialog fields, so the dialog's handlers rely on the binding still being in
 * place.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdatePasswordDialog_ViewBinding implements Unbinder {
  public UpdatePasswordDialog target;

  public View viewSend;

  public View viewCancel;

  public View viewOk;

  public View viewExit;

  public View viewReload;

  @UiThread
  public UpdatePasswordDialog_ViewBinding(UpdatePasswordDialog target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordDialog_ViewBinding(final UpdatePasswordDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if an id is missing from the layout, or the view has a different
    // type, binding throws instead of leaving a null field.
    target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_pswd, "field 'editTextOldPassword'", EditTextAdria.class);
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_pswd, "field 'editTextNewPassword'", EditTextAdria.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_pswd_confirm, "field 'editTextConfirmPassword'", EditTextAdria.class);
    target.linearForm = Utils.findRequiredViewAsType(source, R.id.linear_form, "field 'linearForm'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.linearSuccess = Utils.findRequiredViewAsType(source, R.id.linear_success, "field 'linearSuccess'", LinearLayout.class);
    target.linearError = Utils.findRequiredViewAsType(source, R.id.linear_error, "field 'linearError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSend'");
    viewSend = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread
    // re-enables it after the first, which keeps taps that land together from running a handler
    // twice.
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
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickOk'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClickExit'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reload, "method 'onClickReload'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordDialog target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextOldPassword = null;
    target.editTextNewPassword = null;
    target.editTextConfirmPassword = null;
    target.linearForm = null;
    target.loadingView = null;
    target.linearSuccess = null;
    target.linearError = null;

    // The listeners are detached through the views stored here, because the dialog keeps no
    // reference to these five views.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
