/*
 * Binds and releases the three views of one account row: the constructor finds the account number,
 * the label and the main-account icon by id in the row view and stores them on the holder, and
 * unbind sets them back to null.
 */
package adria.com.standardv3.accountsetting;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReglageCompteAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReglageCompteAdapter.ViewHolder target;

  @UiThread
  public ReglageCompteAdapter$ViewHolder_ViewBinding(ReglageCompteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class, and the
    // quoted field name appears in that error.
    target.txtAccountNum = Utils.findRequiredViewAsType(source, R.id.account_number_v, "field 'txtAccountNum'", TextViewAdria.class);
    target.txtAccountIntitule = Utils.findRequiredViewAsType(source, R.id.account_name_v, "field 'txtAccountIntitule'", TextViewAdria.class);
    target.imgComptePrincipal = Utils.findRequiredViewAsType(source, R.id.img_compte_principal, "field 'imgComptePrincipal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReglageCompteAdapter.ViewHolder target = this.target;
    // A binding can be released only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAccountNum = null;
    target.txtAccountIntitule = null;
    target.imgComptePrincipal = null;
  }
}
