/*
 * Shows a saved checkbook request (account label, number of checkbooks, checkbook type and
 * internal account id) and lets the user sign or cancel it through the injected presenter. The
 * caller must pass the save response through setDemandeChequierSaveResponse before the view is
 * created, because onCreateView reads it at once. Signing and cancelling both copy the request id,
 * task id and version from that response into a request object and pass it to the presenter under
 * the "demandeChequier" key. The presenter answers through the view callbacks below. These hide
 * the inherited dialog and then open a success sheet or show a toast.
 */
package adria.com.standardv3.checkbook.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.SaveCheckbookRS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class SignDemandeChequierFragment extends BaseSignFragment implements SignDemandeChequierView {


    @Inject
    public SignDemandeChequierPresenter presenter;
    @BindView(R.id.account_label_v)
    public TextView compteV;
    @BindView(R.id.nombre_chequiers_label_v)
    public TextView nbrChequiers;
    @BindView(R.id.type_chequiers_label_v)
    public TextView typeChequiers;
    @BindView(R.id.num_compte)
    public TextView numCompte;

    /**
     * Source of every displayed value and of the ids sent on sign or cancel; it must be set before
     * onCreateView, or displayValues throws on a null reference.
     */
    public SaveCheckbookRS demandeChequierSaveResponse;
    public boolean useMockData = false;


    /**
     * Stores the response twice: in the inherited saveResponse for the base class and in the typed
     * local field used by this fragment.
     */
    public void setDemandeChequierSaveResponse(SaveCheckbookRS demandeChequierSaveResponse) {
        this.saveResponse = demandeChequierSaveResponse;
        this.demandeChequierSaveResponse = demandeChequierSaveResponse;
    }

    @Override
    public int getViewId() {
        return R.layout.sign_demande_chequier_layout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before presenter.bind below; until it runs, presenter is null.
        AdriaApp.getInstance().getAdriaComponent().inject(this);

        // Runs before the presenter is bound, so the labels are filled from the stored response
        // without waiting for any callback.
        displayValues();

        presenter.bind(this);

        return  view;
    }

    @Override
    @OnClick(R.id.close_icon)
    public void close() {
        AskClose();
    }

    public void displayValues() {
        compteV.setText(demandeChequierSaveResponse.getAccount_s());
        nbrChequiers.setText(demandeChequierSaveResponse.getNombreChequiers());
        typeChequiers.setText(demandeChequierSaveResponse.getTypeChequiers());
        // Reads the nested account, so both the response and its account must be non-null.
        numCompte.setText(demandeChequierSaveResponse.getAccount().getIdentifiantInterne());
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the base teardown, so later results are not delivered
        // to a destroyed fragment.
        presenter.unbind();
        super.onDestroy();

        // The dialog is dismissed and cleared only when one exists.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void signDemand() {


        BaseSignRQ baseSignRQ = new BaseSignRQ();

        // The password comes from the inherited password field. The three ids below identify which
        // saved request is being signed.
        baseSignRQ.setJpassword(adriaPasswordField.getPassword());

        baseSignRQ.setId(demandeChequierSaveResponse.getIdTransfer());
        baseSignRQ.setTaskId(demandeChequierSaveResponse.getTaskId());
        baseSignRQ.setVersion(demandeChequierSaveResponse.getVersion());

        // The same "demandeChequier" key is passed on cancel, so both operations target the same
        // request type.
        presenter.signDemand("demandeChequier", baseSignRQ);


    }

    @Override
    public void cancelRequest() {
        presenter.cancelCurrentRequest();
    }

    @Override
    public void showCancelRequest() {
        dialog.hide();
        Toast.makeText(getActivity(), "Demande annulée", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void showError(String text) {
        dialog.hide();
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onSuccessSignDemand(BaseSignResponse transactionSignResponse, BaseSignRQ baseSignRQ) {
        // The inherited onSignDemand hook runs before the loading dialog is hidden and the success
        // sheet is shown.
        onSignDemand();
        dialog.hide();

        FragmentManager fm = getActivity().getSupportFragmentManager();

        SignSuccessFragment signSuccessFragment = SignSuccessFragment.newInstance(true);
        signSuccessFragment.setTransactionSignResponse(transactionSignResponse);

        // The success sheet shows the request reference taken from the original save response, not
        // from the sign response.
        signSuccessFragment.setReference(demandeChequierSaveResponse.getReferenceDemande());

        signSuccessFragment.show(fm, "transaction_sign_success_fragment");

    }

    @Override
    public void onSuccessCancelDemand(BaseCancelRS baseCancelRS, BaseCancelRQ baseCancelRQ) {

        onCancelDemand();
        dialog.hide();
        Toast.makeText(getActivity(), R.string.demande_annulee_message, Toast.LENGTH_SHORT).show();
        // On phones the hosting activity is closed after a cancel; on tablets, where is_tablet is
        // true, it stays open.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            getActivity().finish();
        }
    }

    @Override
    public void cancelDemand() {

        // Declared final so the positive-button listener below can capture it; the request is
        // built before the user confirms.
        final BaseCancelRQ transactionCancelRequest = new BaseCancelRQ();

        transactionCancelRequest.setVersion(demandeChequierSaveResponse.getVersion());
        transactionCancelRequest.setIdTransfer(demandeChequierSaveResponse.getIdTransfer());
        transactionCancelRequest.setTaskId(demandeChequierSaveResponse.getTaskId());

        // Only the "oui" button sends the cancel. "non" just closes the dialog with no request.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));

        builder.setMessage(getString(R.string.annuler_transaction_message));

        builder.setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                presenter.cancelDemand("demandeChequier",transactionCancelRequest);
            }
        });

        builder.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.show();
    }

    @Override
    public void showErrorMessage(Throwable t, int requestId) {
        // Errors are passed to ErrorReporter together with this fragment and the id of the request
        // that failed.
        ErrorReporter.report(this, t, requestId);
    }
}
