/*
 * Copies views from a source hierarchy into the fields of a SimpleAccountView and forwards clicks
 * on the hide-balance view to it. The constructor looks up each view by id and throws if one is
 * missing or has the wrong type, naming the field or method in the message. Clicks pass through a
 * debouncing listener before reaching target.onClickHideBalance(). Calling unbind() clears every
 * field and the listener, and it may run only once per binding.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SimpleAccountView_ViewBinding implements Unbinder {
  public SimpleAccountView target;

  public View viewHideBalance;

  @UiThread
  public SimpleAccountView_ViewBinding(SimpleAccountView target) {
    // The target doubles as the source, so ids are searched among the account view's own children.
    this(target, target);
  }

  @UiThread
  public SimpleAccountView_ViewBinding(final SimpleAccountView target, View source) {
    this.target = target;

    View view;
    target.txtSoldeDisponible = Utils.findRequiredViewAsType(source, R.id.txtSoldeDisponible, "field 'txtSoldeDisponible'", TextViewAdria.class);
    target.txtNumTel = Utils.findRequiredViewAsType(source, R.id.txtNumTel, "field 'txtNumTel'", TextViewAdria.class);
    target.txtNumContrat = Utils.findRequiredViewAsType(source, R.id.txtNumContrat, "field 'txtNumContrat'", TextViewAdria.class);
    target.progressRefreshBalance = Utils.findRequiredViewAsType(source, R.id.progressRefreshBalance, "field 'progressRefreshBalance'", ProgressBar.class);
    target.txtSodeDuCompte = Utils.findRequiredViewAsType(source, R.id.sode_du_compte, "field 'txtSodeDuCompte'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.hide_balance, "method 'onClickHideBalance'");
    // Kept in a field so unbind() can detach the click listener later.
    viewHideBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHideBalance();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleAccountView target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSoldeDisponible = null;
    target.txtNumTel = null;
    target.txtNumContrat = null;
    target.progressRefreshBalance = null;
    target.txtSodeDuCompte = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    viewHideBalance.setOnClickListener(null);
    viewHideBalance = null;
  }
}
