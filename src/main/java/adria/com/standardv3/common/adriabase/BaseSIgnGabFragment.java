/*
 * A non-cancelable dialog fragment that collects an SMS one-time code through a custom on-screen
 * keyboard and password field, then hands the signing itself to subclasses through signDemand.
 * Creating the view binds the layout, wires the keyboard and password listeners and requests the
 * OTP SMS at once, so saveResponse must already be assigned unless mock mode is on. The shared
 * ProgressDialog is created in onViewCreated and shown before every signDemand call; cancelling it
 * calls cancelRequest. Subclasses report the outcome through onSignDemand or onCancelDemand, which
 * dismiss the dialog and post a TaskEvent on the bus.
 */
package adria.com.standardv3.common.adriabase;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.events.TaskEvent;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.ui.AdriaKeyboard;
import adria.com.standardv3.common.ui.AdriaPasswordField;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.requests.SendOtpSmsRQ;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.BaseSaveResponse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseSIgnGabFragment extends DialogFragment implements AdriaKeyboard.KeyboardListener,
        AdriaPasswordField.PasswordFieldListener, CallBackDialogConfirm {


    public final static String TAG = "BaseSignFragment";
    /**
     * Starts enabled; after that, the text watcher enables it only while the code field holds at
     * least one character.
     */
    @BindView(R.id.sign_btn)
    public ButtonAdria signBtn;
    @BindView(R.id.keyboard_holder)
    public AdriaKeyboard adriaKeyboard;
    @BindView(R.id.password_field)
    public AdriaPasswordField adriaPasswordField;
    @BindView(R.id.password_f_notice_holder)
    public TextViewAdria txtPasswordNotice;

    /**
     * Optional binding: only layouts that contain title__ get the SMS instruction text, hence the
     * null check in onCreateView.
     */
    @Nullable
    @BindView(R.id.title__)
    public TextViewAdria title__;

    @BindView(R.id.btn_re_send_sms)
    public ButtonAdria btnSendSms;
    @BindView(R.id.tansaction_save_icon)
    public ImageView tansactionSaveIcon;
    @BindView(R.id.password_container)
    public View passwordContainer;
    @BindView(R.id.form_container_sv)
    public ScrollView scrollView;
    @BindView(R.id.empty)
    public View spaceView;
    @BindView(R.id.form_retraitgab) public View formretraitgab ;
    @BindView(R.id.form_idretrait) public View formidretrait ;
    /**
     * Source of the demand id, reference and task id for the OTP request; the reference also
     * selects the controller and the operation type.
     */
    public BaseSaveResponse saveResponse;
    /**
     * Main-thread handler used to defer hiding the keyboard after the activity is created.
     */
    public final Handler handler = new Handler();

    /**
     * Progress dialog shared by every signing path and the OTP callbacks; it stays null until
     * onViewCreated runs.
     */
    public ProgressDialog dialog;
    /**
     * While true, sign() resends the SMS and resets the flag instead of signing.
     */
    public boolean otpSMSSent = false;
    /**
     * When true, confirming the close popup only dismisses and does not press back on the host
     * activity.
     */
    public boolean isFromTasksList = false;

    /**
     * All three close controls only dismiss; no TaskEvent is posted and no cancel method is
     * called.
     */
    @OnClick({R.id.close_icon,R.id.close_icon1,R.id.btnRevenir })
    public void close(){
        dismiss();
    }

    /**
     * Dismisses first, then leaves the host screen through back navigation.
     */
    @OnClick({R.id.ok_btn })
    public void idokretrait(){
        dismiss();
        getActivity().onBackPressed();
    }

    /**
     * Asks for confirmation; "yes" dismisses only the dialog window, and "no" leaves everything as
     * it was.
     */
    @OnClick({R.id.abandonner_btn })
    public void cancel(){
        AlertDialog.Builder builder= new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.annuler_transaction_message));
        builder.setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getDialog().dismiss();
            }
        });
        builder.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Signs straight away without the empty-code check that sign() performs.
     */
    @OnClick(R.id.sign_btn)
    public void idretrait(){
        dialog.setMessage(getResources().getString(R.string.traitement_en_cours));
        dialog.show();
        signDemand();
    }


    public abstract void cancelDemand();
    /**
     * Called when the user cancels the progress dialog while a request is running.
     */
    public abstract void cancelRequest();
    /**
     * Performs the signature request; it is called with the progress dialog already showing.
     */
    public abstract void signDemand();
    /**
     * Receives the PopupInfos confirmation opened by AskClose; result is not read, so any
     * confirmation dismisses.
     */
    @Override
    public void onCallBackDialogConfirm(boolean result) {
        dismiss();
        if(!isFromTasksList)
            getActivity().onBackPressed();
    }

    public boolean isFromTasksList() {
        return isFromTasksList;
    }

    public void setFromTasksList(boolean fromTasksList) {
        isFromTasksList = fromTasksList;
    }


    /**
     * onCreateView makes the keyboard visible; here it is hidden again 10 ms later through the
     * handler, so the dialog opens with the keyboard hidden.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adriaKeyboard.hide(false);
            }
        }, 10);

    }




    /**
     * Builds a title-less dialog over an empty full-size RelativeLayout and sizes its window:
     * 500×600 dp on tablets and 320×500 dp otherwise, converted with Utils.dipToPixels. onResume
     * later replaces this size with full width and content height.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout layout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (getResources().getBoolean(R.bool.is_tablet)) {
            int width = Utils.dipToPixels(getContext(), 500);
            int height = Utils.dipToPixels(getContext(), 600);
            if (window != null) {
                window.setLayout(width, height);
            }
        } else {
            int width = Utils.dipToPixels(getContext(), 320);
            int height = Utils.dipToPixels(getContext(), 500);
            if (window != null) {
                window.setLayout(width, height);
            }
        }

        // Back presses and outside touches do not dismiss, so the user can leave only through the
        // bound buttons.
        setCancelable(false);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from the subclass, and ButterKnife.bind must run before any bound field
        // is used below.
        View rootView = inflater.inflate(getViewId(), container, false);
        ButterKnife.bind(this, rootView);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adriaKeyboard.setVisibility(View.VISIBLE);
        adriaKeyboard.setListener(this);

        adriaPasswordField.setListener(this);

        adriaPasswordField.setBackgroundColor(getResources().getColor(R.color.colorSoftGray));
        // Keeps the sign button enabled only while the code is non-empty.
        adriaPasswordField.getEditField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                signBtn.setEnabled(adriaPasswordField.getPassword().length() > 0);
            }
        });

        adriaPasswordField.getEditField().setTextColor(Color.BLACK);

        // Clearing the text fires the watcher and disables the button, but setEnabled(true)
        // further down turns it back on.
        adriaPasswordField.getEditField().setText("");

        adriaKeyboard.setOkText(getString(R.string.signer));
        adriaKeyboard.setCancelText(getString(R.string.abandonner));
        adriaPasswordField.getBottomLine().setVisibility(View.GONE);
        adriaPasswordField.getEditField().setBackgroundColor(Color.WHITE);
        adriaPasswordField.getEditField().setBackground(getResources().getDrawable(R.drawable.text_edit_background));
        adriaPasswordField.getEditField().setHintTextColor(Color.GRAY);
        passwordContainer.setVisibility(View.VISIBLE);
        signBtn.setEnabled(true);
        signBtn.setText(getString(R.string.signer));

        if(title__ !=null)
        title__.setText(getResources().getString(R.string.veuillez_saisir_votre_code_secret_sms_pour_valider_retraitgab));

        // An SMS is requested every time the view is created, including after the view is
        // recreated.
        sendOtpSMS();

        return  rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.traitement_en_cours));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelRequest();
            }
        });
    }

    /**
     * Layout resource for this dialog; it must contain every required id that the view binding
     * looks up.
     */
    public abstract int getViewId();

    /**
     * In mock mode it only shows the "sent" toast, with no network call. The null check on dialog
     * matters because the first call comes from onCreateView, before onViewCreated creates the
     * progress dialog.
     */
    private void sendOtpSMS(){
        if(MockUtil.isMockMode()){
            if(dialog != null)
                dialog.hide();
            Toast.makeText(getActivity(), R.string.sms_sent, Toast.LENGTH_SHORT).show();
            return;
        }
        SendOtpSmsRQ sendOtpSmsRQ = new SendOtpSmsRQ();

        // The demand reference drives both Utils.getController and Utils.getOperationType below.
        String ref = saveResponse.getReferenceDemande();

        sendOtpSmsRQ.setDemandId(saveResponse.getIdTransfer());
        sendOtpSmsRQ.setDemandRef(ref);
        sendOtpSmsRQ.setTaskId(saveResponse.getTaskId());

        sendOtpSmsRQ.setTypeOperation(Utils.getOperationType(ref));

       ApiManager.getInstance().sendOtpSMS(Utils.getController(ref),sendOtpSmsRQ).enqueue(new Callback<BaseRSModel>() {
            @Override
            public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
                // The fragment may be detached by the time the reply arrives; returning early
                // avoids touching its views or resources.
                if (getActivity() == null)
                    return;
                dialog.hide();
                // Success requires both an HTTP success and a body reporting success. An HTTP
                // success whose body reports failure shows the server message, or the generic text
                // when that message is null or empty. Any other HTTP status shows the generic
                // text.
                if(response.isSuccessful() && response.body().isSuccess()) {
                    Toast.makeText(getActivity(), R.string.sms_sent, Toast.LENGTH_SHORT).show();
                    passwordContainer.setVisibility(View.VISIBLE);
                    signBtn.setText(R.string.signer);
                } else if(response.isSuccessful()){
                    String message = response.body().getMessage();
                    Toast.makeText(getActivity(), (message != null  && !message.isEmpty()) ? message : getString(R.string.probleme_technoque_gab) , Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(getActivity(), getString(R.string.probleme_technoque_gab) , Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BaseRSModel> call, Throwable t) {
                if (getActivity() == null)
                    return;
                dialog.hide();
                Toast.makeText(getActivity(), getString(R.string.probleme_technoque_gab) , Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Order of checks: a pending resend flag wins, then an empty code stops with a toast, and only
     * then does signing start with the progress dialog showing.
     */
    public void sign(){
        if(otpSMSSent){
            otpSMSSent = false;
            sendOtpSMS();
            return;
        }

        if(adriaPasswordField.getPassword().length() == 0){
            Toast.makeText(getActivity(), R.string.veuillez_saisir_votre_code_secret , Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.setMessage(getResources().getString(R.string.traitement_en_cours));
        dialog.show();

        signDemand();
    }


    /**
     * Resend goes through the same path as the first send, including the mock-mode shortcut.
     */
    @OnClick(R.id.btn_re_send_sms)
    public void onClickResendSms() {
       sendOtpSMS();

    }



    /**
     * For subclasses once a cancellation has finished: closes the dialog and broadcasts a canceled
     * TaskEvent.
     */
    public void onCancelDemand(){
        dismiss();
        TaskEvent event = new TaskEvent();
        event.setCanceled(true);
        BusProvider.getInstance().post(event);

    }

    /**
     * For subclasses once signing has finished: closes the dialog and broadcasts a signed
     * TaskEvent.
     */
    public void onSignDemand(){
        dismiss();
        TaskEvent event = new TaskEvent();
        event.setSigned(true);
        BusProvider.getInstance().post(event);

    }


    /**
     * Each key press appends that key's label to the current code, e.g. "12" plus "3" gives "123".
     */
    @Override
    public void onKeyboard(Button button) {
        adriaPasswordField.setPassword(adriaPasswordField.getPassword() + button.getText().toString());
    }

    /**
     * Restores the unshifted layout before asking for the same cancel confirmation as the abandon
     * button.
     */
    @Override
    public void onCancelKeyboard() {

        spaceView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        Utils.translateViewWithY(passwordContainer, 0);

        cancel();


    }

    /**
     * Restores the layout, then signs without checking for an empty code.
     */
    @Override
    public void onSubmitKeyboard() {

        spaceView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        Utils.translateViewWithY(passwordContainer, 0);

        dialog.setMessage(getResources().getString(R.string.traitement_en_cours));
        dialog.show();
        signDemand();
    }

    @Override
    public void onRemoveKey() {
        adriaPasswordField.onRemoveKey();
    }

    /**
     * Puts back the layout that onClickPassword changes when it shows the keyboard.
     */
    @Override
    public void onClickHideKeyboard() {
        spaceView.setVisibility(View.GONE);
        Utils.translateViewWithY(passwordContainer, 0);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * A non-zero keyboard translationY counts as hidden. In that case the keyboard is shown, the
     * password container is moved by -200, the spacer is shown and the form is made invisible
     * while keeping its space. Otherwise every one of these steps is reversed.
     */
    @Override
    public void onClickPassword() {

        if (adriaKeyboard.getTranslationY() != 0) {

            adriaKeyboard.show(true);
            Utils.translateViewWithY(passwordContainer, -200);
            spaceView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
        } else {
            spaceView.setVisibility(View.GONE);
            adriaKeyboard.hide(true);
            Utils.translateViewWithY(passwordContainer, 0);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes this fragment as the callback, so the popup's answer arrives in
     * onCallBackDialogConfirm.
     */
    public void AskClose(){
        PopupInfos popupInfos = new PopupInfos(getActivity(),this,getResources().getString(R.string.close_sign_transaction));
        popupInfos.show();
    }

    /**
     * Runs on every resume and overrides the fixed size from onCreateDialog with full width and
     * content height.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onRemovePassword() {

    }
}
