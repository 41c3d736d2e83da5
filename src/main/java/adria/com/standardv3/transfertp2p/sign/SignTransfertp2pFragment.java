/*
 * Shows the summary of a saved peer-to-peer transfer or merchant payment and lets the user sign it
 * or cancel it. The caller fills in the save response, title and beneficiary through the setters
 * before the view is created. onCreateView then injects the presenter, fills in the summary and
 * picks the signature mode. Signing and cancelling build requests from the saved response and hand
 * them to the presenter, whose results come back through the SignTransfertp2pView callbacks. After
 * a successful signature the beneficiary may first be added to favourites, and each favourite
 * outcome then leads to the success or rejected dialog, while the inherited progress dialog covers
 * the wait.
 */
package adria.com.standardv3.transfertp2p.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.FavoriteContact;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.transfertp2p.edit.SignRejectedEditFragment;
import adria.com.standardv3.transfertp2p.edit.SignSuccessEditFragment;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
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

import timber.log.Timber;

import unnamed.ErrorReporter;

public class SignTransfertp2pFragment extends BaseSignFragment implements SignTransfertp2pView {
    public String title;
    public String radical;
    public String benefName;
    /**
     * Set when the arguments carry isMerchant. It switches the header text, hides the purpose row
     * and picks the payment wording of the success message.
     */
    public boolean isPayment = false;
    /**
     * Source of every displayed value and of the id, task id, version and reference sent with sign
     * and cancel requests. It must be set before onCreateView runs, because displayData reads it
     * there.
     */
    public TransferSaveResponse transfersSaveResponse;

    /**
     * Both result dialogs are created afresh on each showSignSuccsStep call, and only one of them
     * is shown.
     */
    public SignSuccessEditFragment fragmentSuccess;
    public SignRejectedEditFragment fragmentrejected;
    @BindView(R.id.tansaction_title)
    public TextViewAdria titleTransaction;
    @BindView(R.id.from_label_v)
    public TextViewAdria fromV;
    @BindView(R.id.to_label_v)
    public TextViewAdria toV;
    @BindView(R.id.to_label_v_nom)
    public TextViewAdria toVNom;
    @BindView(R.id.amount_label_v)
    public TextViewAdria amountV;
    @BindView(R.id.purpose_label_v)
    public TextViewAdria purposeV;
    @BindView(R.id.execution_date_label_v)
    public TextViewAdria execDateV;
    @BindView(R.id.start_date_label_v)
    public TextViewAdria startDateV;
    @BindView(R.id.end_date_label_v)
    public TextViewAdria endDate;
    @BindView(R.id.perdicity_date_label_v)
    public TextViewAdria periodicityV;
    @BindView(R.id.end_date_container)
    public LinearLayout end_date_container;
    @BindView(R.id.periodicity_container)
    public LinearLayout periodicity_container;
    @BindView(R.id.execution_container)
    public LinearLayout date_execution_container;
    @BindView(R.id.start_date_container)
    public LinearLayout date_debut_container;
    @BindView(R.id.form_container_sv)
    public ScrollView scroll_information;
    @BindView(R.id.from_num_compte)
    public TextViewAdria from_num_compte;
    @BindView(R.id.to_num_compte)
    public TextViewAdria to_num_compte;
    @BindView(R.id.tansaction_save_icon)
    public ImageView tansactionSaveIcon;
    @BindView(R.id.title__)
    public TextViewAdria title__;
    @BindView(R.id.purpose_linear)
    public LinearLayout purposeLinear;

    @BindViews({R.id.start_date_container, R.id.end_date_container, R.id.periodicity_container})
    public List<View> layouts;

    /**
     * Filled by the component inject call in onCreateView, so it is null before that call.
     */
    @Inject
    public SignTransfertp2pPresenter presenter;

