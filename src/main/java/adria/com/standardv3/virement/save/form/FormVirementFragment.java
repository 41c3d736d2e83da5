/*
 * Presents and submits a bank transfer form. Choosing a type through a DialogList sets
 * virementType and shows the date and periodicity buttons that type needs, and the date pickers
 * write checked dates into those buttons as text. save reads the field and button texts back,
 * checks the ones the type requires, builds a TransfersSaveRQ and hands it to the injected
 * presenter. The operation name is picked by type and by whether the credit side is one of the
 * user's own accounts or a beneficiary. The view callbacks showLoading, showCancelRequest and
 * onSaveDemand drive a progress dialog, and on success they copy the form into a
 * TransferSaveResponse, clear the form and open SignVirementFragment.
 */
package adria.com.standardv3.virement.save.form;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.DialogListItem;
import adria.com.standardv3.models.requests.TransfersSaveRQ;
import adria.com.standardv3.models.requests.VirementType;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.PeriodiciteResponse;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.moneytransfert.dialog.DialogList;
import adria.com.standardv3.virement.sign.SignVirementFragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorReporter;

/**
 * Serves as DialogListListener for both the type picker and the periodicity picker;
 * onSelectItemList tells them apart by PopupType.
 */
public class FormVirementFragment extends BaseSaveFragment implements FormVirementView, DialogListListener {


    /**
     * Holds the 1-based id of the chosen transfer type (1 immediate, 2 deferred, 3 permanent), or
     * -1 when none is chosen. getTypeVirement uses it to mark the checked item.
     */
    public int indexType = -1;
    /**
     * Holds the 1-based id of the chosen periodicity, matching the ids built in showPeriodicites.
     * The value -1 marks no item.
     */
    public int indexPeriodicity = -1;

    @Inject
    public FormVirementPresenter
            presenter;

    @BindView(R.id.account_view)
    public AccountView accountView;
    @BindView(R.id.amount_et)
    public EditTextAdria amountEt;
    @BindView(R.id.transfers_type_btn)
    public ButtonAdria transfersTypeBtn;
    @BindView(R.id.execution_date_btn)
    public ButtonAdria executionDateBtn;
    @BindView(R.id.start_date_btn)
    public ButtonAdria startDateBtn;
    @BindView(R.id.end_date_btn)
    public ButtonAdria endDateBtn;
    @BindView(R.id.periodicity_btn)
    public ButtonAdria periodicityBtn;
    @BindView(R.id.purpose_et)
    public EditTextAdria purposeEt;



    /**
     * Root view of the inflated layout; showCancelRequest uses it as the snackbar parent.
     */
    public ViewGroup parentView;
    /**
     * Set through setPeriodicitiesLoaded. Until it is true, the periodicity button asks the
     * presenter to load the list instead of opening the picker.
     */
    public boolean
            isPeridicitiesLoaded;
    public static final String EXTRA_TO_MY_ACCOUNT = "my-account";


    public DialogList dialogList;
    public Unbinder unbinder;
    /**
     * onCreateView fills only one of selectedAccountCR and selectedAccountBF, depending on
     * EXTRA_TO_MY_ACCOUNT. save and onSaveDemand treat a null selectedAccountCR as a transfer to a
     * beneficiary.
     */
    public Account selectedAccountDB, selectedAccountCR;
    public AccountBF selectedAccountBF;
    /**
     * Null until a type is picked, and save refuses to run while it is null. The date buttons only
     * become visible once setVirementType has set it.
     */
    public VirementType virementType;
    /**
     * Sent as the periodicity of the request; the periodicity picker sets it with periodicityBtn
     * and indexPeriodicity.
     */
    public String selectedPeriodiciteCode;
    /**
     * Progress dialog created anew in each onStart; cancelling it asks the presenter to cancel the
     * current request.
     */
    public ProgressDialog dialog;


    /**
     * Used after a successful save so the next transfer starts empty. It resets only the text and
     * visibility of the views.
     */
    private void initForm() {
        amountEt.setText("");
        purposeEt.setText("");
        transfersTypeBtn.setText("");
        executionDateBtn.setText("");
        startDateBtn.setText("");
        endDateBtn.setText("");
        periodicityBtn.setText("");
        executionDateBtn.setVisibility(View.GONE);
        startDateBtn.setVisibility(View.GONE);
        endDateBtn.setVisibility(View.GONE);
        periodicityBtn.setVisibility(View.GONE);
    }

