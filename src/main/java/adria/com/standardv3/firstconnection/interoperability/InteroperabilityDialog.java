/*
 * Runs a three-step default-wallet dialog with a question view, a six-box secret code view and a
 * success view, one visible at a time. Answering yes fetches a CSRF token and then registers the
 * telephone taken from the ResetPasswordResponse. A successful register keeps its response and
 * reveals the code boxes. Sending the code fetches a fresh token and confirms with the code and
 * the registration token, then shows success. In mock mode, delayed handler posts replace the
 * requests. The listener hears false on no and true on the success OK. Register and confirm errors
 * dismiss without calling it, while token errors leave the dialog open.
 */
package adria.com.standardv3.firstconnection.interoperability;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.MockConfirmRunnable;

public class InteroperabilityDialog extends Dialog {
    /**
     * Created with the no-argument constructor, it posts to the looper of the thread that builds
     * the dialog, so the mock delays finish on that thread.
     */
    public Handler handler = new Handler();

    @BindView(R.id.viewQuestion)
    public ViewGroup viewQuestion;
    @BindView(R.id.viewCodeSecret)
    public ViewGroup viewCodeSecret;
    @BindView(R.id.viewSuccessDefaultWallet)
    public ViewGroup viewSuccessDefaultWallet;
    @BindView(R.id.btnNonDefaultWallet)
    public ButtonAdria btnNonDefaultWallet;
    @BindView(R.id.btnYesDefaultWallet)
    public ButtonAdria btnYesDefaultWallet;
    @BindView(R.id.btnSendCodeSecret)
    public ButtonAdria btnSendCodeSecret;
    @BindView(R.id.btnClearCodeSecret)
    public ButtonAdria btnClearCodeSecret;
    @BindView(R.id.btnOkSuccessDefaultWallet)
    public ButtonAdria btnOkSuccessDefaultWallet;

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
    /**
     * All six boxes in display order; a box's position in this list becomes its tag and drives
     * both focus advance and validation.
     */
    @BindViews({R.id.txtCodeSecret_1, R.id.txtCodeSecret_2, R.id.txtCodeSecret_3,
            R.id.txtCodeSecret_4, R.id.txtCodeSecret_5, R.id.txtCodeSecret_6})
    public List<EditText> secretCodeEditTexts;

    /**
     * The first three and last three boxes are read separately by getSecretCode so that a dash can
     * go between the halves.
     */
    @BindViews({R.id.txtCodeSecret_1, R.id.txtCodeSecret_2, R.id.txtCodeSecret_3})
    public List<EditText> secretCodeEditTexts_1;

    @BindViews({R.id.txtCodeSecret_4, R.id.txtCodeSecret_5, R.id.txtCodeSecret_6})
    public List<EditText> secretCodeEditTexts_2;

    public DialogLoadingAdria progressDialog;

    /**
     * Must be set before yes is pressed, because doRegister reads the telephone from it.
     */
    public ResetPasswordResponse resetPasswordResponse;
    /**
     * Set only by a successful real registration; doConfirm reads its token, so confirmation
     * depends on that step having run first.
     */
    public RegisterDefWalletRS registerDefWalletRS;
    public InteroperabilityDialogListener listener;

    /**
     * Receives the outcome when the dialog closes through the no button (false) or the success OK
     * button (true).
     */
    public interface InteroperabilityDialogListener {
        void onExitInteroperabilityDialog(boolean isDefaultWallet);
    }

    public InteroperabilityDialog(@NonNull Context context) {
        super(context);
    }

    public InteroperabilityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public InteroperabilityDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Listener and response are set before show, so they are in place before any click can reach
     * the handlers.
     */
    public static void showWith(Context context, ResetPasswordResponse resetPasswordResponse, InteroperabilityDialogListener listener) {
        InteroperabilityDialog dialog = new InteroperabilityDialog(context);
        dialog.setListener(listener);
        dialog.setResetPasswordResponse(resetPasswordResponse);
        dialog.show();
    }


