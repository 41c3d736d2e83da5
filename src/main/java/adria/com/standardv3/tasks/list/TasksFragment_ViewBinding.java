/*
 * ButterKnife binding that looks up each required view by id in the inflated layout and assigns it
 * to the matching TasksFragment field. It also routes clicks on the retry button to onClickRetry
 * through a debouncing listener. unbind clears those fields and the click listener, and it may run
 * only once per binding.
 */
package adria.com.standardv3.tasks.list;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TasksFragment_ViewBinding implements Unbinder {

    public TasksFragment target;

    /**
     * The retry view is kept here so unbind can detach its click listener after the fragment's
     * fields are nulled.
     */
    public View btnRetryView ;

    @UiThread
    public TasksFragment_ViewBinding(final TasksFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextViewAdria.class);
        // The retry view is looked up once and used both as the btnRetry field and as the click
        // source.
        View view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClickRetry'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", TextViewAdria.class);
        btnRetryView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // two reloads.
        btnRetryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRetry();
            }
        });

        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");

    }

    @Override
    @CallSuper
    public void unbind() {
        TasksFragment target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        target.txtError = null;
        target.btnRetry = null;
        target.loadingView = null;
        target.errorView = null;

        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
    }
}
