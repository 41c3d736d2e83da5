/*
 * Collects an amount and a purpose for an Orange recharge, builds a TransferP2PSaveRQ from the
 * selected account and the provider cached in UserSession, and passes it to the presenter. The
 * presenter answers through showError or onSuccessTransfert, which dismiss the progress dialog
 * opened before the request. On success the response is enriched with the form values and shown in
 * a SignTransfertp2pFragment dialog for signing. Injection, view binding and presenter binding
 * happen in onCreateView, before any click can reach onClickSave.
 */
package adria.com.standardv3.transferorange.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.ProviderRS;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.transfertp2p.sign.SignTransfertp2pFragment;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.Date;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import unnamed.ErrorReporter;

public class TransferOrangeFragment extends BaseFragment implements TransferOrangeView {

    @BindView(R.id.edit_montant)
    public EditTextAdria editMontant;
    @BindView(R.id.edit_motif)
    public EditTextAdria editMotif;
    @BindView(R.id.account_view)
    public AccountView accountView;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;


    @Inject
    public TransferOrangePresenter presenter;

    /**
     * Keep the last submitted values, because onSuccessTransfert copies them into the response
     * after the network call returns.
     */
    public String montant = "0.0", purpose, telephone, beneficiaire;
    public ViewGroup parentView;
    public ProgressDialog dialog;
    public Account selectedAccount;

    public static TransferOrangeFragment newInstance(Account account){
        Bundle bundle = new Bundle();
        bundle.putParcelable("ACCOUNT", account);
        TransferOrangeFragment transferOrangeFragment = new TransferOrangeFragment();
        transferOrangeFragment.setArguments(bundle);
        return transferOrangeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_transfer_orange, container, false);
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        ButterKnife.bind(this, view);
        // Binding the presenter also starts a provider fetch when UserSession has none cached, so
        // the provider may still be loading when the form first appears.
        presenter.bind(this);
        parentView = (ViewGroup) view;

        // Without an account argument, selectedAccount stays null and onClickSave silently does
        // nothing.
        if (getArguments().getParcelable("ACCOUNT") != null){
            selectedAccount = getArguments().getParcelable("ACCOUNT");
            accountView.bind(selectedAccount);
        }
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getResources().getString(R.string.chargement_en_cours));

        // Keep the form visible above the soft keyboard
        KeyboardVisibilityEvent.setEventListener(
                getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        if (isOpen){
                            // Posting defers the scroll until after the pending layout pass, so
                            // the bottom used is the resized one.
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.scrollTo(0, scrollView.getBottom());
                                }
                            });
                        }

                    }
                });


        return view;
    }

    @OnClick(R.id.save_btn)
    public void onClickSave() {
        // Each precondition (account, cached Orange model, provider) returns without any message
        // when it is missing.
        if (selectedAccount == null){
            return;
        }
        if (UserSession.getInstance().getOrangeModelRS() == null)
            return;
        ProviderRS provider = UserSession.getInstance().getOrangeModelRS().getProvider();
        if (provider == null)
            return;
        telephone = provider.getTelephone();
        beneficiaire = provider.getName();

        montant = editMontant.getText().toString();
        purpose = editMotif.getText().toString();

        // An empty amount or purpose shows a snackbar; the amount format is only checked once both
        // are filled.
        if (montant.length() == 0 || purpose.length() == 0){
            SnackBarAdria.initSnackBar(getContext(), parentView, getString(R.string.tous_les_champs_obligatoires));
            return;
        }

        if (!TextUtilsFormat.regexAmount(montant)){
            editMontant.setError(getString(R.string.invalid_amount_regex));
            return;
        }

        TransferP2PSaveRQ p2PSaveRQ = new TransferP2PSaveRQ();
        // The same currency code fills both the operation and the account currency, so the
        // operation is always expressed in the account's currency.
        p2PSaveRQ.setNumeroCompte(selectedAccount.getIdentifiantInterne_NOT_FORMATTED());
        p2PSaveRQ.setCodeProduitCompte(selectedAccount.getConvertible());
        p2PSaveRQ.setDeviseOperation(selectedAccount.getDevise_code());
        p2PSaveRQ.setDeviseCompte(selectedAccount.getDevise_code());
        p2PSaveRQ.setAgenceCompte(selectedAccount.getAgence());
        // The execution date is the device's current date in the DMY format.
        p2PSaveRQ.setBeanDateExecution(Utils.DMY_DATE_FORMAT.format(new Date()));
        p2PSaveRQ.setIntituleBeneficiaire(beneficiaire);
        p2PSaveRQ.setTelephone(telephone);
        // Relies on regexAmount having accepted the text; input it passes but BigDecimal cannot
        // parse would throw here.
        p2PSaveRQ.setMontant(new BigDecimal(montant));
        p2PSaveRQ.setIntituleClient(selectedAccount.getIntitule());
        p2PSaveRQ.setMotif(purpose);

        // The dialog is shown before the request and is dismissed only by showError or
        // onSuccessTransfert.
        dialog.show();
        presenter.saveDemand(p2PSaveRQ);
    }

    /**
     * Intentionally empty, since onClickSave already shows the progress dialog itself.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMessage(Throwable t, int errorcode) {
        // Unlike showError, this does not dismiss the progress dialog.
        ErrorReporter.report(this, t, errorcode);
    }

    @Override
    public void showError(String message) {
        dialog.dismiss();
        SnackBarAdria.initSnackBar(getContext(), parentView, message);
    }

    @Override
    public void onSuccessTransfert(TransferSaveResponse transferSaveResponse) {
        dialog.dismiss();
        // A response flagged as unsuccessful only dismisses the dialog and shows nothing; the
        // presenter routes those to showError instead.
        if (!transferSaveResponse.isSuccess()){
            return;
        }
        // The form values are copied into the response so the signing dialog can display the
        // amount, source account, beneficiary and purpose.
        transferSaveResponse.setAmount(montant);
        transferSaveResponse.setFrom(selectedAccount.getIdentifiantInterne_NOT_FORMATTED());
        transferSaveResponse.setTo(beneficiaire);
        transferSaveResponse.setPurpose(purpose);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        SignTransfertp2pFragment signTransfertp2pFragment = new SignTransfertp2pFragment();
        signTransfertp2pFragment.setTransfersSaveResponse(transferSaveResponse);
        signTransfertp2pFragment.setRadical(selectedAccount.getRadical());
        signTransfertp2pFragment.setTitle(getResources().getString(R.string.recharge_orange));
        // Opened on the activity's fragment manager, so it stays above the form rather than
        // replacing it.
        signTransfertp2pFragment.show(fm, "transaction_sign_fragment");
    }

}
