/*
 * Assigns the fragment's nine view fields from views looked up by id in the inflated layout, and
 * nulls them again on unbind. Each lookup throws with the quoted field name when the id is absent
 * or the view has a different type, so every id here must exist in the layout passed in.
 */
package adria.com.standardv3.mvt.account;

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

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class AccountMvtFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public AccountMvtFragment target;

  @UiThread
  public AccountMvtFragment_ViewBinding(AccountMvtFragment target, View source) {
    this.target = target;

    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", AdriaCardView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextViewAdria.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", TextViewAdria.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.actionPdf = Utils.findRequiredViewAsType(source, R.id.action_pdf, "field 'actionPdf'", FloatingActionButton.class);
    target.multipleActions = Utils.findRequiredViewAsType(source, R.id.multiple_actions, "field 'multipleActions'", FloatingActionsMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMvtFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    target.accountView = null;
    target.cardView = null;
    target.txtError = null;
    target.btnRetry = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.errorView = null;
    target.actionPdf = null;
    target.multipleActions = null;
  }
}
