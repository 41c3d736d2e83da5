/*
 * Looks up an account movement holder's label and balance views by id in the row and assigns them
 * to its fields. unbind nulls those fields and its own target, so calling it twice throws
 * IllegalStateException.
 */
package adria.com.standardv3.home.rightSide;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RightSideMvtAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RightSideMvtAdapter.ViewHolder target;

  @UiThread
  public RightSideMvtAdapter$ViewHolder_ViewBinding(RightSideMvtAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is absent from the row or is not a TextView.
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.libelle, "field 'txtLabel'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.mouvement_solde, "field 'txtBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightSideMvtAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.txtBalance = null;
  }
}
