/*
 * Fills the single label field of an AccountsAdapter.HeaderViewHolder from the inflated header
 * layout, and later clears it again on unbind.
 */
package adria.com.standardv3.virement.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public AccountsAdapter.HeaderViewHolder target;

  @UiThread
  public AccountsAdapter$HeaderViewHolder_ViewBinding(AccountsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsAdapter.HeaderViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
  }
}
