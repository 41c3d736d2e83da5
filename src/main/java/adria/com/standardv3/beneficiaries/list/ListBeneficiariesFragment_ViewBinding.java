/*
 * Assigns the fragment's five view fields by looking up their ids in the inflated layout, and
 * attaches a click listener on the add button that calls onClickCreateBeneficiary. unbind clears
 * those fields and the listener. It can run only once, since a second call finds the target
 * already null.
 */
package adria.com.standardv3.beneficiaries.list;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

public class ListBeneficiariesFragment_ViewBinding implements Unbinder {
  public ListBeneficiariesFragment target;

  /**
   * Holds the add button view so unbind can detach its listener after the fragment field has been
   * cleared.
   */
  public View view2131230775;

  @UiThread
  public ListBeneficiariesFragment_ViewBinding(final ListBeneficiariesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.beneficiaires_lv, "field 'recyclerView'", RecyclerView.class);
    target.segFilter = Utils.findRequiredViewAsType(source, R.id.seg_filter, "field 'segFilter'", SegmentedButtonGroup.class);
    // Looked up once and reused for both the field cast and the click listener; the description
    // names both uses in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.add_beneficiaire_btn, "field 'addBeneficiaireBtn' and method 'onClickCreateBeneficiary'");
    target.addBeneficiaireBtn = Utils.castView(view, R.id.add_beneficiaire_btn, "field 'addBeneficiaireBtn'", FloatingActionButton.class);
    view2131230775 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap opens the creation screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCreateBeneficiary();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textListEmpty = Utils.findRequiredViewAsType(source, R.id.txt_list_empty, "field 'textListEmpty'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBeneficiariesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.segFilter = null;
    target.addBeneficiaireBtn = null;
    target.swipeRefreshLayout = null;
    target.textListEmpty = null;

    // Removes the listener so the button no longer holds a reference back to the fragment.
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
  }
}
