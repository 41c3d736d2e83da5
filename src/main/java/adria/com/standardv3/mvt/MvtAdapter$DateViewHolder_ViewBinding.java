/*
 * Looks up the date text view in a date section row and stores it in DateViewHolder.txtDate;
 * unbind clears that field again and throws if it is called twice.
 */
package adria.com.standardv3.mvt;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MvtAdapter$DateViewHolder_ViewBinding implements Unbinder {
  public MvtAdapter.DateViewHolder target;

  @UiThread
  public MvtAdapter$DateViewHolder_ViewBinding(MvtAdapter.DateViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.date_TV, "field 'txtDate'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MvtAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.txtDate = null;
  }
}
