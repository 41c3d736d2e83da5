/*
 * Connects RetraitGABFragment to its layout. The constructor finds the list, refresh layout, error
 * and loading views, retry button, error text and both tab labels by id. It wires taps on the two
 * tabs and the validate button to ongleEnCours, ongleHistorique and onSave. unbind reverses this
 * by nulling the fragment's view fields and removing the three click listeners.
 */
package adria.com.standardv3.retraitGAB.save;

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

public class RetraitGABFragment_ViewBinding implements Unbinder {
  public RetraitGABFragment target;

  /**
   * Kept so that unbind can remove the listener from the pending tab.
   */
  public View txtEncoursView;

  public View txtHistoriqueView;

  /**
   * Only a listener is needed for the validate button; the fragment has no field for it.
   */
  public View btnValiderView;

  @UiThread
  public RetraitGABFragment_ViewBinding(final RetraitGABFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", TextViewAdria.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextViewAdria.class);
    // The tab view is both stored in txtencours and given a click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.txt_encours, "field 'txtencours' and method 'ongleEnCours'");
    target.txtencours = Utils.castView(view, R.id.txt_encours, "field 'txtencours'", TextViewAdria.class);
    txtEncoursView = view;
    // A debouncing listener, so a quick second tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ongleEnCours();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_historique, "field 'txthistorique' and method 'ongleHistorique'");
    target.txthistorique = Utils.castView(view, R.id.txt_historique, "field 'txthistorique'", TextViewAdria.class);
    txtHistoriqueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ongleHistorique();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_valider, "method 'onSave'");
    btnValiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetraitGABFragment target = this.target;
    // Throws on a second call, so the bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorView = null;
    target.loadingView = null;
    target.btnRetry = null;
    target.txtError = null;
    target.txtencours = null;
    target.txthistorique = null;

    // The listeners are removed so these views no longer call back into the released fragment.
    txtEncoursView.setOnClickListener(null);
    txtEncoursView = null;
    txtHistoriqueView.setOnClickListener(null);
    txtHistoriqueView = null;
    btnValiderView.setOnClickListener(null);
    btnValiderView = null;
  }
}
