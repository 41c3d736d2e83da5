/*
 * Connects the fragment's layout views to its fields and the retry button to onClickRetry, and
 * undoes both in unbind. The constructor fails when a required view id is missing from the layout.
 * unbind may run only once; a second call throws because target has already been cleared.
 */
package adria.com.standardv3.billpayment.favoris;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavBillFragment_ViewBinding implements Unbinder {
  public FavBillFragment target;

  /**
   * Kept so that unbind can detach the retry listener.
   */
  public View view2131230905;

  @UiThread
  public FavBillFragment_ViewBinding(final FavBillFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClickRetry'");
    view2131230905 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables on the main
    // thread, so a double tap on retry starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
    target.emptyView = null;
    target.loadingView = null;
    target.swipeRefreshLayout = null;

    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}
