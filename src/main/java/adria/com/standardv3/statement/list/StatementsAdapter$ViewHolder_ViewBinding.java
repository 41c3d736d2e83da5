/*
 * Connects a statement row view to StatementsAdapter.ViewHolder. Five required child views are
 * looked up by id and assigned to the holder's fields, and a click listener is attached to
 * R.id.relative_row that calls onClickRow. unbind clears the fields and the listener and throws if
 * it is called a second time.
 */
package adria.com.standardv3.statement.list;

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

public class StatementsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public StatementsAdapter.ViewHolder target;

  public View relativeRowView;

  @UiThread
  public StatementsAdapter$ViewHolder_ViewBinding(final StatementsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is missing from item_statement or if the view is not of the
    // given class.
    target.libelleLabelV = Utils.findRequiredViewAsType(source, R.id.libelle, "field 'libelleLabelV'", TextViewAdria.class);
    target.montantLabelV = Utils.findRequiredViewAsType(source, R.id.mouvement_solde, "field 'montantLabelV'", TextViewAdria.class);
    target.linearDetail = Utils.findRequiredViewAsType(source, R.id.linear_detail, "field 'linearDetail'", LinearLayout.class);
    target.txtDateValeur = Utils.findRequiredViewAsType(source, R.id.txt_date_valeur, "field 'txtDateValeur'", TextViewAdria.class);
    target.imgIndicator = Utils.findRequiredViewAsType(source, R.id.img_indicator, "field 'imgIndicator'", ImageView.class);
    // relative_row is bound only for its click and is kept in relativeRowView so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.relative_row, "method 'onClickRow'");
    relativeRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementsAdapter.ViewHolder target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libelleLabelV = null;
    target.montantLabelV = null;
    target.linearDetail = null;
    target.txtDateValeur = null;
    target.imgIndicator = null;

    // Removing the listener breaks the view's reference to the holder through the click callback.
    relativeRowView.setOnClickListener(null);
    relativeRowView = null;
  }
}
