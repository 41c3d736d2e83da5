/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes save-button
 * clicks to onClickSave; unbind undoes all of it. Each lookup uses ButterKnife's findRequired
 * helpers, which throw when an id is missing or the view has the wrong type, so the layout must
 * contain all seven views.
 */
package adria.com.standardv3.transfertp2p.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class MoneyTransfertP2PFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that bindings were cleared.
   */
  public MoneyTransfertP2PFragment target;

  public View saveBtnView;

  @UiThread
  public MoneyTransfertP2PFragment_ViewBinding(final MoneyTransfertP2PFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string only serves to name the field and method in the exception thrown when
    // save_btn is missing.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClickSave'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", ButtonAdria.class);
    // Kept so unbind can remove the click listener later.
    saveBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap cannot start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSave();
      }
    });
    target.editNomBeneficiaire = Utils.findRequiredViewAsType(source, R.id.edit_nom_beneficiaire, "field 'editNomBeneficiaire'", EditTextAdria.class);
    target.editTelephoneBeneficiaire = Utils.findRequiredViewAsType(source, R.id.edit_telephone_beneficiaire, "field 'editTelephoneBeneficiaire'", EditTextAdria.class);
    target.editMontant = Utils.findRequiredViewAsType(source, R.id.edit_montant, "field 'editMontant'", EditTextAdria.class);
    target.editMotif = Utils.findRequiredViewAsType(source, R.id.edit_motif, "field 'editMotif'", EditTextAdria.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTransfertP2PFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.editNomBeneficiaire = null;
    target.editTelephoneBeneficiaire = null;
    target.editMontant = null;
    target.editMotif = null;
    target.scrollView = null;
    target.indicator = null;

    // Removing the listener drops the button's reference to the old target.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