    /**
     * Builds the fragment for a transfer between the user's own accounts. The flag set to true
     * makes onCreateView read ACCOUNT_CR back as an Account.
     */
    public static FormVirementFragment newInstance(Account accountDB,
                                                   Account accountCR) {
        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", accountDB);
        args.putParcelable("ACCOUNT_CR", accountCR);
        args.putBoolean(EXTRA_TO_MY_ACCOUNT, true);
        FormVirementFragment fragment = new FormVirementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overload for a beneficiary; the flag is false, so ACCOUNT_CR is read back as an AccountBF.
     * The overload is chosen by the static type of accountCR, so a bare null argument needs a
     * cast.
     */
    public static FormVirementFragment newInstance(Account accountDB,
                                                   AccountBF accountCR) {
        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", accountDB);
        args.putParcelable("ACCOUNT_CR", accountCR);
        args.putBoolean(EXTRA_TO_MY_ACCOUNT, false);
        FormVirementFragment fragment = new FormVirementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes View visibility constants in this order: execution date, start date, end date,
     * periodicity.
     */
    private void switchDateBtnsVisibility(int executionDateBtnVisibility,
                                          int startDateBtnVisibility,
                                          int endtDateBtnVisibility,
                                          int periodicityBtnVisibility) {

        executionDateBtn.setVisibility(executionDateBtnVisibility);
        startDateBtn.setVisibility(startDateBtnVisibility);
        endDateBtn.setVisibility(endtDateBtnVisibility);
        periodicityBtn.setVisibility(periodicityBtnVisibility);
    }

    @Override
    public String getTitle() {
        return getString(R.string.virements);
    }

    /**
     * Builds the three type choices with fixed ids 1 to 3. An item is marked selected when its id
     * equals indexType, so with indexType 2 only the deferred entry is checked, and with -1 none
     * is.
     */
    public List<DialogListItem> getTypeVirement() {
        List<DialogListItem> dataList = new ArrayList<>();
        dataList.add(new DialogListItem(1, getResources().getString(R.string.immediat),
                (1 == this.indexType ? true : false)));
        dataList.add(new DialogListItem(2, getResources().getString(R.string.differe),
                (2 == this.indexType ? true : false)));
        dataList.add(new DialogListItem(3, getResources().getString(R.string.permanent),
                (3 == this.indexType ? true : false)));
        return dataList;
    }

    @Override
    public void onCancelDailogList() {
        dialogList.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_form_transfer, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Injection runs after view binding and before anything touches presenter; onStart binds
        // the presenter later.
        AdriaApp.getInstance().getAdriaComponent().inject(this);

        // Defaults to false when the flag is absent, so ACCOUNT_CR is then read as a beneficiary.
        boolean toMyAccount = getArguments().getBoolean(EXTRA_TO_MY_ACCOUNT, false);
        selectedAccountDB = getArguments().getParcelable("ACCOUNT");

        if(toMyAccount) {
            selectedAccountCR = getArguments().getParcelable("ACCOUNT_CR");
            // The account view shows the credit side; a missing credit account leaves it unbound.
            if (selectedAccountCR != null)
                accountView.bind(selectedAccountCR);
        }else {
            selectedAccountBF = getArguments().getParcelable("ACCOUNT_CR");
            if (selectedAccountBF != null)
                accountView.bind(Account.accountBFtoAccount(selectedAccountBF));
        }

        parentView = (ViewGroup) v;
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStart also dismisses any earlier dialog before creating a new one; here the last one
        // is dropped for good.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound view fields must not
        // be used after this.
        unbinder.unbind();
    }

    @Override
    public void onSelectItemList(DialogListItem dialogListItem, PopupType type) {
        dialogList.dismiss();
        // Both pickers report here, and PopupType tells which one produced the item.
        if (type == PopupType.VIREMENT) {
            indexType = dialogListItem.getId();
            transfersTypeBtn.setText(dialogListItem.getValue());
            // The enum is chosen by comparing the item label with the string resources, not by its
            // id. The immediate label gives VIREMENT_TYPE_N, the deferred label gives
            // VIREMENT_TYPE_D, and any other label gives VIREMENT_TYPE_P.
            setVirementType(dialogListItem.getValue().equals(getString(R.string.immediat)) ? VirementType.VIREMENT_TYPE_N :
                    (dialogListItem.getValue().equals(getString(R.string.differe)) ? VirementType.VIREMENT_TYPE_D :
                            VirementType.VIREMENT_TYPE_P));

        } else if (type == PopupType.PERIODICITE) {
            periodicityBtn.setText(dialogListItem.getValue());
            indexPeriodicity = dialogListItem.getId();
            // Ids start at 1, so id 3 maps to position 2 in the presenter's list. That list must
            // be the same one used to build the picker in showPeriodicites.
            selectedPeriodiciteCode = presenter.getPeriodicites().get(indexPeriodicity - 1).getCode();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with presenter.unbind in onStop.
        presenter.bind(this);
        if (dialog != null) {
            dialog.dismiss();
        }
        // A fresh dialog is made on each start, themed with the app style. showLoading shows it,
        // and showCancelRequest and onSaveDemand hide it.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Traitement en cours...");
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                presenter.cancelCurrentRequest();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unbind();
    }

    @OnClick(R.id.save_btn)
    public void save() {

        // With no type chosen there is no rule for which fields are required, so nothing else is
        // checked.
        if (virementType == null) {
            showMessage(getString(R.string.veuillez_selectionner_le_type_du_virement));
            return;
        }

        String amount = amountEt.getText().toString();
        String purpose = purposeEt.getText().toString();
        String execDate = executionDateBtn.getText().toString();
        String debDate = startDateBtn.getText().toString();
        String finDate = endDateBtn.getText().toString();
        String perioDate = periodicityBtn.getText().toString();


        // Required fields grow with the type. Immediate needs amount and purpose; deferred adds
        // the execution date; permanent adds the execution, start and end dates and the
        // periodicity label. Only emptiness is checked, and the texts are sent as typed.
        switch (virementType) {
            case VIREMENT_TYPE_N:
                if ((amount.length() == 0) || (purpose.length() == 0)) {
                    showMessage(getString(R.string.tous_les_champs_obligatoires));
                    return;
                }
                break;
            case VIREMENT_TYPE_D:
                if ((amount.length() == 0) || (purpose.length() == 0) || (execDate.length() == 0)) {
                    showMessage(getString(R.string.tous_les_champs_obligatoires));
                    return;
                }
                break;
            case VIREMENT_TYPE_P:
                if ((amount.length() == 0) || (purpose.length() == 0) || (execDate.length() == 0)
                        || (debDate.length() == 0) || (finDate.length() == 0) || (perioDate.length() == 0)) {
                    showMessage(getString(R.string.tous_les_champs_obligatoires));
                    return;
                }
                break;
        }

        // Stops with a generic message when DataManager holds no debit account list; the list
        // itself is not used further here.
        if (DataManager.getInstance().getAccountsDB() == null) {
            showMessage("Un problème technique.\n" +
                    "Veuillez réessayer");
            return;
        }

        if(selectedAccountDB == null) {
            showMessage("Un problème technique.\n" +
                    "Veuillez réessayer");
            return;
        }

        // No own credit account means the transfer goes to a beneficiary
        boolean external = selectedAccountCR == null;

        // The two constructors take the credit side as an Account or as an AccountBF, matching the
        // external flag.
        TransfersSaveRQ transfersSaveRQ;

        if(!external){
            transfersSaveRQ = new TransfersSaveRQ(selectedAccountDB, selectedAccountCR);
        }else {
            transfersSaveRQ = new TransfersSaveRQ(selectedAccountDB, selectedAccountBF);
        }

        transfersSaveRQ.setExternal(external);
        transfersSaveRQ.setTransfersType(virementType);
        transfersSaveRQ.setMontant(amount);
        transfersSaveRQ.setMotif(purpose);
        // The execution date is set for every type; for immediate transfers it is replaced below
        // with today's date.
        transfersSaveRQ.setBeanDateExecution(execDate);
        // Start date, end date and periodicity are sent only for permanent transfers. Other types
        // send empty dates and a null periodicity, even when the hidden buttons still hold text.
        boolean permanent = virementType == VirementType.VIREMENT_TYPE_P;
        transfersSaveRQ.setStartDate(permanent ? debDate : "");
        transfersSaveRQ.setEndDate(permanent ? finDate : "");
        transfersSaveRQ.setPeriodicity(permanent ? selectedPeriodiciteCode : null);

        // The operation name depends on type and on external. For example, a deferred transfer to
        // a beneficiary uses virBeneficiaireMultiDevise, and a permanent transfer between own
        // accounts uses virPermanentCAC.
        switch (virementType) {
            case VIREMENT_TYPE_N:
                // Immediate transfers run today, then are saved like deferred ones
                transfersSaveRQ.setBeanDateExecution(Utils.DMY_DATE_FORMAT.format(new Date()));
            // Reached both directly and by falling through from the immediate case, so both types
            // share the same operation names.
            case VIREMENT_TYPE_D:
                if(!external)
                    presenter.saveDemand("virCompteCompteMultiDevise",transfersSaveRQ);
                else
                    presenter.saveDemand("virBeneficiaireMultiDevise",transfersSaveRQ);

                break;
            case VIREMENT_TYPE_P:
                if(!external)
                    presenter.saveDemand("virPermanentCAC",transfersSaveRQ);
                else
                    presenter.saveDemand("virPermanentMultiDevise",transfersSaveRQ);
                break;
        }
    }

    @Override
    public void setPeriodicitiesLoaded(boolean isLoaded) {
        this.isPeridicitiesLoaded = isLoaded;
    }

    /**
     * The buttons are updated before the type is stored. Immediate hides all four buttons,
     * deferred shows only the execution date, and permanent shows all four.
     */
    public void setVirementType(VirementType virementType) {
        switch (virementType) {
            case VIREMENT_TYPE_N:
                switchDateBtnsVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
                break;
            case VIREMENT_TYPE_D:
                switchDateBtnsVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
                break;
            case VIREMENT_TYPE_P:
                switchDateBtnsVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                break;
        }

        this.virementType = virementType;
    }

    @Override
    public void showCancelRequest() {
        // hide keeps the dialog for later showLoading calls; the snackbar tells the user the
        // request was cancelled.
        dialog.hide();
        SnackBarAdria.initSnackBar(getContext(),parentView,"Demande annulée");
    }

    @OnClick(R.id.end_date_btn)
    public void showEndDate() {
        Calendar now = Calendar.getInstance();
        // The picker opens on today. The listener rejects past dates with a message and leaves the
        // button text unchanged.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        // monthOfYear is 0-based like Calendar.MONTH, so it is passed unchanged.
                        // The current time of day is kept from getInstance.
                        cal.set(year, monthOfYear, dayOfMonth);
                        if (Utils.isDatePast(cal)) {
                            showMessage(getString(R.string.date_anterieur));
                            return;
                        }
                        endDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setAccentColor(ContextCompat.getColor(FormVirementFragment.this.getContext(), R.color.colorPrimaryDark));
        dpd.setThemeDark(true);
        // Shown through the activity's platform fragment manager, unlike the signing dialog, which
        // uses the support manager.
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.execution_date_btn)
    public void showExecutionDate() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        cal.set(year, monthOfYear, dayOfMonth);
                        // Checks run in order and stop at the first failure: weekend for every
                        // type, then past dates for types other than deferred, then
                        // Utils.isDateJPlusOne for deferred and permanent.
                        if (Utils.isaDateWeekend(cal)) {
                            showMessage(getString(R.string.date_weekend));
                            return;
                        }
                        // Deferred transfers skip the past-date check here but must still pass
                        // isDateJPlusOne below.
                        if (!virementType.equals(VirementType.VIREMENT_TYPE_D)
                                && Utils.isDatePast(cal)) {
                            showMessage(getString(R.string.date_anterieur));
                            return;
                        }
                        if ((virementType.equals(VirementType.VIREMENT_TYPE_D)
                                || virementType.equals(VirementType.VIREMENT_TYPE_P))
                                && !Utils.isDateJPlusOne(cal)) {
                            showMessage(getString(R.string.message_veuillez_selectionner_une_date_ultirieur));
                            return;
                        }
                        executionDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setAccentColor(ContextCompat.getColor(FormVirementFragment.this.getContext(), R.color.colorPrimaryDark));
        dpd.setThemeDark(true);
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showErrorMessage(Throwable throwable, int code) {
        // Passes the throwable and code to ErrorReporter with this fragment.
        ErrorReporter.report(this, throwable, code);
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @OnClick(R.id.periodicity_btn)
    public void showPeriodicites() {
        // The first press asks the presenter to load the list. The picker opens on a later press,
        // once setPeriodicitiesLoaded(true) has been called.
        if (!isPeridicitiesLoaded) {
            presenter.getPeriodicitesList();
        } else {
            List<DialogListItem> dataList = new ArrayList<>();
            List<PeriodiciteResponse> periodicites = presenter.getPeriodicites();
            // Item ids are 1-based; the index is advanced inside the loop body
            for (int i = 0; i < periodicites.size(); ) {
                PeriodiciteResponse periodicite = periodicites.get(i);
                // ++i both moves the loop on and yields the 1-based id, and the comparison after
                // it uses that same id. For example, the first entry gets id 1 and is marked when
                // indexPeriodicity is 1.
                dataList.add(new DialogListItem(++i, periodicite.getLibelle(),
                        (i == indexPeriodicity ? true : false)));
            }

            // dialogList is replaced on each open; the listener callbacks dismiss whichever dialog
            // was opened last.
            dialogList = new DialogList(getActivity(),
                    FormVirementFragment.this, dataList,
                    getResources().getString(R.string.periodicite), PopupType.PERIODICITE);
            dialogList.show();
        }
    }

    @OnClick(R.id.start_date_btn)
    public void showStartDate() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        cal.set(year, monthOfYear, dayOfMonth);
                        if (Utils.isDatePast(cal)) {
                            showMessage(getString(R.string.date_anterieur));
                            return;
                        }
                        // Permanent transfers also need the start date to pass isDateJPlusOne.
                        if (virementType.equals(VirementType.VIREMENT_TYPE_P)
                                && !Utils.isDateJPlusOne(cal)) {
                            showMessage(getString(R.string.message_veuillez_selectionner_une_date_ultirieur));
                            return;
                        }
                        startDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setAccentColor(ContextCompat.getColor(FormVirementFragment.this.getContext(), R.color.colorPrimaryDark));
        dpd.setThemeDark(true);
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.transfers_type_btn)
    public void showTransferstype() {
        dialogList = new DialogList(getActivity(),
                FormVirementFragment.this, getTypeVirement(),
                getResources().getString(R.string.type_du_virement), PopupType.VIREMENT);
        dialogList.show();
    }


    @Override
    public void onSaveDemand(BaseSaveResponse response, TransfersSaveRQ transfersRQ){
        onTaskSaved();
        dialog.hide();

        // The generic response is converted and then filled from the current form views, which
        // must happen before initForm clears them.
        TransferSaveResponse
                transfersResponse = response.convertTo(TransferSaveResponse.class);
        transfersResponse.setVirementType(virementType);
        transfersResponse.setAmount(amountEt.getText().toString());
        transfersResponse.setPurpose(purposeEt.getText().toString());
        transfersResponse.setExecDate(executionDateBtn.getText().toString());
        transfersResponse.setStartDate(startDateBtn.getText().toString());
        transfersResponse.setEndDate(endDateBtn.getText().toString());
        transfersResponse.setPeriodicity(periodicityBtn.getText().toString());
        transfersResponse.setFrom(selectedAccountDB.getIntitule());
        transfersResponse.setFrom_num_compte(selectedAccountDB.getIdentifiantInterne());
        // The credit side follows the same null test as save: the own account's name and internal
        // id, otherwise the beneficiary's account and account number.
        if(selectedAccountCR != null) {
            transfersResponse.setTo(selectedAccountCR.getIntitule());
            transfersResponse.setExternal(false);
            transfersResponse.setTo_num_compte(selectedAccountCR.getIdentifiantInterne());
        }else {
            transfersResponse.setTo(selectedAccountBF.getCompte());
            transfersResponse.setExternal(true);
            transfersResponse.setTo_num_compte(selectedAccountBF.getNumeroCompte());
        }

        // Clearing happens after the copy and before the signing dialog opens.
        initForm();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The signing dialog receives the filled response and is shown with the support fragment
        // manager.
        SignVirementFragment frag = new SignVirementFragment();
        frag.setTransfersSaveResponse(transfersResponse);
        frag.show(fm, "transaction_sign_fragment");
    }
}
