/*
 * Connects MenuRechargeFragment to its layout by looking up five TextViewAdria views and assigning
 * them to the fragment's fields. unbind clears those fields exactly once. No click listeners are
 * wired here, because the fragment attaches its own.
 */
package adria.com.standardv3.operationphonerefill;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuRechargeFragment_ViewBinding implements Unbinder {
  public MenuRechargeFragment target;

  @UiThread
  public MenuRechargeFragment_ViewBinding(MenuRechargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing from source or is not a TextViewAdria,
    // so the layout must contain all five ids.
    target.menuTitle = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'menuTitle'", TextViewAdria.class);
    target.btnFavoris = Utils.findRequiredViewAsType(source, R.id.txt_favoris, "field 'btnFavoris'", TextViewAdria.class);
    target.btnHistorique = Utils.findRequiredViewAsType(source, R.id.txt_historique, "field 'btnHistorique'", TextViewAdria.class);
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txttitle'", TextViewAdria.class);
    target.btnListBillers = Utils.findRequiredViewAsType(source, R.id.txt_list_facturies, "field 'btnListBillers'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuRechargeFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuTitle = null;
    target.btnFavoris = null;
    target.btnHistorique = null;
    target.txttitle = null;
    target.btnListBillers = null;
  }
}
