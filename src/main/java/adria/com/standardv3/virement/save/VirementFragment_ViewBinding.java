/*
 * Links VirementFragment's four view fields to the views in its inflated layout and clears them
 * again on unbind. The constructor runs one required lookup per field, and unbind nulls the same
 * four fields.
 */
package adria.com.standardv3.virement.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VirementFragment_ViewBinding implements Unbinder {
  public VirementFragment target;

  @UiThread
  public VirementFragment_ViewBinding(VirementFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with a message naming the
    // field from the quoted description.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirementFragment target = this.target;
    // Once target is cleared, any further unbind throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.accountView = null;
    target.loadingView = null;
    target.swipeRefreshLayout = null;
  }
}
