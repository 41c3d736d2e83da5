/*
 * Binds the five text views of an UnpaidChecksAdapter row to the ViewHolder fields by id and sets
 * them back to null on unbind. Each lookup fails with an error naming the field if the row layout
 * lacks that id or the view has a different type.
 */
package adria.com.standardv3.unpaid;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UnpaidChecksAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UnpaidChecksAdapter.ViewHolder target;

  @UiThread
  public UnpaidChecksAdapter$ViewHolder_ViewBinding(UnpaidChecksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // txtUnpaidNumber is looked up as a plain TextView, while the other four must be
    // TextViewAdria, matching the declared field types.
    target.txtUnpaidNumber = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_number, "field 'txtUnpaidNumber'", TextView.class);
    target.txtUnpaidBankDom = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_bank_dom, "field 'txtUnpaidBankDom'", TextViewAdria.class);
    target.txtUnpaidDateOperation = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_date_operation, "field 'txtUnpaidDateOperation'", TextViewAdria.class);
    target.txtUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_amount, "field 'txtUnpaidAmount'", TextViewAdria.class);
    target.txtUnpaidRejectMotif = Utils.findRequiredViewAsType(source, R.id.txt_unpaid_reject_motif, "field 'txtUnpaidRejectMotif'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidChecksAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so the binding keeps no
    // reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUnpaidNumber = null;
    target.txtUnpaidBankDom = null;
    target.txtUnpaidDateOperation = null;
    target.txtUnpaidAmount = null;
    target.txtUnpaidRejectMotif = null;
  }
}
