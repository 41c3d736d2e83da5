/*
 * Connects a RetraitGABEncoursAdapter.ViewHolder to its row layout. The constructor finds four
 * text views by id in the given root view and stores them in the holder's fields, and unbind
 * clears those fields again. Each lookup is required, so a layout missing one of these ids fails
 * here rather than leaving a null field.
 */
package adria.com.standardv3.retraitGAB.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetraitGABEncoursAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null to mark the binding as released.
   */
  public RetraitGABEncoursAdapter.ViewHolder target;

  @UiThread
  public RetraitGABEncoursAdapter$ViewHolder_ViewBinding(RetraitGABEncoursAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nametextView = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nametextView'", TextViewAdria.class);
    target.txtdate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtdate'", TextViewAdria.class);
    target.txtstatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtstatus'", TextViewAdria.class);
    target.txtmontant = Utils.findRequiredViewAsType(source, R.id.txt_montant, "field 'txtmontant'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetraitGABEncoursAdapter.ViewHolder target = this.target;
    // A second call to unbind finds target null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nametextView = null;
    target.txtdate = null;
    target.txtstatus = null;
    target.txtmontant = null;
  }
}
