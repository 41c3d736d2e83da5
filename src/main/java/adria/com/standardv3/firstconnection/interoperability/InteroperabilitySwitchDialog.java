/*
 * Runs a default-wallet setup dialog that moves between three panels: a yes/no question, six
 * one-character secret-code boxes, and a result panel with a success or fail icon. Each server
 * step first fetches a CSRF token, then either registers the phone number from the reset-password
 * response or confirms the typed code. The confirm step depends on register having run first,
 * because it sends the token held in the stored register response. In forced mode the question is
 * skipped and register starts at once. The trytxtcode flag and the fail icon's visibility together
 * decide what the result panel's OK button does next.
 */
package adria.com.standardv3.firstconnection.interoperability;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.DialogLoadingAdria;
import adria.com.standardv3.common.utils.ADRTextWatcher;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.ConfirmDefWalletRQ;
import adria.com.standardv3.models.requests.RegisterDefWalletRQ;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.RegisterDefWalletRS;
import adria.com.standardv3.models.responses.ResetPasswordResponse;
import adria.com.standardv3.models.responses.TokenModelResponse;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InteroperabilitySwitchDialog extends Dialog {

    /**
     * All six boxes in on-screen order. Each box's position in this list becomes its tag for
     * auto-advance, and checkSecretCode walks the list to require exactly one character per box.
     */
    @BindViews({R.id.txtCodeSecret_1, R.id.txtCodeSecret_2, R.id.txtCodeSecret_3, R.id.txtCodeSecret_4, R.id.txtCodeSecret_5, R.id.txtCodeSecret_6})
    public List<EditText> secretCodeEditTexts;

    /**
     * The first three boxes and the last three boxes form the two halves that getSecretCode joins
     * with a dash.
     */
    @BindViews({R.id.txtCodeSecret_1, R.id.txtCodeSecret_2, R.id.txtCodeSecret_3})
    public List<EditText> secretCodeEditTexts_1;

    @BindViews({R.id.txtCodeSecret_4, R.id.txtCodeSecret_5, R.id.txtCodeSecret_6})
    public List<EditText> secretCodeEditTexts_2;

    @BindView(R.id.txtCodeSecret_1)
    public EditText txtCodeSecret1;

    @BindView(R.id.txtCodeSecret_2)
    public EditText txtCodeSecret2;

    @BindView(R.id.txtCodeSecret_3)
    public EditText txtCodeSecret3;

    @BindView(R.id.txtCodeSecret_4)
    public EditText txtCodeSecret4;

    @BindView(R.id.txtCodeSecret_5)
    public EditText txtCodeSecret5;

    @BindView(R.id.txtCodeSecret_6)
    public EditText txtCodeSecret6;

    @BindView(R.id.viewQuestion)
    public ViewGroup viewQuestion;

    @BindView(R.id.viewCodeSecret)
    public ViewGroup viewCodeSecret;

    @BindView(R.id.viewSuccessDefaultWallet)
    public ViewGroup viewSuccessDefaultWallet;

    @BindView(R.id.btnNonDefaultWallet)
    public ButtonAdria btnNonDefaultWallet;

    @BindView(R.id.btnClearCodeSecret)
    public ButtonAdria btnClearCodeSecret;

    @BindView(R.id.btnOkSuccessDefaultWallet)
    public ButtonAdria btnOkSuccessDefaultWallet;

    @BindView(R.id.btnSendCodeSecret)
    public ButtonAdria btnSendCodeSecret;

    @BindView(R.id.btnYesDefaultWallet)
    public ButtonAdria btnYesDefaultWallet;

    @BindView(R.id.iconSuccess)
    public ImageView iconSuccess;

    @BindView(R.id.iconFail)
    public ImageView iconFail;

    @BindView(R.id.txtSuccess)
    public TextView txtSuccess;

    /**
     * Shown at the start of each send or register action and hidden in each callback branch,
     * including the mock delays.
     */
    public DialogLoadingAdria progressDialog;
    /**
     * Stored only on a successful register. doConfirm reads its token from here.
     */
    public RegisterDefWalletRS registerDefWalletRS;
    /**
     * Supplies the telephone number for doRegister, so it must be set before a register call runs.
     */
    public ResetPasswordResponse resetPasswordResponse;

    public InteroperabilityDialogListener listener;
    /**
     * Starts true. It is set to false when the server reports a temporary lock, which makes the OK
     * button send a forced user to login instead of back to the code panel.
     */
    public boolean trytxtcode = true;
    /**
     * Posts the delayed mock results on the thread that created the dialog.
     */
    public Handler handler = new Handler();
    /**
     * Set only by the (Context, Boolean) constructor. onCreate and the OK handler unbox it.
     */
    public Boolean forced;


    public InteroperabilitySwitchDialog(@NonNull Context context) {
        super(context);
    }

    public InteroperabilitySwitchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public InteroperabilitySwitchDialog(@NonNull Context context, Boolean forced) {
        super(context);
        this.forced = forced;
    }

    public InteroperabilitySwitchDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Sets the listener and response before show(), because show() runs onCreate, and in forced
     * mode onCreate immediately starts the token-then-register chain.
     */
    public static void showWith(Context context , boolean forced, ResetPasswordResponse response, InteroperabilityDialogListener listener){
        InteroperabilitySwitchDialog dialog = new InteroperabilitySwitchDialog(context, forced);
        dialog.setListener(listener) ;
        dialog.setResetPasswordResponse(response);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView. ButterKnife then
        // binds the views that the layout has just created.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_interoperability);
        ButterKnife.bind(this);
        // Back press and outside taps no longer close the dialog, so only the buttons and the
        // close view end it.
        setCancelable(false);

        progressDialog = new DialogLoadingAdria(getContext(), R.style.AppCompatAlertDialogStyle);


        txtCodeSecret1.setSelection(0);
        configureSecretCodeEditTexts();
        // Forced mode skips the question panel and hides the clear button. The code panel is
        // visible while the register request is still in flight.
        if (forced) {
            getTokenCSRF(true);
            showCodeSecretView();
            btnClearCodeSecret.setVisibility(View.GONE);
        }
    }

    /**
     * Tags each box with its index. The watcher reads that tag back to move focus forward once its
     * box holds exactly one character. For example, typing into index 2 focuses index 3, while
     * index 5, the last box, keeps focus.
     */
    private void configureSecretCodeEditTexts() {
        for (int i = 0; i < secretCodeEditTexts.size(); i++) {
            EditText secretCodeEditText = secretCodeEditTexts.get(i);
            secretCodeEditText.setTag(i);
            secretCodeEditText.addTextChangedListener(new ADRTextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    int editTextIndex = (int) secretCodeEditText.getTag();
                    if (secretCodeEditText.getText().length() == 1 && editTextIndex < secretCodeEditTexts.size() - 1) {
                        secretCodeEditTexts.get(editTextIndex + 1).requestFocus();
                    }
                }
            });
        }
    }


    /**
     * Empties all six boxes and returns focus to the first. Clearing leaves length 0, so the
     * watcher does not advance focus.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btnClearCodeSecret)
    public void onBtnClearCodeSecretClicked() {
        txtCodeSecret1.getText().clear();
        txtCodeSecret2.getText().clear();
        txtCodeSecret3.getText().clear();
        txtCodeSecret4.getText().clear();
        txtCodeSecret5.getText().clear();
        txtCodeSecret6.getText().clear();
        txtCodeSecret1.requestFocus();
    }

    /**
     * Dismisses before notifying, and reports false to the listener.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btnNonDefaultWallet)
    public void onBtnNonDefaultWalletClicked() {
        dismiss();
        if (listener != null) {
            listener.onExitInteroperabilityDialog(false);
        }
    }

    /**
     * Three cases apply. In forced mode with the fail icon showing and retries allowed, the code
     * panel returns and the dialog stays open. In forced mode after a lock, the user goes to
     * login, the flag resets and the dialog closes. Otherwise the flag resets and the dialog
     * closes. Every case then notifies the listener with true, even after a failure.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btnOkSuccessDefaultWallet)
    public void onBtnOkSuccessDefaultWalletClicked() {
        if (forced &  iconFail.getVisibility() == View.VISIBLE & trytxtcode) {
            showCodeSecretView();
        } else if ( forced & iconFail.getVisibility() == View.VISIBLE & !trytxtcode) {
            ActivitySwitcherHelper.goToLogin();
            trytxtcode = true;
            dismiss();
        }else{
            trytxtcode = true;
            dismiss();
        }
        if (listener != null) {
            listener.onExitInteroperabilityDialog(true);
        }
    }

    /**
     * The real path sends only when every box holds one character, fetching a token and then
     * confirming. If any box is empty, the spinner closes and a required-fields toast appears.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btnSendCodeSecret)
    public void onBtnSendCodeSecretClicked() {
        progressDialog.show();
        Utils.hideKeyboardDialog(this);
        // In mock mode only the mock confirm is scheduled, and no real request is made.
        if (MockUtil.isMockMode()) {
            checkSecretCode();
            mockDoConfirm();
            return;
        }
        if (checkSecretCode()) {
            getTokenCSRF(false);
        } else {
            progressDialog.dismiss();
            Toast.makeText(getContext(), R.string.tous_les_champs_obligatoires, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mock mode fakes the register step after a delay. Otherwise a fresh token is fetched and then
     * register runs.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btnYesDefaultWallet)
    public void onBtnYesDefaultWalletClicked() {
        progressDialog.show();
        if (MockUtil.isMockMode()) {
            mockDoRegister();
        } else {
            getTokenCSRF(true);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }

    /**
     * Empties the session token, then stores the new CSRF token in both ApiManager and UserSession
     * before register or confirm is enqueued. isRegister picks which one follows. On any failure
     * the spinner hides, a technical-error toast appears and the dialog stays open.
     */
    private void getTokenCSRF(final boolean isRegister) {
        UserSession.getInstance().setToken("");
        ApiManager.getInstance().getTokenCSRF().enqueue(new Callback<TokenModelResponse>() {
            @Override
            public void onResponse(Call<TokenModelResponse> call, Response<TokenModelResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ApiManager.getInstance().setTokenCSRF(response.body().getCsrfToken());
                    UserSession.getInstance().setToken(response.body().getCsrfToken());
                    if (isRegister) {
                        doRegister();
                    } else {
                        doConfirm();
                    }
                } else {
                    progressDialog.hide();
                    Toast.makeText(getContext(), R.string.technical_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TokenModelResponse> call, Throwable t) {
                progressDialog.hide();
                Toast.makeText(getContext(), R.string.technical_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the phone number. On success it keeps the response for doConfirm and shows the code
     * panel. If the message contains "204", the text after the first colon is toasted. Any other
     * message becomes a lock notice, a null body gives a default toast, and a network failure
     * toasts and dismisses without notifying the listener.
     */
    private void doRegister() {
        RegisterDefWalletRQ rq = new RegisterDefWalletRQ();
        rq.setTelephone(resetPasswordResponse.getTelephone());
        ApiManager.getInstance().registerDefaultWallet(rq).enqueue(new Callback<RegisterDefWalletRS>() {
            @Override
            public void onResponse(Call<RegisterDefWalletRS> call, Response<RegisterDefWalletRS> response) {
                progressDialog.hide();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    registerDefWalletRS = response.body();
                    showCodeSecretView();
                } else {
                    if (response.isSuccessful() && response.body() != null && response.body().getMessage().contains("204")) {

                        // The limit of 2 splits only at the first colon, so "204:a:b" gives "a:b"
                        // as the text shown.
                        String[] errorMessage = response.body().getMessage().split(":", 2);

                            if (errorMessage.length < 2) {
                                Toast.makeText(getContext(), R.string.message_error_default_wallet, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            String erreurmsg = errorMessage[1];

                            Toast.makeText(getContext(), erreurmsg, Toast.LENGTH_SHORT).show();

                    } else if (response.body() != null) {
                        // Any other failure is treated as a temporary lock. Every non-digit is
                        // stripped from the text after the first colon to get the minutes, so
                        // "wait 15 min" gives "15".
                        trytxtcode = false;
                        String lockMsg = response.body().getMessage();
                        // Without any colon, indexOf returns -1 and substring(0) keeps the whole
                        // message. For example, "code 17: 15 min" yields " 15 min" and then "15".
                        showSuccessDefWallet(false, "La déclaration de SO PAY en tant que portefeuille principal est temporairement verrouillée, veuillez patienter " + lockMsg.substring(lockMsg.indexOf(':') + 1).replaceAll("\\D+", "") + " minutes");
                    } else {
                        Toast.makeText(getContext(), R.string.message_error_default_wallet, Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<RegisterDefWalletRS> call, Throwable t) {
                progressDialog.hide();
                Toast.makeText(getContext(), R.string.message_error_default_wallet, Toast.LENGTH_SHORT).show();
                dismiss();
            }

        });
    }

    /**
     * Sends the OTP in "123-456" form. If no register response is stored, as in mock mode, the
     * thrown exception is swallowed and the token is left unset.
     */
    private void doConfirm() {
        ConfirmDefWalletRQ rq = new ConfirmDefWalletRQ();
        rq.setOtp(getSecretCode());
        try {
            rq.setToken(registerDefWalletRS.getToken());
        } catch (Exception ignored) {
        }
        ApiManager.getInstance().confirmDefaultWallet(rq).enqueue(new Callback<BaseRSModel>() {
            @Override
            public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
                progressDialog.hide();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    showSuccessDefWallet(true, response.body().getMessage());
                } else {
                    // A rejected code empties every box and refocuses the first, so a retry starts
                    // fresh.
                    txtCodeSecret1.getText().clear();
                    txtCodeSecret2.getText().clear();
                    txtCodeSecret3.getText().clear();
                    txtCodeSecret4.getText().clear();
                    txtCodeSecret5.getText().clear();
                    txtCodeSecret6.getText().clear();
                    txtCodeSecret1.requestFocus();
                    String amsg =  response.body() != null ? response.body().getMessage() : getContext().getString(R.string.message_error_default_wallet);
                    try {
                        // With no colon, index 1 throws and the catch shows the whole message. A
                        // null body also always ends in the catch, either here or at the next
                        // line, so the fallback string is shown.
                        String msgTps = amsg.split(":", 2)[1];
                        // Codes "00200" and "00206" mean a lock: retries stop and the minutes come
                        // from the digits. For example, "E00206: attendez 10 minutes" gives "
                        // attendez 10 minutes" and then "10". Other codes show the text after the
                        // colon.
                        if (response.body().getMessage().contains("00200") || response.body().getMessage().contains("00206")) {
                            trytxtcode = false;
                            showSuccessDefWallet(false, "La déclaration de SO PAY en tant que portefeuille principal est temporairement verrouillée, veuillez patienter "+msgTps.replaceAll("\\D+","")+" minutes");
                        } else {
                            showSuccessDefWallet(false, msgTps);
                        }
                    } catch (Exception e) {
                        showSuccessDefWallet(false,amsg);
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseRSModel> call, Throwable t) {
                // A network failure toasts and dismisses without calling the listener.
                progressDialog.hide();
                Toast.makeText(getContext(), R.string.message_error_default_wallet, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

    /**
     * Exactly one panel stays visible, which here is the code panel.
     */
    private void showCodeSecretView() {
        viewCodeSecret.setVisibility(View.VISIBLE);
        viewQuestion.setVisibility(View.GONE);
        viewSuccessDefaultWallet.setVisibility(View.GONE);
    }

    /**
     * On success the message argument is ignored in favour of a fixed resource string. On failure
     * the message is shown with the fail icon, whose visibility the OK handler later checks.
     */
    private void showSuccessDefWallet(boolean success, String message) {
        viewCodeSecret.setVisibility(View.GONE);
        viewQuestion.setVisibility(View.GONE);
        viewSuccessDefaultWallet.setVisibility(View.VISIBLE);
        if (!success) {
            txtSuccess.setText(message);
            iconSuccess.setVisibility(View.GONE);
            iconFail.setVisibility(View.VISIBLE);
        } else {
            txtSuccess.setText(getContext().getResources().getString(R.string.votre_demande_a_ete_effectuee_avec_succes));
            iconSuccess.setVisibility(View.VISIBLE);
            iconFail.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false if any box is empty or holds two or more characters, for example after a
     * paste.
     */
    private boolean checkSecretCode() {
        for (EditText secretCodeEditText : secretCodeEditTexts) {
            if (secretCodeEditText.getText().length() != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the boxes as "123" + "-" + "456" to give "123-456". Empty boxes add nothing, so the
     * dash is always present.
     */
    private String getSecretCode() {
        StringBuilder secretCode = new StringBuilder();
        for (EditText editText : secretCodeEditTexts_1) {
            secretCode.append(editText.getText().toString());
        }
        secretCode.append("-");
        for (EditText editText : secretCodeEditTexts_2) {
            secretCode.append(editText.getText().toString());
        }
        return secretCode.toString();
    }

    /**
     * After 3000 ms the dialog always ends on the fail panel with "mock". trytxtcode is left
     * unchanged, so in forced mode OK returns to the code panel.
     */
    private void mockDoConfirm() {
        handler.postDelayed(() -> {
            progressDialog.hide();
            showSuccessDefWallet(false,"mock");
        }, 3000);
    }

    /**
     * After 3000 ms it shows the code panel without storing any register response.
     */
    private void mockDoRegister() {
        handler.postDelayed(() -> {
            progressDialog.hide();
            showCodeSecretView();
        }, 3000);
    }

    public void setListener(InteroperabilityDialogListener listener) {
        this.listener = listener;
    }

    public void setResetPasswordResponse(ResetPasswordResponse resetPasswordResponse) {
        this.resetPasswordResponse = resetPasswordResponse;
    }

    /**
     * The flag is false from the decline button and true from the result panel's OK button,
     * whatever the outcome.
     */
    public interface InteroperabilityDialogListener {

        void onExitInteroperabilityDialog(boolean isDefaultWallet);

    }


}
