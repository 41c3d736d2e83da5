/*
 * Collects a money transfer from one source (the card when cardDB is set, otherwise accountDB) to
 * the destination accountCR, checks the fields each transfer type requires, and submits it. The
 * type and periodicity lists and the date pickers write each choice straight into its button, and
 * onClickSave later reads those button texts back as the request values. Outside mock mode, saves
 * go through the shared MoneyTransferFormPresenter bound in onStart, and results come back through
 * the MoneyTransferFormView callbacks. In mock mode, saveUsingMockData runs after a delay. Both
 * success paths build a TransferSaveResponse from the form and pass it to OnFormListener. The card
 * must be set before onActivityCreated, which fixes isCard, and the source, destination and
 * listener must be set before saving.
 */
package adria.com.standardv3.moneytransfert.save.form;

import adria.com.standardv3.R;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.DialogListItem;
import adria.com.standardv3.models.requests.MoneyTransferSaveRQ;
import adria.com.standardv3.models.requests.VirementType;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.models.responses.PeriodiciteResponse;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.moneytransfert.dialog.DialogList;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ErrorReporter;

public class MoneyTransferFormFragment extends Fragment implements MoneyTransferFormView, DialogListListener {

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

    @BindView(R.id.save_btn)
    public ButtonAdria saveBtn;

    @BindView(R.id.selected_account_name_v)
    public TextViewAdria selectedAccountNameV;

    @BindView(R.id.selected_account_number_v)
    public TextViewAdria selectedAccountNumberV;

    @BindView(R.id.amount_et)
    public EditTextAdria amountEt;

    @BindView(R.id.purpose_et)
    public EditTextAdria purposeEt;

    /**
     * Id (1 to 3) of the chosen transfer type from getTypeVirement, -1 until one is picked; used
     * to mark the checked entry when the list is reopened.
     */
    public int indexVirement = -1;

    /**
     * Position plus one of the chosen periodicity in the presenter's list, -1 until one is picked;
     * showPeriodicites compares i + 1 with it to mark the selected row.
     */
    public int indexPartenaire = -1;

    public DialogList dialogList;

    /**
     * Starts as immediate, so a save without opening the type list is validated and sent as an
     * immediate transfer.
     */
    public VirementType virementType = VirementType.VIREMENT_TYPE_N;

    public String selectedPeriodiciteCode;

    public MoneyTransferFormPresenter presenter;

    public OnFormListener formListener;

    /**
     * Set through setPeriodicitiesLoaded; while false, tapping the periodicity button asks the
     * presenter to load the list instead of showing it.
     */
    public boolean isPeridicitiesLoaded;

    /**
     * Destination of the transfer; its labels are shown on the form and it fills the response's
     * destination fields.
     */
    public AccountBF accountCR;

    /**
     * Source used when isCard is false; both success paths read its name and internal identifier.
     */
    public Account accountDB;

    public Card cardDB;

    /**
     * Fixed once in onActivityCreated; it picks the MoneyTransferSaveRQ constructor and which
     * source fills the response's source fields.
     */
    public boolean isCard;

    /**
     * Progress dialog for a pending save; created in onActivityCreated, so a save needs the
     * activity to have been created first, and released in onDestroy.
     */
    public ProgressDialog dialog;

