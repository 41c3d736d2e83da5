/*
 * Binds views found under one root view to fields of an InteroperabilityDialog and wires click
 * handlers on six of them, then undoes both in unbind. One constructor searches the dialog
 * window's decor view, and the other searches any given root. Each lookup is required, and the
 * message string passed with it names the field or method involved for error reporting. The
 * clickable views are also stored in this object's own fields, so unbind can still reach them
 * after the target's fields are nulled. unbind may run only once per binding, because a second
 * call throws.
 */
package adria.com.standardv3.firstconnection.interoperability;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InteroperabilityDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog being bound. It is set to null by unbind, and that null is what marks the
   * binding as already cleared.
   */
  public InteroperabilityDialog target;

  /**
   * Kept here, apart from the target's own button field, so unbind can remove this view's click
   * listener after the target has been released.
   */
  public View viewBtnYesDefaultWallet;

  public View viewBtnNonDefaultWallet;

  public View viewBtnSendCodeSecret;

  public View viewBtnClearCodeSecret;

  public View viewBtnOkSuccessDefaultWallet;

  public View viewCloseIcon;

  @UiThread
  public InteroperabilityDialog_ViewBinding(InteroperabilityDialog target) {
    // Uses the window's decor view as the root, so the lookup covers every view in the dialog's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteroperabilityDialog_ViewBinding(final InteroperabilityDialog target, View source) {
    this.target = target;

    View view;
    target.viewQuestion = Utils.findRequiredViewAsType(source, R.id.viewQuestion, "field 'viewQuestion'", ViewGroup.class);
    target.viewCodeSecret = Utils.findRequiredViewAsType(source, R.id.viewCodeSecret, "field 'viewCodeSecret'", ViewGroup.class);
    target.viewSuccessDefaultWallet = Utils.findRequiredViewAsType(source, R.id.viewSuccessDefaultWallet, "field 'viewSuccessDefaultWallet'", ViewGroup.class);
    // The view is looked up once as a plain View and then cast, so the target's typed field and
    // the click listener share one reference.
    view = Utils.findRequiredView(source, R.id.btnYesDefaultWallet, "field 'btnYesDefaultWallet' and method 'onBtnYesDefaultWalletClicked'");
    target.btnYesDefaultWallet = Utils.castView(view, R.id.btnYesDefaultWallet, "field 'btnYesDefaultWallet'", ButtonAdria.class);
    viewBtnYesDefaultWallet = view;
    // The debouncing listener drops a click that arrives before an earlier click has been reset,
    // so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnYesDefaultWalletClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNonDefaultWallet, "field 'btnNonDefaultWallet' and method 'onBtnNonDefaultWalletClicked'");
    target.btnNonDefaultWallet = Utils.castView(view, R.id.btnNonDefaultWallet, "field 'btnNonDefaultWallet'", ButtonAdria.class);
    viewBtnNonDefaultWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNonDefaultWalletClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendCodeSecret, "field 'btnSendCodeSecret' and method 'onBtnSendCodeSecretClicked'");
    target.btnSendCodeSecret = Utils.castView(view, R.id.btnSendCodeSecret, "field 'btnSendCodeSecret'", ButtonAdria.class);
    viewBtnSendCodeSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSendCodeSecretClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClearCodeSecret, "field 'btnClearCodeSecret' and method 'onBtnClearCodeSecretClicked'");
    target.btnClearCodeSecret = Utils.castView(view, R.id.btnClearCodeSecret, "field 'btnClearCodeSecret'", ButtonAdria.class);
    viewBtnClearCodeSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClearCodeSecretClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOkSuccessDefaultWallet, "field 'btnOkSuccessDefaultWallet' and method 'onBtnOkSuccessDefaultWalletClicked'");
    target.btnOkSuccessDefaultWallet = Utils.castView(view, R.id.btnOkSuccessDefaultWallet, "field 'btnOkSuccessDefaultWallet'", ButtonAdria.class);
    viewBtnOkSuccessDefaultWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOkSuccessDefaultWalletClicked();
      }
    });
    // These six boxes are looked up one by one here, and the same six views are found again below
    // to build the lists, so each EditText is reachable both through its own field and through the
    // lists.
    target.txtCodeSecret1 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_1, "field 'txtCodeSecret1'", EditText.class);
    target.txtCodeSecret2 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_2, "field 'txtCodeSecret2'", EditText.class);
    target.txtCodeSecret3 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_3, "field 'txtCodeSecret3'", EditText.class);
    target.txtCodeSecret4 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_4, "field 'txtCodeSecret4'", EditText.class);
    target.txtCodeSecret5 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_5, "field 'txtCodeSecret5'", EditText.class);
    target.txtCodeSecret6 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_6, "field 'txtCodeSecret6'", EditText.class);
    // The close icon gets no field on the target, only a click handler, so this binding's
    // viewCloseIcon is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    viewCloseIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // List order follows the ids from _1 to _6, so index 0 is txtCodeSecret1 and index 5 is
    // txtCodeSecret6.
    target.secretCodeEditTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_1, "field 'secretCodeEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_2, "field 'secretCodeEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_3, "field 'secretCodeEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_4, "field 'secretCodeEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_5, "field 'secretCodeEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_6, "field 'secretCodeEditTexts'", EditText.class));
    // Holds the first three boxes (_1 to _3). Together with the next list it splits the full list
    // into two halves, so each box sits in the full list and in exactly one half.
    target.secretCodeEditTexts_1 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_1, "field 'secretCodeEditTexts_1'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_2, "field 'secretCodeEditTexts_1'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_3, "field 'secretCodeEditTexts_1'", EditText.class));
    // Holds the last three boxes (_4 to _6), which are indices 3 to 5 of the full list.
    target.secretCodeEditTexts_2 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_4, "field 'secretCodeEditTexts_2'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_5, "field 'secretCodeEditTexts_2'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_6, "field 'secretCodeEditTexts_2'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    InteroperabilityDialog target = this.target;
    // A second call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    // Nulling the target's fields keeps the dialog from holding its views after it is unbound.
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
    target.secretCodeEditTexts = null;
    target.secretCodeEditTexts_1 = null;
    target.secretCodeEditTexts_2 = null;

    // The listeners are removed so a late click cannot call a handler on a target whose view
    // fields are now null. The local references are then dropped as well.
    viewBtnYesDefaultWallet.setOnClickListener(null);
    viewBtnYesDefaultWallet = null;
    viewBtnNonDefaultWallet.setOnClickListener(null);
    viewBtnNonDefaultWallet = null;
    viewBtnSendCodeSecret.setOnClickListener(null);
    viewBtnSendCodeSecret = null;
    viewBtnClearCodeSecret.setOnClickListener(null);
    viewBtnClearCodeSecret = null;
    viewBtnOkSuccessDefaultWallet.setOnClickListener(null);
    viewBtnOkSuccessDefaultWallet = null;
    viewCloseIcon.setOnClickListener(null);
    viewCloseIcon = null;
  }
}
