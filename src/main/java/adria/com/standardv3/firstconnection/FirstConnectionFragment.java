/*
 * Lets a user set a new password on first connection. sendReset checks that both entries match,
 * getTokenCSRF stores a fresh CSRF token in UserSession, and resetPassword fills a
 * ResetPasswordRequest and hands it to FirstConnectionPresenter, which answers through onSuccess
 * or showError. The progress dialog shown before the token call stays up across both calls until
 * one of those callbacks ends the flow. In mock mode the network is skipped and a mock response
 * goes straight to onSuccess.
 */
package adria.com.standardv3.firstconnection;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.ui.DialogLoadingAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.ResetPasswordRequest;
import adria.com.standardv3.models.responses.ResetPasswordResponse;
import adria.com.standardv3.models.responses.TokenModelResponse;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorReporter;

public class FirstConnectionFragment extends Fragment implements FirstConnectionView {

    @BindView(R.id.edit_new_pswd_confirm)
    public EditTextAdria editConfirmPassword;
    @BindView(R.id.edit_new_pswd)
    public EditTextAdria editNewPassword;
    @BindView(R.id.txt_ancien_pswd)
    public TextViewAdria txtAncienPassword;
    public ViewGroup parentView;
    public ResetPasswordRequest resetPasswordRequest;
    public String tokenFireBase, tokenFirstAttempt;
    public FirstConnectionPresenter presenter;
    public DialogLoadingAdria progressDialog;
    /**
     * onCreateView sets exactly one of these two to true and leaves the other null, depending on
     * the "isMassEnrolled" argument.
     */
    public Boolean isMassEnrolled = null;
    public Boolean isMassEnrolledFomCCP = null;

    public static FirstConnectionFragment newInstance(Bundle bundle) {
        FirstConnectionFragment f = new FirstConnectionFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * The flag passed here decides where the success dialog's close button leads.
     */
    public void initializePasswd(Boolean isMassEnrolled) {
        InitializationSuccessPassword initializationDialog = InitializationSuccessPassword.newInstance(isMassEnrolled);
        initializationDialog.show(getFragmentManager(), "dialog");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_connection, container, false);
        ButterKnife.bind(this, view);
        // Requires a non-null arguments bundle. A missing "tokenFirstAttempt" leaves the field
        // null, and that null is later sent as the request token.
        if (getArguments().getString("tokenFirstAttempt") != null) {
            tokenFirstAttempt = getArguments().getString("tokenFirstAttempt");
        }
        // getBoolean returns false for a missing key, so a bundle without "isMassEnrolled" sets
        // isMassEnrolledFomCCP instead.
        if (getArguments().getBoolean("isMassEnrolled")) {
            isMassEnrolled = getArguments().getBoolean("isMassEnrolled");
        } else {
            isMassEnrolledFomCCP = true;
        }
        tokenFireBase = getArguments().getString("Token");
        parentView = (ViewGroup) view;
        // A new presenter is built and bound for each created view, and onDestroyView unbinds it.
        presenter = new FirstConnectionPresenter();
        presenter.bind(this);
        progressDialog = new DialogLoadingAdria(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null)
            presenter.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(ResetPasswordResponse response) {

        // The keyboard is hidden and the dialog dismissed even when response is null.
        Utils.hideKeyboard();
        progressDialog.dismiss();
        if (response == null) return;

        // Example: in mock mode with the argument false, isMassEnrolled is null, so the dialog
        // gets null and its close button finishes the activity.
        if (MockUtil.isMockMode()) {
            InitializationSuccessPassword initializationDialog = InitializationSuccessPassword.newInstance(isMassEnrolled);
            initializationDialog.show(getFragmentManager(), "dialog");
        } else {
            // Both flags can only be true or null, so every successful response shows the dialog
            // with true. A failed response short-circuits to the snackbar with the server message.
            if (response.isSuccess() && isMassEnrolled != null) {
                initializePasswd(isMassEnrolled);
            } else if (response.isSuccess() && isMassEnrolledFomCCP)
                initializePasswd(isMassEnrolledFomCCP);
            else {
                SnackBarAdria.initSnackBar(getActivity(), parentView, response.getMsg());
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request exists only after the view is created, so resetPassword must not run before
        // onViewCreated.
        resetPasswordRequest = new ResetPasswordRequest();
    }

    public void resetPassword() {
        // All fields are read at call time, after the CSRF token has been stored.
        resetPasswordRequest.setCanal("1");
        resetPasswordRequest.setToken(tokenFirstAttempt);
        resetPasswordRequest.setFirebaseInstanceID(tokenFireBase);
        resetPasswordRequest.setPass1(editNewPassword.getText().toString());
        resetPasswordRequest.setPass2(editConfirmPassword.getText().toString());
        presenter.resetPassword(resetPasswordRequest);
    }

    @OnClick(R.id.btn_valider)
    public void sendReset() {
        // In mock mode both the password match check and the network are skipped.
        if (MockUtil.isMockMode())
            onSuccess(MockUtil.mockFirstConnectionRS());
        else {

            // Mismatched entries show only a snackbar, and no dialog or request follows.
            if (TextUtilsFormat.isPasswordMatching(editNewPassword.getText().toString(), editConfirmPassword.getText().toString()))
                getTokenCSRF();
            else
                SnackBarAdria.initSnackBar(getContext(), parentView, getString(R.string.password_n_est_pas_identique));
        }
    }

    /**
     * Fetches a CSRF token, then resets the password.
     */
    public void getTokenCSRF() {
        // Clears any earlier session token before requesting a fresh one.
        UserSession.getInstance().setToken("");
        progressDialog.show();
        ApiManager.getInstance().getTokenCSRF().enqueue(new Callback<TokenModelResponse>() {
            @Override
            public void onFailure(Call<TokenModelResponse> call, Throwable t) {
                // A detached fragment has no context for strings or snackbars, so the callback
                // stops here and leaves the dialog as it is.
                if (getActivity() == null)
                    return;
                progressDialog.dismiss();
                SnackBarAdria.initSnackBar(getContext(), parentView, getString(R.string.probleme_technique));
            }

            @Override
            public void onResponse(Call<TokenModelResponse> call, Response<TokenModelResponse> response) {
                if (getActivity() == null)
                    return;
                // On success the dialog stays shown, and the presenter's later call to onSuccess
                // or showError dismisses it.
                if (response.isSuccessful()) {
                    TokenModelResponse tokenModelResponse = response.body();
                    UserSession.getInstance().setToken(tokenModelResponse.getCsrfToken());
                    resetPassword();
                } else {
                    progressDialog.dismiss();
                    SnackBarAdria.initSnackBar(getContext(), parentView, getString(R.string.probleme_technique));
                }
            }
        });
    }

    @Override
    public void showError(String s) {
        // Ends a failed reset by dismissing the dialog left open since getTokenCSRF.
        progressDialog.dismiss();
        SnackBarAdria.initSnackBar(getActivity(), parentView, s);
    }

    @Override
    public void showErrorMessage(Throwable t, int requestId) {
        ErrorReporter.showErrorMessage(this, t, requestId);
    }
}
