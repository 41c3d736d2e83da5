/*
 * Runs the last step of first-time registration. It shows the secret code from a validation
 * response passed in the arguments, takes the new password twice and sends a reset request through
 * the presenter. onCreateView inflates the layout, binds the views, then creates the presenter and
 * the loading dialog. onViewCreated reads the argument bundle, so the button handler needs both to
 * have run. The presenter answers through onSuccess or showError, and each one dismisses the
 * dialog shown before the request. A successful reset finishes the host activity; any other answer
 * shows a snack bar message.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.resetPassword;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.DialogLoadingAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.AccountFirstRegistrationActivity;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.ResetPasswordRequest;
import adria.com.standardv3.models.responses.ResetPasswordResponse;
import adria.com.standardv3.models.responses.ValidateAccountResponse;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.ErrorReporter;

public class ResetPasswordFragment extends Fragment implements ResetPasswordView {

    @BindView(R.id.txt_ancien_pswd)
    public TextViewAdria txtAncienPassword;
    @BindView(R.id.edit_new_pswd)
    public EditTextAdria editNewPassword;
    @BindView(R.id.edit_new_pswd_confirm)
    public EditTextAdria editConfirmPassword;
    /**
     * Read from the "VALIDATION_RESPONSE" argument in onViewCreated. It supplies both the email
     * token and the secret code used in the request.
     */
    public ValidateAccountResponse validateAccountResponse;
    public DialogLoadingAdria progressDialog;
    public ViewGroup parentView;
    public ResetPasswordPresenter presenter;
    /**
     * Created once per view and refilled on each submit, so a second tap overwrites the fields of
     * the same object.
     */
    public ResetPasswordRequest resetPasswordRequest;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_reset_password, container, false);
        ButterKnife.bind(this, view);
        // The inflated root is kept as the anchor for every snack bar this fragment shows.
        parentView = (ViewGroup) view;
        presenter = new ResetPasswordPresenter();
        presenter.bind(this);
        progressDialog = new DialogLoadingAdria(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the view goes away; the presenter's callbacks check for a
        // null view before calling back.
        if (presenter != null)
            presenter.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // The cast assumes the host is the registration activity; any other host throws
        // ClassCastException here.
        super.onResume();
        ((AccountFirstRegistrationActivity) getActivity()).setTitleActionBar("Mot de passe");
    }

    @Override
    public void onSuccess(ResetPasswordResponse resetPasswordResponse) {
        // Dismissed first so the dialog closes even when the body is null and nothing else
        // happens.
        progressDialog.dismiss();
        if (resetPasswordResponse == null)
            return;
        // Success here is the flag in the body, separate from the HTTP success the presenter
        // already checked. A false flag shows the server's message and keeps the user on this
        // screen.
        if (resetPasswordResponse.isSuccess()) {
            getActivity().finish();
        } else {
            SnackBarAdria.initSnackBar(AdriaApp.getInstance(), parentView, resetPasswordResponse.getMsg());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resetPasswordRequest = new ResetPasswordRequest();
        // getArguments() must be non-null here; SignatureFragment.goToResetPasswordFragment sets
        // this bundle before replacing fragments.
        validateAccountResponse = (ValidateAccountResponse) getArguments().getSerializable("VALIDATION_RESPONSE");

        if (validateAccountResponse != null) {
            // The old-password view shows the secret code, and resetPassword later checks this
            // text for emptiness.
            txtAncienPassword.setText(validateAccountResponse.getCodeSecret());
        }
    }

    @OnClick(R.id.btn_valider)
    public void sendReset() {
        resetPassword();
    }

    public void resetPassword() {
        // The checks run in order: an empty old password is reported first, then mismatched new
        // passwords. Only when both pass is the request built and sent. The empty check reads the
        // displayed text, so it triggers when onViewCreated found no validation response.
        if (TextUtils.isEmpty(txtAncienPassword.getText().toString()))
            SnackBarAdria.initSnackBar(AdriaApp.getInstance(), parentView, getString(R.string.merci_de_saisir_l_ancien_password));
        else if (TextUtilsFormat.isPasswordMatching(editNewPassword.getText().toString(), editConfirmPassword.getText().toString())) {
            // Shown before the asynchronous call; onSuccess or showError dismisses it.
            progressDialog.show();
            resetPasswordRequest.setCanal("1");
            // The token comes from the email token, while the temporary SMS token reuses the same
            // secret code shown in the old-password view.
            resetPasswordRequest.setToken(validateAccountResponse.getTokenEmail());
            resetPasswordRequest.setToken_sms_temp(validateAccountResponse.getCodeSecret());
            resetPasswordRequest.setPass1(editNewPassword.getText().toString());
            resetPasswordRequest.setPass2(editConfirmPassword.getText().toString());
            presenter.resetPassword(resetPasswordRequest);
        } else {
            SnackBarAdria.initSnackBar(AdriaApp.getInstance(), parentView, getString(R.string.password_n_est_pas_identique));
        }
    }

    /**
     * Left empty; resetPassword shows the dialog itself.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String message) {
        progressDialog.dismiss();
        SnackBarAdria.initSnackBar(AdriaApp.getInstance(), parentView, message);
    }

    /**
     * Hands reporting to ErrorReporter; unlike showError, it does not dismiss the loading dialog.
     */
    @Override
    public void showErrorMessage(Throwable error, int errorCode) {
        ErrorReporter.report(this, error, errorCode);
    }
}
