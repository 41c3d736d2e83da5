/*
 * Collects the beneficiary's name, phone, amount and purpose for a transfer from an account given
 * in the fragment arguments. Typing a phone number that passes regexPhone clears the name and, two
 * seconds later, asks the presenter to look it up; the reply arrives through onSetBeneficiary or
 * onErrorBeneficiaryName. Saving validates the fields, then either builds a local
 * TransferSaveResponse in mock mode or sends a TransferP2PSaveRQ through presenter.saveDemand
 * while the progress dialog is shown. A successful save opens SignTransfertp2pFragment as a
 * dialog. The presenter is a shared singleton that is fetched and bound in onStart, so it must not
 * be used before then.
 */
package adria.com.standardv3.transfertp2p.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.requests.BeneficiaryRQ;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.transfertp2p.sign.SignTransfertp2pFragment;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.math.BigDecimal;
import java.util.Date;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import unnamed.ErrorReporter;

public class MoneyTransfertP2PFragment extends BaseFragment implements MoneyTransfertP2PView {

    @BindView(R.id.save_btn)
    public ButtonAdria saveBtn;
    @BindView(R.id.edit_nom_beneficiaire)
    public EditTextAdria editNomBeneficiaire;
    @BindView(R.id.edit_telephone_beneficiaire)
    public EditTextAdria editTelephoneBeneficiaire;
    @BindView(R.id.edit_montant)
    public EditTextAdria editMontant;
    @BindView(R.id.edit_motif)
    public EditTextAdria editMotif;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.indicator)
    public AVLoadingIndicatorView indicator;

    /**
     * Built in onCreateView, dismissed by showError and onSuccessTransfert, and set to null in
     * onDestroy.
     */
    public ProgressDialog dialog;
    /**
     * Shared singleton assigned in onStart; the lookup handlers and onClickSave rely on it already
     * being set.
     */
    public MoneyTransfertP2PPresenter presenter;
    public OnFormListener formListener;

    public ViewGroup parentView;
    public Account selectedAccount;
    /**
     * Name returned by the last lookup; it is reset to null each time a valid phone is typed, so
     * the signing dialog gets null if no reply has arrived yet.
     */
    public String benefName;

    /**
     * These four values are captured when save is clicked, and onSuccessTransfert reads them
     * later, so the signed data matches the form as it was at click time even if the user edits it
     * afterwards.
     */
    public String nomBeneficiaire;
    public String telBeneficiaire;
    public String montant;
    public String purpose;

    /**
     * The most recent signing dialog this fragment opened; permission results are routed to it.
     */
    public SignTransfertp2pFragment fragmentSign;


    /**
     * Stores the account under "ACCOUNT", the same key onCreateView reads back.
     */
    public static MoneyTransfertP2PFragment newInstance(Account account) {
        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", account);
        MoneyTransfertP2PFragment fragment = new MoneyTransfertP2PFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.envoyer_de_l_argent);
    }

    @OnClick(R.id.save_btn)
    public void onClickSave() {
        // Without an account the click does nothing and shows no message.
        if (selectedAccount == null) return;

        TransferP2PSaveRQ transferP2PSaveRQ = new TransferP2PSaveRQ();
        nomBeneficiaire = editNomBeneficiaire.getText().toString();
        telBeneficiaire = editTelephoneBeneficiaire.getText().toString();
        montant = editMontant.getText().toString();
        purpose = editMotif.getText().toString();

        // Only emptiness is checked here, so a field holding only spaces counts as filled.
        if (nomBeneficiaire.length() == 0 || telBeneficiaire.length() == 0 || montant.length() == 0 || purpose.length() == 0) {
            showMessage(getString(R.string.tous_les_champs_obligatoires));
            return;
        }

        // The phone is checked before the amount, so only the first invalid field gets an error
        // marker per click.
        if (!TextUtilsFormat.regexPhone(editTelephoneBeneficiaire.getText().toString())) {
            editTelephoneBeneficiaire.setError(getString(R.string.verifiez_votre_numero_telephone));
            return;
        } else if (!TextUtilsFormat.regexAmount(montant)) {
            editMontant.setError(getString(R.string.invalid_amount_regex));
            return;
        }

        // In mock mode no request is sent: the response is filled with the same four fields
        // onSuccessTransfert would set, and the signing dialog opens at once.
        if (MockUtil.isMockMode()) {

            TransferSaveResponse transferSaveResponse = new TransferSaveResponse();
            transferSaveResponse.setAmount(montant);
            transferSaveResponse.setFrom(selectedAccount.getIdentifiantInterne_NOT_FORMATTED());
            transferSaveResponse.setTo(telBeneficiaire);
            transferSaveResponse.setPurpose(purpose);

            FragmentManager manager = getActivity().getSupportFragmentManager();
            fragmentSign = new SignTransfertp2pFragment();
            fragmentSign.setBenefName(benefName);
            fragmentSign.setTransfersSaveResponse(transferSaveResponse);
            fragmentSign.setRadical(selectedAccount.getRadical());
            fragmentSign.setTitle(getString(R.string.envoyer_de_l_argent));
            fragmentSign.show(manager, "transaction_sign_fragment");

        } else {

            // Account number, currencies and branch all come from the selected account, and the
            // operation currency is the same as the account currency.
            transferP2PSaveRQ.setNumeroCompte(selectedAccount.getIdentifiantInterne_NOT_FORMATTED());
            transferP2PSaveRQ.setCodeProduitCompte("2222");
            transferP2PSaveRQ.setDeviseOperation(selectedAccount.getDevise_code());
            transferP2PSaveRQ.setDeviseCompte(selectedAccount.getDevise_code());
            transferP2PSaveRQ.setAgenceCompte(selectedAccount.getAgence());
            // The execution date is always today, formatted with DMY_DATE_FORMAT.
            transferP2PSaveRQ.setBeanDateExecution(Utils.DMY_DATE_FORMAT.format(new Date()));
            transferP2PSaveRQ.setIntituleBeneficiaire(nomBeneficiaire);
            transferP2PSaveRQ.setTelephone(telBeneficiaire);

            // BigDecimal keeps the typed decimal exactly; for example "100.50" becomes 100.50 with
            // scale 2, with no floating-point rounding.
            transferP2PSaveRQ.setMontant(new BigDecimal(montant));
            transferP2PSaveRQ.setIntituleBeneficiaire(nomBeneficiaire);
            transferP2PSaveRQ.setMotif(purpose);

            // The dialog stays up until the presenter calls showError or onSuccessTransfert.
            dialog.show();
            presenter.saveDemand(transferP2PSaveRQ);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_transfer_p2p, container, false);
        ButterKnife.bind(this, view);

        parentView = (ViewGroup) view;

        // The argument is optional; when it is missing, selectedAccount stays null and save clicks
        // are ignored.
        if (getArguments().getParcelable("ACCOUNT") != null) {
            selectedAccount = getArguments().getParcelable("ACCOUNT");
        }

        // Initializing the dialog View
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getResources().getString(R.string.chargement_en_cours));


        //Search Name Beneficiary by text
        editTelephoneBeneficiaire.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                // The spinner is hidden on every edit and shown again only when the new text is a
                // valid phone number.
                indicator.setVisibility(View.GONE);
                if (TextUtilsFormat.regexPhone(charSequence.toString())) {
                    editNomBeneficiaire.setText("");
                    benefName = null;
                    indicator.setVisibility(View.VISIBLE);
                    // Each matching edit posts its own lookup 2000 ms later, using the text from
                    // that edit; lookups posted earlier are not cancelled, so several replies can
                    // arrive and the last one sets the name.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BeneficiaryRQ beneficiaryRQ = new BeneficiaryRQ();
                            beneficiaryRQ.setTelephone(charSequence.toString());
                            presenter.getBeneficiary(beneficiaryRQ);
                        }
                    }, 2000);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //scroll to the bottom when the keyboard opens while the amount or purpose field is focused
        KeyboardVisibilityEvent.setEventListener(MoneyTransfertP2PFragment.this.getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Only the opening of the keyboard matters, and only while the amount or purpose
                // field has focus.
                if (isOpen) {
                    if (editMotif.isFocused() || editMontant.isFocused()) {
                        // Posting waits until the pending layout pass, so getBottom() reflects the
                        // resized view before scrolling.
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, scrollView.getBottom());
                            }
                        });
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void showError(String message) {

        // Cancel Loading Spinner
        if (dialog != null) {
            dialog.dismiss();
        }

        SnackBarAdria.initSnackBar(getContext(), parentView, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showErrorMessage(Throwable throwable, int code) {
        // Error display for a throwable and its code is left to ErrorReporter.
        ErrorReporter.report(this, throwable, code);
    }

    @Override
    public void onSuccessTransfert(TransferSaveResponse transfersSaveResponse) {
        // Closes the spinner shown by onClickSave.
        dialog.dismiss();

        // The server response is overwritten with the values captured at click time, so the
        // signing dialog shows what the user entered.
        transfersSaveResponse.setAmount(montant);
        transfersSaveResponse.setFrom(selectedAccount.getIdentifiantInterne_NOT_FORMATTED());
        transfersSaveResponse.setTo(telBeneficiaire);
        transfersSaveResponse.setPurpose(purpose);

        FragmentManager manager = getActivity().getSupportFragmentManager();
        fragmentSign = new SignTransfertp2pFragment();
        fragmentSign.setBenefName(benefName);
        fragmentSign.setTransfersSaveResponse(transfersSaveResponse);
        fragmentSign.setRadical(selectedAccount.getRadical());
        fragmentSign.setTitle(getString(R.string.envoyer_de_l_argent));
        fragmentSign.show(manager, "transaction_sign_fragment");

    }

    @Override
    public void onSetBeneficiary(String benefName) {
        // Ends the spinner started by the phone watcher and fills the name field with the lookup
        // result.
        indicator.setVisibility(View.GONE);
        this.editNomBeneficiaire.setText(benefName);
        this.benefName = benefName;
    }

    @Override
    public void onErrorBeneficiaryName() {
        // A failed lookup only hides the spinner; the name field stays empty, as the watcher left
        // it.
        indicator.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        //initializing the presenter
        presenter = MoneyTransfertP2PPresenter.getInstance();
        presenter.bind(this);

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the signing dialog, when one was created by this instance.
        if (fragmentSign != null) {
            fragmentSign.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public interface OnFormListener {
        void onCloseForm();

        void onDemandSaved(TransferSaveResponse transfersSaveResponse, AccountBF accountBF);
    }
}
