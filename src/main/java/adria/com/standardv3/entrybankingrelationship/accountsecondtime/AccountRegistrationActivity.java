/*
 * Screen where a user enters an account number and an email and ticks the terms box to request a
 * second account. onCreate sets up the window and orientation, inflates the layout and binds the
 * views through ButterKnife. It then calls initViews, which creates and binds the presenter and
 * fills both spinners. A tap on the validate button runs sendAccountToServer, which checks the
 * fields in order and only then builds an AccountRequest for the presenter. Results come back
 * through the AccountRegistrationView callbacks, and onDestroy unbinds the presenter.
 */
package adria.com.standardv3.entrybankingrelationship.accountsecondtime;

import adria.com.standardv3.R;
import adria.com.standardv3.common.dialogs.DialogConfirmation;
import adria.com.standardv3.common.ui.DialogLoadingAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.SpinnerItem;
import adria.com.standardv3.models.requests.AccountRequest;
import adria.com.standardv3.models.responses.AccountCreationResponse;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReporter;

public class AccountRegistrationActivity extends AppCompatActivity implements AccountRegistrationView {

    /**
     * Created and bound in initViews, so it stays null if onCreate never reached that call;
     * onDestroy checks for this.
     */
    public AccountRegisterPresenter presenter;
    public AccountRequest accountRequest;
    public DialogLoadingAdria progressDialog;

    @BindView(R.id.spinner_number_id)
    public SpinnerAdria spinnerAdriaNumber;

    @BindView(R.id.spinner_account_number)
    public SpinnerAdria spinnerAdriaAccountNumber;

    @BindView(R.id.editTextAdria_account_number)
    public EditTextAdria editTextAccountNumber;

    @BindView(R.id.editTextAdria_account_email)
    public EditTextAdria editTextEmail;

    @BindView(R.id.checkbox_terms)
    public CheckBox checkBoxTerms;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws, so these window
        // steps have to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The is_tablet resource decides the orientation: phones are locked to portrait and
        // tablets to landscape.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_account_registration);
        // Binding has to follow setContentView so the layout's views exist, and initViews below
        // relies on the bound spinners and edit texts.
        ButterKnife.bind(this);
        Utils.setActionBar(this, getTitle().toString());
        initViews();
    }

    private void initViews() {
        presenter = new AccountRegisterPresenter();
        presenter.bind(this);
        List<SpinnerItem> spinnerItems = new ArrayList<>();
        List<SpinnerItem> spinnerItemsAccount = new ArrayList<>();
        // Each SpinnerItem takes an id, a label and a flag. Here the identity card entry (id 2)
        // and the account number entry (id 1) are the ones created with true.
        spinnerItems.add(new SpinnerItem(1, getResources().getString(R.string.account_registration_number_passeport), false));
        spinnerItems.add(new SpinnerItem(2, getResources().getString(R.string.account_registration_identity_card), true));
        spinnerAdriaNumber.setItems(spinnerItems);

        spinnerItemsAccount.add(new SpinnerItem(1, getResources().getString(R.string.account_registration_account_number), true));
        spinnerItemsAccount.add(new SpinnerItem(2, getResources().getString(R.string.account_registration_digat_card), false));
        spinnerAdriaAccountNumber.setItems(spinnerItemsAccount);
        editTextAccountNumber.setText("");
        progressDialog = new DialogLoadingAdria(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        // Undoes the bind made in initViews, and does so before the activity's own teardown in
        // super.onDestroy.
        if (presenter != null) {
            presenter.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(AccountCreationResponse response) {
        progressDialog.dismiss();
        // A null response returns here and shows no message.
        if (response == null) return;
        // isSuccess chooses the outcome: a confirmation dialog with the success message, or a long
        // toast with the error message.
        if (response.isSuccess()) {
            new DialogConfirmation(this, "Confirmation", response.getMsgSuccess()).show();
        } else {
            Toast.makeText(getApplicationContext(), response.getMsgError(), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btn_valider)
    public void sendAccount() {
        sendAccountToServer();
    }

    public void sendAccountByFloating() {
        sendAccountToServer();
    }

    public void sendAccountToServer() {
        // The checks stop at the first failure, in this order: an empty account number, then an
        // email that validateEmail rejects or that is empty, then an unticked terms box. For
        // example, a filled account number with a rejected email sets the error on the email
        // field, focuses it, and sends nothing.
        if (Utils.checkNotNull(editTextAccountNumber.getText().toString()).isEmpty()) {
            editTextAccountNumber.setError(getResources().getString(R.string.account_registration_mondatory_number_account));
            editTextAccountNumber.requestFocus();
        } else if (!TextUtilsFormat.validateEmail(Utils.checkNotNull(editTextEmail.getText().toString()))
                || Utils.checkNotNull(editTextEmail.getText().toString()).isEmpty()) {
            editTextEmail.setError(getResources().getString(R.string.account_registration_mondatory_email));
            editTextEmail.requestFocus();
        } else {
            if (!checkBoxTerms.isChecked()) {
                Toast.makeText(this, getResources().getString(R.string.account_registration_accept_terms), Toast.LENGTH_LONG).show();
            } else {
                progressDialog.show();
                // Both values are trimmed only at this point, when the request is built.
                presenter.createSecondAccount(
                        new AccountRequest(editTextAccountNumber.getText().toString().trim(), editTextEmail.getText().toString().trim()));
            }
        }
    }

    @Override
    public void showError(String message) {
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(Throwable throwable, int id) {
        // An error that carries a throwable is handed to ErrorReporter together with the caller's
        // id.
        progressDialog.dismiss();
        ErrorReporter.report(this, throwable, id);
    }
}
