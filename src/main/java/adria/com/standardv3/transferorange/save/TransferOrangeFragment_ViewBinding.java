/*
 * Wires TransferOrangeFragment's ButterKnife fields to the views with matching ids and sets the
 * save button's click listener to call onClickSave. unbind reverses this, clearing every field and
 * the listener. Each required lookup fails when the layout lacks the id or holds a view of another
 * type.
 */
package adria.com.standardv3.transferorange.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.EditTextAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferOrangeFragment_ViewBinding implements Unbinder {
  public TransferOrangeFragment target;

  /**
   * Keeps the save button so unbind can remove its listener.
   */
  public View view2131231544;

  @UiThread
  public TransferOrangeFragment_ViewBinding(final TransferOrangeFragment target, View source) {
    this.target = target;

    View view;
    target.editMontant = Utils.findRequiredViewAsType(source, R.id.edit_montant, "field 'editMontant'", EditTextAdria.class);
    target.editMotif = Utils.findRequiredViewAsType(source, R.id.edit_motif, "field 'editMotif'", EditTextAdria.class);
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClickSave'");
    view2131231544 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap triggers a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferOrangeFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMontant = null;
    target.editMotif = null;
    target.accountView = null;
    target.scrollView = null;

    view2131231544.setOnClickListener(null);
    view2131231544 = null;
  }
}
