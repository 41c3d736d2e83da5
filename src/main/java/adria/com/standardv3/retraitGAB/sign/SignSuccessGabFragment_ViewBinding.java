/*
 * Binds the success dialog's token label and connects its OK button to close through a debouncing
 * listener, keeping the button so unbind can detach that listener. unbind sets the target to null
 * first, so a second call throws IllegalStateException.
 */
package adria.com.standardv3.retraitGAB.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignSuccessGabFragment_ViewBinding implements Unbinder {
  public SignSuccessGabFragment target;

  public View viewOkBtn;

  @UiThread
  public SignSuccessGabFragment_ViewBinding(final SignSuccessGabFragment target, View source) {
    this.target = target;

    View view;
    target.labeltoken = Utils.findRequiredViewAsType(source, R.id.label_token, "field 'labeltoken'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'close'");
    viewOkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSuccessGabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labeltoken = null;

    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;
  }
}
