/*
 * Shows the registration recap and drives the two-step signature. A notify call sends the recap
 * and returns an SMS code. A validate call then confirms the account with that code and, on
 * success, opens the reset-password screen. The "ACCOUNT_RESPONSE" argument fills both the recap
 * fields and the notify request. The sign button and the resend image trigger notify, and the
 * validate button triggers validate. The presenter answers through onSuccessNotify, onSuccess or
 * showError, and each one dismisses the loading dialog. otpSms carries the code from notify into
 * validate.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.signature;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.DialogLoadingAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.AccountFirstRegistrationActivity;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.ManagerFrags;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.resetPassword.ResetPasswordFragment;
import adria.com.standardv3.models.requests.NotifyBeanRequest;
import adria.com.standardv3.models.requests.ThirdPartyCustomer;
import adria.com.standardv3.models.requests.ValidateAccountRequest;
import adria.com.standardv3.models.responses.AccountSaveResponse;
import adria.com.standardv3.models.responses.ValidateAccountResponse;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import unnamed.ErrorReporter;

public class SignatureFragment extends Fragment implements SignatureView {

    @BindView(R.id.linear_signature)
    public LinearLayout linearSignature;
    @BindView(R.id.btn_signer)
    public TextViewAdria btnSignature;

    @BindView(R.id.tv_name)
    public TextViewAdria tvNom;
    @BindView(R.id.tv_prenom)
    public TextViewAdria tvPrenom;
    @BindView(R.id.tv_numero_piece)
    public TextViewAdria tvNumeroPiece;
    @BindView(R.id.tv_numero_demande)
    public TextViewAdria tvNumeroCommande;
    @BindView(R.id.tv_offre)
    public TextViewAdria tvOffre;
    @BindView(R.id.tv_otpSms)
    public TextViewAdria tvOtpSms;
    public SignaturePresenter presenter;
    public DialogLoadingAdria progressDialog;
    /**
     * Null until onViewCreated reads the arguments; validateAccount does nothing while it is null.
     */
    public AccountSaveResponse accountSaveResponse;
    public ViewGroup parentView;
    public NotifyBeanRequest notifyBeanRequest;
    public ValidateAccountRequest validateAccountRequest;
    /**
     * Set only by a successful notify result. validateAccount sends it as the token, so validating
     * before any notify sends null.
     */
    public String otpSms;
    /**
     * Kept so that onDestroyView can release the views bound in onCreateView.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_signature, container, false);
        unbinder = ButterKnife.bind(this, view);
        parentView = (ViewGroup) view;
        presenter = new SignaturePresenter();
        presenter.bind(this);
        progressDialog = new DialogLoadingAdria(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null)
            presenter.unbind();
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AccountFirstRegistrationActivity) getActivity()).setTitleActionBar("Récapitulatif et signature");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifyBeanRequest = new NotifyBeanRequest();
        validateAccountRequest = new ValidateAccountRequest();
        // Looks up the sign button again from the root view, replacing the reference bound in
        // onCreateView.
        btnSignature = getView().findViewById(R.id.btn_signer);
        // Without arguments the recap stays empty and the notify request has no customer, though a
        // notify can still be sent.
        if (getArguments() != null) {
            accountSaveResponse = (AccountSaveResponse) getArguments().getSerializable("ACCOUNT_RESPONSE");
            initRecap();
            notifyBeanRequest.setThirdPartyCustomer(accountSaveResponse.getThirdPartyCustomer());
        }
    }

    public void initRecap() {
        // Needs accountSaveResponse and its customer to be non-null. Name, first name, request
        // identifier and pack are upper-cased, while the OTP is shown as received.
        ThirdPartyCustomer thirdPartyCustomer = accountSaveResponse.getThirdPartyCustomer();
        tvNom.setText(TextUtilsFormat.upperCase(thirdPartyCustomer.getNom()));
        tvPrenom.setText(TextUtilsFormat.upperCase(thirdPartyCustomer.getPrenom()));
        tvNumeroCommande.setText(TextUtilsFormat.upperCase(accountSaveResponse.getRequestIdentifier()));
        tvOffre.setText(TextUtilsFormat.upperCase(accountSaveResponse.getPack()));
        tvOtpSms.setText(accountSaveResponse.getOtpSms());
    }

    @OnClick({R.id.btn_signer})
    public void onSign() {
        notifyRecap();
    }

    @OnClick({R.id.btn_valider})
    public void onValidate() {
        validateAccount();
    }

    @OnClick(R.id.img_resend)
    public void onNotify() {
        // Resend goes back to the layout used before signing: the code section is hidden and the
        // sign button shown again before a new notify is requested. onSuccessNotify swaps them
        // back.
        linearSignature.setVisibility(View.GONE);
        btnSignature.setVisibility(View.VISIBLE);
        notifyRecap();
    }

    public void notifyRecap() {
        // notifyBeanRequest is created in onViewCreated, so this guard covers only a click before
        // that.
        if (notifyBeanRequest == null)
            return;
        progressDialog.show();
        presenter.notifyUser(notifyBeanRequest);
    }

    public void validateAccount() {
        // Without an account response the click is ignored and no dialog appears.
        if (accountSaveResponse != null) {
            progressDialog.show();
            validateAccountRequest.setAbonneId(accountSaveResponse.getThirdPartyCustomer().getIdAbonne());
            // Boxes the customer's tiers id into a Long for the request.
            validateAccountRequest.setTiersId(new Long(accountSaveResponse.getThirdPartyCustomer().getIdTiers()));
            validateAccountRequest.setToken(otpSms);
            validateAccountRequest.setTypeClient("Mobile");
            presenter.validateAccount(validateAccountRequest);
        }
    }

    /**
     * Replaces this fragment with the reset screen, passing the whole validation response under
     * the key ResetPasswordFragment reads.
     */
    public void goToResetPasswordFragment(ValidateAccountResponse validateAccountResponse) {
        Fragment fragment = new ResetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("VALIDATION_RESPONSE", validateAccountResponse);
        fragment.setArguments(bundle);
        ManagerFrags.replaceFragment((AppCompatActivity) getActivity(), fragment);

    }

    @Override
    public void onSuccessNotify(AccountSaveResponse accountSaveResponse) {
        progressDialog.dismiss();
        if (accountSaveResponse == null)
            return;
        // On success the code section appears and the sign button hides. The returned OTP is both
        // displayed and stored for the later validate call.
        if (accountSaveResponse.isSuccess()) {
            linearSignature.setVisibility(View.VISIBLE);
            btnSignature.setVisibility(View.GONE);
            otpSms = accountSaveResponse.getOtpSms();
            tvOtpSms.setText(accountSaveResponse.getOtpSms());
        } else {
            SnackBarAdria.initSnackBar(getActivity(), parentView, accountSaveResponse.getMessage());
        }
    }

    @Override
    public void onSuccess(ValidateAccountResponse validateAccountResponse) {
        progressDialog.dismiss();
        if (validateAccountResponse == null)
            return;
        // Only a body flagged successful moves on to the reset screen; otherwise the server's
        // message is shown and the user stays on this step.
        if (validateAccountResponse.isSuccess()) {
            goToResetPasswordFragment(validateAccountResponse);
        } else {
            SnackBarAdria.initSnackBar(getActivity(), parentView, validateAccountResponse.getMessage());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {
        progressDialog.dismiss();
        SnackBarAdria.initSnackBar(getActivity(), parentView, message);
    }

    @Override
    public void showErrorMessage(Throwable error, int errorCode) {
        // Unlike showError, this leaves the loading dialog as it is.
        ErrorReporter.report(this, error, errorCode);
    }
}
