/*
 * Connects a PopupInfos to its layout. It finds the message TextView and stores it into txtMsg,
 * then routes debounced clicks on the OK view to confirmAction. unbind clears txtMsg, detaches the
 * listener and drops the stored view.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PopupInfos_ViewBinding implements Unbinder {
  public PopupInfos target;

  public View viewOk;

  @UiThread
  public PopupInfos_ViewBinding(PopupInfos target) {
    // Searching from the decor view needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopupInfos_ViewBinding(final PopupInfos target, View source) {
    this.target = target;

    View view;
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'confirmAction'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupInfos target = this.target;
    // target is nulled on the first unbind, so any repeat call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMsg = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
