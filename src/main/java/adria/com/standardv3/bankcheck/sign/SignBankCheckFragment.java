/*
 * Signing dialog for a saved bank-check order. It displays the debit account, beneficiary, amount
 * and reason from the save step, then either signs with the entered password or cancels the saved
 * transfer. Both go through SignBankCheckPresenter under the key "demandeChequeBanque", using the
 * transfer and task ids from the save response. Results arrive through the SignBankCheckView
 * callbacks: a successful sign opens SignSuccessFragment, and a successful cancel shows a toast
 * and, on phones, finishes the activity. Back presses and outside taps cannot dismiss it.
 */
package adria.com.standardv3.bankcheck.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.requests.SaveBankCheckRequest;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.BaseSignResponse;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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

public class SignBankCheckFragment extends BaseSignFragment implements SignBankCheckView {
    public static final String TAG = "SignBankCheckFragment";
    /**
     * request, account and response are held only in fields, not in the arguments, so the caller
     * must set all three before the dialog is shown.
     */
    public SaveBankCheckRequest request;
    public Account account;

    @BindView(R.id.txt_compte_a_crediter)
    public TextView txtCompteACrediter;
    @BindView(R.id.txt_amount)
    public TextView txtAmount;
    @BindView(R.id.txt_devise)
    public TextView txtDevise;
    @BindView(R.id.txt_motif)
    public TextView txtMotif;
    @BindView(R.id.txt_compte_a_debiter)
    public TextView txtCompteADebiter;
    public BaseSaveResponse response;
    public boolean useMockData = false;


    @Inject
    public SignBankCheckPresenter presenter;

    public SignBankCheckFragment() {}

    /**
     * The arguments bundle is empty; all data comes through the setters.
     */
    public static SignBankCheckFragment newInstance() {
        Bundle args = new Bundle();
        SignBankCheckFragment fragment = new SignBankCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.close_icon)
    public void onClickClose(){
        AskClose();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_sign_bank_check;
    }

    @Override
    public void cancelRequest() {
        presenter.cancelCurrentRequest();
    }

    @Override
    public void cancelDemand() {
        // The cancel request is built before asking and is final so the Yes handler can use it; it
        // carries the ids of the saved transfer.
        final BaseCancelRQ request = new BaseCancelRQ();
        request.setVersion("0");
        request.setIdTransfer(response.getIdTransfer());
        request.setTaskId(response.getTaskId());
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.annuler_transaction_message));
        builder.setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                presenter.cancelDemand("demandeChequeBanque", request);
            }
        });
        // No just closes the prompt; nothing is sent.
        builder.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }

    @Override
    public void showError(String error) {
        dialog.hide();
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void showErrorMessage(Throwable throwable, int code) {
        ErrorReporter.report(this,throwable, code);
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void signDemand() {
        BaseSignRQ request = new BaseSignRQ();
        // Signs with the password typed into the base class's password field and the ids the save
        // step returned.
        request.setJpassword(adriaPasswordField.getPassword());
        request.setId(response.getIdTransfer());
        request.setTaskId(response.getTaskId());
        request.setVersion("0");
        presenter.signDemand("demandeChequeBanque", request);
    }

    @Override
    public void showCancelRequest() {
        dialog.hide();
        Toast.makeText(getActivity(), "Demande annul\u00e9e", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps no longer close the dialog, leaving the close icon as the
        // way out.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base onCreateView must have bound the text views, because displayValues writes to
        // them right after injection.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        // Needs account and request already set, since both are dereferenced here.
        displayValues();
        presenter.bind(this);
        return contentView;
    }

    public void displayValues() {
        txtCompteADebiter.setText(account.getIdentifiantInterne());
        txtCompteACrediter.setText(request.getBeneficiaire());

        txtAmount.setText(request.getMontant());

        txtMotif.setText(request.getMotif());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hiding the keyboard is posted with a 10 ms delay, so it runs after this callback returns
        // rather than inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adriaKeyboard.hide(false);
            }
        }, 10);
    }


    @Override
    public void onDestroy() {
        // The presenter is unbound before the base teardown, and the progress dialog is dismissed
        // and dropped afterwards.
        presenter.unbind();
        super.onDestroy();
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onSuccessSignDemand(BaseSignResponse signResponse, BaseSignRQ signRequest) {
        onSignDemand();
        dialog.hide();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        SignSuccessFragment successFrag = SignSuccessFragment.newInstance(false);
        successFrag.setTransactionSignResponse(signResponse);
        successFrag.setReference(response.getReferenceDemande());
        successFrag.show(fm, "transaction_sign_success_fragment");
    }

    @Override
    public void onSuccessCancelDemand(BaseCancelRS cancelResponse, BaseCancelRQ cancelRequest) {
        onCancelDemand();
        dialog.hide();
        Toast.makeText(getActivity(), R.string.demande_annulee_message, Toast.LENGTH_SHORT).show();
        // On tablets the activity stays open; on phones the whole screen is finished.
        if(!getResources().getBoolean(R.bool.is_tablet)){
            getActivity().finish();
        }
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setRequest(SaveBankCheckRequest request) {
        this.request = request;
    }

    public void setResponse(BaseSaveResponse response) {
        // The same response goes to the base class's saveResponse and to this class's response
        // field, which cancelDemand and signDemand read.
        this.saveResponse = response;
        this.response = response;
    }
}
