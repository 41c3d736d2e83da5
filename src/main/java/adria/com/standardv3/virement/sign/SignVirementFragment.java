/*
 * Shows a saved transfer for signing and sends sign or cancel requests through the presenter.
 * After setTransfersSaveResponse, onCreateView fills the labels and hides date and periodicity
 * rows by transfer type. signDemand and cancelDemand build requests from the saved transfer's id,
 * task id and version, and choose a controller name from the transfer type and the external flag.
 * The success callbacks hide the loading dialog, then show a success fragment or a toast. A
 * successful cancel also closes the activity on phones.
 */
package adria.com.standardv3.virement.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.home.AdriaApp;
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

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class SignVirementFragment extends BaseSignFragment implements SignVirementView {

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
    public TextView from_num_compte;
    @BindView(R.id.to_num_compte)
    public TextView to_num_compte;
    @BindView(R.id.tansaction_save_icon)
    public ImageView tansactionSaveIcon;

    @BindViews({R.id.start_date_container, R.id.end_date_container, R.id.periodicity_container})
    public List<View> layouts;

    @Inject
    public SignVirementPresenter presenter;

    /**
     * Must be set before onCreateView: displayData, signDemand and cancelDemand read it without a
     * null check.
     */
    public TransferSaveResponse transfersSaveResponse;

    /**
     * Does nothing when the fragment has no view. The Fermer action has an empty listener, so it
     * only dismisses the snackbar.
     */
    private void showSnackbar(String message) {
        if (getView() != null)
            Snackbar.make(getView().findViewById(R.id.main), message, Snackbar.LENGTH_LONG).setAction("Fermer", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light)).show();
    }


    @Override
    @OnClick(R.id.close_icon)
    public void close() {
        new PopupInfos(getActivity(),
                SignVirementFragment.this,
                getResources().getString(R.string.close_sign_transaction)).show();
    }

    public void displayData() {
        // Type N hides all four date and periodicity rows. Type D hides all but the execution
        // date. Type P keeps them all visible.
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

            case VIREMENT_TYPE_P:
                break;
        }
        // Every label is filled whatever the type, so hidden rows still hold text.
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before presenter.bind, since presenter stays null until the
        // component sets it.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        displayData();
        presenter.bind(this);
        return view;
    }

    @Override
    public int getViewId() {
        return R.layout.sign_transfer_layout;
    }

    @Override
    public void onDestroy() {
        // Unbinds the presenter before the base teardown. The dialog is dismissed, not just
        // hidden, and then cleared.
        presenter.unbind();
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void signDemand() {
        // The password comes from the base class's password field. The ids and version come from
        // the saved transfer, so the sign request targets the same version that was saved.
        BaseSignRQ transactionSignRequest = new BaseSignRQ();
        transactionSignRequest.setJpassword(adriaPasswordField.getPassword());
        transactionSignRequest.setId(transfersSaveResponse.getIdTransfer());
        transactionSignRequest.setTaskId(transfersSaveResponse.getTaskId());
        transactionSignRequest.setVersion(transfersSaveResponse.getVersion());
        // Signed on the controller that saved the demand, as cancelDemand does.
        switch (transfersSaveResponse.getVirementType()) {
            // Types N and D share a branch. For example, an external type D transfer goes to
            // "virBeneficiaireMultiDevise", and an internal type P transfer goes to
            // "virPermanentCAC".
            case VIREMENT_TYPE_N:
            case VIREMENT_TYPE_D:
                if (transfersSaveResponse.isExternal())
                    presenter.signDemand("virBeneficiaireMultiDevise", transactionSignRequest);
                else
                    presenter.signDemand("virCompteCompteMultiDevise", transactionSignRequest);
                break;
            case VIREMENT_TYPE_P:
                if (transfersSaveResponse.isExternal())
                    presenter.signDemand("virPermanentMultiDevise", transactionSignRequest);
                else
                    presenter.signDemand("virPermanentCAC", transactionSignRequest);
                break;
        }
    }

    @Override
    public void cancelDemand() {
        // Built before the dialog and captured by the positive-button listener, so the cancel
        // request is sent only after the user taps "oui".
        final BaseCancelRQ transactionCancelRequest = new BaseCancelRQ();
        transactionCancelRequest.setVersion(transfersSaveResponse.getVersion());
        transactionCancelRequest.setIdTransfer(transfersSaveResponse.getIdTransfer());
        transactionCancelRequest.setTaskId(transfersSaveResponse.getTaskId());

        // ContextThemeWrapper applies the AlertDialogCustom style to the confirmation dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        alertDialogBuilder.setMessage(getString(R.string.annuler_transaction_message));
        alertDialogBuilder.setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // As in signing, types N and D depend on whether the transfer is external.
                switch (transfersSaveResponse.getVirementType()) {
                    case VIREMENT_TYPE_N:
                    case VIREMENT_TYPE_D:
                        if (transfersSaveResponse.isExternal())
                            presenter.cancelDemand("virBeneficiaireMultiDevise", transactionCancelRequest);
                        else
                            presenter.cancelDemand("virCompteCompteMultiDevise", transactionCancelRequest);

                        break;
                    case VIREMENT_TYPE_P:
                        if (transfersSaveResponse.isExternal())
                            presenter.cancelDemand("virPermanentMultiDevise", transactionCancelRequest);
                        else
                            presenter.cancelDemand("virPermanentCAC", transactionCancelRequest);

                        break;
                }
            }
        });

        // An empty handler: "non" only closes the dialog, and nothing is sent.
        alertDialogBuilder.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void onSuccessSignDemand(BaseSignResponse baseSignResponse, final BaseSignRQ baseSignRQ) {
        onSignDemand();
        // Hides the loading dialog opened by showLoading before the success fragment appears.
        dialog.hide();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        SignSuccessFragment signSuccessFragment = SignSuccessFragment.newInstance(true);
        signSuccessFragment.setTransactionSignResponse(baseSignResponse);
        // The success fragment gets the sign response and the request reference from the save
        // response.
        signSuccessFragment.setReference(transfersSaveResponse.getReferenceDemande());
        signSuccessFragment.show(manager, "transaction_sign_success_fragment");
    }

    @Override
    public void onSuccessCancelDemand(BaseCancelRS baseCancelRS, BaseCancelRQ cancelRQ) {
        onCancelDemand();
        dialog.hide();
        Toast.makeText(getActivity(), R.string.virement_abandonne_success, Toast.LENGTH_SHORT).show();
        // On phones, where is_tablet is false, the activity finishes after a successful cancel; on
        // tablets it stays open.
        if (!getResources().getBoolean(R.bool.is_tablet))
            getActivity().finish();
    }

    public void setTransfersSaveResponse(TransferSaveResponse transferSaveResponse) {
        // The same object goes into the base class's saveResponse and into the typed field, so
        // both read the same transfer.
        this.saveResponse = transferSaveResponse;
        this.transfersSaveResponse = transferSaveResponse;
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void showErrorMessage(Throwable t, int code) {
        ErrorReporter.report(SignVirementFragment.this, t, code);
    }

    @Override
    public void showError(String message) {
        // Hides the loading dialog before the toast so the message is not covered.
        dialog.hide();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancelRequest() {
        // Does nothing when the presenter holds no current request.
        presenter.cancelCurrentRequest();
    }

    @Override
    public void showCancelRequest() {
        dialog.hide();
        Toast.makeText(getActivity(), "Demande annulée", Toast.LENGTH_SHORT).show();
    }
}
