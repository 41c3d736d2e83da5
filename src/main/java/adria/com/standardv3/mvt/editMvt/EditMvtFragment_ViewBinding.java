/*
 * Connects EditMvtFragment to its layout. The constructor looks up account_view and the visualiser
 * button, throwing if either is missing, and routes button clicks to getRibPDF. unbind clears
 * those references exactly once.
 */
package adria.com.standardv3.mvt.editMvt;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditMvtFragment_ViewBinding implements Unbinder {
  public EditMvtFragment target;

  /**
   * Keeps the button so unbind can remove its click listener.
   */
  public View view2131231933;

  @UiThread
  public EditMvtFragment_ViewBinding(final EditMvtFragment target, View source) {
    this.target = target;

    View view;
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    view = Utils.findRequiredView(source, R.id.visualiser_btn, "method 'getRibPDF'");
    view2131231933 = view;
    // The debouncing listener drops repeated taps that arrive before the next frame, which
    // prevents double PDF requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRibPDF();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMvtFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountView = null;

    view2131231933.setOnClickListener(null);
    view2131231933 = null;
  }
}
