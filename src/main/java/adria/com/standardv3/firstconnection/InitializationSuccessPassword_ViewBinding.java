/*
 * Connects InitializationSuccessPassword's close button to its close method with ButterKnife, and
 * detaches that listener again in unbind. No fields are bound, so only the button view is kept.
 */
package adria.com.standardv3.firstconnection;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InitializationSuccessPassword_ViewBinding implements Unbinder {
  public InitializationSuccessPassword target;

  public View viewCloseBtn;

  @UiThread
  public InitializationSuccessPassword_ViewBinding(final InitializationSuccessPassword target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'close'");
    viewCloseBtn = view;
    // Debouncing ignores a quick second tap, so close and its navigation run once per burst of
    // taps.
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
    InitializationSuccessPassword target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
