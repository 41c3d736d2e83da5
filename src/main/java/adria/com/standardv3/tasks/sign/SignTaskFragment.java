/*
 * Shows one pending task, lets the user sign it or cancel it, and reports the outcome. The caller
 * must call setTask and setRecapResponse before onCreateView runs, because that method reads both.
 * The caller sets removeListener before a sign can succeed. The layout depends on the task's
 * operation type, as does the sign mode, password field or SMS code, chosen in setSignMode.
 * signDemand and cancelDemand build requests from the task and recap and hand them to the injected
 * presenter. The presenter answers through the SignTaskView callbacks, which hide the inherited
 * loading dialog, post a TaskEvent on the bus and close this fragment. On a successful sign, they
 * also open an operation-specific success dialog.
 */
package adria.com.standardv3.tasks.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.enums.TaskOperation;
import adria.com.standardv3.common.events.TaskEvent;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.Task;
import adria.com.standardv3.models.responses.TaskDTO;
import adria.com.standardv3.models.responses.TaskRecapRS;
import adria.com.standardv3.opposition.wallet.dialog.DialogOppositionWallet;
import adria.com.standardv3.transfertp2p.edit.SignSuccessEditFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class SignTaskFragment extends BaseSignFragment implements SignTaskView {

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.tansaction_title)
    public TextViewAdria titleTransaction;
    @BindView(R.id.from_label_v)
    public TextViewAdria fromV;
    @BindView(R.id.to_label_v)
    public TextViewAdria toV;
    @BindView(R.id.phone_label_v)
    public TextViewAdria txtPhoneLabel;

    @BindView(R.id.amount_label_v)
    public TextViewAdria amountV;
    @BindView(R.id.purpose_label_v)
    public TextViewAdria purposeV;
    @BindView(R.id.execution_date_label_v)
    public TextViewAdria execDateV;
    @BindView(R.id.linear_from)
    public LinearLayout linearLayoutFrom;
    @BindView(R.id.linear_to)
    public LinearLayout linearLayoutTo;
    @BindView(R.id.linear_amount)
    public LinearLayout linearLayoutAmount;
    @BindView(R.id.linear_purpose)
    public LinearLayout linearLayoutPurpose;
    @BindView(R.id.linear_frais)
    public LinearLayout linearLayoutFrais;
    @BindView(R.id.linear_phone)
    public LinearLayout linearLayoutTelephone;
    @BindView(R.id.img_opposition)
    public ImageView imageOpposition;
    /**
     * Filled by the component in onCreateView through SignTaskFragment_MembersInjector, so it is
     * null before that call.
     */
    @Inject
    public SignTaskPresenter presenter;
    /**
     * task and taskDTO are always assigned together by setTask, with taskDTO taken from
     * task.getDto(), so both describe the same task.
     */
    public Task task;
    public TaskDTO taskDTO;
    /**
     * Supplies the version for cancel requests and the reference and transfer id for the success
     * dialogs. onCreateView overwrites its transfer id with the task's demand id.
     */
    public TaskRecapRS recapResponse;
    public RemoveListener removeListener;

    /**
     * Only the withdrawal branch of onSuccessSignDemand stores its dialog here.
     */
    public SignSuccessFragment fragment;

    public SignTaskFragment() {

    }

    /**
     * The message is stored in the fragment arguments under the "message" key, so it comes back
     * when the system recreates the fragment.
     */
    public static SignTaskFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        SignTaskFragment fragment = new SignTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The two flags are always opposite. For example, signed = true posts an event with signed
     * true and canceled false, which any bus subscriber can react to.
     */
    private void onTaskStateChanged(boolean signed) {
        TaskEvent event = new TaskEvent();
        event.setCanceled(!signed);
        event.setSigned(signed);
        BusProvider.getInstance().post(event);
    }


    @Override
    public void cancelDemand() {
        // The request is built before the confirmation dialog so the Yes listener can capture it.
        // Nothing is sent unless the user confirms.
        BaseCancelRQ transactionCancelRequest = new BaseCancelRQ();
        transactionCancelRequest.setVersion(recapResponse.getVersion());
        transactionCancelRequest.setIdTransfer(task.getDemandeId());
        transactionCancelRequest.setTaskId(task.getTaskId());

        AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        alert.setMessage(getString(R.string.annuler_transaction_message));
        alert.setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel requests pick their controller with getControllerSignWithCode, while
                // signDemand uses Utils.getController for the same operation.
                presenter.cancelDemand(Utils.getControllerSignWithCode(taskDTO.getOperation()), transactionCancelRequest);
            }
        });
        // An empty listener is enough, because the AlertDialog closes itself when a button is
        // clicked.
        alert.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    @Override
    public void cancelRequest() {
        presenter.cancelCurrentRequest();
    }

    /**
     * Sets the sign mode first, then shows or hides rows by operation. OW shows the opposition
     * image and the purpose row only. Other operations show from, to and purpose, and hide the
     * amount row for RGAB. Texts are filled in for every row whether it is visible or not.
     */
    public void displayData() {
        setSignMode(taskDTO.getOperation());
        if (taskDTO.getOperation().equals(TaskOperation.OW.getValue())) {
            imageOpposition.setVisibility(View.VISIBLE);
            linearLayoutFrom.setVisibility(View.GONE);
            linearLayoutTo.setVisibility(View.GONE);
            linearLayoutAmount.setVisibility(View.GONE);
            linearLayoutPurpose.setVisibility(View.VISIBLE);
            linearLayoutFrais.setVisibility(View.GONE);
            linearLayoutTelephone.setVisibility(View.GONE);

        } else {
            linearLayoutFrom.setVisibility(View.VISIBLE);
            linearLayoutTo.setVisibility(View.VISIBLE);

            linearLayoutAmount.setVisibility(taskDTO.getOperation().equals(TaskOperation.RGAB.getValue()) ? View.GONE : View.VISIBLE);
            linearLayoutPurpose.setVisibility(View.VISIBLE);


            imageOpposition.setVisibility(View.GONE);
            linearLayoutTelephone.setVisibility(View.GONE);
        }


        toV.setText(taskDTO.getBeneficiaryName());
        txtPhoneLabel.setText(taskDTO.getBeneficiaryTelephone());
        titleTransaction.setText(Utils.checkNotNull(task.getTaskDescription()));
        purposeV.setText(taskDTO.getPurpose());

        fromV.setText(taskDTO.getUserAccount());
        // The currency string is appended directly, so an amount of 250 is shown as 250
        // immediately followed by the currency text.
        amountV.setText(taskDTO.getAmount() + getString(R.string.currency));
        purposeV.setText(taskDTO.getPurpose());
        execDateV.setText(taskDTO.getExecutionDate());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before presenter.bind below, since presenter stays null until this
        // runs.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        getArguments().getString("message");
        // Copies the task's demand id into the recap, where the default branch of
        // onSuccessSignDemand reads it back as the transaction id.
        recapResponse.setIdTransfer(task.getDemandeId());
        recapResponse.setVersion(recapResponse.getVersion());
        // The presenter is bound before displayData so any callbacks it triggers find this view in
        // place.
        presenter.bind(this);
        displayData();
        return view;
    }

    @Override
    public int getViewId() {
        return R.layout.sign_task_fragment;
    }

    @Override
    public void showErrorMessage(Throwable throwable, int i) {
        // Forwards the error, its code and this fragment to ErrorReporter.report.
        ErrorReporter.report(this, throwable, i);
    }

    @Override
    public void onDestroy() {
        // The presenter is unbound before the base teardown. The inherited dialog is then
        // dismissed and cleared so no loader outlives the fragment.
        presenter.unbind();
        super.onDestroy();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onSuccessCancelDemand(BaseCancelRS response, BaseCancelRQ request) {
        // Hides the loader, posts a canceled event, closes this fragment and confirms with a short
        // toast, in that order.
        dialog.hide();
        onTaskStateChanged(false);
        dismiss();
        Toast.makeText(getActivity(), R.string.demande_annulee_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessSignDemand(BaseSignResponse response, BaseSignRQ requestSent) {
        // The item is removed through the listener and the signed event posted before this
        // fragment closes. The result dialog is then chosen by operation.
        dialog.hide();
        removeListener.onRemoveItem();
        onTaskStateChanged(true);
        dismiss();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (taskDTO.getOperation().equals(TaskOperation.OW.getValue())) {
            // For OW, a success message opens an opposition dialog on the app's current activity.
            // Otherwise the error code is shown as a long toast.
            if (response.isSuccess()) {
                DialogOppositionWallet dialogOppositionWallet = new DialogOppositionWallet(AdriaApp.getInstance().getCurrentActivity(), response.getMessage());
                dialogOppositionWallet.show();
            } else {
                Toast.makeText(AdriaApp.getInstance().getCurrentActivity(), response.getCodeErreur(), Toast.LENGTH_LONG).show();
            }
        } else if (taskDTO.getOperation().equals(TaskOperation.RGAB.getValue())) {
            fragment = SignSuccessFragment.newInstance(false);
            // Prefixes the status with "Retrait ", so a status of OK is shown as "Retrait OK".
            response.setStatut("Retrait " + response.getStatut());
            fragment.setTransactionSignResponse(response);
            fragment.setReference(recapResponse.getReferenceDemande());

            fragment.show(fragmentManager, "retrait_sign_success_fragment");
        } else {
            // This local variable shadows the fragment field, so only the withdrawal dialog is
            // kept in the field.
            SignSuccessEditFragment fragment = SignSuccessEditFragment.newInstance(true);
            // Same as the withdrawal case but with the "Transfert " prefix, P2P set to false and
            // the recap's transfer id passed along.
            response.setStatut("Transfert " + response.getStatut());
            fragment.setTransactionSignResponse(response);
            fragment.setP2P(false);
            fragment.setReference(recapResponse.getReferenceDemande());
            fragment.setTransactionId(recapResponse.getIdTransfer());
            fragment.show(fragmentManager, "transaction_sign_success_fragment");
        }
    }

    @Override
    public void showCancelRequest() {
        // Hides the loader before the toast so the user sees the result.
        dialog.hide();
        Toast.makeText(getActivity(), R.string.demande_annuler, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String errorMessage) {
        dialog.hide();
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    /**
     * Must run before onCreateView, since both displayData and the request builders read task and
     * taskDTO.
     */
    public void setTask(Task task) {
        this.task = task;
        this.taskDTO = task.getDto();
    }

    @Override
    public void signDemand() {
        BaseSignRQ baseSignRQ = new BaseSignRQ();
        // The sign request always carries version "1", unlike the cancel request, which takes its
        // version from the recap.
        baseSignRQ.setVersion("1");
        baseSignRQ.setId(task.getDemandeId());
        baseSignRQ.setTaskId(task.getTaskId());
        // adriaPasswordField is inherited, and its value is sent as the request's password.
        baseSignRQ.setJpassword(adriaPasswordField.getPassword());

        presenter.signDemand(Utils.getController(taskDTO.getOperation()), baseSignRQ);
    }


    public void setSaveResponse(BaseSaveResponse saveResponse) {
        // saveResponse is an inherited field. This class only stores it.
        this.saveResponse = saveResponse;
    }

    public void setRecapResponse(TaskRecapRS recapResponse) {
        this.recapResponse = recapResponse;
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * For RGAB, OW and TP2P, the session's signature method for that operation decides the mode.
     * The exact value "OTPSMS" selects SMS mode, and anything else selects password mode. Any
     * other operation takes password mode with no notice text.
     */
    public void setSignMode(String operationType) {
        String otpMode = "";
        boolean otpSMSSent;
        switch (Utils.getEnumWithTag(operationType)) {
            case RGAB:
                otpSMSSent = Utils.checkNotNull(UserSession.getInstance().getSignatureMethodModel().getRgab())
                        .equals("OTPSMS");
                otpMode = otpSMSSent ? getString(R.string.veuillez_saisir_votre_code_secret_sms_pour_valider)
                        : getString(R.string.veuillez_saisir_votre_code_secret);
                break;
            case OW:
                otpSMSSent = Utils.checkNotNull(UserSession.getInstance().getSignatureMethodModel().getOw())
                        .equals("OTPSMS");
                otpMode = otpSMSSent ? getString(R.string.veuillez_saisir_votre_code_secret_sms_pour_valider)
                        : getString(R.string.veuillez_saisir_votre_code_secret);
                break;
            case TP2P:
                otpSMSSent = Utils.checkNotNull(UserSession.getInstance().getSignatureMethodModel().getTp2p())
                        .equals("OTPSMS");
                otpMode = otpSMSSent ? getString(R.string.veuillez_saisir_votre_code_secret_sms_pour_valider)
                        : getString(R.string.veuillez_saisir_votre_code_secret);
                break;
            default:
                otpSMSSent = false;

        }
        // Stored in the inherited otpSMSSent field.
        this.otpSMSSent = otpSMSSent;
        if (!otpSMSSent) {
            // In password mode, the password container is shown and the button is labelled as a
            // sign action. In SMS mode, both are left as they are.
            passwordContainer.setVisibility(View.VISIBLE);
            signBtn.setText(R.string.signer);
        }
        // INVISIBLE, not GONE, so the SMS button keeps its layout space in password mode.
        btnSendSms.setVisibility(otpSMSSent ? View.VISIBLE : View.INVISIBLE);
        txtPasswordNotice.setText(otpMode);

    }

    /**
     * Called once, in onSuccessSignDemand, so the owner can drop the signed task from its list.
     */
    public interface RemoveListener {
        void onRemoveItem();
    }
}
