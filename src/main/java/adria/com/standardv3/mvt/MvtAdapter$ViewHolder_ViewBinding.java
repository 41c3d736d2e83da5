/*
 * Wires the account movement row for MvtAdapter.ViewHolder: five views are found by id and cast
 * into the holder's fields, and a tap on the row container calls onClickRow. unbind nulls those
 * fields and detaches the listener, and it works only once per binding.
 */
package adria.com.standardv3.mvt;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MvtAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MvtAdapter.ViewHolder target;

  /**
   * Held only so unbind can reach the row view after construction.
   */
  public View viewRelativeRow;

  @UiThread
  public MvtAdapter$ViewHolder_ViewBinding(final MvtAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.libelle, "field 'txtLabel'", TextViewAdria.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.mouvement_solde, "field 'txtBalance'", TextViewAdria.class);
    target.txtLibelleComplementaire = Utils.findRequiredViewAsType(source, R.id.txt_libelle_complementaire, "field 'txtLibelleComplementaire'", TextViewAdria.class);
    target.linearDetail = Utils.findRequiredViewAsType(source, R.id.linear_detail, "field 'linearDetail'", LinearLayout.class);
    target.imgIndicator = Utils.findRequiredViewAsType(source, R.id.img_indicator, "field 'imgIndicator'", ImageView.class);
    // Fails with an error quoting the method name if the layout has no row container.
    view = Utils.findRequiredView(source, R.id.relative_row, "method 'onClickRow'");
    viewRelativeRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MvtAdapter.ViewHolder target = this.target;
    // Guards against a second call, since the target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.txtBalance = null;
    target.txtLibelleComplementaire = null;
    target.linearDetail = null;
    target.imgIndicator = null;

    // Detaching the listener drops the anonymous class's hold on the holder.
    viewRelativeRow.setOnClickListener(null);
    viewRelativeRow = null;
  }
}
