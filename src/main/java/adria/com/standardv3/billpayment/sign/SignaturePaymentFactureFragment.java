/*
 * Shows the last step of a bill payment or telecom top-up: the user reviews the saved demand,
 * receives an SMS one-time code, and either signs it with a code typed on an on-screen keyboard or
 * abandons it. onCreateView reads the intent_data and fragment_data argument bundles and picks one
 * of three sources by the taskpf string: "true" (bill payment task), "false" (top-up task), or
 * anything else (a demand saved earlier in this flow). That choice sets the ids, the JSON shown on
 * screen, the controller name sent to the server and what is forwarded when it finishes. Sign and
 * cancel requests go through a shared presenter, which calls back onDemandSigned or
 * onDemandCanceled. Both outcomes pass a bundle to the host activity's RECAP step.
 */
package adria.com.standardv3.billpayment.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.DetailPaymentActivity;
import adria.com.standardv3.billpayment.MenuBillPaymentActivity;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.billpayment.OnStepFragmentListener;
import adria.com.standardv3.common.dialogs.DialogConfirm;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.ui.AdriaKeyboard;
import adria.com.standardv3.common.ui.AdriaPasswordField;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.requests.SendOtpSmsRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.BaseSaveResponse;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's view, the keyboard's listener, the password field's listener and the
 * confirm dialog's callback, so every user action and server reply for this step ends up in one of
 * these methods.
 */
