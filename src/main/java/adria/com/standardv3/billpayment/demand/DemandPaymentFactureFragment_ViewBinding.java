/*
 * Binds the views of a bill-payment demand screen to fields of the fragment and routes three
 * clicks to its handlers. The constructor looks up each view by id in the inflated source and
 * stores it on the target. unbind then clears those fields and removes the three click listeners,
 * and it can succeed only once per binding.
 */
package adria.com.standardv3.billpayment.demand;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DemandPaymentFactureFragment_ViewBinding implements Unbinder {
  public DemandPaymentFactureFragment target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the two view fields
   * below.
   */
  public View btnSelectAllView;

  public View numCompteView;

  public View btnEnregistrerView;

  /**
   * Each required lookup fails with the quoted description when the id is absent from source, so
   * the layout must contain every view named here.
   */
  @UiThread
  public DemandPaymentFactureFragment_ViewBinding(final DemandPaymentFactureFragment target,
      View source) {
    this.target = target;

    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextViewAdria.class);
    target.spinnerComptes = Utils.findRequiredViewAsType(source, R.id.spinner_comptes, "field 'spinnerComptes'", Spinner.class);
    View view;
    // One lookup serves both the field and the click handler, so the cast and the listener apply
    // to the same view.
    view = Utils.findRequiredView(source, R.id.btn_select_all_bills, "field 'btnSelectAll' and method 'onClickSelectAllBills'");
    target.btnSelectAll = Utils.castView(view, R.id.btn_select_all_bills, "field 'btnSelectAll'", Button.class);
    btnSelectAllView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onClickSelectAllBills twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAllBills();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.paramsLayout = Utils.findRequiredViewAsType(source, R.id.params_view, "field 'paramsLayout'", LinearLayout.class);
    target.paramsGlobalLayout = Utils.findRequiredViewAsType(source, R.id.params_global_view, "field 'paramsGlobalLayout'", LinearLayout.class);
    target.containerParamsView = Utils.findRequiredView(source, R.id.container_params_view, "field 'containerParamsView'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.FacturesAAayer = Utils.findRequiredViewAsType(source, R.id.txt_factures_a_payer, "field 'FacturesAAayer'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.num_compte, "field 'numcompte' and method 'onClickNumCompte'");
    target.numcompte = Utils.castView(view, R.id.num_compte, "field 'numcompte'", ButtonAdria.class);
    numCompteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumCompte();
      }
    });
    target.txtLibelle = Utils.findRequiredViewAsType(source, R.id.libelle, "field 'txtLibelle'", TextViewAdria.class);
    target.txtValeur = Utils.findRequiredViewAsType(source, R.id.valeur, "field 'txtValeur'", TextViewAdria.class);
    // The save button gets only a click handler; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_enregistrer, "method 'onClickSave'");
    btnEnregistrerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandPaymentFactureFragment target = this.target;
    // A second unbind finds target already null and throws, so clearing runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTotalPrice = null;
    target.spinnerComptes = null;
    target.btnSelectAll = null;
    target.recyclerView = null;
    target.paramsLayout = null;
    target.paramsGlobalLayout = null;
    target.containerParamsView = null;
    target.nestedScrollView = null;
    target.FacturesAAayer = null;
    target.numcompte = null;
    target.txtLibelle = null;
    target.txtValeur = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment, so the views no
    // longer keep it reachable.
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    numCompteView.setOnClickListener(null);
    numCompteView = null;
    btnEnregistrerView.setOnClickListener(null);
    btnEnregistrerView = null;
  }
}
