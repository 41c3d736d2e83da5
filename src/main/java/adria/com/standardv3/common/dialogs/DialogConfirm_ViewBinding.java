/*
 * ButterKnife binder for DialogConfirm. It assigns the required txt_msg view to the dialog's field
 * and hooks the cancel and OK buttons to cancelAction and confirmAction with debouncing listeners.
 * unbind clears the field, detaches the listeners and drops the views, and it throws if called
 * twice.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogConfirm_ViewBinding implements Unbinder {
  public DialogConfirm target;

  public View viewBtnAnnuler;

  public View viewBtnOk;

  @UiThread
  public DialogConfirm_ViewBinding(DialogConfirm target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogConfirm_ViewBinding(final DialogConfirm target, View source) {
    this.target = target;

    View view;
    // Assigned here so that DialogConfirm.onCreate can set the message text right after binding.
    // The lookup throws if the view is missing or is not a TextViewAdria.
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.btn_annuler, "method 'cancelAction'");
    viewBtnAnnuler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'confirmAction'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for clearing its field after this.target is reset to
    // null.
    DialogConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMsg = null;

    viewBtnAnnuler.setOnClickListener(null);
    viewBtnAnnuler = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
