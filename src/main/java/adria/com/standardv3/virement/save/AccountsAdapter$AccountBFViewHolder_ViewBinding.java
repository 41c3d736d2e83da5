/*
 * Binds and releases the two text views of an AccountsAdapter.AccountBFViewHolder. The constructor
 * finds the number and name views in the inflated row and stores them in the holder's fields.
 * unbind clears those fields and the stored holder, so it can succeed only once per binding.
 */
package adria.com.standardv3.virement.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountsAdapter$AccountBFViewHolder_ViewBinding implements Unbinder {
  public AccountsAdapter.AccountBFViewHolder target;

  @UiThread
  public AccountsAdapter$AccountBFViewHolder_ViewBinding(AccountsAdapter.AccountBFViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and its
    // message names the field in the quoted description.
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number_v, "field 'accountNumber'", TextViewAdria.class);
    target.accountLabel = Utils.findRequiredViewAsType(source, R.id.account_name_v, "field 'accountLabel'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsAdapter.AccountBFViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNumber = null;
    target.accountLabel = null;
  }
}
