/*
 * Connects the four clickable views of the cash-in layout to DialogCashIn's handlers and later
 * detaches them. The constructor finds each required view, keeps it in a field and installs a
 * debouncing listener that calls the matching handler. unbind clears the target and every
 * listener.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogCashIn_ViewBinding implements Unbinder {
  public DialogCashIn target;

  public View viewTransfertQrIn;
  public View viewTransfertQrMcIn;
  public View viewTransfertP2pIn;
  public View viewAnnulerIn;



  @UiThread
  public DialogCashIn_ViewBinding(DialogCashIn target) {
    // Uses the dialog window's decor view as root, so the content view must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogCashIn_ViewBinding(final DialogCashIn target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.txt_transfert_qr_in,"method 'trasnfertQRMyWallet'");
    viewTransfertQrIn = view;
    // The debouncing listener ignores further clicks until its reset is posted back on the main
    // thread, so a quick double tap runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.trasnfertQRMyWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_transfert_qr_mc_in, "method 'trasnfertQRMasterCard'");
    viewTransfertQrMcIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trasnfertQRMasterCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_transfert_p2p_in, "method 'trasnfertP2P'");
    viewTransfertP2pIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trasnfertP2P();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_annuler_in, "method 'cancelAction'");
    viewAnnulerIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw IllegalStateException; removing each
    // listener stops the views from referring to the dialog.
    DialogCashIn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTransfertQrIn.setOnClickListener(null);
    viewTransfertQrIn = null;
    viewTransfertQrMcIn.setOnClickListener(null);
    viewTransfertQrMcIn = null;
    viewTransfertP2pIn.setOnClickListener(null);
    viewTransfertP2pIn = null;
    viewAnnulerIn.setOnClickListener(null);
    viewAnnulerIn = null;
  }
}
