/*
 * Shows a saved transfer for review and lets the user sign or cancel it through a shared
 * presenter. The transfer response must be handed in through setTransfersSaveResponse before the
 * view is created, because onCreateView fills the screen from it before taking the presenter
 * singleton and binding to it. signDemand and cancelDemand build requests from the response's id,
 * task id and version. They pick a service name from the transfer type and from whether the
 * transfer is external. The presenter reports back through the show methods, which hide the
 * inherited dialog and report the outcome to the user.
 */
package adria.com.standardv3.transfertqr.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import unnamed.ErrorReporter;

public class SignTransferFragment extends BaseSignFragment implements SignTransferView {

    /**
     * Shared instance from SignTransferPresenter.getInstance, bound in onCreateView and unbound in
     * onDestroy.
     */
    public SignTransferPresenter presenter;

    @BindView(R.id.start_date_container)
    public LinearLayout date_debut_container;

    @BindView(R.id.end_date_container)
    public LinearLayout end_date_container;

    @BindView(R.id.periodicity_container)
    public LinearLayout periodicity_container;

    @BindView(R.id.execution_container)
    public LinearLayout date_execution_container;

    @BindView(R.id.from_label_v)
    public TextView fromV;

    @BindView(R.id.to_label_v)
    public TextView toV;

    @BindView(R.id.amount_label_v)
    public TextView amountV;

    @BindView(R.id.purpose_label_v)
    public TextView purposeV;

    @BindView(R.id.execution_date_label_v)
    public TextView execDateV;

    @BindView(R.id.start_date_label_v)
    public TextView startDateV;

    @BindView(R.id.end_date_label_v)
    public TextView endDate;

    @BindView(R.id.perdicity_date_label_v)
    public TextView periodicityV;

    @BindView(R.id.from_num_compte)
    public TextView from_num_compte;

    @BindView(R.id.to_num_compte)
    public TextView to_num_compte;

    @BindView(R.id.form_container_sv)
    public ScrollView scroll_information;

    @BindView(R.id.tansaction_save_icon)
    public ImageView tansactionSaveIcon;

    /**
     * Set only by setTransfersSaveResponse; the display, sign and cancel paths all read it.
     */
    public TransferSaveResponse transfersSaveResponse;

    /**
     * Groups the start date, end date and periodicity containers.
     */
    @BindViews({R.id.start_date_container, R.id.end_date_container, R.id.periodicity_container})
    public List<View> layouts;