    /**
     * Dismisses without notifying the listener, unlike the no and OK buttons.
     */
    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.btnNonDefaultWallet)
    public void onBtnNonDefaultWalletClicked() {
        dismiss();
        if (listener != null) {
            listener.onExitInteroperabilityDialog(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_interoperability);
        ButterKnife.bind(this);
        // Not cancelable, so the dialog closes only through its buttons or a dismiss inside a
        // network callback.
        setCancelable(false);
        // The loading dialog exists only after onCreate, so the click handlers that show it rely
        // on the dialog having been shown.
        progressDialog = new DialogLoadingAdria(getContext(),
                R.style.AppCompatAlertDialogStyle);


        txtCodeSecret1.setSelection(0);
        configureSecretCodeEditTexts();
    }

    public void setListener(InteroperabilityDialogListener listener) {
        this.listener = listener;
    }

    public void setResetPasswordResponse(ResetPasswordResponse resetPasswordResponse) {
        this.resetPasswordResponse = resetPasswordResponse;
    }

    /**
     * Each box is tagged with its index and gets a watcher that moves focus on once the box holds
     * exactly one character. For example, typing in index 1 focuses index 2, while the last box at
     * index 5 keeps focus. Deleting leaves length 0, which moves nothing.
     */
    private void configureSecretCodeEditTexts() {
        for (int i = 0; i < secretCodeEditTexts.size(); i++) {
            EditText secretCodeEditText = secretCodeEditTexts.get(i);
            secretCodeEditText.setTag(i);
            secretCodeEditText.addTextChangedListener(new ADRTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int editTextIndex = (int) secretCodeEditText.getTag();
                    if (secretCodeEditText.getText().length() == 1) {
                        if (editTextIndex < secretCodeEditTexts.size() - 1) {
                            secretCodeEditTexts.get(editTextIndex + 1).requestFocus();
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.btnYesDefaultWallet)
    public void onBtnYesDefaultWalletClicked() {
        // The loading dialog stays up until the mock delay or a network callback hides it.
        progressDialog.show();
        if (MockUtil.isMockMode()) {
            mockDoRegister();
        } else {
            // true makes the token callback continue with doRegister.
            getTokenCSRF(true);
        }
    }

    @OnClick(R.id.btnSendCodeSecret)
    public void onBtnSendCodeSecretClicked() {
        progressDialog.show();
        Utils.hideKeyboardDialog(this);
        // In mock mode only the mock confirm is scheduled, and no real request is made.
        if ( MockUtil.isMockMode()) {
            checkSecretCode();
            mockDoConfirm() ;
            return;
        }

        // Real mode needs every box filled before asking for a token. Otherwise it hides the
        // loading dialog and shows a required-fields toast, leaving the typed characters in place.
        if (checkSecretCode()) {
            getTokenCSRF(false);
        } else {
            progressDialog.hide();
            Toast.makeText(getContext(), R.string.tous_les_champs_obligatoires, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btnClearCodeSecret)
    public void onBtnClearCodeSecretClicked() {
        // Clearing fires the watchers with length 0, so focus is not moved by them; the explicit
        // request puts it back on the first box.
        txtCodeSecret1.getText().clear();
        txtCodeSecret2.getText().clear();
        txtCodeSecret3.getText().clear();
        txtCodeSecret4.getText().clear();
        txtCodeSecret5.getText().clear();
        txtCodeSecret6.getText().clear();
        txtCodeSecret1.requestFocus();
    }

    @OnClick(R.id.btnOkSuccessDefaultWallet)
    public void onBtnOkSuccessDefaultWalletClicked() {
        dismiss();
        if (listener != null) {
            listener.onExitInteroperabilityDialog(true);
        }
    }


    /**
     * Passes only when each of the six boxes holds exactly one character; a single empty box
     * returns false.
     */
    private boolean checkSecretCode() {
        for (EditText editText : secretCodeEditTexts) {
            if (editText.getText().length() != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins three characters, a dash and three characters: boxes holding 1,2,3,4,5,6 give
     * "123-456".
     */
    private String getSecretCode() {
        StringBuilder builder = new StringBuilder();
        for (EditText editText : secretCodeEditTexts_1) {
            builder.append(editText.getText().toString());
        }
        builder.append("-");
        for (EditText editText : secretCodeEditTexts_2) {
            builder.append(editText.getText().toString());
        }
        return builder.toString();
    }

    private void mockDoRegister() {
        // After 3000 ms it hides the loading dialog and moves to the code view, as a successful
        // register would, but without setting registerDefWalletRS.
        handler.postDelayed(() -> {
            progressDialog.hide();
            showCodeSecretView();
        }, 3000);
    }

    private void mockDoConfirm() {
        handler.postDelayed(new MockConfirmRunnable(this), 3000) ;
    }

    /**
     * Sends the telephone from resetPasswordResponse. The callback always hides the loading dialog
     * first, then takes one of three outcomes.
     */
    private void doRegister() {
        RegisterDefWalletRQ registerDefWalletRQ = new RegisterDefWalletRQ();
        registerDefWalletRQ.setTelephone(resetPasswordResponse.getTelephone());

        ApiManager.getInstance().registerDefaultWallet(registerDefWalletRQ).enqueue(new Callback<RegisterDefWalletRS>() {
            @Override
            public void onResponse(Call<RegisterDefWalletRS> call, Response<RegisterDefWalletRS> response) {
                progressDialog.hide();
                // Success with a body keeps the response for its token and shows the code boxes.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    registerDefWalletRS = response.body();
                    showCodeSecretView();
                } else if (response.isSuccessful() && response.body() != null && response.body().getMessage().contains("204")) {
                    // Splits once, at the first colon, and shows the part after it: "204:text"
                    // toasts "text". A message with no colon falls back to the generic error.
                    // Either way the dialog closes.
                    String[] message = response.body().getMessage().split(":", 2);
                    if (message.length < 2) {
                        Toast.makeText(getContext(), R.string.message_error_default_wallet, Toast.LENGTH_SHORT).show();
                        dismiss();
                        return;
                    }
                    Toast.makeText(getContext(), message[1], Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    // Any other reply, including an HTTP error or a null body, shows the generic
                    // error and closes.
                    Toast.makeText(getContext(), R.string.message_error_default_wallet, Toast.LENGTH_SHORT).show();
                    dismiss();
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

    private void doConfirm() {
        ConfirmDefWalletRQ confirmDefWalletRQ = new ConfirmDefWalletRQ();
        // The code goes out dashed, for example "123-456", together with the token from
        // registration.
        confirmDefWalletRQ.setOtp(getSecretCode());

        confirmDefWalletRQ.setToken(registerDefWalletRS.getToken());

        ApiManager.getInstance().confirmDefaultWallet(confirmDefWalletRQ).enqueue(new Callback<BaseRSModel>() {
            @Override
            public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
                progressDialog.hide();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    showSuccessDefWallet();
                } else {
                    // A rejected code clears the boxes and refocuses the first box, then still
                    // shows the error and closes the dialog.
                    txtCodeSecret1.getText().clear();
                    txtCodeSecret2.getText().clear();
                    txtCodeSecret3.getText().clear();
                    txtCodeSecret4.getText().clear();
                    txtCodeSecret5.getText().clear();
                    txtCodeSecret6.getText().clear();
                    txtCodeSecret1.requestFocus();
                    Toast.makeText(getContext(), R.string.message_error_default_wallet, Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<BaseRSModel> call, Throwable t) {
                progressDialog.hide();
                Toast.makeText(getContext(), R.string.message_error_default_wallet, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

    /**
     * Clears the session token, then asks for a new CSRF token and stores it in both ApiManager
     * and UserSession before the follow-up request is made. isRegister picks that follow-up: true
     * for doRegister, false for doConfirm.
     */
    private void getTokenCSRF(boolean isRegister) {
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
                    // Token errors hide the loading dialog and toast but do not dismiss, so the
                    // user can press the button again.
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
     * Public, so code outside this class can end the loading state and reach the success view, as
     * a successful doConfirm reply does.
     */
    public void hideProgressAndShowSuccess(){
        progressDialog.hide();
        showSuccessDefWallet();
    }

    /**
     * Each show method makes exactly one of the three containers visible and sets the other two to
     * gone.
     */
    private void showCodeSecretView() {
        viewCodeSecret.setVisibility(View.VISIBLE);
        viewQuestion.setVisibility(View.GONE);
        viewSuccessDefaultWallet.setVisibility(View.GONE);
    }

    private void showSuccessDefWallet() {
        viewCodeSecret.setVisibility(View.GONE);
        viewQuestion.setVisibility(View.GONE);
        viewSuccessDefaultWallet.setVisibility(View.VISIBLE);
    }


}
