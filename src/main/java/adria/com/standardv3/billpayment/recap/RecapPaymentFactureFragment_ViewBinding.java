/*
 * Links the fragment's layout to its public view fields and wires the receipt view's click to
 * onClickImprimerRecu. unbind undoes all of it: it clears the fields and removes the listener. The
 * constructor must run on the UI thread, after the layout has been inflated.
 */
package adria.com.standardv3.billpayment.recap;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecapPaymentFactureFragment_ViewBinding implements Unbinder {
  public RecapPaymentFactureFragment target;

  public View imprimerRecuView;

  /**
   * Each lookup throws if the id is missing from the layout or the view has the wrong type, so the
   * layout must contain every id listed here.
   */
  @UiThread
  public RecapPaymentFactureFragment_ViewBinding(final RecapPaymentFactureFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.imgCreancier = Utils.findRequiredViewAsType(source, R.id.img_creancier, "field 'imgCreancier'", ImageView.class);
    target.txtNomCreancier = Utils.findRequiredViewAsType(source, R.id.txt_nom_creancier, "field 'txtNomCreancier'", TextViewAdria.class);
    target.txtNomCreance = Utils.findRequiredViewAsType(source, R.id.txt_nom_creance, "field 'txtNomCreance'", TextViewAdria.class);
    target.txtNumCompte = Utils.findRequiredViewAsType(source, R.id.txt_numero_compte, "field 'txtNumCompte'", TextViewAdria.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextViewAdria.class);
    target.txtMontant = Utils.findRequiredViewAsType(source, R.id.txt_montant, "field 'txtMontant'", TextViewAdria.class);
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.customFieldsView = Utils.findRequiredViewAsType(source, R.id.custom_fields_view, "field 'customFieldsView'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    // This view is kept in imprimerRecuView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.imprimer_recu, "field 'imprimerRecu' and method 'onClickImprimerRecu'");
    target.imprimerRecu = Utils.castView(view, R.id.imprimer_recu, "field 'imprimerRecu'", TextViewAdria.class);
    imprimerRecuView = view;
    // The debouncing listener ignores clicks that come right after one another, which keeps the
    // receipt from being requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImprimerRecu();
      }
    });
    target.paramsGlobalLayout = Utils.findRequiredViewAsType(source, R.id.params_global_view, "field 'paramsGlobalLayout'", LinearLayout.class);
    target.txtLibelle = Utils.findRequiredViewAsType(source, R.id.libelle, "field 'txtLibelle'", TextViewAdria.class);
    target.txtValeur = Utils.findRequiredViewAsType(source, R.id.valeur, "field 'txtValeur'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecapPaymentFactureFragment target = this.target;
    // Setting target to null here makes a second call to unbind fail fast instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgCreancier = null;
    target.txtNomCreancier = null;
    target.txtNomCreance = null;
    target.txtNumCompte = null;
    target.txtStatus = null;
    target.txtMontant = null;
    target.statusView = null;
    target.customFieldsView = null;
    target.txtDate = null;
    target.imprimerRecu = null;
    target.paramsGlobalLayout = null;
    target.txtLibelle = null;
    target.txtValeur = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment alive.
    imprimerRecuView.setOnClickListener(null);
    imprimerRecuView = null;
  }
}