    /**
     * Get new instance
     */
    public static MoneyTransferFormFragment newInstance() {
        // The argument bundle stays empty; the accounts, card and listener arrive later through
        // the setters.
        Bundle bundle = new Bundle();
        MoneyTransferFormFragment fragment = new MoneyTransferFormFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Evaluated only here, so a card set after this point is not treated as the source.
        isCard = cardDB != null;
        createDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed so it does not outlive the fragment; the null marks it as released.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @OnClick(R.id.save_btn)
    public void onClickSave() {
        if (virementType == null) {
            showMessage(getString(R.string.veuillez_selectionner_le_type_du_virement));
            return;
        }

        String amount = amountEt.getText().toString();
        String purpose = purposeEt.getText().toString();
        String execDate = executionDateBtn.getText().toString();
        String startDate = startDateBtn.getText().toString();
        String endDate = endDateBtn.getText().toString();
        String periodicity = periodicityBtn.getText().toString();

        // Required fields grow with the type: immediate needs amount and purpose, deferred adds
        // the execution date, and permanent also needs start, end and periodicity. Only emptiness
        // is checked here.
        switch (virementType) {
            case VIREMENT_TYPE_N:
                if (amount.length() == 0 || purpose.length() == 0) {
                    showMessage(getString(R.string.tous_les_champs_obligatoires));
                    return;
                }
                break;
            case VIREMENT_TYPE_D:
                if (amount.length() == 0 || purpose.length() == 0 || execDate.length() == 0) {
                    showMessage(getString(R.string.tous_les_champs_obligatoires));
                    return;
                }
                break;
            case VIREMENT_TYPE_P:
                if (amount.length() == 0 || purpose.length() == 0 || execDate.length() == 0 ||
                startDate.length() == 0 || endDate.length() == 0 || periodicity.length() == 0) {
                    showMessage(getString(R.string.tous_les_champs_obligatoires));
                    return;
                }
                break;
        }

        // The dialog is hidden by the presenter's answer, or in saveUsingMockData about 2000 ms
        // later. A second click in that window queues a second save.
        dialog.show();

        // Outside mock mode the presenter sends the request, and the answer comes back through the
        // view callbacks below.
        if (!MockUtil.isMockMode()) {
            // Card and account sources use separate constructors; accountCR is the destination in
            // both.
            MoneyTransferSaveRQ moneyTransferSaveRQ = isCard ? new MoneyTransferSaveRQ(cardDB, accountCR) : new MoneyTransferSaveRQ(accountDB, accountCR);
            moneyTransferSaveRQ.setTransfersType(virementType);
            moneyTransferSaveRQ.setMontant(amount);
            moneyTransferSaveRQ.setMotif(purpose);
            // Immediate transfers run today, as in the bank-transfer form
            moneyTransferSaveRQ.setBeanDateExecution(virementType == VirementType.VIREMENT_TYPE_N ? Utils.DMY_DATE_FORMAT.format(new Date()) : execDate);
            presenter.saveMoneyTransferDemand(moneyTransferSaveRQ);
            return;
        }

        // Simulated save after a short progress delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler was created in a click handler, so this runs on the main thread,
                // where the views may be read.
                saveUsingMockData();
            }
        }, 2000L);
    }

    @Override
    public void onSelectItemList(DialogListItem item, PopupType type) {
        // The list is closed first for both popup types.
        dialogList.dismiss();

        if (type == PopupType.VIREMENT) {
            indexVirement = item.getId();
            transfersTypeBtn.setText(item.getValue());
            // The type is chosen by comparing the shown label with the localized strings, not by
            // item id. Any label other than immediate or deferred maps to permanent.
            VirementType virType = item.getValue().equals(getString(R.string.immediat)) ? VirementType.VIREMENT_TYPE_N : item.getValue().equals(getString(R.string.differe)) ? VirementType.VIREMENT_TYPE_D : VirementType.VIREMENT_TYPE_P;
            setVirementType(virType);
        } else if (type == PopupType.PERIODICITE) {
            // Keeps the position plus one built in showPeriodicites, so the row shows as selected
            // the next time the list opens.
            indexPartenaire = item.getId();
            periodicityBtn.setText(item.getValue());
        }
    }

    @Override
    public void onCancelDailogList() {
        dialogList.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The presenter is a shared instance and is bound to this fragment again on every start.
        presenter = MoneyTransferFormPresenter.getInstance();
        presenter.bind(this);
    }

    @OnClick(R.id.transfers_type_btn)
    public void showTransferstype() {
        // The list is rebuilt on each tap so the checked entry follows indexVirement.
        dialogList = new DialogList(getActivity(), this, getTypeVirement(), getResources().getString(R.string.type_du_virement), PopupType.VIREMENT);
        dialogList.show();
    }

    @OnClick(R.id.execution_date_btn)
    public void showExecutionDate() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar myCal = Calendar.getInstance();
                        // Only year, month and day are replaced; the time of day stays at the
                        // current time.
                        myCal.set(year, monthOfYear, dayOfMonth);
                        // Checks run in order and the first failure wins. Weekends are refused for
                        // every type, past dates are refused unless the type is deferred, and
                        // deferred and permanent dates must also pass isDateJPlusOne. Example:
                        // yesterday, a weekday, under deferred skips the past check and is judged
                        // only by isDateJPlusOne.
                        if (Utils.isaDateWeekend(myCal)) {
                            showMessage(getString(R.string.date_weekend));
                        } else if (!virementType.equals(VirementType.VIREMENT_TYPE_D) && Utils.isDatePast(myCal)) {
                            showMessage(getString(R.string.date_anterieur));
                        } else if ((virementType.equals(VirementType.VIREMENT_TYPE_D) || virementType.equals(VirementType.VIREMENT_TYPE_P)) && !Utils.isDateJPlusOne(myCal)) {
                            showMessage(getString(R.string.message_veuillez_selectionner_une_date_ultirieur));
                        } else {
                            // The picker's month is zero-based, as in Calendar, and is passed on
                            // unchanged to Utils.getDateString.
                            executionDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                        }
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        datePickerDialog.setThemeDark(true);
        // Shown through the activity's framework FragmentManager, not the support one this
        // fragment belongs to.
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.start_date_btn)
    public void showStartDate() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar myCal = Calendar.getInstance();
                        myCal.set(year, monthOfYear, dayOfMonth);
                        // Past dates are refused for any type, and permanent transfers must also
                        // pass isDateJPlusOne. The start and end dates are checked independently
                        // of each other.
                        if (Utils.isDatePast(myCal)) {
                            showMessage(getString(R.string.date_anterieur));
                        } else if (virementType.equals(VirementType.VIREMENT_TYPE_P) && !Utils.isDateJPlusOne(myCal)) {
                            showMessage(getString(R.string.message_veuillez_selectionner_une_date_ultirieur));
                        } else {
                            startDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                        }
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        datePickerDialog.setThemeDark(true);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.end_date_btn)
    public void showEndDate() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar myCal = Calendar.getInstance();
                        myCal.set(year, monthOfYear, dayOfMonth);
                        // Only the past check applies here; no weekend or next-day rule is checked
                        // for the end date.
                        if (Utils.isDatePast(myCal)) {
                            showMessage(getString(R.string.date_anterieur));
                        } else {
                            endDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                        }
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        datePickerDialog.setThemeDark(true);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.periodicity_btn)
    public void showPeriodicites() {
        // A tap before loading only asks the presenter for the list; the list appears on a tap
        // after setPeriodicitiesLoaded(true).
        if (!isPeridicitiesLoaded) {
            presenter.getPeriodicitesList();
        } else {
            List<DialogListItem> itemsPartenaires = new ArrayList<DialogListItem>();
            List<PeriodiciteResponse> partenaires = presenter.getPeriodicites();
            for (int i = 0; i < partenaires.size(); i++) {
                PeriodiciteResponse comptePartenaire = partenaires.get(i);
                // Ids are positions plus one, so none collides with the unselected value -1. For
                // example, the third periodicity gets id 3 and is checked when indexPartenaire is
                // 3.
                DialogListItem dialogListItem = new DialogListItem(i + 1, comptePartenaire.getLibelle(), (i + 1) == indexPartenaire);
                itemsPartenaires.add(dialogListItem);
            }
            dialogList = new DialogList(getActivity(), this, itemsPartenaires, getResources().getString(R.string.periodicite), PopupType.PERIODICITE);
            dialogList.show();
        }
    }

    @OnClick(R.id.close_btn)
    public void onClickClose() {
        // Clears the fields and hides the date buttons before notifying the listener; virementType
        // and the two selection indexes keep their values.
        initForm();
        formListener.onCloseForm();
    }

    public void setFormListener(OnFormListener formListener) {
        this.formListener = formListener;
    }

    @Override
    public void setPeriodicitiesLoaded(boolean peridicitiesLoaded) {
        isPeridicitiesLoaded = peridicitiesLoaded;
    }

    public void setAccountCR(AccountBF accountCR) {
        // Also refreshes the account labels, so the views must already be bound by onCreateView.
        this.accountCR = accountCR;
        bindData(accountCR);
    }

    public void setAccountDB(Account accountDB) {
        this.accountDB = accountDB;
    }

    public void setCardDB(Card cardDB) {
        this.cardDB = cardDB;
    }

    private void initForm() {
        amountEt.setText("");
        purposeEt.setText("");
        transfersTypeBtn.setText("");
        executionDateBtn.setText("");
        startDateBtn.setText("");
        endDateBtn.setText("");
        periodicityBtn.setText("");

        switchDateBtnsVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
    }

    private void bindData(AccountBF account) {
        selectedAccountNameV.setText(account.getIntitule());
        selectedAccountNumberV.setText(account.getNumeroPieceIdentite());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_transfer_form, container, false);
        // Fills the @BindView fields and attaches the @OnClick handlers on the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showErrorMessage(Throwable e, int getPartnersAccountsListError) {
        // Hands the exception and the given code to ErrorReporter, with the fragment as context.
        ErrorReporter.report(this, e, getPartnersAccountsListError);
    }

    @Override
    public void showSuccessSaveTransfer(TransferSaveResponse transfer) {
        dialog.hide();
        // Copies the form values into the response. As in saveUsingMockData, the source is the
        // card when isCard is set, otherwise accountDB.
        transfer.setVirementType(virementType);
        transfer.setAmount(amountEt.getText().toString());
        transfer.setPurpose(purposeEt.getText().toString());
        transfer.setExecDate(executionDateBtn.getText().toString());
        transfer.setStartDate(startDateBtn.getText().toString());
        transfer.setEndDate(endDateBtn.getText().toString());
        transfer.setPeriodicity(periodicityBtn.getText().toString());
        transfer.setFrom(isCard ? cardDB.getNomDetenteur() : accountDB.getIntitule());
        transfer.setFrom_num_compte(isCard ? cardDB.getNumero() : accountDB.getIdentifiantInterne());
        transfer.setTo(accountCR.getCompte());
        // Every saved transfer is flagged as external, here and in the mock path.
        transfer.setExternal(true);
        transfer.setTo_num_compte(accountCR.getNumeroCompte());
        formListener.onDemandSaved(transfer, accountCR);
    }

    @Override
    public void showErrorSaveTransfer(TransferSaveResponse response) {
        dialog.hide();
        // The error code text is shown as is; a null or empty code falls back to the generic
        // message.
        String errorMsg = response.getCodeErreur();
        if (errorMsg == null || errorMsg.isEmpty())
            errorMsg = getString(R.string.error_message);
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorSaveTransfer() {
        dialog.hide();
        Toast.makeText(getContext(), R.string.problem_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCancelRequest() {
        Toast.makeText(getContext(), "Demande annulée", Toast.LENGTH_SHORT).show();
    }

    public void setVirementType(VirementType virementType) {
        // Visibility follows the type: deferred shows only the execution date, permanent shows all
        // four buttons, and immediate hides them all. Hidden buttons keep their text.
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
        // Stored after the views change; a null argument throws at the switch before this line is
        // reached.
        this.virementType = virementType;
    }

    private void switchDateBtnsVisibility( int execVisibility, int startVisibility,
                                        int endVisibility, int perioVisibility) {
        executionDateBtn.setVisibility(execVisibility);
        startDateBtn.setVisibility(startVisibility);
        endDateBtn.setVisibility(endVisibility);
        periodicityBtn.setVisibility(perioVisibility);
    }

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public List<DialogListItem> getTypeVirement() {
        List<DialogListItem> items = new ArrayList<DialogListItem>();
        // Ids 1 to 3 follow the order immediate, deferred, permanent; the entry whose id equals
        // indexVirement is marked.
        DialogListItem dialogListItem = new DialogListItem(1, getResources().getString(R.string.immediat), (1) == indexVirement);
        items.add(dialogListItem);
        dialogListItem = new DialogListItem(2, getResources().getString(R.string.differe), (2) == indexVirement);
        items.add(dialogListItem);
        dialogListItem = new DialogListItem(3, getResources().getString(R.string.permanent), (3) == indexVirement);
        items.add(dialogListItem);
        return items;
    }

    private void createDialog() {
        // Needs a context, so it is built in onActivityCreated rather than when the fragment is
        // constructed.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Traitement en cours...");
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
    }

    private void saveUsingMockData() {
        // Hides the progress dialog, then fills a new response from the form, as
        // showSuccessSaveTransfer does with the presenter's response.
        dialog.hide();

        TransferSaveResponse saveResponse = new TransferSaveResponse();

        saveResponse.setVirementType(virementType);
        saveResponse.setAmount(amountEt.getText().toString());
        saveResponse.setPurpose(purposeEt.getText().toString());
        saveResponse.setExecDate(executionDateBtn.getText().toString());
        saveResponse.setStartDate(startDateBtn.getText().toString());
        saveResponse.setEndDate(endDateBtn.getText().toString());
        saveResponse.setPeriodicity(periodicityBtn.getText().toString());
        if (isCard) {
            saveResponse.setFrom(cardDB.getNomDetenteur());
            saveResponse.setFrom_num_compte(cardDB.getNumero());
        } else {
            saveResponse.setFrom(accountDB.getIntitule());
            saveResponse.setFrom_num_compte(accountDB.getIdentifiantInterne());
        }

        saveResponse.setTo(accountCR.getCompte());
        saveResponse.setExternal(true);
        saveResponse.setTo_num_compte(accountCR.getNumeroCompte());

        // The mock response goes to the same listener callback as a real success, with the same
        // destination account.
        formListener.onDemandSaved(saveResponse, accountCR);
    }

    /**
     * Implemented by the host: onCloseForm runs after the form is cleared, and onDemandSaved
     * receives the completed response and the destination account.
     */
    public interface OnFormListener {

        void onCloseForm();

        void onDemandSaved(TransferSaveResponse transfer, AccountBF account);

    }
}
