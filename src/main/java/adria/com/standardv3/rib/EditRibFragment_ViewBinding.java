/*
 * Connects EditRibFragment to its inflated layout. It looks up the account view and both buttons
 * by id and fails if any is missing. Button clicks are routed to getRibPDF and send through
 * debouncing listeners. unbind reverses this once, clearing the field and the listeners.
 */
package adria.com.standardv3.rib;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditRibFragment_ViewBinding implements Unbinder {
  public EditRibFragment target;

  public View view2131231933;

  public View view2131231581;

  @UiThread
  public EditRibFragment_ViewBinding(final EditRibFragment target, View source) {
    this.target = target;

    View view;
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    view = Utils.findRequiredView(source, R.id.visualiser_btn, "method 'getRibPDF'");
    view2131231933 = view;
    // The debouncing listener filters rapid repeated clicks before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRibPDF();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'send'");
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRibFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountView = null;

    // Clearing the listeners drops the fragment reference captured by the anonymous classes.
    view2131231933.setOnClickListener(null);
    view2131231933 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
  }
}
