/*
 * Binds FirstConnectionFragment's old-password label and both password fields from the inflated
 * layout, and routes validate-button clicks to sendReset. unbind clears the fields and the
 * listener. It must follow the constructor and run only once.
 */
package adria.com.standardv3.firstconnection;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstConnectionFragment_ViewBinding implements Unbinder {
  public FirstConnectionFragment target;

  public View viewBtnValider;

  @UiThread
  public FirstConnectionFragment_ViewBinding(final FirstConnectionFragment target, View source) {
    this.target = target;

    View view;
    target.txtAncienPassword = Utils.findRequiredViewAsType(source, R.id.txt_ancien_pswd, "field 'txtAncienPassword'", TextViewAdria.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_pswd, "field 'editNewPassword'", EditTextAdria.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_pswd_confirm, "field 'editConfirmPassword'", EditTextAdria.class);
    // The button is looked up only for its listener and kept in viewBtnValider so unbind can
    // detach it. No fragment field holds it.
    view = Utils.findRequiredView(source, R.id.btn_valider, "method 'sendReset'");
    viewBtnValider = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendReset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstConnectionFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAncienPassword = null;
    target.editNewPassword = null;
    target.editConfirmPassword = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewBtnValider.setOnClickListener(null);
    viewBtnValider = null;
  }
}
