/*
 * Connects HistoricBillFragment's view fields to the widgets in its inflated layout and clears
 * them again on unbind. The constructor looks each widget up by id, and ButterKnife's findRequired
 * helpers throw when one is absent. The layout must therefore contain list, error_view,
 * empty_view, loading_view and txt_title.
 */
package adria.com.standardv3.billpayment.historic;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoricBillFragment_ViewBinding implements Unbinder {
  public HistoricBillFragment target;

  @UiThread
  public HistoricBillFragment_ViewBinding(HistoricBillFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txttitle'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricBillFragment target = this.target;
    // A second unbind fails fast here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
    target.emptyView = null;
    target.loadingView = null;
    target.txttitle = null;
  }
}
