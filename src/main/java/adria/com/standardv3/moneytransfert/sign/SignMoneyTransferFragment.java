/*
 * Shows a saved money transfer for review and lets the user sign it with a password or abandon it.
 * The saved TransferSaveResponse is handed in first. onCreateView then binds the shared
 * SignMoneyTransferPresenter and fills the labels, hiding the date and periodicity rows the
 * transfer type does not use. Sign and cancel actions build requests from the saved transfer's id,
 * task id and version and send them through the presenter, which answers through the
 * SignMoneyTransferView methods. The sign and cancel answers hide the loading dialog and show a
 * toast or the success screen.
 */
package adria.com.standardv3.moneytransfert.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import unnamed.ErrorReporter;

public class SignMoneyTransferFragment extends BaseSignFragment implements SignMoneyTransferView {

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

    @BindView(R.id.tansaction_save_label)
    public TextView tansactionSaveLabel;



    /**
     * Set through setTransfersSaveResponse before the view is created; displayData, signDemand and
     * cancelDemand all read it without a null check.
     */
    public TransferSaveResponse transfersSaveResponse;

    /**
     * These are the same three views that are also bound one by one as date_debut_container,
     * end_date_container and periodicity_container.
     */
    @BindViews({R.id.start_date_container, R.id.end_date_container, R.id.periodicity_container})
    public List<View> layouts;

    public SignMoneyTransferPresenter presenter;

