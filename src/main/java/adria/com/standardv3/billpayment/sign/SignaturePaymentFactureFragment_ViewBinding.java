/*
 * Binds the sign-payment fragment's views by id into its fields and connects three buttons to its
 * abandonner, signer and onClickResendSms methods. The constructor does all lookups at once, and
 * every lookup is required, so a layout missing any of these ids fails at bind time rather than
 * later. unbind reverses this work: it clears every bound field and detaches the click listeners.
 * It may run only once per binding.
 */
package adria.com.standardv3.billpayment.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AdriaKeyboard;
import adria.com.standardv3.common.ui.AdriaPasswordField;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignaturePaymentFactureFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  public SignaturePaymentFactureFragment target;

  /**
   * The three button views are kept separately so that unbind can remove their listeners after the
   * fragment's own fields are cleared.
   */
  public View abandonerBtnView;

  public View signerBtnView;

  public View resendSmsBtnView;

  @UiThread
  public SignaturePaymentFactureFragment_ViewBinding(final SignaturePaymentFactureFragment target,
      View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view, so the same view can be cast into the
    // fragment field and also given a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another class; the
    // quoted text names the field in that error.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_container, "field 'keyboardLayout'", ViewGroup.class);
    target.imgCreancier = Utils.findRequiredViewAsType(source, R.id.img_creancier, "field 'imgCreancier'", ImageView.class);
    target.txtNomCreancier = Utils.findRequiredViewAsType(source, R.id.txt_nom_creancier, "field 'txtNomCreancier'", TextView.class);
    target.txtNomCreance = Utils.findRequiredViewAsType(source, R.id.txt_nom_creance, "field 'txtNomCreance'", TextView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txt_reference, "field 'txtReference'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtMontant = Utils.findRequiredViewAsType(source, R.id.txt_montant, "field 'txtMontant'", TextView.class);
    target.txtNumCompte = Utils.findRequiredViewAsType(source, R.id.txt_numero_compte, "field 'txtNumCompte'", TextView.class);
    target.adriaPasswordField = Utils.findRequiredViewAsType(source, R.id.adria_password, "field 'adriaPasswordField'", AdriaPasswordField.class);
    // The plain lookup comes first so the listener is attached to the view itself; castView then
    // checks that the view is a ButtonAdria.
    view = Utils.findRequiredView(source, R.id.abandonner_btn, "field 'btnAbondonner' and method 'abandonner'");
    target.btnAbondonner = Utils.castView(view, R.id.abandonner_btn, "field 'btnAbondonner'", ButtonAdria.class);
    abandonerBtnView = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so a quick
    // double tap calls abandonner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abandonner();
      }
    });
    view = Utils.findRequiredView(source, R.id.signer_btn, "field 'btnSigner' and method 'signer'");
    target.btnSigner = Utils.castView(view, R.id.signer_btn, "field 'btnSigner'", ButtonAdria.class);
    signerBtnView = view;
    // The sign button uses the same pattern, so a rapid double tap produces a single signer call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signer();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.customFieldsView = Utils.findRequiredViewAsType(source, R.id.custom_fields_view, "field 'customFieldsView'", LinearLayout.class);
    target.adriaKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard_holder, "field 'adriaKeyboard'", AdriaKeyboard.class);
    // Resending the SMS code goes through the same debounced wiring.
    view = Utils.findRequiredView(source, R.id.btn_re_send_sms, "field 'btnReSendSms' and method 'onClickResendSms'");
    target.btnReSendSms = Utils.castView(view, R.id.btn_re_send_sms, "field 'btnReSendSms'", ButtonAdria.class);
    resendSmsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResendSms();
      }
    });
    target.paramsGlobalLayout = Utils.findRequiredViewAsType(source, R.id.params_global_view, "field 'paramsGlobalLayout'", LinearLayout.class);
    target.txtLibelle = Utils.findRequiredViewAsType(source, R.id.libelle, "field 'txtLibelle'", TextViewAdria.class);
    target.msgOtp = Utils.findRequiredViewAsType(source, R.id.msg_otp, "field 'msgOtp'", TextView.class);
    target.txtValeur = Utils.findRequiredViewAsType(source, R.id.valeur, "field 'txtValeur'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before any clearing, so a second unbind finds null and throws
    // instead of clearing twice.
    SignaturePaymentFactureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer refers to the torn-down view hierarchy.
    target.bottomView = null;
    target.recyclerView = null;
    target.keyboardLayout = null;
    target.imgCreancier = null;
    target.txtNomCreancier = null;
    target.txtNomCreance = null;
    target.txtReference = null;
    target.txtDate = null;
    target.txtStatus = null;
    target.txtMontant = null;
    target.txtNumCompte = null;
    target.adriaPasswordField = null;
    target.btnAbondonner = null;
    target.btnSigner = null;
    target.scrollView = null;
    target.customFieldsView = null;
    target.adriaKeyboard = null;
    target.btnReSendSms = null;
    target.paramsGlobalLayout = null;
    target.txtLibelle = null;
    target.msgOtp = null;
    target.txtValeur = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through their
    // click callbacks.
    abandonerBtnView.setOnClickListener(null);
    abandonerBtnView = null;
    signerBtnView.setOnClickListener(null);
    signerBtnView = null;
    resendSmsBtnView.setOnClickListener(null);
    resendSmsBtnView = null;
  }
}
