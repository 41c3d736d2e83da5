/*
 * Base dialog for signing a saved demand with an SMS one-time code typed on an on-screen keyboard.
 * It opens with the code entry area hidden and the sign button labelled to request an SMS. While
 * otpSMSSent is set, sign() clears it and requests the code through sendOtpSMS; otherwise it runs
 * checkSignDemand, which shows the progress dialog and hands off to the subclass's signDemand.
 * Subclasses supply the layout and the sign, cancel and request-cancel actions, and report results
 * through onSignDemand or onCancelDemand. Those two methods post a TaskEvent on the shared bus.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

public abstract class BaseSignFragment extends DialogFragment implements AdriaKeyboard.KeyboardListener, AdriaPasswordField.PasswordFieldListener, CallBackDialogConfirm
{
    public static final String TAG = "BaseSignFragment";
    /**
     * Main-thread handler used only to post the delayed keyboard hide in onActivityCreated.
     */
    public final Handler handler = new Handler();
    /**
     * When false, confirming the close popup also calls the host activity's onBackPressed; when
     * true only this dialog closes.
     */
    public boolean isFromTasksList = false;
    /**
     * One-shot flag read and cleared by sign(). Nothing in this class sets it to true, so whoever
     * sets it decides that the next sign press requests an SMS instead of submitting the code.
     */
    public boolean otpSMSSent;
    @BindView(R.id.keyboard_holder)
    public AdriaKeyboard adriaKeyboard;
    @BindView(R.id.tansaction_save_icon)
    public ImageView tansactionSaveIcon;
    @BindView(R.id.password_field)
    public AdriaPasswordField adriaPasswordField;
    @BindView(R.id.sign_btn)
    public ButtonAdria signBtn;
    @BindView(R.id.password_f_notice_holder)
    public TextViewAdria txtPasswordNotice;
    @BindView(R.id.btn_re_send_sms)
    public ButtonAdria btnSendSms;
    @BindView(R.id.password_container)
    public View passwordContainer;
    /**
     * Optional in the layout, yet the keyboard callbacks call setVisibility on it directly. Any
     * layout that uses those callbacks therefore needs form_container_sv.
     */
    @Nullable
    @BindView(R.id.form_container_sv)
    public ScrollView scrollView;
    @BindView(R.id.empty)
    public View spaceView;
    /**
     * Optional. When present it is switched to the enter-SMS-code prompt after an SMS is sent.
     */
    @Nullable
    @BindView(R.id.title__)
    public TextViewAdria title__;
    /**
     * Shared progress dialog created in onViewCreated and reused by sendOtpSMS and
     * checkSignDemand. Cancelling it triggers cancelRequest.
     */
    public ProgressDialog dialog;
    /**
     * Supplies the demand id, reference and task id for the OTP request. It must be non-null
     * before a non-mock SMS request.
     */
    public BaseSaveResponse saveResponse;

    @OnClick(R.id.sign_btn)
    public void sign()
    {
        // A pending OTP flag triggers a new SMS instead of signing
        if (otpSMSSent)
        {
            otpSMSSent = false;
            sendOtpSMS();
        } else
            checkSignDemand();
    }

    @OnClick(R.id.abandonner_btn)
    public void cancel()
    {
        cancelDemand();
    }

    @OnClick(R.id.btn_re_send_sms)
    public void onClickResendSms()
    {
        sendOtpSMS();
    }

    @OnClick(R.id.close_icon)
    public void close()
    {
        dismiss();
    }

    /**
     * Layout resource inflated in onCreateView. It must contain every required id that the view
     * binding looks up.
     */
    public abstract int getViewId();

    /**
     * Called only from checkSignDemand, once the password is non-empty and the progress dialog is
     * already showing.
     */
    public abstract void signDemand();

    /**
     * Reached from the abandon button and from the keyboard's cancel key.
     */
    public abstract void cancelDemand();

    /**
     * Run when the shared progress dialog is cancelled.
     */
    public abstract void cancelRequest();

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Posting with a 10 ms delay lets the current main-thread work finish before the keyboard
        // is hidden, passing false to hide.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                adriaKeyboard.hide(false);

            }
        }, 10);
    }

    @Override
    public void onCancelKeyboard()
    {
        // Restores the resting layout before cancelling: the spacer is hidden, the form is shown
        // and the password container is moved back to 0.
        spaceView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        Utils.translateViewWithY(passwordContainer, 0);
        cancel();
    }

    @Override
    public void onSubmitKeyboard()
    {
        spaceView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        Utils.translateViewWithY(passwordContainer, 0);
        sign();
    }

    @Override
    public void onRemovePassword()
    {

    }

    @Override
    public void onClickPassword()
    {
        // The keyboard's translationY serves as the toggle state. A non-zero value means the
        // keyboard is hidden, so a tap shows it, moves the container to -200 and swaps the form
        // for the spacer. Zero reverses all three.
        if (adriaKeyboard.getTranslationY() != 0)
        {
            adriaKeyboard.show(true);
            Utils.translateViewWithY(passwordContainer, -200);
            spaceView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.INVISIBLE);

        } else
        {
            spaceView.setVisibility(View.GONE);
            adriaKeyboard.hide(true);
            Utils.translateViewWithY(passwordContainer, 0);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCallBackDialogConfirm(boolean confirm)
    {
        // Callback for the PopupInfos created in AskClose. The confirm value is ignored, so any
        // answer closes the dialog.
        dismiss();
        if (!isFromTasksList)
        {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onClickHideKeyboard()
    {
        spaceView.setVisibility(View.GONE);
        Utils.translateViewWithY(passwordContainer, 0);
        scrollView.setVisibility(View.VISIBLE);
    }

    private void sendOtpSMS()
    {
        // Both paths end in the same success state: the password container is visible, the sign
        // button reads signer and the title shows the SMS prompt when present. A confirmation
        // toast appears unless the resend button's text equals "fromOpposition". Mock mode reaches
        // that state at once without a network call.
        dialog.setMessage(getString(R.string.sms_sent_loading));
        dialog.show();

        if (MockUtil.isMockMode())
        {
            dialog.hide();
            if (!btnSendSms.getText().equals("fromOpposition"))
            {
                Toast.makeText(getActivity(), R.string.sms_success_sent, Toast.LENGTH_SHORT).show();
            }
            passwordContainer.setVisibility(View.VISIBLE);
            if (btnSendSms.getText().equals("fromOpposition"))
            {
                signBtn.setText(R.string.valider);
            }
            signBtn.setText(R.string.signer);
            if (title__ != null)
            {
                title__.setText(getResources().getString(R.string.veuillez_saisir_votre_code_secret_sms_pour_valider));
            }

        } else
        {
            final SendOtpSmsRQ request = new SendOtpSmsRQ();
            // The demand reference feeds both the operation type in the request body and the
            // controller argument passed to ApiManager.sendOtpSMS.
            String demandRef = saveResponse.getReferenceDemande();
            request.setDemandId(saveResponse.getIdTransfer());
            request.setDemandRef(demandRef);
            request.setTaskId(saveResponse.getTaskId());
            request.setTypeOperation(Utils.getOperationType(demandRef));
            Call<BaseRSModel> call = ApiManager.getInstance().sendOtpSMS(Utils.getController(demandRef), request);
            call.enqueue(new Callback<BaseRSModel>()
            {
                @Override
                public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response)
                {
                    // A null activity means the fragment is detached, so the callback returns
                    // before touching views, the progress dialog or a toast context.
                    if (getActivity() == null)
                    {
                        return;
                    }
                    dialog.hide();
                    // There are three outcomes. An HTTP success with the success flag set opens
                    // code entry. An HTTP success without the flag shows the server code, or
                    // error_message when that code is null or empty. An HTTP error shows
                    // error_message.
                    if (response.isSuccessful() && response.body().isSuccess())
                    {
                        if (!btnSendSms.getText().equals("fromOpposition"))
                        {
                            Toast.makeText(getActivity(), R.string.sms_success_sent, Toast.LENGTH_SHORT).show();
                        }
                        passwordContainer.setVisibility(View.VISIBLE);
                        if (btnSendSms.getText().equals("fromOpposition"))
                        {
                            signBtn.setText(R.string.valider);
                        }
                        signBtn.setText(R.string.signer);
                        if (title__ != null)
                        {
                            title__.setText(getResources().getString(R.string.veuillez_saisir_votre_code_secret_sms_pour_valider));
                        }
                    } else if (response.isSuccessful())
                    {
                        String codeError = response.body().getCodeErreur();
                        Toast.makeText(getActivity(), codeError == null || codeError.isEmpty() ? getString(R.string.error_message) : codeError, Toast.LENGTH_SHORT).show();
                    } else
                    {
                        Toast.makeText(getActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRSModel> call, Throwable t)
                {
                    // Network or conversion failures take the same detached-fragment guard and
                    // then show problem_message instead of error_message.
                    if (getActivity() == null)
                    {
                        return;
                    }
                    dialog.hide();
                    Toast.makeText(getActivity(), getString(R.string.problem_message), Toast.LENGTH_SHORT).show();

                }
            });
        }

    }

    @Override
    public void onKeyboard(Button key)
    {
        // Each key press appends the key's label to the current password, and the afterTextChanged
        // watcher then re-evaluates the sign button.
        adriaPasswordField.setPassword(adriaPasswordField.getPassword() + key.getText().toString());
    }

    @Override
    public void onRemoveKey()
    {
        adriaPasswordField.onRemoveKey();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Builds a bare, title-less dialog around an empty full-size RelativeLayout; the
        // fragment's own view from onCreateView becomes the real content. The window starts at
        // 500x600 dp on tablets and 320x500 dp otherwise, converted through Utils.dipToPixels, and
        // onResume later resizes it. setCancelable(false) blocks back and outside taps, so the
        // dialog closes only through its own buttons and callbacks.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        );
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);
        Window window = dialog.getWindow();
        if (getResources().getBoolean(R.bool.is_tablet))
        {
            final int width = Utils.dipToPixels(getContext(), 500);
            final int height = Utils.dipToPixels(getContext(), 600);
            if (window != null)
            {
                window.setLayout(width, height);
            }
        } else
        {
            final int width = Utils.dipToPixels(getContext(), 320);
            final int height = Utils.dipToPixels(getContext(), 500);
            if (window != null)
            {
                window.setLayout(width, height);
            }
        }
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(getViewId(), container, false);
        // Binding must happen before any bound field below is used. A missing required id makes it
        // throw.
        ButterKnife.bind(this, view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adriaKeyboard.setVisibility(View.VISIBLE);
        adriaKeyboard.setListener(this);
        adriaPasswordField.setListener(this);
        adriaPasswordField.setBackgroundColor(getResources().getColor(R.color.colorSoftGray));
        adriaPasswordField.getEditField().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The button is enabled only while the field holds at least one character. The
                // initial state set at the end of this method enables it anyway for the SMS
                // request step, when the field is still empty.
                signBtn.setEnabled(adriaPasswordField.getPassword().length() > 0);
            }
        });
        adriaPasswordField.getEditField().setTextColor(Color.BLACK);
        adriaPasswordField.getEditField().setText("");
        // The resend button's text doubles as a mode marker. When it equals "fromOpposition" the
        // password field is hidden.
        if (btnSendSms.getText().equals("fromOpposition"))
        {
            adriaKeyboard.setOkText(getString(R.string.valider));
            adriaKeyboard.setCancelText(getString(R.string.annuler_));
            adriaPasswordField.setVisibility(View.GONE);
        }
        adriaKeyboard.setOkText(getString(R.string.signer));
        adriaKeyboard.setCancelText(getString(R.string.abandonner));
        adriaPasswordField.getBottomLine().setVisibility(View.GONE);
        adriaPasswordField.getEditField().setBackgroundColor(Color.WHITE);
        adriaPasswordField.getEditField().setBackground(getResources().getDrawable(R.drawable.text_edit_background));
        adriaPasswordField.getEditField().setHintTextColor(Color.GRAY);
        // Initial state: the code entry area stays hidden until sendOtpSMS succeeds, and the
        // enabled sign button carries the SMS request label.
        passwordContainer.setVisibility(View.GONE);
        signBtn.setEnabled(true);
        signBtn.setText(R.string.demand_sms);

        return view;
    }

    public void checkSignDemand()
    {
        // An empty code produces a prompt toast and stops here. Otherwise the shared progress
        // dialog takes the processing message, replacing any SMS loading text, before signDemand
        // runs.
        if (adriaPasswordField.getPassword().length() == 0)
        {
            Toast.makeText(getActivity(), R.string.veuillez_saisir_votre_code_secret, Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.setMessage(getResources().getString(R.string.traitement_en_cours));
        dialog.show();
        signDemand();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Overrides the fixed size from onCreateDialog each time the fragment resumes: full width
        // and content height.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The progress dialog exists only from this point on, so sendOtpSMS and checkSignDemand
        // must not run before the view is created. A ProgressDialog is cancelable by default, so a
        // back press while it shows leads to cancelRequest.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.traitement_en_cours));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                cancelRequest();
            }
        });
    }

    public void setFromTasksList(boolean b)
    {
        isFromTasksList = b;
    }

    public boolean isFromTasksList()
    {
        return isFromTasksList;
    }

    public void AskClose()
    {
        // Asks for confirmation before closing, with this fragment as the callback. Any answer
        // then goes through onCallBackDialogConfirm.
        new PopupInfos(getActivity(), this, getResources().getString(R.string.close_sign_transaction)).show();
    }

    public void onSignDemand()
    {
        // Closes the dialog and then posts a TaskEvent marked signed on the BusProvider bus.
        // onCancelDemand follows the same order with the canceled mark.
        dismiss();
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setSigned(true);
        BusProvider.getInstance().post(taskEvent);
    }

    public void onCancelDemand()
    {
        dismiss();
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCanceled(true);
        BusProvider.getInstance().post(taskEvent);
    }
}
