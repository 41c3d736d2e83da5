/*
 * Connects an OperationFragment to its layout. The constructor resolves the required account_view
 * into the fragment's field. It attaches a debouncing click listener to each of the six menu rows,
 * and each listener forwards to one geTo* handler. Every row view is kept in its own field so
 * unbind can detach the listeners. unbind clears the fragment's view field and those references,
 * and throws if called again.
 */
package adria.com.standardv3.operations;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OperationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public OperationFragment target;

  /**
   * Each clickable row has one field, so its listener can be removed later.
   */
  public View view2131231286;

  public View view2131231284;

  public View view2131231280;

  public View view2131231281;

  public View view2131231285;

  public View view2131231345;

  @UiThread
  public OperationFragment_ViewBinding(final OperationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view found is not an AccountView.
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view,
        "field 'accountView'", AccountView.class);
    // findRequiredView throws when the layout lacks the row, so fragment_operations must contain
    // all six row ids.
    view = Utils.findRequiredView(source, R.id.linear_accounts_historique,
        "method 'geToHistorique'");
    view2131231284 = view;
    // Debounced so a quick double tap cannot open the history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.geToHistorique();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_accounts_releves,
        "method 'geToReleves'");
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.geToReleves();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_accounts_check_bank,
        "method 'geToBankCheck'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.geToBankCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_accounts_demand_check,
        "method 'geToRequestCheck'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.geToRequestCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_accounts_mouvements,
        "method 'geToMvts'");
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.geToMvts();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_recharge_tel,
        "method 'geToRechargeTel'");
    view2131231345 = view;
    // Leads to goRechargerTel, which picks the tablet or phone route for recharging.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.geToRechargeTel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationFragment target = this.target;
    // Checked before anything is cleared, so a second call fails with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountView = null;

    // Removing each listener releases the fragment that the anonymous listener captured.
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
  }
}
