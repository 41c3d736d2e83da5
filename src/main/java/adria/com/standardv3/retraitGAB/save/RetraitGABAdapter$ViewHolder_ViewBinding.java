/*
 * Looks up the five text views of a RetraitGABAdapter row in the given item view and stores them
 * on the holder; unbind nulls them again and may run only once.
 */
package adria.com.standardv3.retraitGAB.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetraitGABAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RetraitGABAdapter.ViewHolder target;

  @UiThread
  public RetraitGABAdapter$ViewHolder_ViewBinding(RetraitGABAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not a TextViewAdria, so the row
    // layout must contain all five.
    target.nametextView = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nametextView'", TextViewAdria.class);
    target.txtdate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtdate'", TextViewAdria.class);
    target.txtmontant = Utils.findRequiredViewAsType(source, R.id.txt_montant, "field 'txtmontant'", TextViewAdria.class);
    target.txtfrais = Utils.findRequiredViewAsType(source, R.id.txt_frais, "field 'txtfrais'", TextViewAdria.class);
    target.txtstatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtstatus'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetraitGABAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nametextView = null;
    target.txtdate = null;
    target.txtmontant = null;
    target.txtfrais = null;
    target.txtstatus = null;
  }
}
