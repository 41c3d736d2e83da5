/*
 * Looks up the holder's two text views by id in the row view and assigns them to its fields.
 * unbind clears them again and may run only once.
 */
package adria.com.standardv3.beneficiaries.list;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListBeneficiairesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListBeneficiairesAdapter.ViewHolder target;

  @UiThread
  public ListBeneficiairesAdapter$ViewHolder_ViewBinding(ListBeneficiairesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name goes into
    // the error raised when it does not.
    target.name = Utils.findRequiredViewAsType(source, R.id.account_name_v, "field 'name'", TextViewAdria.class);
    target.numero = Utils.findRequiredViewAsType(source, R.id.account_number_v, "field 'numero'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBeneficiairesAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.numero = null;
  }
}