public class SignaturePaymentFactureFragment extends Fragment implements SignPaymentFactureView,
        AdriaKeyboard.KeyboardListener,
        AdriaPasswordField.PasswordFieldListener, CallBackDialogConfirm {
    /**
     * Request codes passed to the presenter with each sign or cancel call; showErrorMessage
     * receives a request code but does not branch on it.
     */
    public static final int REQ_SIGN = 10;
    public static final int REQ_CANCEL = 11;
    @BindView(R.id.list)
    public RecyclerView recyclerView;
    @BindView(R.id.keyboard_container)
    public ViewGroup keyboardLayout;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.keyboard_holder)
    public AdriaKeyboard adriaKeyboard;
    @BindView(R.id.adria_password)
    public AdriaPasswordField adriaPasswordField;

    @BindView(R.id.btn_re_send_sms)
    public ButtonAdria btnReSendSms;
    @BindView(R.id.signer_btn)
    public ButtonAdria btnSigner;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;
    @BindView(R.id.abandonner_btn)
    public ButtonAdria btnAbondonner;
    @BindView(R.id.msg_otp)
    public TextView msgOtp;
    @BindView(R.id.txt_date)
    public TextView txtDate;


    @BindView(R.id.img_creancier)
    public ImageView imgCreancier;
    @BindView(R.id.txt_nom_creancier)
    public TextView txtNomCreancier;

    @BindView(R.id.libelle)
    public TextViewAdria txtLibelle;
    @BindView(R.id.valeur)
    public TextViewAdria txtValeur;

    @BindView(R.id.txt_status)
    public TextView txtStatus;

    @BindView(R.id.txt_nom_creance)
    public TextView txtNomCreance;
    @BindView(R.id.txt_numero_compte)
    public TextView txtNumCompte;
    @BindView(R.id.txt_reference)
    public TextView txtReference;
    @BindView(R.id.txt_montant)
    public TextView txtMontant;
    @BindView(R.id.params_global_view)
    public LinearLayout paramsGlobalLayout;
    @BindView(R.id.custom_fields_view)
    public LinearLayout customFieldsView;

    /**
     * Parsed in onCreateView. In the task paths only jsonFactureDetail is filled, with the task's
     * JSON. In the new-demand path all four are filled, and jsonResponseSave holds the id, taskId
     * and version used for signing and cancelling.
     */
    public JSONObject jsonCreancier;
    public JSONObject jsonCreance;
    public JSONObject jsonFactureDetail;
    public JSONObject jsonResponseSave;

    public Account account;
    public PaidFacturesAdapter adapter;
    public SignPaymentFacturePresenter presenter;
    public ProgressDialog dialog;
    public OnStepFragmentListener stepFragmentListener;
    /**
     * Bills listed on screen and summed into the total; forwarded unchanged as "SelectedBills"
     * when the step ends.
     */
    public JSONArray arraySelectedBills;
    public JSONObject SelectedBills;
    /**
     * Filled in onCreateView, from intent_data in the task paths or from fragment_data otherwise.
     * The OTP request always reads them; sign and cancel read them only in the task paths.
     */
    public String referenceDemande, taskId, id, taskPf;
    public MenuPayFacFragment.TypePayment typePayment;
    public BaseSaveResponse saveResponse;
    public boolean useMockData = MenuBillPaymentActivity.mockBillPayment;
    public final Handler handler = new Handler();
    /**
     * Set only by the resend button; it decides whether a successful OTP reply shows the "sent"
     * toast.
     */
    public Boolean isResendOtp = false;

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Only a confirmation (dismiss true) cancels the demand; any other answer leaves the screen as
     * it is.
     */
    @Override
    public void onCallBackDialogConfirm(boolean dismiss) {
        if (dismiss) {
            annuler();
        }
    }

    /**
     * Shows the blocking progress dialog and asks the presenter to cancel; the reply arrives in
     * onDemandCanceled or showErrorMessage, which close the dialog.
     */
    private void annuler() {
        dialog.show();
        BaseCancelRQ cancelRQ = new BaseCancelRQ();

        // The two task branches differ only in controller name and send version "0"; the fallback
        // branch takes id, taskId and version from the save response and picks the controller from
        // typePayment.
        if ("true".equals(taskPf)) {
            cancelRQ.setController("paiementFacture");
            cancelRQ.setIdTransfer(id);
            cancelRQ.setTaskId(taskId);
            cancelRQ.setVersion("0");

        } else if ("false".equals(taskPf)) {
            cancelRQ.setController("rechargeTelecom");
            cancelRQ.setIdTransfer(id);
            cancelRQ.setTaskId(taskId);
            cancelRQ.setVersion("0");
        } else {
            cancelRQ.setController(Utils.isBillPayment(typePayment) ? "paiementFacture" : "rechargeTelecom");
            cancelRQ.setIdTransfer(jsonResponseSave.optString("id"));
            cancelRQ.setTaskId(jsonResponseSave.optString("taskId"));
            cancelRQ.setVersion(jsonResponseSave.optString("version"));
        }
        presenter.cancelDemand(cancelRQ, REQ_SIGN);
    }

    /**
     * Returns null once the fragment is detached; both callers check for null before use.
     */
    private InputMethodManager getInputMethodManager() {
        if (getActivity() == null)
            return null;
        return (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * moveViewDown and moveViewUp only toggle the keyboard container's visibility.
     */
    public void moveViewDown() {
        keyboardLayout.setVisibility(View.GONE);
    }

    public void moveViewUp() {
        keyboardLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_signature_payment_facture, container, false);
        // Binding must come before any @BindView field is read below.
        ButterKnife.bind(this, root);
        recyclerView.setNestedScrollingEnabled(false);
        Bundle args = null;
        // Each value falls back to an empty string, or FACTURE for the payment type, when the
        // intent_data bundle is absent; from_favoris is read but not used further here.
        if (getArguments() != null) {
            args = getArguments().getBundle("intent_data");
        }
        String creancier = args != null ? args.getString("creancier") : "";
        String creance = args != null ? args.getString("creance") : "";
        String responseDetailFacture = args != null ? args.getString("response_detail_facture") : "";
        typePayment = args != null ? (MenuPayFacFragment.TypePayment) args.getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT) : MenuPayFacFragment.TypePayment.FACTURE;
        boolean fromFavoris = args != null ? args.getBoolean("from_favoris", false) : false;

        // Unlike intent_data, this bundle carries the state produced by the previous step: the
        // selected bills, the save response and the demand identifiers.
        Bundle fragmentData = getArguments().getBundle("fragment_data");
        String SelectedBills = fragmentData != null ? fragmentData.getString("SelectedBills") : "";
        String responseSaveFacture = fragmentData != null ? fragmentData.getString("response_save_facture") : "";
        taskPf = args.getString("taskpf");

        // "true" and "false" take the identifiers from intent_data; any other value, null
        // included, takes them from fragment_data.
        if ("true".equals(taskPf)) {
            referenceDemande = args.getString("referenceDemande");
            taskId = args.getString("taskId");
            id = args.getString("id");
        } else if ("false".equals(taskPf)) {
            referenceDemande = args.getString("referenceDemande");
            taskId = args.getString("taskId");
            id = args.getString("id");
        } else {
            referenceDemande = fragmentData != null ? fragmentData.getString("referenceDemande") : "";
            taskId = fragmentData != null ? fragmentData.getString("taskId") : "";
            id = fragmentData != null ? fragmentData.getString("id") : "";
        }

        // Today's date in the device locale, day-month-year with dashes and two-digit day and
        // month.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String datestr = format.format(new Date());
        txtDate.setText(datestr);
        // Not cancellable, so the user cannot dismiss it while a sign or cancel call is in flight;
        // it is shown by annuler, onSubmitKeyboard and signer.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.traitement_en_cours));
        dialog.setCancelable(false);
        // Runs after the identifiers above are set, because the OTP request is built from id,
        // referenceDemande, taskId and taskPf.
        sendOtpSMS();
        // Task path: the bills, the global parameters and the account number all sit under the
        // task JSON's "transactionInstance" object.
        if ("true".equals(taskPf) || "false".equals(taskPf)) {
            SelectedBills = args.getString("SelectedBills");
            try {
                jsonFactureDetail = new JSONObject(SelectedBills);
                arraySelectedBills = jsonFactureDetail.optJSONObject("transactionInstance").optJSONArray("impayes");
                float monTTC=0;
                // Sums prixTTC over every bill as float. For example, "120.5" and "30" give 150.5.
                // A value that Float.parseFloat cannot read throws NumberFormatException, which
                // the JSONException catch below does not handle.
                for (int i=0;i< arraySelectedBills.length();i++){
                    monTTC+=Float.parseFloat((arraySelectedBills.optJSONObject(i)).optString("prixTTC"));
                }
                // Two decimals in the device locale, then the " DH" argument, so 150.5 prints as
                // "150.50  DH" with two spaces. In a locale with a decimal comma it prints
                // "150,50".
                txtMontant.setText(String.format(Locale.getDefault(), "%.02f %s", monTTC, " DH"));

                JSONArray paramsGlobal = jsonFactureDetail.optJSONObject("transactionInstance").optJSONArray("paramsGlobal");

                int  countParamsVisible=0;
                if (paramsGlobal != null) {

                    for (int i = 0; i < paramsGlobal.length(); i++) {
                        JSONObject object = paramsGlobal.optJSONObject(i);
                        String libelle=object.optString("libelle");
                        String valeursChamp=object.optString("valeurChamp");
                        // These two views are overwritten on every pass, so after the loop they
                        // hold the last entry, whether or not its label was usable.
                        txtLibelle.setText(libelle);
                        txtValeur.setText(valeursChamp);
                        // A row is added only for a label that is neither empty nor the text
                        // "null" in any case; each added row is counted.
                        if (libelle != null && !libelle.equalsIgnoreCase("null")&& !libelle.isEmpty()) {
                            countParamsVisible++;

                            LinearLayout fieldLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams fieldLayoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            // Each row is a horizontal pair: the label at wrap width and the
                            // trimmed value filling the rest, right-aligned, with an 8 dp top
                            // margin.
                            fieldLayoutParams.setMargins(0, Utils.dpToPixel(AdriaApp.getInstance(), 8), 0, 0);
                            fieldLayout.setLayoutParams(fieldLayoutParams);
                            fieldLayout.setOrientation(LinearLayout.HORIZONTAL); // In une ligne

                            String keyValue = object.optString("valeurChamp");

                            TextView key = createSampleTextView(libelle, ViewGroup.LayoutParams.WRAP_CONTENT);
                            key.setTextColor(getResources().getColor(R.color.blackColor));
                            String valueSample = keyValue.trim();
                            TextView value = createSampleTextView(valueSample, ViewGroup.LayoutParams.MATCH_PARENT);
                            value.setGravity(Gravity.END);
                            value.setTextColor(getResources().getColor(R.color.colorBlack));
                            fieldLayout.addView(key);
                            fieldLayout.addView(value);

                            fieldLayout.setVisibility(View.VISIBLE);
                            customFieldsView.addView(fieldLayout);
                        }
                    }
                }
                // With no usable label, including when paramsGlobal is missing, the whole
                // custom-fields block is hidden.
                if(countParamsVisible == 0){
                    customFieldsView.setVisibility(View.GONE);
                }

                txtStatus.setText(R.string.status_saved_deamnd);
                txtStatus.setTextColor(Color.parseColor("#0000ff"));
                // In the task paths the account number comes from the task's JSON. The else path
                // reads it from the save response.
                txtNumCompte.setText(jsonFactureDetail.optJSONObject("transactionInstance").optString("numeroCompte"));

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                // The adapter receives the bills array and the payment type; in the task paths the
                // array is the one inside the task JSON.
                adapter = new PaidFacturesAdapter(arraySelectedBills, typePayment);
                recyclerView.setAdapter(adapter);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else {

            try {
                // New-demand path: each argument string is parsed separately, so an empty or
                // malformed string throws JSONException and skips everything after it in this
                // block.
                jsonCreancier = new JSONObject(creancier);
                jsonCreance = new JSONObject(creance);
                jsonFactureDetail = new JSONObject(responseDetailFacture);
                jsonResponseSave = new JSONObject(responseSaveFacture);
                // Here the bills come as a standalone JSON array string from fragment_data rather
                // than from inside another object.
                arraySelectedBills = new JSONArray(SelectedBills);
                float monTTC=0;
                for (int i=0;i< arraySelectedBills.length();i++){
                    monTTC+=Float.parseFloat((arraySelectedBills.optJSONObject(i)).optString("prixTTC"));

                }
                txtMontant.setText(String.format(Locale.getDefault(), "%.02f %s", monTTC, " DH"));
                // The global parameters come from the bill-detail response's "detailsCreance"
                // object; the rows are built the same way as in the task path.
                JSONArray paramsGlobal = jsonFactureDetail.optJSONObject("detailsCreance").optJSONArray("paramsGlobal");

                int  countParamsVisible=0;
                if (paramsGlobal != null) {

                    for (int i = 0; i < paramsGlobal.length(); i++) {
                        JSONObject object = paramsGlobal.optJSONObject(i);
                        String libelle=object.optString("libelle");
                        String valeursChamp=object.optString("valeurChamp");
                        txtLibelle.setText(libelle);
                        txtValeur.setText(valeursChamp);
                        if (libelle != null && !libelle.equalsIgnoreCase("null")&& !libelle.isEmpty()) {
                            countParamsVisible++;

                            LinearLayout fieldLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams fieldLayoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            fieldLayoutParams.setMargins(0, Utils.dpToPixel(AdriaApp.getInstance(), 8), 0, 0);
                            fieldLayout.setLayoutParams(fieldLayoutParams);
                            fieldLayout.setOrientation(LinearLayout.HORIZONTAL); // In une ligne

                            String keyValue = object.optString("valeurChamp");

                            TextView key = createSampleTextView(libelle, ViewGroup.LayoutParams.WRAP_CONTENT);
                            key.setTextColor(getResources().getColor(R.color.blackColor));
                            String valueSample = keyValue.trim();
                            TextView value = createSampleTextView(valueSample, ViewGroup.LayoutParams.MATCH_PARENT);
                            value.setGravity(Gravity.END);
                            value.setTextColor(getResources().getColor(R.color.colorBlack));
                            fieldLayout.addView(key);
                            fieldLayout.addView(value);

                            fieldLayout.setVisibility(View.VISIBLE);
                            customFieldsView.addView(fieldLayout);
                        }
                    }
                }
                if(countParamsVisible == 0){
                    customFieldsView.setVisibility(View.GONE);
                }

                // The creditor logo URL is built from the creditor's code and loaded by Picasso
                // into the header image.
                String imgUrl = Utils.createBillerImageUrl(AdriaApp.getInstance(), jsonCreancier.optString("code"));
                Picasso.with(getActivity()).load(imgUrl).into(imgCreancier);

                String nom = jsonCreancier.optString("nom");
                String nomCreance = jsonCreance.optString("nom");

                txtNomCreancier.setText(nom);
                txtNomCreance.setText(nomCreance);
                txtStatus.setText(R.string.status_saved_deamnd);
                txtStatus.setTextColor(Color.parseColor("#0000ff"));
                txtNumCompte.setText(jsonResponseSave.optJSONObject("transactionInstance").optString("numeroCompte"));
                txtMontant.setText(String.format(Locale.getDefault(), "%.02f %s", monTTC, " DH"));

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                adapter = new PaidFacturesAdapter(arraySelectedBills, typePayment);
                recyclerView.setAdapter(adapter);

            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }

        // The keyboard's OK and cancel labels are set to confirm and abandon, which route to
        // onSubmitKeyboard and onCancelKeyboard.
        adriaKeyboard.setListener(this);
        adriaKeyboard.setOkText(getResources().getString(R.string.confirmer));
        adriaKeyboard.setCancelText(getResources().getString(R.string.action_abandon));

        // The field is disabled and gets its characters from onKeyboard, which appends each
        // pressed key's text.
        adriaPasswordField.setEnabled(false);
        adriaPasswordField.setListener(this);
        adriaPasswordField.getBottomLine().setBackgroundColor(Color.TRANSPARENT);
    adriaPasswordField.getEditField().setTextColor(ContextCompat.getColor(AdriaApp.getInstance(), R.color.blackColor));
        adriaPasswordField.getEditField().setHintTextColor(ContextCompat.getColor(AdriaApp.getInstance(), R.color.greenColor));

        // The presenter is a shared instance; binding here and unbinding in onDestroy keeps its
        // callbacks pointed at the live fragment.
        presenter = SignPaymentFacturePresenter.getInstance();
        presenter.bind(this);

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnStepFragmentListener, or this cast throws
        // ClassCastException; it is used later to move on to the RECAP step.
        stepFragmentListener = (OnStepFragmentListener) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the keyboard 200 ms after the activity is created, using the handler created with
        // the fragment.
        handler.postDelayed(() -> adriaKeyboard.hide(false), 200);
    }


    @Override
    public void onCancelKeyboard() {
        // Puts the layout back (bottom view at offset 0, scroll view shown again after 300 ms) and
        // then cancels the demand directly, without the confirm dialog that the abandon button
        // shows.
        adriaKeyboard.setVisibility(View.VISIBLE);
        btnAbondonner.setVisibility(View.VISIBLE);
        Utils.translateViewWithY(bottomView, 0);
        handler.postDelayed(() -> {
            scrollView.setVisibility(View.VISIBLE);

        }, 300);
        annuler();
    }

    @Override
    public void onSubmitKeyboard() {
        // Builds the same sign request as signer from the typed code, but always sends it through
        // the presenter; the mock-mode check is only in signer.
        dialog.show();
        adriaKeyboard.setVisibility(View.VISIBLE);
        btnAbondonner.setVisibility(View.VISIBLE);
        Utils.translateViewWithY(bottomView, 0);
        String password = adriaPasswordField.getPassword();
        BaseSignRQ signRQ = new BaseSignRQ();
        signRQ.setJpassword(password);
        if ("true".equals(taskPf)) {
            signRQ.setController("paiementFacture");
            signRQ.setId(id);
            signRQ.setTaskId(taskId);
            signRQ.setVersion("0");

        } else if ("false".equals(taskPf)) {
            signRQ.setController("rechargeTelecom");
            signRQ.setId(id);
            signRQ.setTaskId(taskId);
            signRQ.setVersion("0");
        } else {
            signRQ.setController(Utils.isBillPayment(typePayment) ? "paiementFacture" : "rechargeTelecom");
            signRQ.setId(jsonResponseSave.optString("id"));
            signRQ.setTaskId(jsonResponseSave.optString("taskId"));
            signRQ.setVersion(jsonResponseSave.optString("version"));
        }
        presenter.signDemand(signRQ, REQ_SIGN);
    }

    @Override
    public void onKeyboard(Button button) {
        // Appends the pressed key's label to the current code, so the code grows one character per
        // key press.
        adriaPasswordField.setPassword(adriaPasswordField.getPassword() + button.getText().toString());
    }

    @Override
    public void onRemoveKey() {
        adriaPasswordField.onRemoveKey();
    }

    @OnClick(2131230901)
    public void onClickResendSms() {
        isResendOtp = true;
        sendOtpSMS();
    }

    @Override
    public void onClickHideKeyboard() {
        // Reverses onClickPassword: the bottom view goes back to offset 0 at once, and the scroll
        // view and abandon button reappear after 300 ms.
        adriaKeyboard.setVisibility(View.VISIBLE);
        handler.postDelayed(() -> {
            scrollView.setVisibility(View.VISIBLE);
            btnAbondonner.setVisibility(View.VISIBLE);
        }, 300);
        Utils.translateViewWithY(bottomView, 0);


    }

    @Override
    public void onClickPassword() {
        // Hides the system soft keyboard, if one has focus, so that only the custom keyboard takes
        // input.
        adriaKeyboard.setVisibility(View.VISIBLE);
        InputMethodManager inputManager = getInputMethodManager();
        if (getActivity() != null && inputManager != null && getActivity().getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // INVISIBLE keeps the scroll view's layout space while the keyboard is shown; the bottom
        // view is then shifted by -200 through Utils.translateViewWithY.
        scrollView.setVisibility(View.INVISIBLE);
        btnAbondonner.setVisibility(View.VISIBLE);
        adriaKeyboard.show(true);
        Utils.translateViewWithY(bottomView, -200);
    }


    @Override
    public void onRemovePassword() {
        // Hides the soft keyboard for the password field's window; nothing else changes.
        InputMethodManager inputManager = getInputMethodManager();
        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(adriaPasswordField.getWindowToken(), 0);
    }

    @OnClick(R.id.abandonner_btn)
    public void abandonner() {
        // Only cancels once the user confirms in the dialog, through onCallBackDialogConfirm.
        new DialogConfirm(getContext(), this, getResources().getString(R.string.message_cancel_demand)).show();
    }

    @OnClick(R.id.signer_btn)
    public void signer() {
        // In mock mode the built request is not sent, and the presenter's mock sign call is used
        // instead.
        dialog.show();
        String password = adriaPasswordField.getPassword();
        BaseSignRQ signRQ = new BaseSignRQ();
        signRQ.setJpassword(password);
        if ("true".equals(taskPf)) {
            signRQ.setController("paiementFacture");
            signRQ.setId(id);
            signRQ.setTaskId(taskId);
            signRQ.setVersion("0");

        } else if ("false".equals(taskPf)) {
            signRQ.setController("rechargeTelecom");
            signRQ.setId(id);
            signRQ.setTaskId(taskId);
            signRQ.setVersion("0");
        } else {
            signRQ.setController(Utils.isBillPayment(typePayment) ? "paiementFacture" : "rechargeTelecom");
            signRQ.setId(jsonResponseSave.optString("id"));
            signRQ.setTaskId(jsonResponseSave.optString("taskId"));
            signRQ.setVersion(jsonResponseSave.optString("version"));
        }
        if (MockUtil.isMockMode())
            presenter.signMockDemand();
        else
            presenter.signDemand(signRQ, REQ_SIGN);

    }

    @Override
    public void onDemandSigned(JSONObject data) {
        // The progress dialog is closed before the reply is checked, so it goes away on both
        // success and failure.
        dialog.dismiss();
        Bundle bundle = new Bundle();
        // On success the bundle carries the bills, the save data and the raw sign reply. In the
        // task paths the save data is only the "transactionInstance" object; in the new-demand
        // path it is the whole save response.
        if (data.optBoolean("success")) {
            if ("true".equals(taskPf)) {

                bundle.putString("SelectedBills", arraySelectedBills.toString());
                bundle.putString("response_save_facture", jsonFactureDetail.optJSONObject("transactionInstance").toString());
                bundle.putString("signResponse", data.toString());
            } else if ("false".equals(taskPf)) {
                bundle.putString("SelectedBills", arraySelectedBills.toString());
                bundle.putString("response_save_facture", jsonFactureDetail.optJSONObject("transactionInstance").toString());
                bundle.putString("signResponse", data.toString());

            } else {
                bundle.putString("SelectedBills", arraySelectedBills.toString());
                bundle.putString("response_save_facture", jsonResponseSave.toString());
                bundle.putString("signResponse", data.toString());
            }

            stepFragmentListener.goToStep(DetailPaymentActivity.StepsPayment.RECAP, bundle);
        } else {
            // The toast shows the server's codeErreur as is, or the generic technical-problem text
            // when it is empty.
            String erreur = data.optString("codeErreur");
            String error = erreur.isEmpty() ? getString(R.string.probleme_techniques) : erreur;
            Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDemandCanceled(JSONObject data) {
        Bundle bundle = new Bundle();
        if (data.optBoolean("success")) {

            Toast.makeText(getContext(), getString(R.string.votre_demaande_a_ete_abondonne_avec_succes), Toast.LENGTH_SHORT).show();
            // The bundle is built and the step changes only while the fragment is still attached
            // to an activity.
            if (getActivity() != null) {
                dialog.hide();

                if ("true".equals(taskPf)) {
                    bundle.putString("SelectedBills", arraySelectedBills.toString());
                    bundle.putString("response_save_facture", jsonFactureDetail.optJSONObject("transactionInstance").toString());
                } else if ("false".equals(taskPf)) {
                    bundle.putString("SelectedBills", arraySelectedBills.toString());
                    bundle.putString("response_save_facture", jsonFactureDetail.optJSONObject("transactionInstance").toString());
                } else {
                    bundle.putString("SelectedBills", arraySelectedBills.toString());
                    bundle.putString("response_save_facture", jsonResponseSave.toString());
                }
                try {
                    // JSONObject.put adds "statut" to the reply object itself and returns it, so
                    // the recap receives the cancel reply with the abandoned status included.
                    bundle.putString("signResponse", String.valueOf(data.put("statut", "Abandonné")));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                stepFragmentListener.goToStep(DetailPaymentActivity.StepsPayment.RECAP, bundle);
            }
        } else {
            dialog.dismiss();
            String erreur = data.optString("codeErreur");
            String error = erreur.isEmpty() ? getString(R.string.probleme_techniques) : erreur;
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorMessage(Throwable error, int requestCode) {
        // Every transport error, for sign and cancel alike, gets the same generic toast; the
        // throwable and request code are not used.
        dialog.dismiss();
        Utils.showToast(AdriaApp.getInstance(), getString(R.string.probleme_techniques));
    }


    @Override
    public void onDestroy() {
        // Unbinding the shared presenter stops it from calling back into a destroyed fragment; the
        // dialog is dismissed so it does not outlive the fragment.
        super.onDestroy();
        presenter.unbind();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Sends the request in the background through Retrofit's enqueue; the callbacks check that the
     * fragment is still attached before showing any toast.
     */
    private void sendOtpSMS() {
        SendOtpSmsRQ otpSmsRQ = new SendOtpSmsRQ();
        otpSmsRQ.setDemandId(id);
        otpSmsRQ.setDemandRef(referenceDemande);
        otpSmsRQ.setTaskId(taskId);
        // Operation type "DRT" only for the top-up task path; the bill payment task and the
        // new-demand path both send "DPF".
        if ("false".equals(taskPf)) {
            otpSmsRQ.setTypeOperation("DRT");
        } else {
            otpSmsRQ.setTypeOperation("DPF");
        }
        // The controller segment of the call is derived from referenceDemande by
        // Utils.getController.
        ApiManager.getInstance()
                .sendOtpSMS(Utils.getController(referenceDemande), otpSmsRQ)
                .enqueue(new Callback<BaseRSModel>() {
                    @Override
                    public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
                        if (getActivity() == null)
                            return;
                        // The "sent" toast needs an HTTP success, a body flagged success and a
                        // resend. Any other HTTP success shows the body's message only if it is
                        // non-empty, which includes a first send that succeeded.
                        if (response.isSuccessful() && response.body().isSuccess() && isResendOtp) {
                            Toast.makeText(getActivity(), R.string.sms_success_sent, Toast.LENGTH_SHORT).show();
                        } else if (response.isSuccessful()) {
                            String errorMsg = response.body().getMessage();
                            if (!(errorMsg == null || errorMsg.isEmpty())) {
                                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-2xx reply shows the generic error text; a network failure in
                            // onFailure shows a separate problem text.
                            Toast.makeText(getActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRSModel> call, Throwable t) {
                        if (getActivity() == null)
                            return;
                        Toast.makeText(getActivity(), getString(R.string.problem_message), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Stores the account for later use; onCreateView does not read it.
     */
    public void setAccount(Account account) {
        this.account = account;

    }

    // Méthode pour créer un TextView d'échantillon
    private TextView createSampleTextView(String text, int width) {
        // Height is always wrap-content; the caller picks the width, wrap for labels and
        // match-parent for values so they can right-align.
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        return textView;
    }

}
