/*
 * Binds a NewDashboardFragment's pager, empty view, progress bar, page indicator and error text
 * from a source view, and makes the error text trigger onClickRetry through a debouncing listener.
 * Each lookup throws if the id is missing or the view has the wrong type. unbind() nulls those
 * fragment fields and detaches the listener, throwing if the bindings were already cleared. After
 * it, the fragment's view methods would meet null fields.
 */
package adria.com.standardv3.dashboard.newDashboard;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

public class NewDashboardFragment_ViewBinding implements Unbinder {
  public NewDashboardFragment target;

  public View viewError;

  @UiThread
  public NewDashboardFragment_ViewBinding(final NewDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", CirclePageIndicator.class);
    // One lookup serves both the field and the click listener, and castView then checks that the
    // view is a TextViewAdria.
    view = Utils.findRequiredView(source, R.id.txt_error, "field 'txtError' and method 'onClickRetry'");
    target.txtError = Utils.castView(view, R.id.txt_error, "field 'txtError'", TextViewAdria.class);
    viewError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local reference lets the fields be cleared after this.target is nulled; that null is
    // what guards against a second unbind.
    NewDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.emptyView = null;
    target.progressBar = null;
    target.pageIndicator = null;
    target.txtError = null;

    viewError.setOnClickListener(null);
    viewError = null;
  }
}
