/*
 * Connects FirstConnectionsDialog to its inflated views. The constructor finds the question
 * container and the button, stores them in the dialog's public fields and sends the button's
 * clicks to onBtnNonDefaultWalletClicked. unbind undoes all of this, once.
 */
package adria.com.standardv3.firstconnection.interoperability;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstConnectionsDialog_ViewBinding implements Unbinder {
  public FirstConnectionsDialog target;

  public View viewBtnNonDefaultWallet;

  @UiThread
  public FirstConnectionsDialog_ViewBinding(FirstConnectionsDialog target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstConnectionsDialog_ViewBinding(final FirstConnectionsDialog target, View source) {
    this.target = target;

    View view;
    target.viewQuestion = Utils.findRequiredViewAsType(source, R.id.viewQuestion, "field 'viewQuestion'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnNonDefaultWallet, "field 'btnNonDefaultWallet' and method 'onBtnNonDefaultWalletClicked'");
    target.btnNonDefaultWallet = Utils.castView(view, R.id.btnNonDefaultWallet, "field 'btnNonDefaultWallet'", ButtonAdria.class);
    viewBtnNonDefaultWallet = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnNonDefaultWalletClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstConnectionsDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again. The
    // listener is removed so the button no longer holds the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewQuestion = null;
    target.btnNonDefaultWallet = null;

    viewBtnNonDefaultWallet.setOnClickListener(null);
    viewBtnNonDefaultWallet = null;
  }
}
