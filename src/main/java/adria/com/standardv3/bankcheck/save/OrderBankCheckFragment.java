/*
 * Form for ordering a bank check from one account. The user fills in beneficiary, amount and
 * reason, and the fragment checks that none is empty. It then builds a SaveBankCheckRequest and
 * hands it to the injected OrderBankCheckPresenter under the key "demandeChequeBanque". The
 * presenter answers through the OrderBankCheckView callbacks; on success the fragment opens
 * SignBankCheckFragment as a dialog, passing it the request, the save response and the account so
 * the user can sign. The progress dialog is shown on submit and hidden on either outcome.
 */
package adria.com.standardv3.bankcheck.save;

import adria.com.standardv3.R;
import adria.com.standardv3.bankcheck.sign.SignBankCheckFragment;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.SaveBankCheckRequest;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.BaseSaveResponse;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class OrderBankCheckFragment extends BaseSaveFragment implements OrderBankCheckView {
    public Account account;
    public ProgressDialog dialog;
    @Inject
    public OrderBankCheckPresenter presenter;

    @BindView(R.id.edit_compte_a_crediter)
    public EditTextAdria editCompteACrediter;
    @BindView(R.id.edit_ammount)
    public EditTextAdria editAmmount;
    @BindView(R.id.edit_motif)
    public EditTextAdria editMotif;

    @BindView(R.id.account_view)
    public AccountView accountView;

    public OrderBankCheckFragment() {
    }

    /**
     * Stores the account in the arguments bundle so it survives fragment recreation; onCreateView
     * reads it back under the same key.
     */
    public static OrderBankCheckFragment newInstance(Account account) {
        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", account);
        OrderBankCheckFragment orderMoneyFragment = new OrderBankCheckFragment();
        orderMoneyFragment.setArguments(args);
        return orderMoneyFragment;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.demand_check_bank);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getResources().getBoolean(R.bool.is_tablet_landscape)){
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_order_bank_check, container, false);
        // Order matters here: views are bound before injection and before the account is shown,
        // and the presenter is bound last, once the views and the progress dialog exist.
        ButterKnife.bind(this, contentView);
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        account = getArguments().getParcelable("ACCOUNT");
        accountView.bind(account);
        dialog = new ProgressDialog(getContext(),R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Chargement...");
        presenter.bind(this);

        return contentView;
    }

    @Override
    public void onDestroy() {
        // The presenter is unbound before the dialog is released; the dialog is dismissed and
        // nulled so it is not kept past the fragment.
        presenter.unbind();
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {
        dialog.hide();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void showErrorMessage(Throwable throwable, int code) {
        ErrorReporter.report(this,throwable, code);
    }

    @OnClick(R.id.btn_save)
    public void onClickSaveDemand(){
        // An empty field stops the submit with a toast and no request is built.
        if(!isFormValid()){
            Toast.makeText(getContext(), getString(R.string.tous_les_champs_obligatoires), Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.show();
        SaveBankCheckRequest request = new SaveBankCheckRequest();
        request.setCompteDebiterId(account.getIdAccount());
        request.setBeneficiaire(editCompteACrediter.getText().toString());
        // The amount goes into the request as the raw text typed, with no parsing here.
        request.setMontant(editAmmount.getText().toString());
        request.setMotif(editMotif.getText().toString());
        presenter.saveDemand("demandeChequeBanque", request);
    }

    @Override
    public void onSaveDemand(BaseSaveResponse response, SaveBankCheckRequest request) {
        onTaskSaved();
        dialog.hide();
        // The sign step is shown as a dialog on the activity's fragment manager and gets its data
        // only through setters, which must all run before show.
        SignBankCheckFragment signFragment = SignBankCheckFragment.newInstance();
        signFragment.setRequest(request);
        signFragment.setResponse(response);
        signFragment.setAccount(account);
        signFragment.show(getActivity().getSupportFragmentManager(), "transaction_sign_fragment");

    }

    private boolean isFormValid(){
        // Only length is checked, so whitespace-only text passes: "  " has length 2 and counts as
        // filled.
        return editCompteACrediter.getText().toString().length() > 0
                && editAmmount.getText().toString().length() > 0
                && editMotif.getText().toString().length() > 0;
    }

}
