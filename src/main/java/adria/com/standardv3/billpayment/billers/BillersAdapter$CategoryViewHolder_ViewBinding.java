/*
 * Attaches the label, the clickable row and the arrow of a category header to a
 * BillersAdapter.CategoryViewHolder, and releases them again through the ButterKnife Unbinder
 * contract. The constructor resolves each view by id under source; unbind clears the holder
 * reference and then the three fields.
 */
package adria.com.standardv3.billpayment.billers;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BillersAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  public BillersAdapter.CategoryViewHolder target;

  @UiThread
  public BillersAdapter$CategoryViewHolder_ViewBinding(BillersAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextViewAdria.class);
    target.viewDetailCategory = Utils.findRequiredViewAsType(source, R.id.viewDetailCategory, "field 'viewDetailCategory'", LinearLayout.class);
    target.imgArrowCategory = Utils.findRequiredViewAsType(source, R.id.imgArrowCategory, "field 'imgArrowCategory'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillersAdapter.CategoryViewHolder target = this.target;
    // Guards against a repeated unbind: once target is null the bindings are gone and the call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategory = null;
    target.viewDetailCategory = null;
    target.imgArrowCategory = null;
  }
}
