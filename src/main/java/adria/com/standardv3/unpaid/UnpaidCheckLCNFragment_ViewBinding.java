/*
 * Binds UnpaidCheckLCNFragment's list, issue text and loading views by id, failing if any view is
 * missing or has another type, and sets those fields back to null on unbind.
 */
package adria.com.standardv3.unpaid;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UnpaidCheckLCNFragment_ViewBinding implements Unbinder {
  public UnpaidCheckLCNFragment target;

  @UiThread
  public UnpaidCheckLCNFragment_ViewBinding(UnpaidCheckLCNFragment target, View source) {
    this.target = target;

    // The field name is used in the error message raised when the id is absent from the layout.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.txtIssue = Utils.findRequiredViewAsType(source, R.id.txt_issue, "field 'txtIssue'", TextViewAdria.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidCheckLCNFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.txtIssue = null;
    target.loadingView = null;
  }
}
