/*
 * Wires RecupDemandFragment to its inflated layout. The constructor finds eight required views and
 * stores them in the fragment's fields, then attaches click listeners that call confirmerSigner,
 * abnadonner, valider and onReloadCode. Each clickable view is kept in its own field so that
 * unbind can remove its listener after clearing the fragment's references. A binding is
 * single-use: after unbind the target is null, and a second unbind throws IllegalStateException.
 */
package adria.com.standardv3.recharges.recup;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecupDemandFragment_ViewBinding implements Unbinder {
  public RecupDemandFragment target;

  public View view2131230883;

  public View view2131230874;

  public View view2131230915;

  public View view2131231213;

  @UiThread
  public RecupDemandFragment_ViewBinding(final RecupDemandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.editTextAdriaCode = Utils.findRequiredViewAsType(source, R.id.adria_edittext_code, "field 'editTextAdriaCode'", EditTextAdria.class);
    target.textViewAdriaCode = Utils.findRequiredViewAsType(source, R.id.adria_txt_code, "field 'textViewAdriaCode'", TextViewAdria.class);
    target.textViewAdriaDate = Utils.findRequiredViewAsType(source, R.id.adria_txt_date, "field 'textViewAdriaDate'", TextViewAdria.class);
    target.textViewAdriaMontant = Utils.findRequiredViewAsType(source, R.id.adria_txt_montant, "field 'textViewAdriaMontant'", TextViewAdria.class);
    target.textViewAdriaMotif = Utils.findRequiredViewAsType(source, R.id.adria_txt_motif, "field 'textViewAdriaMotif'", TextViewAdria.class);
    target.textViewAdriaStatut = Utils.findRequiredViewAsType(source, R.id.adria_txt_statut, "field 'textViewAdriaStatut'", TextViewAdria.class);
    target.linearConfirmerSigner = Utils.findRequiredViewAsType(source, R.id.linear_confirmer_signer, "field 'linearConfirmerSigner'", LinearLayout.class);
    target.linearSignature = Utils.findRequiredViewAsType(source, R.id.linear_signature, "field 'linearSignature'", LinearLayout.class);
    // The buttons are bound only for their clicks and are not stored in the fragment; each found
    // view is saved to a field before the shared local variable is reused.
    view = Utils.findRequiredView(source, R.id.btn_confirmer_signer, "method 'confirmerSigner'");
    view2131230883 = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmerSigner();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_abandonner, "method 'abnadonner'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abnadonner();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_valider, "method 'valider'");
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valider();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reload, "method 'onReloadCode'");
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecupDemandFragment target = this.target;
    // Nulling the target first makes a second unbind call fail at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextAdriaCode = null;
    target.textViewAdriaCode = null;
    target.textViewAdriaDate = null;
    target.textViewAdriaMontant = null;
    target.textViewAdriaMotif = null;
    target.textViewAdriaStatut = null;
    target.linearConfirmerSigner = null;
    target.linearSignature = null;

    // Removing each listener drops the listener's reference to the fragment before the view field
    // is released.
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
  }
}
