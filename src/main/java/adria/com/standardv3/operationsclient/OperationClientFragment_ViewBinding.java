/*
 * Connects OperationClientFragment to its inflated layout. The constructor looks up six views by
 * id into the fragment's fields and wires six clickable rows to the matching handler methods
 * through debouncing listeners. unbind undoes both. ButterKnife.bind in onCreateView creates this
 * binder; unbind may run only once, and a second call throws.
 */
package adria.com.standardv3.operationsclient;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OperationClientFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the flag that shows whether bindings are still
   * active.
   */
  public OperationClientFragment target;

  /**
   * The click rows are kept so that unbind can detach their listeners later.
   */
  public View linearAccountsVirements;

  public View linearAccountsFactures;

  public View linearAccountsCashIn;

  public View linearAccountsCashOut;

  public View linearAccountsMouvements;

  public View linearAccountsEditionRib;

  @UiThread
  public OperationClientFragment_ViewBinding(final OperationClientFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.spinnerCompte = Utils.findRequiredViewAsType(source, R.id.spinner_comptes, "field 'spinnerCompte'", SpinnerAdria.class);
    target.linearSpinner = Utils.findRequiredViewAsType(source, R.id.linear_spinner, "field 'linearSpinner'", LinearLayout.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'linearEmpty'", LinearLayout.class);
    target.relativeMask = Utils.findRequiredViewAsType(source, R.id.relative_mask, "field 'relativeMask'", RelativeLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditTextAdria.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditTextAdria.class);
    // The quoted text names the handler method in the error thrown when the row is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.linear_accounts_virements, "method 'showAccountVirements'");
    linearAccountsVirements = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountVirements();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_accounts_factures, "method 'showAccountFactures'");
    linearAccountsFactures = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountFactures();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_accounts_cash_in, "method 'showAccountScanQR'");
    linearAccountsCashIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountScanQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_accounts_cash_out, "method 'showAccountTransferts'");
    linearAccountsCashOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountTransferts();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_accounts_mouvements, "method 'showAccountMouvements'");
    linearAccountsMouvements = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountMouvements();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_accounts_edition_rib, "method 'showAccountRib'");
    linearAccountsEditionRib = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountRib();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationClientFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view tree from the fragment, which may outlive its views,
    // for example on the back stack.
    target.spinnerCompte = null;
    target.linearSpinner = null;
    target.linearEmpty = null;
    target.relativeMask = null;
    target.editPhone = null;
    target.editName = null;

    // Removing the listeners stops the views from keeping references back to the fragment through
    // the handler callbacks.
    linearAccountsVirements.setOnClickListener(null);
    linearAccountsVirements = null;
    linearAccountsFactures.setOnClickListener(null);
    linearAccountsFactures = null;
    linearAccountsCashIn.setOnClickListener(null);
    linearAccountsCashIn = null;
    linearAccountsCashOut.setOnClickListener(null);
    linearAccountsCashOut = null;
    linearAccountsMouvements.setOnClickListener(null);
    linearAccountsMouvements = null;
    linearAccountsEditionRib.setOnClickListener(null);
    linearAccountsEditionRib = null;
  }
}