    @Override
    public int getViewId() {
        return R.layout.sign_transfer_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is created first because displayData below writes to views that must exist
        // by this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before presenter.bind, which dereferences the injected presenter.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        displayData();
        presenter.bind(this);
        // getArguments is null when the fragment was created without a bundle, and a missing
        // isMerchant key reads as false, so both cases keep the transfer wording.
        if(getArguments() != null && getArguments().getBoolean("isMerchant")){
            isPayment = true;
            title__.setText(getResources().getString(R.string.Veuillez_valider_votre_paiement));
            purposeLinear.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is unbound before the base teardown. Any dialog is then dismissed and
        // released so it does not stay attached after the fragment is gone.
        presenter.unbind();
        super.onDestroy();
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Keeps the response twice: here with its concrete type for the transfer fields, and in the
     * inherited saveResponse field.
     */
    public void setTransfersSaveResponse(TransferSaveResponse transfersSaveResponse) {
        this.transfersSaveResponse = transfersSaveResponse;
        this.saveResponse = transfersSaveResponse;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getRadical() {
        return radical;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public String getBenefName() {
        return benefName;
    }

    public void setBenefName(String benefName) {
        this.benefName = benefName;
    }

    @Override
    public void showErrorMessage(Throwable e, int errorId) {
        ErrorReporter.report(this, e, errorId);
    }

    @Override
    @OnClick({R.id.close_icon, R.id.btnRevenir})
    public void close() {
        // Opened from the task list, the dialog closes at once. Otherwise the user confirms
        // through PopupInfos first.
        if (isFromTasksList) {
            dismiss();
        } else {
            new PopupInfos(getActivity(), this, getResources().getString(R.string.close_sign_transaction)).show();
        }
    }

    /**
     * Common end of every non-mock sign path. It records the signature through onSignDemand,
     * dismisses the progress dialog and shows either the success or the rejected dialog. Both
     * dialogs use the tag transaction_sign_success_fragment and receive the reference and transfer
     * id from the saved response.
     */
    private void showSignSuccsStep(BaseSignResponse response) {
        onSignDemand();
        dialog.dismiss();
        FragmentManager fr = getActivity().getSupportFragmentManager();
        fragmentSuccess = SignSuccessEditFragment.newInstance(true);
        fragmentrejected = SignRejectedEditFragment.newInstance(true);
        // Only the exact, case-sensitive code Traite counts as success. Any other value, such as
        // traite or an error code, leads to the rejected dialog with a fixed retry message.
        if (response.getStatutCode().equals("Traite")) {
            if (isPayment) {
                response.setStatut("Votre paiement a été traité avec succès");
            } else response.setStatut("Votre transfert a été traité avec succès");
            fragmentSuccess.setTransactionSignResponse(response);
            fragmentSuccess.setP2P(true);
            fragmentSuccess.setReference(transfersSaveResponse.getReferenceDemande());
            fragmentSuccess.setTransactionId(transfersSaveResponse.getIdTransfer());
            fragmentSuccess.show(fr, "transaction_sign_success_fragment");
        } else {
            response.setStatut(response.getCodeErreur());
            response.setStatut("Nous ne pouvons répondre à votre demande pour le moment. Veuillez essayer ultérieurement.");
            fragmentrejected.setTransactionSignResponse(response);
            fragmentrejected.setP2P(true);
            fragmentrejected.setReference(transfersSaveResponse.getReferenceDemande());
            fragmentrejected.setTransactionId(transfersSaveResponse.getIdTransfer());
            fragmentrejected.show(fr, "transaction_sign_success_fragment");
        }
    }

    @Override
    public void cancelDemand() {
        // The cancel request copies the version, transfer id and task id from the saved response.
        // It is final so the click listener below can read it.
        final BaseCancelRQ transactionCancelRequest = new BaseCancelRQ();
        transactionCancelRequest.setVersion(transfersSaveResponse.getVersion());
        transactionCancelRequest.setIdTransfer(transfersSaveResponse.getIdTransfer());
        transactionCancelRequest.setTaskId(transfersSaveResponse.getTaskId());

        AlertDialog.Builder builder1 = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder1.setMessage(getString(R.string.annuler_transaction_message));
        // Only the yes button sends the request, under the transfertP2P key, and its outcome
        // arrives in onSuccessCancelDemand.
        builder1.setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.cancelDemand("transfertP2P", transactionCancelRequest);
            }
        });
        // The no button does nothing beyond the dialog's default dismissal.
        builder1.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder1.show();
    }

    @Override
    public void cancelRequest() {
        presenter.cancelCurrentRequest();
    }

    @Override
    public void signDemand() {
        // Mock mode skips the network and the password. It shows the success dialog with an empty
        // response and no status check.
        if (MockUtil.isMockMode()) {
            onSignDemand();
            dialog.dismiss();
            FragmentManager fr = getActivity().getSupportFragmentManager();
            fragmentSuccess = SignSuccessEditFragment.newInstance(true);
            BaseSignResponse response = new BaseSignResponse();

            fragmentSuccess.setTransactionSignResponse(response);
            fragmentSuccess.setP2P(true);
            fragmentSuccess.setReference(transfersSaveResponse.getReferenceDemande());
            fragmentSuccess.setTransactionId(transfersSaveResponse.getIdTransfer());
            fragmentSuccess.show(fr, "transaction_sign_success_fragment");

        } else {

            BaseSignRQ transactionSignRequest = new BaseSignRQ();
            // The entered code, transfer id, task id and version go to the presenter, and the
            // reply comes back through onSuccessSignDemand.
            transactionSignRequest.setJpassword(adriaPasswordField.getPassword());
            transactionSignRequest.setId(transfersSaveResponse.getIdTransfer());
            transactionSignRequest.setTaskId(transfersSaveResponse.getTaskId());
            transactionSignRequest.setVersion(transfersSaveResponse.getVersion());
            Timber.d(transactionSignRequest.toString());
            presenter.signDemand("transfertP2P", transactionSignRequest);

        }

    }

    /**
     * When addToFav is true, a successful signature first tries to save benefContact as a
     * favourite before the result dialog appears.
     */
    public FavoriteContact benefContact;
    public boolean addToFav;

    public void setBenefContact(FavoriteContact benefContact) {
        this.benefContact = benefContact;
    }

    public void setAddToFav(boolean addToFav) {
        this.addToFav = addToFav;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results to the success dialog. fragmentSuccess is assigned only in
        // showSignSuccsStep and in the mock path of signDemand.
        fragmentSuccess.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void displayData() {
        // All four date and periodicity rows start hidden, and nothing in this class shows them
        // again. Only the accounts, beneficiary, amount and purpose remain visible.
        end_date_container.setVisibility(View.GONE);
        periodicity_container.setVisibility(View.GONE);
        date_execution_container.setVisibility(View.GONE);
        date_debut_container.setVisibility(View.GONE);

        titleTransaction.setText(Utils.checkNotNull(title));
        fromV.setText(transfersSaveResponse.getFrom());
        toV.setText(transfersSaveResponse.getTo());
        toVNom.setText(getBenefName());

        // The beneficiary name row appears only for a non-empty name; null and empty both hide it.
        if (!TextUtils.isEmpty(getBenefName())) {
            toVNom.setText(getBenefName());
            toVNom.setVisibility(View.VISIBLE);
        } else {
            toVNom.setVisibility(View.GONE);
        }


        // The formatted amount is suffixed with Dh, so a formatter result of 250.00 reads 250.00
        // Dh.
        amountV.setText(String.format("%s Dh", TextUtilsFormat.formatAmountForDisplay(transfersSaveResponse.getAmount())));
        purposeV.setText(transfersSaveResponse.getPurpose());
        execDateV.setText(transfersSaveResponse.getExecDate());
        // The start date row reuses the execution date.
        startDateV.setText(transfersSaveResponse.getExecDate());
        endDate.setText(transfersSaveResponse.getEndDate());
        periodicityV.setText(transfersSaveResponse.getPeriodicity());
        from_num_compte.setText(transfersSaveResponse.getFrom_num_compte());
        to_num_compte.setText(transfersSaveResponse.getTo_num_compte());

        // The signature mode is applied last, after the summary, and depends on the current
        // UserSession.
        setSignMode();
    }

    public void setSignMode() {
        // Reads the P2P signature method from the session, and only the exact value OTPSMS selects
        // SMS mode.
        String jModeSecurity = Utils.checkNotNull(UserSession.getInstance().getSignatureMethodModel().getTp2p());

        String noticeTxt;
        boolean isSMSMode = jModeSecurity.equals("OTPSMS");
        if (isSMSMode) {
            noticeTxt = getString(R.string.veuillez_saisir_votre_code_secret_sms_pour_valider);
        } else {
            noticeTxt = getString(R.string.veuillez_saisir_votre_code_secret);
        }
        // In SMS mode otpSMSSent becomes true and the send-SMS button shows. Otherwise the button
        // is INVISIBLE, which keeps its layout space.
        otpSMSSent = isSMSMode;
        btnSendSms.setVisibility(isSMSMode ? View.VISIBLE : View.INVISIBLE);
        txtPasswordNotice.setText(noticeTxt);

        // Without SMS the password field is shown at once and the button reads signer. In SMS mode
        // neither is changed here.
        if (!otpSMSSent) {
            passwordContainer.setVisibility(View.VISIBLE);
            signBtn.setText(R.string.signer);
        }

    }

    // region presenter callbacks
    @Override
    public void showLoading() {
        // The callbacks below hide this dialog rather than dismiss it, so the same instance can be
        // shown again for the next request.
        dialog.show();
    }

    @Override
    public void showError(String message) {
        dialog.hide();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCancelRequest() {
        dialog.hide();
        Toast.makeText(getActivity(), "Demande annulée", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every favourite outcome, success or not, ends in showSignSuccsStep, so the signature result
     * is always displayed. Only the duplicate and maximum cases show a toast first.
     */
    @Override
    public void onSuccessAddFavoriteContact(FavoriteContact contact, BaseSignResponse response) {
        showSignSuccsStep(response);
    }

    @Override
    public void onFailureAddFavoriteContact(BaseSignResponse response) {
        Utils.showToast(getContext(), getString(R.string.failure_add_fav_contact));
        showSignSuccsStep(response);
    }

    @Override
    public void onErrorAddContactToFav(BaseSignResponse response) {
        showSignSuccsStep(response);
    }

    @Override
    public void onMaxFavoriteReached(BaseSignResponse response) {
        Utils.showToast(getContext(), getString(R.string.message_max_fav_contact_reached));
        showSignSuccsStep(response);
    }

    @Override
    public void onSuccessCancelDemand(final BaseCancelRS cancelResponse, final BaseCancelRQ cancelRequest) {
        onCancelDemand();
        dialog.hide();
        Toast.makeText(getActivity(), R.string.virement_abandonne_success, Toast.LENGTH_SHORT).show();
        // After cancelling, a phone outside the task list finishes the activity and the task list
        // dismisses the dialog. A tablet outside the task list stays as it is after the toast.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        if (!isTablet && !isFromTasksList && getActivity() != null) getActivity().finish();
        else if (isFromTasksList) this.dismiss();
    }

    @Override
    public void onSuccessSignDemand(BaseSignResponse response, BaseSignRQ signRequest) {
        if (addToFav) {
            // The favourite is added with rating 100, and the presenter's favourite callbacks then
            // continue to showSignSuccsStep.
            presenter.addFavorite(benefContact, 100, response);
        } else {
            showSignSuccsStep(response);
        }
    }

    // endregion
}
