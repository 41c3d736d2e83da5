/*
 * Connects the fragment to its layout. It finds the segmented control and the city spinner by id
 * and stores them in the fragment's fields. It also routes clicks on the my-position view to
 * onClickMyPosition through a debouncing listener. unbind clears those references and removes the
 * listener, and it throws if called a second time.
 */
package adria.com.standardv3.localisation;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.SpinnerAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

public class LocalisationAgenceGabFragment_ViewBinding implements Unbinder {
  public LocalisationAgenceGabFragment target;

  /**
   * Keeps the clicked view so unbind can detach its listener.
   */
  public View view2131230765;

  @UiThread
  public LocalisationAgenceGabFragment_ViewBinding(final LocalisationAgenceGabFragment target,
      View source) {
    this.target = target;

    View view;
    target.segMap = Utils.findRequiredViewAsType(source, R.id.seg_map, "field 'segMap'", SegmentedButtonGroup.class);
    target.spinnerNomVille = Utils.findRequiredViewAsType(source, R.id.spinner_nom_ville, "field 'spinnerNomVille'", SpinnerAdria.class);
    view = Utils.findRequiredView(source, R.id.action_my_position, "method 'onClickMyPosition'");
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMyPosition();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalisationAgenceGabFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segMap = null;
    target.spinnerNomVille = null;

    view2131230765.setOnClickListener(null);
    view2131230765 = null;
  }
}
