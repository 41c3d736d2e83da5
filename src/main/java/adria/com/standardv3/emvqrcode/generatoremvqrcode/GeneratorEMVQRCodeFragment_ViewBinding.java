/*
 * Looks up every @BindView view in the fragment's root view. It attaches debounced click listeners
 * that forward taps on the generate button and the refresh image to generateQR and refreshView.
 * Required lookups throw with a message naming the field or method when an id is missing or has
 * the wrong type. The two click views are kept so unbind can detach their listeners, and unbind
 * works only once.
 */
package adria.com.standardv3.emvqrcode.generatoremvqrcode;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.RadioButtonAdria;
import adria.com.standardv3.common.ui.SimpleAccountView2;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GeneratorEMVQRCodeFragment_ViewBinding implements Unbinder {
  public GeneratorEMVQRCodeFragment target;

  public View generateQrClickView;

  public View refreshClickView;

  /**
   * target is final so the anonymous listeners can capture it. They call the fragment directly
   * rather than through this.target, so only removing them ends that link.
   */
  @UiThread
  public GeneratorEMVQRCodeFragment_ViewBinding(final GeneratorEMVQRCodeFragment target, View source) {
    this.target = target;

    View view;
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", SimpleAccountView2.class);
    target.imageScanned = Utils.findRequiredViewAsType(source, R.id.image_scanned, "field 'imageScanned'", ImageView.class);
    target.editMontant = Utils.findRequiredViewAsType(source, R.id.edit_montant, "field 'editMontant'", EditTextAdria.class);
    target.editMotif = Utils.findRequiredViewAsType(source, R.id.edit_motif, "field 'editMotif'", EditTextAdria.class);
    target.txtMotif = Utils.findRequiredViewAsType(source, R.id.txt_motif, "field 'txtMotif'", TextViewAdria.class);
    target.txtMontant = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtMontant'", TextViewAdria.class);
    target.txtMondatory = Utils.findRequiredViewAsType(source, R.id.txt_mondatory, "field 'txtMondatory'", TextViewAdria.class);
    target.linearMontant = Utils.findRequiredViewAsType(source, R.id.linear_montant, "field 'linearMontant'", LinearLayout.class);
    target.linearMontantChecked = Utils.findRequiredViewAsType(source, R.id.linear_montant_checked, "field 'linearMontantChecked'", LinearLayout.class);
    target.relativeImage = Utils.findRequiredViewAsType(source, R.id.rel_image, "field 'relativeImage'", RelativeLayout.class);
    target.relativeGeneratedCode = Utils.findRequiredViewAsType(source, R.id.relative_generated_code, "field 'relativeGeneratedCode'", RelativeLayout.class);
    target.radioGroupPrice = Utils.findRequiredViewAsType(source, R.id.radio_group_price, "field 'radioGroupPrice'", RadioGroup.class);
    target.switchPrice = Utils.findRequiredViewAsType(source, R.id.switch_price, "field 'switchPrice'", Switch.class);
    target.radioButtonAdriaOUI = Utils.findRequiredViewAsType(source, R.id.radio_oui, "field 'radioButtonAdriaOUI'", RadioButtonAdria.class);
    target.scrollViewQR = Utils.findRequiredViewAsType(source, R.id.scrollView_qr, "field 'scrollViewQR'", ScrollView.class);
    target.editMontantLl = Utils.findRequiredViewAsType(source, R.id.edit_montant_ll, "field 'editMontantLl'", LinearLayout.class);
    // The generate button is both a field and a click source. It is found untyped, cast for the
    // field, then reused for the listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_generate_qr, "field 'btn_generate_qr' and method 'generateQR'");
    target.btn_generate_qr = Utils.castView(view, R.id.btn_generate_qr, "field 'btn_generate_qr'", TextViewAdria.class);
    generateQrClickView = view;
    // The debouncing listener drops a click that arrives before the previous one's re-enable has
    // run on the main thread, so a double tap runs generateQR once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.generateQR();
      }
    });
    // The refresh image has no field, only a click method, so it is looked up untyped and kept
    // just for unbinding.
    view = Utils.findRequiredView(source, R.id.img_refresh, "method 'refreshView'");
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.refreshView();
      }
    });
  }

  /**
   * Nulls this.target first so a second call throws, then clears every bound field and detaches
   * both click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    GeneratorEMVQRCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountView = null;
    target.imageScanned = null;
    target.editMontant = null;
    target.editMotif = null;
    target.txtMotif = null;
    target.txtMontant = null;
    target.txtMondatory = null;
    target.linearMontant = null;
    target.linearMontantChecked = null;
    target.relativeImage = null;
    target.relativeGeneratedCode = null;
    target.radioGroupPrice = null;
    target.switchPrice = null;
    target.radioButtonAdriaOUI = null;
    target.scrollViewQR = null;
    target.editMontantLl = null;
    target.btn_generate_qr = null;

    // Detaching the listeners removes the views' captured references to the fragment.
    generateQrClickView.setOnClickListener(null);
    generateQrClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }
}
