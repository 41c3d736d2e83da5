/*
 * Binds the card movement row's views into the CardViewHolder's fields by resource id and routes
 * taps on the row container to its onClickRow; unbind undoes both. The constructor runs once per
 * holder, and unbind may run only once after it.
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

public class MvtAdapter$CardViewHolder_ViewBinding implements Unbinder {
  public MvtAdapter.CardViewHolder target;

  /**
   * Kept so unbind can still reach the row view and remove the click listener set in the
   * constructor.
   */
  public View viewRelativeRow;

  @UiThread
  public MvtAdapter$CardViewHolder_ViewBinding(final MvtAdapter.CardViewHolder target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the error raised when the id is missing from the
    // layout or has the wrong view type.
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.libelle, "field 'txtLabel'", TextViewAdria.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.mouvement_solde, "field 'txtBalance'", TextViewAdria.class);
    target.txtLibelleComplementaire = Utils.findRequiredViewAsType(source, R.id.txt_libelle_complementaire, "field 'txtLibelleComplementaire'", TextViewAdria.class);
    target.linearDetail = Utils.findRequiredViewAsType(source, R.id.linear_detail, "field 'linearDetail'", LinearLayout.class);
    target.imgIndicator = Utils.findRequiredViewAsType(source, R.id.img_indicator, "field 'imgIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_row, "method 'onClickRow'");
    viewRelativeRow = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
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
    MvtAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the guard above and throws.
    this.target = null;

    target.txtLabel = null;
    target.txtBalance = null;
    target.txtLibelleComplementaire = null;
    target.linearDetail = null;
    target.imgIndicator = null;

    // Removing the listener stops the row view from holding the holder through the anonymous
    // class.
    viewRelativeRow.setOnClickListener(null);
    viewRelativeRow = null;
  }
}
