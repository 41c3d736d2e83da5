/*
 * Fills a card movement holder's label and balance fields by looking up their ids in the row view,
 * and clears them again on unbind. unbind may run only once: after target is cleared, a second
 * call throws IllegalStateException.
 */
package adria.com.standardv3.home.rightSide;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RightSideMvtAdapter$CardViewHolder_ViewBinding implements Unbinder {
  public RightSideMvtAdapter.CardViewHolder target;

  @UiThread
  public RightSideMvtAdapter$CardViewHolder_ViewBinding(RightSideMvtAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row as TextViews, or construction throws.
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.libelle, "field 'txtLabel'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.mouvement_solde, "field 'txtBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightSideMvtAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.txtBalance = null;
  }
}
