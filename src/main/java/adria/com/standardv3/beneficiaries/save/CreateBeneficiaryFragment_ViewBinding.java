/*
 * Connects CreateBeneficiaryFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it into the matching fragment field, and routes the currency and save
 * buttons to showListDevises and saveBeneficiary through debouncing click listeners. The two
 * button views are kept here so unbind can detach their listeners; unbind then nulls every bound
 * field and may run only once.
 */
package adria.com.standardv3.beneficiaries.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateBeneficiaryFragment_ViewBinding implements Unbinder {
  public CreateBeneficiaryFragment target;

  public View deviseButtonView;

  public View saveButtonView;

  @UiThread
  public CreateBeneficiaryFragment_ViewBinding(final CreateBeneficiaryFragment target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout lacks this id, so a renamed
    // view fails as soon as the fragment's view is bound.
    view = Utils.findRequiredView(source, R.id.devise_btn, "field 'devisebtn' and method 'showListDevises'");
    target.devisebtn = Utils.castView(view, R.id.devise_btn, "field 'devisebtn'", ButtonAdria.class);
    deviseButtonView = view;
    // The debouncing listener drops rapid repeated clicks, so one quick double tap triggers the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showListDevises();
      }
    });
    target.nom_beneficiaire_ET = Utils.findRequiredViewAsType(source, R.id.nom_beneficiaire_et, "field 'nom_beneficiaire_ET'", EditTextAdria.class);
    target.iban_ET = Utils.findRequiredViewAsType(source, R.id.iban_et, "field 'iban_ET'", EditTextAdria.class);
    target.canal_mobile_CB = Utils.findRequiredViewAsType(source, R.id.canal_mobile_CB, "field 'canal_mobile_CB'", CheckBox.class);
    target.canal_web_CB = Utils.findRequiredViewAsType(source, R.id.canal_web_CB, "field 'canal_web_CB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save_beneficiaire_btn, "method 'saveBeneficiary'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveBeneficiary();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBeneficiaryFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devisebtn = null;
    target.nom_beneficiaire_ET = null;
    target.iban_ET = null;
    target.canal_mobile_CB = null;
    target.canal_web_CB = null;

    deviseButtonView.setOnClickListener(null);
    deviseButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
