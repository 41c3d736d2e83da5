/*
 * Fills a MoneyTransferBfAdapter row holder's two text fields from views found by id in the row,
 * and fails when either view is missing or is not a TextViewAdria. unbind clears both fields and
 * the stored target; a second call throws because the target is already null.
 */
package adria.com.standardv3.moneytransfert.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoneyTransferBfAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MoneyTransferBfAdapter.ViewHolder target;

  @UiThread
  public MoneyTransferBfAdapter$ViewHolder_ViewBinding(MoneyTransferBfAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.accountNameV = Utils.findRequiredViewAsType(source, R.id.account_name_v, "field 'accountNameV'", TextViewAdria.class);
    target.accountNumberV = Utils.findRequiredViewAsType(source, R.id.account_number_v, "field 'accountNumberV'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTransferBfAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNameV = null;
    target.accountNumberV = null;
  }
}
