/*
 * Connects CardMvtFragment's @BindView fields to views in an inflated layout. The constructor
 * looks up each id in source and assigns the matching field, and ButterKnife's lookup throws if a
 * view is missing or has the wrong type. unbind nulls those fields and the target reference, and a
 * second unbind throws IllegalStateException.
 */
package adria.com.standardv3.mvt.cards;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.AdriaCardView;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class CardMvtFragment_ViewBinding implements Unbinder {
  public CardMvtFragment target;

  @UiThread
  public CardMvtFragment_ViewBinding(CardMvtFragment target, View source) {
    this.target = target;

    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", AdriaCardView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextViewAdria.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", TextViewAdria.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    // loadingView and errorView are declared as plain View, so they need no type check.
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.multipleActions = Utils.findRequiredViewAsType(source, R.id.multiple_actions, "field 'multipleActions'", FloatingActionsMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardMvtFragment target = this.target;
    // target is set to null at the end, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountView = null;
    target.cardView = null;
    target.txtError = null;
    target.btnRetry = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.errorView = null;
    target.multipleActions = null;
  }
}
