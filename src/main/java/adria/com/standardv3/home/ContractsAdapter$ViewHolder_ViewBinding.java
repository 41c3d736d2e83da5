/*
 * Connects a ContractsAdapter.ViewHolder to its row view. The constructor looks up the label, the
 * owner-name text and the check image by id in the source view, failing if any is missing or has
 * the wrong type, and keeps the holder. unbind sets those three fields and the kept holder back to
 * null.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContractsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ContractsAdapter.ViewHolder target;

  @UiThread
  public ContractsAdapter$ViewHolder_ViewBinding(ContractsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtContractLabel = Utils.findRequiredViewAsType(source, R.id.txt_contract_label, "field 'txtContractLabel'", TextViewAdria.class);
    target.txtContractOwner = Utils.findRequiredViewAsType(source, R.id.txt_contract_owner_name, "field 'txtContractOwner'", TextViewAdria.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContractLabel = null;
    target.txtContractOwner = null;
    target.imgCheck = null;
  }
}
