/*
 * Dialog for requesting a password reset from a typed identifier. Pressing send hides the
 * keyboard, shows a progress dialog and first fetches a CSRF token. The token is stored in
 * UserSession, and only then is the reset request sent, with the field's text as the user code and
 * canal "1". When the reset call gets any HTTP response, the progress dialog and this dialog are
 * closed and the same general message is shown, whatever the server answered. A failed call shows
 * the problem message instead. A failed token step only shows the problem message and keeps this
 * dialog open, so the user can try again. Cancel just dismisses.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.ForgotPasswordRQ;
import adria.com.standardv3.models.responses.ForgotPasswordRS;
import adria.com.standardv3.models.responses.TokenModelResponse;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordDialog extends Dialog {

    @BindView(R.id.edit_email)
    public EditTextAdria editTextAdriaEmail;
    /**
     * Created in onCreate, so getTokenCSRF may only run after the dialog has been shown. The
     * button handlers that trigger it exist only from then on.
     */
    public ProgressDialog dialog;

    public Context context;

    public ForgotPasswordDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_forgot_passwrod);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Back and outside taps are disabled, so only send and cancel close the dialog.
        setCancelable(false);
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getContext().getResources().getString(R.string.chargement_en_cours));


    }


    @OnClick(R.id.txt_send)
    public void onSend() {

        // Each tap starts a fresh token fetch followed by a reset request. The progress dialog is
        // only shown, not blocking, so repeated taps start repeated chains.
        getTokenCSRF();
    }

    @OnClick(R.id.txt_cancel)
    public void onCancel() {

        this.dismiss();
    }


    public void getTokenCSRF() {
        // The keyboard is hidden before the progress dialog appears, so the keyboard does not
        // cover the loading message.
        Utils.hideKeyboardDialog(this);
        dialog.show();
        ApiManager.getInstance().getTokenCSRF().enqueue(new Callback<TokenModelResponse>() {
            @Override
            public void onResponse(Call<TokenModelResponse> call, Response<TokenModelResponse> response) {
                // On an unsuccessful token response nothing is sent, the progress dialog is
                // dismissed and the problem-detected message is shown.
                if (response.isSuccessful()) {

                    TokenModelResponse rs = response.body();
                    // The token is stored before sendForgotPasswordRQ is called, so the reset
                    // request is built after the session holds the new token. The body is assumed
                    // non-null on success.
                    UserSession.getInstance().setToken(rs.getCsrfToken());
                    sendForgotPasswordRQ();
                } else {
                    dialog.dismiss();
                    Toast.makeText(getContext(), R.string.probleme_a_ete_detecte, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<TokenModelResponse> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(getContext(), R.string.probleme_a_ete_detecte, Toast.LENGTH_LONG).show();

            }
        });

    }

    public void sendForgotPasswordRQ() {

        ForgotPasswordRQ forgotPasswordRQ = new ForgotPasswordRQ();
        // The text is sent as typed, without trimming or format checks. An empty field sends an
        // empty code.
        forgotPasswordRQ.setCodeUserForm(editTextAdriaEmail.getText().toString());
        // The channel value is fixed to "1" for every request from this dialog.
        forgotPasswordRQ.setCanal("1");

        ApiManager.getInstance().forgotPasswordCall(forgotPasswordRQ).enqueue(new Callback<ForgotPasswordRS>() {

            @Override
            public void onResponse(Call<ForgotPasswordRS> call, Response<ForgotPasswordRS> response) {
                // The status code and the body are not inspected: a 200 and a 500 both close the
                // dialogs and show the same general message.
                dialog.dismiss();
                // The outer-class qualifier is needed here because a plain dismiss inside the
                // anonymous callback would not refer to the dialog.
                ForgotPasswordDialog.this.dismiss();
                Toast.makeText(getContext(), R.string.message_forgot_password_general_response, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFailure(Call<ForgotPasswordRS> call, Throwable t) {
                // Unlike a failed token fetch, a failed reset call also closes this dialog, so the
                // user must reopen it to retry.
                dialog.dismiss();
                ForgotPasswordDialog.this.dismiss();
                Toast.makeText(getContext(), R.string.probleme_a_ete_detecte, Toast.LENGTH_LONG).show();

            }
        });
    }
}