    /**
     * Looks up R.id.main in the fragment's view, so nothing is shown once the view is gone. The
     * action listener is empty; registering it still makes the action button appear, and tapping
     * it just dismisses the bar.
     */
    private void showSnackbar(String msg) {
        if (getView() != null) {
            Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.main), msg, Snackbar.LENGTH_LONG);
            snackbar.setAction("Fermer", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            snackbar.show();

        }
    }

    // Simulates a successful signature after a short delay, without calling the server
    private void signUsingMockData() {
        // A Handler built with no argument posts to the current thread's looper, so when this runs
        // on the UI thread the fake success is delivered on the UI thread too.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseSignResponse signResponse = new BaseSignResponse();
                // An empty BaseSignResponse goes down the same success path as a real one, so the
                // success screen receives no server data.
                SignMoneyTransferFragment.this.showSuccessSignTransfer(signResponse);
            }
        }, 2000);


    }

    @OnClick(R.id.close_icon)
    @Override
    public void close() {
        AskClose();
    }

    /**
     * Chooses the visible rows by transfer type: N hides all four date and periodicity rows, D
     * keeps only the execution-date row, and P keeps every row. A null type makes the switch throw
     * NullPointerException.
     */
    public void displayData() {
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


        fromV.setText(transfersSaveResponse.getFrom());
        toV.setText(transfersSaveResponse.getTo());
        amountV.setText(transfersSaveResponse.getAmount());
        purposeV.setText(transfersSaveResponse.getPurpose());
        String execDate = transfersSaveResponse.getExecDate();
        // Only an empty date is replaced, with today's date formatted as day, month and four-digit
        // year joined by dashes; a null date is passed to the label unchanged.
        if (execDate != null && execDate.isEmpty()) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            execDate = df.format(c.getTime());
        }
        execDateV.setText(execDate);
        startDateV.setText(transfersSaveResponse.getExecDate());
        endDate.setText(transfersSaveResponse.getEndDate());
        periodicityV.setText(transfersSaveResponse.getPeriodicity());

        from_num_compte.setText(transfersSaveResponse.getFrom_num_compte());
        to_num_compte.setText(transfersSaveResponse.getTo_num_compte());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // The presenter is a shared instance; it is bound here and unbound in onDestroy, so it
        // talks to this fragment only between those two points.
        presenter = SignMoneyTransferPresenter.getInstance();
        presenter.bind(this);
        tansactionSaveLabel.setText("Demande enregistrée");

        // Reads transfersSaveResponse, so setTransfersSaveResponse must have been called before
        // the fragment's view is created.
        displayData();

        return v;
    }

    @Override
    public int getViewId() {
        return R.layout.sign_transfer_layout;
    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();
        // The dialog is dismissed and dropped so it is not left attached to a finished screen.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Stores the same response in two places: the inherited saveResponse field and
     * transfersSaveResponse, which is the one this class's methods read.
     */
    public void setTransfersSaveResponse(TransferSaveResponse saveResponse) {
        this.saveResponse = saveResponse;
        transfersSaveResponse = saveResponse;
    }

    @Override
    public void showLoading() {
        // The presenter calls this before each sign or cancel request; every sign and cancel
        // answer method below hides the dialog again.
        dialog.show();
    }

    @Override
    public void signDemand() {
        // Mock mode keeps the 2000 ms simulated success; otherwise the SMS code signs the demand
        // on the controller that saved it.
        if (MockUtil.isMockMode()) {
            signUsingMockData();
            return;
        }
        // The request pairs the entered password with the saved transfer's id, task id and
        // version, so the signature applies to that exact saved demand.
        BaseSignRQ baseSignRQ = new BaseSignRQ();
        baseSignRQ.setJpassword(adriaPasswordField.getPassword());
        baseSignRQ.setId(transfersSaveResponse.getIdTransfer());
        baseSignRQ.setTaskId(transfersSaveResponse.getTaskId());
        baseSignRQ.setVersion(transfersSaveResponse.getVersion());
        presenter.signTransfer("demandeTransfertArgent", baseSignRQ);
    }

    @Override
    public void cancelDemand() {
        // Built before the dialog so the positive-button listener can capture it as a final local.
        final BaseCancelRQ baseCancelRQ = new BaseCancelRQ();
        baseCancelRQ.setVersion(transfersSaveResponse.getVersion());
        baseCancelRQ.setIdTransfer(transfersSaveResponse.getIdTransfer());
        baseCancelRQ.setTaskId(transfersSaveResponse.getTaskId());

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.annuler_transaction_message));

        builder.setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The task name depends on the type and on isExternal: N and D share the same pair
                // of names, while P uses its own pair. Example: type D with isExternal false sends
                // virCompteCompteMultiDevise.
                switch (transfersSaveResponse.getVirementType()) {
                    case VIREMENT_TYPE_N:
                    case VIREMENT_TYPE_D:
                        if (transfersSaveResponse.isExternal()) {
                            presenter.cancelTransfer("virBeneficiaireMultiDevise", baseCancelRQ);
                        } else {
                            presenter.cancelTransfer("virCompteCompteMultiDevise", baseCancelRQ);
                        }
                        break;
                    case VIREMENT_TYPE_P:
                        if (transfersSaveResponse.isExternal()) {
                            presenter.cancelTransfer("virPermanentMultiDevise", baseCancelRQ);
                        } else {
                            presenter.cancelTransfer("virPermanentCAC", baseCancelRQ);
                        }
                        break;
                }
            }
        });
        // "No" is a no-op: the dialog closes and nothing is sent.
        builder.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    @Override
    public void cancelRequest() {
        // Cancels whichever sign or cancel call the presenter sent last; the presenter then
        // reports the cancellation through showCancelRequest.
        presenter.cancelCurrentRequest();
    }

    @Override
    public void showSuccessSignTransfer(BaseSignResponse signResponse) {
        onSignDemand();
        dialog.hide();

        // The success screen gets the server's sign response and the saved demand's reference, not
        // anything from the sign request.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        SignSuccessFragment dialogFragment = SignSuccessFragment.newInstance(true);
        dialogFragment.setTransactionSignResponse(signResponse);
        dialogFragment.setReference(transfersSaveResponse.getReferenceDemande());
        dialogFragment.show(fragmentManager, "transaction_sign_success_fragment");
    }

    @Override
    public void showErrorSignTransfer(BaseSignResponse data) {
        dialog.hide();
        // The toast text is the getCodeErreur string from the response body.
        Toast.makeText(getActivity(), data.getCodeErreur(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCancelTransfer(BaseCancelRS responseFromServer) {
        dialog.hide();
        Toast.makeText(getActivity(), responseFromServer.getCodeErreur(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccessCancelTransfer(BaseCancelRS data) {
        onCancelDemand();
        dialog.hide();
        Toast.makeText(getActivity(), R.string.virement_abandonne_success, Toast.LENGTH_SHORT).show();
        // On phones the activity closes after a cancel; on tablets, where is_tablet is true, it
        // stays open.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            getActivity().finish();
        }

    }

    @Override
    public void showCancelRequest() {
        dialog.hide();
        Toast.makeText(getActivity(), "Demande annulée", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String data) {

    }

    @Override
    public void showErrorSignTransfer() {
        dialog.hide();
        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCancelTransfer() {
        dialog.hide();
        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(Throwable e, int type) {
        ErrorReporter.report(this, e, type);
    }
}
