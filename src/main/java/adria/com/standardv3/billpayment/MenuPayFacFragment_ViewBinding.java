/*
 * Connects MenuPayFacFragment's @BindView fields to views in an inflated layout, a step that
 * ButterKnife.bind(this, layout) in onCreateView sets off, and releases them again in unbind.
 */
package adria.com.standardv3.billpayment;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuPayFacFragment_ViewBinding implements Unbinder {
    public MenuPayFacFragment target;

    @UiThread
    public MenuPayFacFragment_ViewBinding(MenuPayFacFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
        // TextViewAdria, and names the field in the message.
        target.menuTitle = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'menuTitle'", TextViewAdria.class);
        target.btnListBillers = Utils.findRequiredViewAsType(source, R.id.txt_list_facturies, "field 'btnListBillers'", TextViewAdria.class);
        target.btnFavoris = Utils.findRequiredViewAsType(source, R.id.txt_favoris, "field 'btnFavoris'", TextViewAdria.class);
        target.btnHistorique = Utils.findRequiredViewAsType(source, R.id.txt_historique, "field 'btnHistorique'", TextViewAdria.class);
        target.txttitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txttitle'", TextViewAdria.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuPayFacFragment target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these view references lets the fragment outlive its view without holding on to
        // it.
        target.menuTitle = null;
        target.btnListBillers = null;
        target.btnFavoris = null;
        target.btnHistorique = null;
        target.txttitle = null;
    }
}
