/*
 * Connects the fragment's view fields to the views found by id in its inflated layout, and routes
 * taps on the tasks title to onClickShowAllTasks. The constructor does every lookup at once;
 * unbind reverses them by clearing the fragment's fields and the click listener. unbind works only
 * once, because it clears target on the first call.
 */
package adria.com.standardv3.home.rightSide;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RightSideFragment_ViewBinding implements Unbinder {
  public RightSideFragment target;

  public View view2131230913;

  @UiThread
  public RightSideFragment_ViewBinding(final RightSideFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the requested class; the
    // message names the field.
    target.listTasks = Utils.findRequiredViewAsType(source, R.id.list_tasks, "field 'listTasks'", RecyclerView.class);
    target.listMvt = Utils.findRequiredViewAsType(source, R.id.list_mvt, "field 'listMvt'", RecyclerView.class);
    target.txtTitleMvt = Utils.findRequiredViewAsType(source, R.id.txt_title_mvt, "field 'txtTitleMvt'", TextViewAdria.class);
    // The tasks title is looked up once as a plain View because it is both a field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_title_tasks, "field 'btnTitleTasks' and method 'onClickShowAllTasks'");
    target.btnTitleTasks = Utils.castView(view, R.id.btn_title_tasks, "field 'btnTitleTasks'", TextViewAdria.class);
    // Kept so unbind can remove the listener from this same view.
    view2131230913 = view;
    // The debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowAllTasks();
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextViewAdria.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.loadingTasksView = Utils.findRequiredViewAsType(source, R.id.loading_tasks_view, "field 'loadingTasksView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightSideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTasks = null;
    target.listMvt = null;
    target.txtTitleMvt = null;
    target.btnTitleTasks = null;
    target.emptyText = null;
    target.loadingView = null;
    target.loadingTasksView = null;

    // The anonymous listener captures the fragment, so it is removed here to drop that reference.
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
  }
}
