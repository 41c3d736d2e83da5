/*
 * Assigns a task holder's date and label fields from views found by id in the task row, and nulls
 * them on unbind. Calling unbind a second time throws IllegalStateException, since target is
 * cleared on the first call.
 */
package adria.com.standardv3.home.rightSide;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RightSideTasksAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RightSideTasksAdapter.ViewHolder target;

  @UiThread
  public RightSideTasksAdapter$ViewHolder_ViewBinding(RightSideTasksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the row layout as TextViewAdria, or this throws.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextViewAdria.class);
    target.libelle = Utils.findRequiredViewAsType(source, R.id.libelle, "field 'libelle'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightSideTasksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.libelle = null;
  }
}
