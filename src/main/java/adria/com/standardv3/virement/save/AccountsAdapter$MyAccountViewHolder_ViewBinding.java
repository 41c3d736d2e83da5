/*
 * Binds the number, name and balance text views of an AccountsAdapter.MyAccountViewHolder from its
 * inflated row. unbind sets all three fields back to null.
 */
package adria.com.standardv3.virement.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountsAdapter$MyAccountViewHolder_ViewBinding implements Unbinder {
  public AccountsAdapter.MyAccountViewHolder target;

  @UiThread
  public AccountsAdapter$MyAccountViewHolder_ViewBinding(AccountsAdapter.MyAccountViewHolder target,
      View source) {
    this.target = target;

    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number_v, "field 'accountNumber'", TextViewAdria.class);
    target.accountLabel = Utils.findRequiredViewAsType(source, R.id.account_name_v, "field 'accountLabel'", TextViewAdria.class);
    // Each lookup uses the same ids as the holder's @BindView annotations. A layout without
    // account_balance_v therefore fails here, when the holder is built, and not later in bind.
    target.accountBalancing = Utils.findRequiredViewAsType(source, R.id.account_balance_v, "field 'accountBalancing'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsAdapter.MyAccountViewHolder target = this.target;
    // The stored target also guards against a repeat call. After the first unbind it is null, and
    // a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNumber = null;
    target.accountLabel = null;
    target.accountBalancing = null;
  }
}
