/*
 * Binds the seven views of one biller row to the fields of a BillersAdapter.BillerViewHolder and
 * later releases them, as a ButterKnife Unbinder. The constructor looks up each view by id under
 * source and casts it where a concrete widget type is needed. If a view is absent, the quoted
 * string names the field in the failure message. unbind must follow construction and run once: it
 * drops the holder reference first, then nulls every field it set.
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

public class BillersAdapter$BillerViewHolder_ViewBinding implements Unbinder {
  public BillersAdapter.BillerViewHolder target;

  @UiThread
  public BillersAdapter$BillerViewHolder_ViewBinding(BillersAdapter.BillerViewHolder target,
      View source) {
    this.target = target;

    target.imgCreancier = Utils.findRequiredViewAsType(source, R.id.img_creancier, "field 'imgCreancier'", ImageView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.txtBillerName = Utils.findRequiredViewAsType(source, R.id.txt_name_creancier, "field 'txtBillerName'", TextViewAdria.class);
    target.mainView = Utils.findRequiredView(source, R.id.item_main_layout, "field 'mainView'");
    target.linearAction = Utils.findRequiredView(source, R.id.linear_action, "field 'linearAction'");
    target.hiddenView = Utils.findRequiredViewAsType(source, R.id.item_hidden_layout, "field 'hiddenView'", LinearLayout.class);
    target.detailCategory = Utils.findRequiredViewAsType(source, R.id.detailCategory, "field 'detailCategory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillersAdapter.BillerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCreancier = null;
    target.imgArrow = null;
    target.txtBillerName = null;
    target.mainView = null;
    target.linearAction = null;
    target.hiddenView = null;
    target.detailCategory = null;
  }
}
