/*
 * Wires the five clickable views of the cash-out layout to DialogCashOut's handlers and undoes
 * that wiring on unbind. Each view is looked up by id as required and stored in a field for later
 * cleanup. Each one gets a debouncing listener that calls one handler. unbind drops the target and
 * all five listeners.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogCashOut_ViewBinding implements Unbinder {
  public DialogCashOut target;

  public View viewTransfertArgent;
  public View viewTransfertP2p;
  public View viewTransfertQr;
  public View viewTransfertQrMc;
  public View viewAnnuler;

  @UiThread
  public DialogCashOut_ViewBinding(DialogCashOut target) {
    // Roots the lookups at the window's decor view, which holds the views only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogCashOut_ViewBinding(final DialogCashOut target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming the handler from the description string.
    view = Utils.findRequiredView(source, R.id.txt_transfert_argent, "method 'transfertArgent'");
    viewTransfertArgent = view;
    // The debouncing listener discards clicks that follow an accepted click until its reset is
    // posted back to the main thread, so two options cannot both fire on one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transfertArgent();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_transfert_p2p, "method 'transfertP2P'");
    viewTransfertP2p = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transfertP2P();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_transfert_qr, "method 'trasnfertQRMyWallet'");
    viewTransfertQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trasnfertQRMyWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_transfert_qr_mc, "method 'trasnfertQRMasterCard'");
    viewTransfertQrMc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trasnfertQRMasterCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_annuler, "method 'cancelAction'");
    viewAnnuler = view;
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
    // A second call finds target null and throws; each listener is cleared so the views stop
    // holding the dialog.
    DialogCashOut target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTransfertArgent.setOnClickListener(null);
    viewTransfertArgent = null;
    viewTransfertP2p.setOnClickListener(null);
    viewTransfertP2p = null;
    viewTransfertQr.setOnClickListener(null);
    viewTransfertQr = null;
    viewTransfertQrMc.setOnClickListener(null);
    viewTransfertQrMc = null;
    viewAnnuler.setOnClickListener(null);
    viewAnnuler = null;
  }
}
