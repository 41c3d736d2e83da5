/*
 * Binds a BillersFragment's view fields to the views in its inflated layout, found by id, and
 * wires two click handlers: voir_historique calls target.voirhistorique() and btn_retry calls
 * target.onClickRetry(). The clickable views are also kept in this object so unbind can detach
 * their listeners. unbind clears every field it set and may run only once, because a second call
 * throws.
 */
package adria.com.standardv3.billpayment.billers;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks a binding that has already been cleared.
   */
  public BillersFragment target;

  /**
   * Kept only here, because the retry button has no field on the fragment, so that unbind can
   * still remove its listener.
   */
  public View viewRetry;

  /**
   * Same view as target.voirhistorique, held separately so that unbind can detach its listener
   * after the fragment field is nulled.
   */
  public View viewVoirHistorique;

  @UiThread
  public BillersFragment_ViewBinding(final BillersFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextViewAdria.class);
    // One lookup serves both the field and the click binding, and the description names both so
    // that a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.voir_historique, "field 'voirhistorique' and method 'voirhistorique'");
    target.voirhistorique = Utils.castView(view, R.id.voir_historique, "field 'voirhistorique'", TextViewAdria.class);
    viewVoirHistorique = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
    // calls voirhistorique() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voirhistorique();
      }
    });
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txttitle'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClickRetry'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillersFragment target = this.target;
    // Guards against a second unbind. Without it, the nulled fields below would already be gone
    // and the listener removal would fail on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
    target.loadingView = null;
    target.txtError = null;
    target.voirhistorique = null;
    target.txttitle = null;

    viewVoirHistorique.setOnClickListener(null);
    viewVoirHistorique = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
