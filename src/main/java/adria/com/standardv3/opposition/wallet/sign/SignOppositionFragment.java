/*
 * Fragment screen for signing a wallet opposition: it shows the stored reason, collects a secret
 * code, and passes sign or cancel requests to SignOppositionPresenter, whose results come back
 * through the SignOppositionView callbacks. Callers must supply the motif and a BaseSaveResponse
 * through setMotif and setBaseSign before the view is created. onCreateView displays the motif,
 * and signDemand and cancelDemand copy the version, transfer id and task id from baseSaveResponse.
 * The progress dialog, the isFromTasksList flag, saveResponse and the sign-mode widgets come from
 * BaseSignFragment. Phone and tablet differ only in how a successful cancel closes the screen.
 */
package adria.com.standardv3.opposition.wallet.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.opposition.wallet.dialog.DialogOppositionWallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class SignOppositionFragment extends BaseSignFragment implements SignOppositionView, CallBackDialogConfirm {
    @Inject
    public SignOppositionPresenter presenter;
    @BindView(R.id.editPasswordOpposition)
    public EditText editPasswordOpposition;
    @BindView(R.id.txtPurpose)
    public TextViewAdria purposeV;
    @BindView(R.id.form_container_sv)
    public ScrollView scroll_information;
    @BindView(R.id.tansaction_save_icon)
    public ImageView tansactionSaveIcon;
    @BindView(R.id.btnRevenir)
    public TextViewAdria btnRevenir;

    /**
     * Supplies the version, transfer id and task id copied into each sign and cancel request; it
     * is set only through setBaseSign and is null until then.
     */
    public BaseSaveResponse baseSaveResponse;
    public String date;
    public String motif;
    public DialogOppositionWallet dialogOppositionWallet;

    @Override
    public void cancelDemand() {
        // The request is built before the dialog so the Yes listener can capture it as a final
        // local; reading baseSaveResponse here means setBaseSign must already have run.
        final BaseCancelRQ transactionCancelRequest = new BaseCancelRQ();
        transactionCancelRequest.setVersion(baseSaveResponse.getVersion());
        transactionCancelRequest.setIdTransfer(baseSaveResponse.getIdTransfer());
        transactionCancelRequest.setTaskId(baseSaveResponse.getTaskId());

        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.annuler_transaction_message));
        builder.setPositiveButton(R.string.oui,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same "demandeOppositionWallet" key that signDemand passes to
                        // the presenter.
                        presenter.cancelDemand("demandeOppositionWallet", transactionCancelRequest);
                    }
                });
        // No sends nothing; the dialog just closes.
        builder.setNegativeButton(R.string.non,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    @Override
    public void cancelRequest() {
        // Only the call stored in the presenter's currentRequest is cancelled, and in the shown
        // presenter only deactivateAbonne stores one.
        presenter.cancelCurrentRequest();
    }

    @Override
    public void checkSignDemand() {
        // Empty text stops here with a toast and no request; any non-empty text, spaces included,
        // goes on to signDemand.
        if (editPasswordOpposition.getText().length() == 0) {
            Toast.makeText(getActivity(), R.string.veuillez_saisir_votre_code_secret, Toast.LENGTH_SHORT).show();
        } else {
            // The progress dialog is shown before the request leaves; onSuccessSignDemand
            // dismisses it and showError hides it.
            dialog.setMessage(getResources().getString(R.string.traitement_en_cours));
            dialog.show();
            signDemand();
        }
    }

    @OnClick({R.id.close_icon, R.id.btnRevenir})
    @Override
    public void close() {
        // From the task list the fragment simply dismisses; otherwise PopupInfos asks for
        // confirmation, with this fragment as its CallBackDialogConfirm.
        if (isFromTasksList) {
            this.dismiss();
        } else {
            new PopupInfos(getActivity(), this,
                    getResources().getString(R.string.close_sign_transaction)).show();
        }
    }

    public void displayData() {
        purposeV.setText(motif);
        setSignMode();
    }

    public String getDate() {
        return date;
    }

    public String getMotif() {
        return motif;
    }

    @Override
    public int getViewId() {
        return R.layout.sign_opposition_wallet_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection fills presenter; it must come before presenter.bind below, which would
        // otherwise throw a NullPointerException.
        AdriaApp.getInstance().getAdriaComponent().inject(this);

        // The views must already be bound by super.onCreateView, because displayData writes
        // purposeV and the inherited sign widgets.
        displayData();
        presenter.bind(this);
        return view;
    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();

        // Dismissing the inherited progress dialog here stops it from outliving the fragment while
        // a request is still pending.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onErrorDeactivation(String message) {
    }

    @Override
    public void onSuccessCancelDemand(BaseCancelRS response, BaseCancelRQ request) {
        onCancelDemand();
        Toast.makeText(getActivity(), R.string.virement_abandonne_success, Toast.LENGTH_SHORT).show();

        // There are three outcomes: from the task list the fragment dismisses itself; on a tablet
        // outside the task list the screen stays open; on a phone the host activity finishes,
        // which is skipped if getActivity() returns null.
        if (getResources().getBoolean(R.bool.is_tablet) || isFromTasksList) {
            if (isFromTasksList) {
                this.dismiss();
            }
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onSuccessDeactivation(String message) {
        // Here dialog is assumed non-null, so this callback must not arrive after onDestroy has
        // cleared it.
        dialog.dismiss();
        dialogOppositionWallet = new DialogOppositionWallet(getActivity(), message);
        dialogOppositionWallet.show();
    }

    @Override
    public void onSuccessSignDemand(BaseSignResponse response, BaseSignRQ request) {
        onSignDemand();
        // The progress dialog is dismissed here.
        dialog.dismiss();
        // When isSuccess is false, nothing more is shown after the progress dialog closes.
        if (response.isSuccess()) {
            new DialogOppositionWallet(AdriaApp.getInstance().getCurrentActivity(), "Votre wallet a été mis en opposition.  Pour le réactiver, appelez le 00 00, ou contactez votre agence.").show();
        }
    }

    public void setBaseSign(BaseSaveResponse baseSaveResponse) {
        this.baseSaveResponse = baseSaveResponse;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }

    public void setSaveResponse(BaseSaveResponse saveResponse) {
        // Fills the inherited saveResponse field; signDemand and cancelDemand read
        // baseSaveResponse instead, which only setBaseSign sets.
        this.saveResponse = saveResponse;
    }

    public void setSignMode() {
        // The session's signature-method entry picks the mode: exactly "OTPSMS" means SMS one-time
        // codes, and any other value means the static secret code.
        String SignatureMethod =
                Utils.checkNotNull(UserSession.getInstance().getSignatureMethodModel().getOw());
        boolean isSMSmethod = SignatureMethod.equals("OTPSMS");
        String textNotice =
                isSMSmethod ? getString(R.string.veuillez_saisir_votre_code_secret_sms_pour_valider) :
                        getString(R.string.veuillez_saisir_votre_code_secret);
        // Because otpSMSSent is cleared just before the check below, each call hides the password
        // container and labels the button valider.
        otpSMSSent = false;
        // INVISIBLE rather than GONE keeps the send-SMS button's space in the layout when the mode
        // is not SMS.
        btnSendSms.setVisibility(isSMSmethod ? View.VISIBLE : View.INVISIBLE);
        txtPasswordNotice.setText(textNotice);

        if (!otpSMSSent) {
            passwordContainer.setVisibility(View.GONE);
            signBtn.setText(R.string.valider);
        }
    }

    @Override
    public void showCancelRequest() {
        Toast.makeText(getActivity(), "Demande annulée", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String errorMessage) {
        // hide rather than dismiss keeps the dialog usable, so checkSignDemand can show it again
        // on the next attempt.
        dialog.hide();
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(Throwable e, int errorMessage) {
        // The presenter's deactivation failure path arrives here with 0 as the message id.
        ErrorReporter.report(this, e, errorMessage);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void signDemand() {
        BaseSignRQ rq = new BaseSignRQ();
        // The code is sent exactly as typed, without trimming, and the request id is the saved
        // transfer id.
        rq.setJpassword(editPasswordOpposition.getText().toString());
        rq.setId(baseSaveResponse.getIdTransfer());
        rq.setTaskId(baseSaveResponse.getTaskId());
        rq.setVersion(baseSaveResponse.getVersion());
        presenter.signDemand("demandeOppositionWallet", rq);
    }
}
