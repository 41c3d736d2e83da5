/*
 * Binds ListFavContactsFragment's views with ButterKnife. The constructor finds each view by id in
 * the inflated source, assigns it to the fragment and wires the retry button to onClickRetry.
 * unbind clears those same fields and the listener. The binding keeps the target and the retry
 * view so unbind can undo this, and unbind may run only once.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListFavContactsFragment_ViewBinding implements Unbinder {
  public ListFavContactsFragment target;

  public View viewBtnRetry;

  @UiThread
  public ListFavContactsFragment_ViewBinding(final ListFavContactsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, and the typed ones also
    // throw if the view is of another class, so the layout must keep these ids and types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClickRetry'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", TextViewAdria.class);
    viewBtnRetry = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.addFab = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'addFab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFavContactsFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.txtError = null;
    target.btnRetry = null;
    target.loadingView = null;
    target.errorView = null;
    target.addFab = null;

    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
