/*
 * Wires FilterStatementsFragment's @BindView fields to views in an inflated layout and its retry
 * row to onClickRetry. The constructor looks up each view by ID, casting it to the field's type
 * and failing if the layout lacks it; unbind nulls every field and detaches the click listener.
 */
package adria.com.standardv3.statement.filter;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.SimpleAccountView;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class FilterStatementsFragment_ViewBinding implements Unbinder {
  public FilterStatementsFragment target;

  public View linearRetryView;

  @UiThread
  public FilterStatementsFragment_ViewBinding(FilterStatementsFragment target, View source) {
    this.target = target;

    View view;
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", SimpleAccountView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.actionPdf = Utils.findRequiredViewAsType(source, R.id.action_pdf, "field 'actionPdf'", FloatingActionButton.class);
    target.actionEmail = Utils.findRequiredViewAsType(source, R.id.action_email, "field 'actionEmail'", FloatingActionButton.class);
    target.multipleActions = Utils.findRequiredViewAsType(source, R.id.multiple_actions, "field 'multipleActions'", FloatingActionsMenu.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    // The retry view is kept in linearRetryView so unbind can remove its listener later; the
    // debouncing listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.linear_retry, "field 'linearRetry' and method 'onClickRetry'");
    target.linearRetry = Utils.castView(view, R.id.linear_retry, "field 'linearRetry'", LinearLayout.class);
    linearRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRetry();
      }
    });
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterStatementsFragment target = this.target;
    // unbind may run only once; a second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountView = null;
    target.recyclerView = null;
    target.actionPdf = null;
    target.actionEmail = null;
    target.multipleActions = null;
    target.loadingView = null;
    target.linearRetry = null;
    target.txtEmpty = null;

    // Removing the listener stops the retry row from calling into a fragment whose bindings are
    // gone.
    linearRetryView.setOnClickListener(null);
    linearRetryView = null;
  }
}
