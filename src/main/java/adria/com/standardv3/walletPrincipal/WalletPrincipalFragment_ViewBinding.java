/*
 * Connects WalletPrincipalFragment's annotated fields and click handlers to the views of its
 * layout. The constructor looks up each view by id, checks its type and stores it in the
 * fragment's field. For the two buttons it also keeps the view in view2131230846 and
 * view2131230859, so unbind can later remove their listeners. Clicks reach saveWallet and suivant
 * through debouncing listeners. unbind nulls every field and listener and works only once.
 */
package adria.com.standardv3.walletPrincipal;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletPrincipalFragment_ViewBinding implements Unbinder {
  public WalletPrincipalFragment target;

  public View view2131230846;

  public View view2131230859;

  @UiThread
  public WalletPrincipalFragment_ViewBinding(final WalletPrincipalFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws, and the quoted text names the field in
    // that exception's message.
    target.switchWallet = Utils.findRequiredViewAsType(source, R.id.switch_wallet, "field 'switchWallet'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btnEnregistrer, "field 'btnEnregistrer' and method 'saveWallet'");
    target.btnEnregistrer = Utils.castView(view, R.id.btnEnregistrer, "field 'btnEnregistrer'", ButtonAdria.class);
    view2131230846 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sends at most one save
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveWallet();
      }
    });
    target.bottomBloc = Utils.findRequiredViewAsType(source, R.id.bottomBloc, "field 'bottomBloc'", ConstraintLayout.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.topTriangle, "field 'triangle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSuivant, "field 'btnSuivant' and method 'suivant'");
    target.btnSuivant = Utils.castView(view, R.id.btnSuivant, "field 'btnSuivant'", ButtonAdria.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.suivant();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPrincipalFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchWallet = null;
    target.btnEnregistrer = null;
    target.bottomBloc = null;
    target.triangle = null;
    target.btnSuivant = null;

    // Removing the listeners stops the buttons from calling into a fragment whose bindings are
    // cleared.
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
  }
}