    /**
     * Does nothing once the fragment has no view. The "Fermer" action has an empty handler, so
     * tapping it only dismisses the snackbar.
     */
    private void showSnackbar(String message) {
        if (getView() != null)
            Snackbar.make(getView().findViewById(R.id.main)
                    , message
                    , Snackbar.LENGTH_SHORT)
                    .setAction("Fermer", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light)).show();
    }

    @Override
    @OnClick(R.id.close_view)
    public void close() {
        // Asks for confirmation through a PopupInfos that receives this fragment and the
        // close_sign_transaction text.
        new PopupInfos(getActivity(), this, getResources().getString(R.string.close_sign_transaction)).show();
    }

    @Override
    public void cancelDemand() {
        // The request is built up front from the saved response but is sent only if the user
        // confirms with the positive button.
        BaseCancelRQ transactionCancelRequest = new BaseCancelRQ();
        transactionCancelRequest.setVersion(transfersSaveResponse.getVersion());
        transactionCancelRequest.setIdTransfer(transfersSaveResponse.getIdTransfer());
        transactionCancelRequest.setTaskId(transfersSaveResponse.getTaskId());
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
                R.style.AlertDialogCustom));
        builder.setMessage(R.string.annuler_transaction_message)
                .setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Types N and D map to virBeneficiaireMultiDevise when the transfer is
                        // external and to virCompteCompteMultiDevise otherwise. Type P maps to
                        // virPermanentMultiDevise or virPermanentCAC the same way. Any other type
                        // sends no request.
                        switch (transfersSaveResponse.getVirementType()) {
                            case VIREMENT_TYPE_N:
                            case VIREMENT_TYPE_D:
                                if (transfersSaveResponse.isExternal()) {
                                    presenter.cancelTransfer("virBeneficiaireMultiDevise", transactionCancelRequest);
                                } else {
                                    presenter.cancelTransfer("virCompteCompteMultiDevise", transactionCancelRequest);
                                }
                                break;
                            case VIREMENT_TYPE_P:
                                if (transfersSaveResponse.isExternal()) {
                                    presenter.cancelTransfer("virPermanentMultiDevise", transactionCancelRequest);
                                } else {
                                    presenter.cancelTransfer("virPermanentCAC", transactionCancelRequest);
                                }
                                break;
                        }
                    }
                })
                .setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });
        builder.show();
    }

    @Override
    public void cancelRequest() {
        presenter.cancelCurrentRequest();
    }

    public void displayData() {
        // Type N hides all four date rows, type D keeps only the execution date, and any other
        // type, such as P, keeps all four.
        switch (transfersSaveResponse.getVirementType()) {
            case VIREMENT_TYPE_N:
                end_date_container.setVisibility(View.GONE);
                periodicity_container.setVisibility(View.GONE);
                date_execution_container.setVisibility(View.GONE);
                date_debut_container.setVisibility(View.GONE);
                break;
            case VIREMENT_TYPE_D:
                end_date_container.setVisibility(View.GONE);
                date_debut_container.setVisibility(View.GONE);
                periodicity_container.setVisibility(View.GONE);
                break;
        }
        fromV.setText(transfersSaveResponse.getFrom());
        toV.setText(transfersSaveResponse.getTo());

        amountV.setText(transfersSaveResponse.getAmount());
        purposeV.setText(transfersSaveResponse.getPurpose());
        execDateV.setText(transfersSaveResponse.getExecDate());
        startDateV.setText(transfersSaveResponse.getExecDate());
        endDate.setText(transfersSaveResponse.getEndDate());
        periodicityV.setText(transfersSaveResponse.getPeriodicity());
        from_num_compte.setText(transfersSaveResponse.getFrom_num_compte());
        to_num_compte.setText(transfersSaveResponse.getTo_num_compte());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // displayData runs only after the base class has returned the root view, and it needs the
        // response set beforehand. The presenter is bound afterwards.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        displayData();
        presenter = SignTransferPresenter.getInstance();
        presenter.bind(this);
        return root;
    }

    @Override
    public void onDestroy() {
        // The presenter is unbound before the base teardown. The dialog, if any, is dismissed and
        // released after it.
        presenter.unbind();
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.sign_transfer_layout;
    }

    public void setTransfersSaveResponse(TransferSaveResponse transfersSaveResponse) {
        // Stores the response both in the inherited saveResponse and in the typed field this
        // fragment reads.
        this.saveResponse = transfersSaveResponse;
        this.transfersSaveResponse = transfersSaveResponse;
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public void showErrorCancelTransfer(BaseCancelRS transactionCancelResponse) {
        // Error variants that receive a response show its error code in a toast. Those without one
        // fall back to the generic error_message string.
        dialog.hide();
        Toast.makeText(getActivity(), transactionCancelResponse.getCodeErreur(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCancelTransfer() {
        dialog.hide();
        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorSignTransfer(BaseSignResponse signResponse) {
        dialog.hide();
        Toast.makeText(getActivity(), signResponse.getCodeErreur(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorSignTransfer() {
        dialog.hide();
        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCancelRequest() {
        dialog.hide();
        Toast.makeText(getActivity(), "Demande annulée", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Shows the inherited dialog; each result callback here hides it again.
        dialog.show();
    }

    @Override
    public void showSuccessCancelTransfer(BaseCancelRS signResponse) {
        // The base class's cancel handling runs before the dialog is hidden. On phones the hosting
        // activity then finishes, while on tablets it stays open.
        onCancelDemand();
        dialog.hide();
        Toast.makeText(getActivity(), R.string.virement_abandonne_success, Toast.LENGTH_SHORT).show();
        if (!getResources().getBoolean(R.bool.is_tablet))
            getActivity().finish();
    }

    @Override
    public void showSuccessSignTransfer(BaseSignResponse signResponse) {
        // After the base sign handling, the success dialog receives the sign response and the
        // request reference of the saved transfer. It is shown under the tag
        // "transaction_sign_success_fragment".
        onSignDemand();
        dialog.hide();

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        SignSuccessFragment fragment = SignSuccessFragment.newInstance(true);
        fragment.setTransactionSignResponse(signResponse);
        fragment.setReference(transfersSaveResponse.getReferenceDemande());
        fragment.show(fragmentManager, "transaction_sign_success_fragment");
    }

    @Override
    public void signDemand() {
        BaseSignRQ transactionSignRequest = new BaseSignRQ();
        // The password comes from the inherited password field. The id, task id and version are
        // copied from the saved transfer, so they match the response that was displayed.
        transactionSignRequest.setJpassword(adriaPasswordField.getPassword());
        transactionSignRequest.setId(transfersSaveResponse.getIdTransfer());
        transactionSignRequest.setTaskId(transfersSaveResponse.getTaskId());
        transactionSignRequest.setVersion(transfersSaveResponse.getVersion());
        // Uses the same service choice as cancelDemand. For example, an external type P transfer
        // is signed through virPermanentMultiDevise and an internal type N one through
        // virCompteCompteMultiDevise; other types send nothing.
        switch (transfersSaveResponse.getVirementType()) {
            case VIREMENT_TYPE_N:
            case VIREMENT_TYPE_D:
                if (transfersSaveResponse.isExternal()) {
                    presenter.signTransfer("virBeneficiaireMultiDevise", transactionSignRequest);
                } else {
                    presenter.signTransfer("virCompteCompteMultiDevise", transactionSignRequest);
                }
                break;
            case VIREMENT_TYPE_P:
                if (transfersSaveResponse.isExternal()) {
                    presenter.signTransfer("virPermanentMultiDevise", transactionSignRequest);
                } else {
                    presenter.signTransfer("virPermanentCAC", transactionSignRequest);
                }
                break;
        }
    }


    @Override
    public void showErrorMessage(Throwable error, int code) {
        // Passes the failure and its code to ErrorReporter together with this fragment.
        ErrorReporter.report(this, error, code);
    }
}
