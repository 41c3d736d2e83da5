/*
 * Shows a fragment, kept non-cancelable by setCancelable(false), that summarises a beneficiary
 * being saved and lets the user sign or cancel that pending demand. The host passes in the save
 * request, which supplies the displayed name and account number, and the save response, whose
 * transfer id and task id go into both the sign and the cancel request. User actions build a
 * BaseSignRQ or BaseCancelRQ and hand it to the injected presenter. Results come back through the
 * SignBeneficiaryView callbacks, which hide the shared progress dialog and then show a success
 * fragment, show a toast or finish the activity.
 */
package adria.com.standardv3.beneficiaries.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.requests.SaveBeneficiaryRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.BeneficiaireSaveResponse;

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

public class SignBeneficiaryFragment extends BaseSignFragment implements SignBeneficiaryView{


    @BindView(R.id.nom_beneficiaire_TV)
    public TextView nomBeneficiaireTV;

    @BindView(R.id.devise_TV)
    public TextView deviseTV;

    @BindView(R.id.iban_TV)
    public TextView ibanTV;

    /**
     * Source of the displayed name and account number; it must be set before onCreateView runs,
     * because displayValues reads it without a null check.
     */
    public SaveBeneficiaryRQ saveBeneficiaryRQ;

    /**
     * Supplies the id and task id for signing and cancelling, and the reference shown on the
     * success screen.
     */
    public BeneficiaireSaveResponse beneficiaireSaveResponse;

    public boolean useMockData = false;

    @Inject
    public SignBeneficiaryPresenter presenter;

    public void setBeneficiaireSaveResponse(BeneficiaireSaveResponse beneficiaireSaveResponse) {
        this.beneficiaireSaveResponse = beneficiaireSaveResponse;
        // Also stores the same object in the inherited saveResponse field, so both references
        // point to one response.
        this.saveResponse = beneficiaireSaveResponse;
    }

    public void setSaveBeneficiaryRQ(SaveBeneficiaryRQ saveBeneficiaryRQ) {

        this.saveBeneficiaryRQ = saveBeneficiaryRQ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // Injection must come before bind, because presenter stays null until the component fills
        // it in.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        presenter.bind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Fills the summary fields once the base view exists, so saveBeneficiaryRQ must already be
        // set at this point.
        displayValues();
        return v;
    }

    @Override
    public void onDestroy() {
        // Unbinds the presenter before base teardown, then dismisses the progress dialog if one
        // exists and drops the reference.
        presenter.unbind();
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void signDemand() {
        BaseSignRQ request = new BaseSignRQ();
        request.setJpassword(adriaPasswordField.getPassword());
        request.setId(beneficiaireSaveResponse.getIdTransfer());
        request.setTaskId(beneficiaireSaveResponse.getTaskId());
        request.setVersion("0");
        // Uses the same operation name string that cancelDemand passes to the presenter.
        presenter.signDemand("ordreValidationBeneficiaire", request);
    }

    @Override
    public void onSuccessSignDemand(BaseSignResponse response, BaseSignRQ request){
        // Calls DataManager.getAllAccounts and ignores its return value, then runs the inherited
        // onSignDemand hook and hides the progress dialog.
        DataManager.getInstance().getAllAccounts();
        onSignDemand();
        dialog.hide();

        // Shows the success screen on the activity's fragment manager with the sign response and
        // the demand reference; the fragment must still be attached for getActivity to be usable.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        SignSuccessFragment signSuccessFragment = SignSuccessFragment.newInstance(false);
        signSuccessFragment.setTransactionSignResponse(response);
        signSuccessFragment.setReference(beneficiaireSaveResponse.getReferenceDemande());
        signSuccessFragment.show(fragmentManager, "transaction_sign_success_fragment");
    }

    @Override
    public void showErrorMessage(Throwable t, int requestCode) {
        ErrorReporter.report(this, t, requestCode);
    }

    @Override
    public void cancelDemand() {
        // The request is built before the confirmation dialog and captured by the positive
        // listener, so nothing is sent unless the user confirms.
        final BaseCancelRQ request = new BaseCancelRQ();
        request.setVersion("0");
        request.setIdTransfer(beneficiaireSaveResponse.getIdTransfer());
        request.setTaskId(beneficiaireSaveResponse.getTaskId());

        AlertDialog.Builder builder1 = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder1.setMessage(getString(R.string.annuler_transaction_message));
        builder1.setPositiveButton(
                R.string.oui,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        presenter.cancelDemand("ordreValidationBeneficiaire", request);
                    }
                });

        builder1.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //stay in the page
            }
        });
        builder1.show();
    }

    @Override
    public void onSuccessCancelDemand(BaseCancelRS response, BaseCancelRQ request) {
        // Runs the inherited cancel hook, hides the progress dialog and shows a toast; the
        // activity is finished only when is_tablet is false, so on tablets it stays open.
        onCancelDemand();
        dialog.hide();
        Toast.makeText(getActivity(), R.string.demande_annulee_message, Toast.LENGTH_SHORT).show();
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            getActivity().finish();
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels only the presenter's currentRequest and does nothing when none is stored.
        presenter.cancelCurrentRequest();
    }

    public void displayValues() {

        // Name and account number come from the request, while the currency is always the fixed
        // devise_mad string.
        nomBeneficiaireTV.setText(saveBeneficiaryRQ.getIntitule());
        deviseTV.setText(getString(R.string.devise_mad));
        ibanTV.setText(saveBeneficiaryRQ.getNumeroCompte());

    }

    public SaveBeneficiaryRQ getSaveBeneficiaryRQ() {
        return saveBeneficiaryRQ;
    }

    @Override
    @OnClick(R.id.close_icon)
    public void close() {
        AskClose();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_sign_beneficiaire;
    }

    @Override
    public void showLoading() {
        // Uses the inherited dialog without a null check, so it must exist before any loading is
        // shown.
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
        // Uses hardcoded text here, unlike the resource-based message in onSuccessCancelDemand.
        Toast.makeText(getActivity(), "Demande annulée", Toast.LENGTH_SHORT).show();
    }
}
