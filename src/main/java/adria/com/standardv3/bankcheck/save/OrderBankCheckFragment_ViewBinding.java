/*
 * ButterKnife binding for OrderBankCheckFragment. The constructor looks up the three input fields
 * and the account view in the inflated layout and wires btn_save to onClickSaveDemand. unbind
 * reverses all of it.
 */
package adria.com.standardv3.bankcheck.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.EditTextAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderBankCheckFragment_ViewBinding implements Unbinder {
  public OrderBankCheckFragment target;

  /**
   * Kept so unbind can detach the listener from the save button.
   */
  public View view2131230906;

  @UiThread
  public OrderBankCheckFragment_ViewBinding(final OrderBankCheckFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another type, throws with the field name
    // in the message.
    target.editCompteACrediter = Utils.findRequiredViewAsType(source, R.id.edit_compte_a_crediter, "field 'editCompteACrediter'", EditTextAdria.class);
    target.editAmmount = Utils.findRequiredViewAsType(source, R.id.edit_ammount, "field 'editAmmount'", EditTextAdria.class);
    target.editMotif = Utils.findRequiredViewAsType(source, R.id.edit_motif, "field 'editMotif'", EditTextAdria.class);
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSaveDemand'");
    view2131230906 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSaveDemand();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBankCheckFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCompteACrediter = null;
    target.editAmmount = null;
    target.editMotif = null;
    target.accountView = null;

    view2131230906.setOnClickListener(null);
    view2131230906 = null;
  }
}
