/*
 * Signing dialog for a saved ATM withdrawal: it shows the saved request's details, picks SMS-code
 * or password signing from the user's session, and sends sign or cancel requests through the
 * injected presenter under the "retraitGAB" key. Callers must pass in the save response and title
 * through setTransfersSaveResponse and setTitleTransaction before the view is created, because
 * onCreateView renders them immediately. A successful sign opens SignSuccessGabFragment. A
 * successful cancel shows a toast and, on phones, closes the activity. The loading dialog,
 * password field and sign controls are inherited from BaseSIgnGabFragment.
 */
package adria.com.standardv3.retraitGAB.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSIgnGabFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class SignRetraitGABFragment extends BaseSIgnGabFragment implements SignRetraitGABView {

    @Inject
    public SignRetraitGABPresenter presenter;

    @BindView(R.id.from_num_compte)
    public TextViewAdria from_num_compte;

    @BindView(R.id.to_num_compte)
    public TextViewAdria to_num_compte;

    @BindView(R.id.label_token)
    public TextViewAdria token;

    @BindView(R.id.start_date_label_v)
    public TextViewAdria startDateV;

    @BindView(R.id.end_date_label_v)
    public TextViewAdria endDate;

    @BindView(R.id.execution_date_label_v)
    public TextViewAdria execDateV;

    @BindView(R.id.from_label_v)
    public TextViewAdria fromV;

    @BindView(R.id.to_label_v)
    public TextViewAdria toV;

    @BindView(R.id.perdicity_date_label_v)
    public TextViewAdria periodicityV;

    @BindView(R.id.amount_label_v)
    public TextViewAdria amountV;

    @BindView(R.id.purpose_label_v)
    public TextViewAdria purposeV;

    @BindView(R.id.tansaction_title)
    public TextViewAdria titleTransaction;

    @BindView(R.id.periodicity_container)
    public LinearLayout periodicity_container;

    @BindView(R.id.execution_container)
    public LinearLayout date_execution_container;

    @BindView(R.id.start_date_container)
    public LinearLayout date_debut_container;

    @BindView(R.id.end_date_container)
    public LinearLayout end_date_container;

    @BindView(R.id.amount_label)
    public TextViewAdria amountLabel;

    @BindView(R.id.form_container_sv)
    public ScrollView scroll_information;

    @BindViews({R.id.start_date_container, R.id.end_date_container, R.id.periodicity_container})
    public List<View> layouts;

    @BindView(R.id.tansaction_save_icon)
    public ImageView tansactionSaveIcon;

    @BindView(R.id.linear_phone)
    public LinearLayout linearPhone;

    /**
     * Assigned only in onSuccessSignDemand.
     */
    public SignSuccessGabFragment fragmentSuccess;

    /**
     * Source of every id, version and task id sent with sign and cancel requests, and of most
     * displayed details.
     */
    public TransferSaveResponse transfersSaveResponse;

    public String title;

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public String radical;

    public String getRadical() {
        return radical;
    }


    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // The presenter is unbound before the base teardown; the dialog is then dismissed and
        // cleared so it does not outlive the fragment.
        presenter.unbind();
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View builder = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before presenter.bind below, which would otherwise run on a null
        // field.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        displayData();
        presenter.bind(this);
        return builder;
    }


    @Override
    public void cancelDemand() {

        // The request is built from the saved response's version, id and task id before the dialog
        // appears, so tapping yes sends exactly these values.
        final BaseCancelRQ transactionCancelRequest = new BaseCancelRQ();
        transactionCancelRequest.setVersion(transfersSaveResponse.getVersion());
        transactionCancelRequest.setIdTransfer(transfersSaveResponse.getIdTransfer());
        transactionCancelRequest.setTaskId(transfersSaveResponse.getTaskId());

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.annuler_transaction_message))
                .setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.cancelDemand("retraitGAB", transactionCancelRequest);
                    }
                })
                .setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
                    // Choosing no only closes the dialog; nothing is sent.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();

    }

    public void setTitleTransaction(String title) {

        this.title = title;
    }

    @Override
    public void cancelRequest() {
        presenter.cancelCurrentRequest();
    }

    @Override
    @OnClick(R.id.btnCancel)
    public void close() {
        dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Forwards every permission result to the success fragment created after signing.
        fragmentSuccess.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setTransfersSaveResponse(TransferSaveResponse transfersSaveResponse) {
        // Stored twice: saveResponse for the inherited base class and transfersSaveResponse for
        // the methods here.
        this.saveResponse = transfersSaveResponse;
        this.transfersSaveResponse = transfersSaveResponse;
    }


    @Override
    public void showError(String s) {
        // hide rather than dismiss keeps the dialog usable for the next showLoading call.
        dialog.hide();
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showErrorMessage(Throwable t, int errorCode) {
        ErrorReporter.showErrorMessage(this, t, errorCode);
    }


    public void displayData() {
        // The date, periodicity, amount and phone sections are hidden, leaving the accounts,
        // parties and purpose visible; the hidden views still receive text below.
        end_date_container.setVisibility(View.GONE);
        periodicity_container.setVisibility(View.GONE);
        date_execution_container.setVisibility(View.GONE);
        date_debut_container.setVisibility(View.GONE);


        amountV.setVisibility(View.GONE);
        amountLabel.setVisibility(View.GONE);
        linearPhone.setVisibility(View.GONE);

        titleTransaction.setText(Utils.checkNotNull(title));

        fromV.setText(transfersSaveResponse.getFrom());
        // The destination shows the session user's intitule, not a value from the save response.
        toV.setText(UserSession.getInstance().getIntitule());

        purposeV.setText(transfersSaveResponse.getPurpose());
        execDateV.setText(transfersSaveResponse.getExecDate());
        startDateV.setText(transfersSaveResponse.getExecDate());
        endDate.setText(transfersSaveResponse.getEndDate());

        periodicityV.setText(transfersSaveResponse.getPeriodicity());
        from_num_compte.setText(transfersSaveResponse.getFrom_num_compte());

        to_num_compte.setText(transfersSaveResponse.getTo_num_compte());

        setSignMode();
    }

    public void setSignMode() {
        // Signing mode comes from the session's Rgab method: exactly "OTPSMS" selects SMS-code
        // signing, and any other value selects password signing.
        boolean otpSms = Utils.checkNotNull(UserSession.getInstance().getSignatureMethodModel().getRgab()).equals("OTPSMS");
        String messageNotice = getString(otpSms ? R.string.veuillez_saisir_votre_code_secret_sms_pour_valider : R.string.veuillez_saisir_votre_code_secret);
        this.otpSMSSent = otpSms;

        // INVISIBLE rather than GONE keeps the space of the SMS button in the layout.
        btnSendSms.setVisibility(otpSms ? View.VISIBLE : View.INVISIBLE);
        txtPasswordNotice.setText(messageNotice);

        // In password mode the password field appears at once and the button reads signer; in SMS
        // mode this method leaves both unchanged.
        if (!otpSMSSent) {
            passwordContainer.setVisibility(View.VISIBLE);
            signBtn.setText(R.string.signer);
        }
    }


    @Override
    public void signDemand() {
        BaseSignRQ signTransferModel = new BaseSignRQ();

        // The typed secret is paired with the saved request's id, task id and version, which
        // identify what is being signed.
        signTransferModel.setJpassword(adriaPasswordField.getPassword());
        signTransferModel.setId(transfersSaveResponse.getIdTransfer());
        signTransferModel.setTaskId(transfersSaveResponse.getTaskId());
        signTransferModel.setVersion(transfersSaveResponse.getVersion());

        presenter.signDemand("retraitGAB", signTransferModel);
    }




    @Override
    public void onSuccessSignDemand(BaseSignResponse transactionSignResponse, BaseSignRQ request) {
        onSignDemand();
        dialog.hide();
        FragmentManager fm = getActivity().getSupportFragmentManager();

        fragmentSuccess = SignSuccessGabFragment.newInstance(true);
        // The status is prefixed in place, so a status of "OK" reaches the success fragment as
        // "Retrait OK".
        transactionSignResponse.setStatut("Retrait " + transactionSignResponse.getStatut());
        fragmentSuccess.setTransactionSignResponse(transactionSignResponse);
        // set reference and transactionId for success fragment
        fragmentSuccess.setReference(transfersSaveResponse.getReferenceDemande());
        fragmentSuccess.setTransactionId(transfersSaveResponse.getIdTransfer());
        fragmentSuccess.show(fm, "transaction_sign_success_fragment");
    }

    @Override
    public void onSuccessCancelDemand(BaseCancelRS baseCancelRS, BaseCancelRQ request) {
        onCancelDemand();
        dialog.hide();
        Toast.makeText(getActivity(), R.string.virement_abandonne_success, Toast.LENGTH_SHORT).show();
        // On tablets the activity stays open; on phones it is finished after the toast.
        if (!getResources().getBoolean(R.bool.is_tablet))
            getActivity().finish();

    }


    @Override
    public int getViewId() {
        return R.layout.sign_retraitgab_layout;
    }

    @Override
    public void showCancelRequest() {
        dialog.hide();
        // Hides the loading dialog and shows a toast with a fixed message rather than a string
        // resource.
        Toast.makeText(getActivity(), "Demande annulée", Toast.LENGTH_SHORT).show();
    }
}
