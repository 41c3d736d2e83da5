/*
 * Connects AccountRegistrationActivity to its layout in the ButterKnife style. The constructor
 * finds each required view and stores it in the activity's public fields. It also attaches one
 * debounced click listener to the validate button. unbind reverses this by clearing the fields and
 * the listener, and it may run only once.
 */
package adria.com.standardv3.entrybankingrelationship.accountsecondtime;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountRegistrationActivity_ViewBinding implements Unbinder {
  public AccountRegistrationActivity target;

  public View btnValiderView;

  @UiThread
  public AccountRegistrationActivity_ViewBinding(AccountRegistrationActivity target) {
    // When only the activity is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRegistrationActivity_ViewBinding(final AccountRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.spinnerAdriaNumber = Utils.findRequiredViewAsType(source, R.id.spinner_number_id, "field 'spinnerAdriaNumber'", SpinnerAdria.class);
    target.spinnerAdriaAccountNumber = Utils.findRequiredViewAsType(source, R.id.spinner_account_number, "field 'spinnerAdriaAccountNumber'", SpinnerAdria.class);
    target.editTextAccountNumber = Utils.findRequiredViewAsType(source, R.id.editTextAdria_account_number, "field 'editTextAccountNumber'", EditTextAdria.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextAdria_account_email, "field 'editTextEmail'", EditTextAdria.class);
    target.checkBoxTerms = Utils.findRequiredViewAsType(source, R.id.checkbox_terms, "field 'checkBoxTerms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_valider, "method 'sendAccount'");
    btnValiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRegistrationActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerAdriaNumber = null;
    target.spinnerAdriaAccountNumber = null;
    target.editTextAccountNumber = null;
    target.editTextEmail = null;
    target.checkBoxTerms = null;

    // Removing the listener drops the click handler's reference back to the activity.
    btnValiderView.setOnClickListener(null);
    btnValiderView = null;
  }
}
