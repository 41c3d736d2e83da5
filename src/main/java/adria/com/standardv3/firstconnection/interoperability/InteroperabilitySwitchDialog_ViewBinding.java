/*
 * Connects an InteroperabilitySwitchDialog to the views of its layout. The constructor looks up
 * each view by id, stores it in the dialog's fields, and routes clicks on six views to the
 * dialog's handler methods. Those six clickable views are also kept here so that unbind can detach
 * their listeners. Every lookup is required, so a layout that lacks any of these ids fails during
 * construction. unbind reverses all of this once, and the binder cannot be unbound again
 * afterwards.
 */
package adria.com.standardv3.firstconnection.interoperability;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InteroperabilitySwitchDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog being bound until unbind runs; a null target marks the bindings as already
   * cleared.
   */
  public InteroperabilitySwitchDialog target;

  /**
   * Each of these clickable views is stored once in the constructor, next to where its listener is
   * set, and is kept only so unbind can remove that listener.
   */
  public View view2131230863;

  public View view2131230847;

  public View view2131230855;

  public View view2131230843;

  public View view2131230849;

  public View view2131230962;

  @UiThread
  public InteroperabilitySwitchDialog_ViewBinding(InteroperabilitySwitchDialog target) {
    // Binds against the decor view of the dialog's window, so the dialog's content must already be
    // set; otherwise the required lookups below find no view and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteroperabilitySwitchDialog_ViewBinding(final InteroperabilitySwitchDialog target,
      View source) {
    // The source view is the root searched for every id. Views are bound in a fixed order, so if
    // an id is missing, the first failing lookup throws and any fields set before it stay
    // assigned.
    this.target = target;

    View view;
    // The three containers are cast to ViewGroup; a view of another type fails the cast check, and
    // the failure carries the given description.
    target.viewQuestion = Utils.findRequiredViewAsType(source, R.id.viewQuestion, "field 'viewQuestion'", ViewGroup.class);
    target.viewCodeSecret = Utils.findRequiredViewAsType(source, R.id.viewCodeSecret, "field 'viewCodeSecret'", ViewGroup.class);
    target.viewSuccessDefaultWallet = Utils.findRequiredViewAsType(source, R.id.viewSuccessDefaultWallet, "field 'viewSuccessDefaultWallet'", ViewGroup.class);
    // Each button is fetched once as a plain View, cast to ButtonAdria for the field, and
    // remembered for unbind. It then gets a debouncing listener that forwards to the dialog's
    // handler, so rapid repeat taps do not call the handler twice.
    view = Utils.findRequiredView(source, R.id.btnYesDefaultWallet, "field 'btnYesDefaultWallet' and method 'onBtnYesDefaultWalletClicked'");
    target.btnYesDefaultWallet = Utils.castView(view, R.id.btnYesDefaultWallet, "field 'btnYesDefaultWallet'", ButtonAdria.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnYesDefaultWalletClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNonDefaultWallet, "field 'btnNonDefaultWallet' and method 'onBtnNonDefaultWalletClicked'");
    target.btnNonDefaultWallet = Utils.castView(view, R.id.btnNonDefaultWallet, "field 'btnNonDefaultWallet'", ButtonAdria.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNonDefaultWalletClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendCodeSecret, "field 'btnSendCodeSecret' and method 'onBtnSendCodeSecretClicked'");
    target.btnSendCodeSecret = Utils.castView(view, R.id.btnSendCodeSecret, "field 'btnSendCodeSecret'", ButtonAdria.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSendCodeSecretClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClearCodeSecret, "field 'btnClearCodeSecret' and method 'onBtnClearCodeSecretClicked'");
    target.btnClearCodeSecret = Utils.castView(view, R.id.btnClearCodeSecret, "field 'btnClearCodeSecret'", ButtonAdria.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClearCodeSecretClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOkSuccessDefaultWallet, "field 'btnOkSuccessDefaultWallet' and method 'onBtnOkSuccessDefaultWalletClicked'");
    target.btnOkSuccessDefaultWallet = Utils.castView(view, R.id.btnOkSuccessDefaultWallet, "field 'btnOkSuccessDefaultWallet'", ButtonAdria.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkSuccessDefaultWalletClicked();
      }
    });
    // The six code boxes bound here are the same instances the lists below reuse, because the
    // lists look them up again by the same ids.
    target.txtCodeSecret1 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_1, "field 'txtCodeSecret1'", EditText.class);
    target.txtCodeSecret2 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_2, "field 'txtCodeSecret2'", EditText.class);
    target.txtCodeSecret3 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_3, "field 'txtCodeSecret3'", EditText.class);
    target.txtCodeSecret4 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_4, "field 'txtCodeSecret4'", EditText.class);
    target.txtCodeSecret5 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_5, "field 'txtCodeSecret5'", EditText.class);
    target.txtCodeSecret6 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_6, "field 'txtCodeSecret6'", EditText.class);
    target.iconSuccess = Utils.findRequiredViewAsType(source, R.id.iconSuccess, "field 'iconSuccess'", ImageView.class);
    target.iconFail = Utils.findRequiredViewAsType(source, R.id.iconFail, "field 'iconFail'", ImageView.class);
    target.txtSuccess = Utils.findRequiredViewAsType(source, R.id.txtSuccess, "field 'txtSuccess'", TextView.class);
    // The close icon has no field on the dialog; only its click is wired, to close().
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // Lists the six code boxes in order, so index 0 is txtCodeSecret_1 and index 5 is
    // txtCodeSecret_6.
    target.secretCodeEditTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_1, "field 'secretCodeEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_2, "field 'secretCodeEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_3, "field 'secretCodeEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_4, "field 'secretCodeEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_5, "field 'secretCodeEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_6, "field 'secretCodeEditTexts'", EditText.class));
    // Splits the same boxes into two halves: this list holds boxes 1 to 3 and the next holds boxes
    // 4 to 6. Every box therefore sits in the full list and in exactly one half.
    target.secretCodeEditTexts_1 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_1, "field 'secretCodeEditTexts_1'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_2, "field 'secretCodeEditTexts_1'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_3, "field 'secretCodeEditTexts_1'", EditText.class));
    target.secretCodeEditTexts_2 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_4, "field 'secretCodeEditTexts_2'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_5, "field 'secretCodeEditTexts_2'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_6, "field 'secretCodeEditTexts_2'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before anything else, so a second call fails with the exception below instead
    // of nulling fields twice.
    InteroperabilitySwitchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference on the dialog is dropped, including the three lists, so after unbind
    // any use of them sees null.
    target.viewQuestion = null;
    target.viewCodeSecret = null;
    target.viewSuccessDefaultWallet = null;
    target.btnYesDefaultWallet = null;
    target.btnNonDefaultWallet = null;
    target.btnSendCodeSecret = null;
    target.btnClearCodeSecret = null;
    target.btnOkSuccessDefaultWallet = null;
    target.txtCodeSecret1 = null;
    target.txtCodeSecret2 = null;
    target.txtCodeSecret3 = null;
    target.txtCodeSecret4 = null;
    target.txtCodeSecret5 = null;
    target.txtCodeSecret6 = null;
    target.iconSuccess = null;
    target.iconFail = null;
    target.txtSuccess = null;
    target.secretCodeEditTexts = null;
    target.secretCodeEditTexts_1 = null;
    target.secretCodeEditTexts_2 = null;

    // Detaching each listener removes the anonymous listeners, which hold the dialog as target, so
    // these views no longer reference the dialog through them.
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
  }
}
