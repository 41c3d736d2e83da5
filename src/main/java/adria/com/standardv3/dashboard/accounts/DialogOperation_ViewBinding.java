/*
 * Wires seven clickable views in a DialogOperation's layout to the dialog's navigation and cancel
 * methods, and removes that wiring again. The constructor looks up each required view by id under
 * the source view, keeps it in a field and attaches a debouncing click listener that calls the
 * matching target method. unbind() clears the target, then detaches each listener and drops each
 * view reference. Both run on the UI thread. unbind() works once per binding: a second call finds
 * the target already null and throws.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogOperation_ViewBinding implements Unbinder {
  /**
   * Dialog that receives the click callbacks. unbind() sets it to null, which is how a repeated
   * unbind is detected.
   */
  public DialogOperation target;

  public View viewHistorique;

  public View viewReleves;

  public View viewBankCheck;

  public View viewRequestCheck;

  public View viewUnpaid;

  public View viewMvts;

  public View viewAnnuler;

  @UiThread
  public DialogOperation_ViewBinding(DialogOperation target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogOperation_ViewBinding(final DialogOperation target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the string names
    // the bound method in that error message.
    view = Utils.findRequiredView(source, R.id.txt_historique, "method 'geToHistorique'");
    viewHistorique = view;
    // The debouncing listener ignores clicks that arrive before it is re-enabled on the main
    // thread, so a quick double tap does not call the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.geToHistorique();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_releves, "method 'geToReleves'");
    viewReleves = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.geToReleves();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_check_bank, "method 'geToBankCheck'");
    viewBankCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.geToBankCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_request_check, "method 'geToRequestCheck'");
    viewRequestCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.geToRequestCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_unpaid, "method 'geToUnpaid'");
    viewUnpaid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.geToUnpaid();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mvt, "method 'geToMvts'");
    viewMvts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.geToMvts();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_annuler, "method 'cancelAction'");
    viewAnnuler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener means the views no longer reference the anonymous listeners, each of
    // which captures the target dialog.
    viewHistorique.setOnClickListener(null);
    viewHistorique = null;
    viewReleves.setOnClickListener(null);
    viewReleves = null;
    viewBankCheck.setOnClickListener(null);
    viewBankCheck = null;
    viewRequestCheck.setOnClickListener(null);
    viewRequestCheck = null;
    viewUnpaid.setOnClickListener(null);
    viewUnpaid = null;
    viewMvts.setOnClickListener(null);
    viewMvts = null;
    viewAnnuler.setOnClickListener(null);
    viewAnnuler = null;
  }
}
