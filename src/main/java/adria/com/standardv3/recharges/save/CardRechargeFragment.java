/*
 * Collects a card recharge request and submits it. The user picks a debit account, a recharge type
 * (immediate, deferred or permanent), dates, a periodicity, an amount and a purpose. The chosen
 * VirementType sets which date and periodicity buttons are visible and which fields the save click
 * requires. The save click builds a SaveCardRechargeRQ for the presenter, and the presenter
 * answers through onSaveDemand or showError. Periodicities are fetched lazily: the first tap asks
 * the presenter to load them, and later taps list them once setPeriodicitiesLoaded has set the
 * flag. Choices from both list dialogs come back through onSelectItemList, keyed by PopupType.
 */
package adria.com.standardv3.recharges.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.AdriaCardView;
import adria.com.standardv3.common.ui.AdriaProgressDialog;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.DialogListItem;
import adria.com.standardv3.models.SpinnerItem;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.SaveCardRechargeRQ;
import adria.com.standardv3.models.requests.VirementType;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.models.responses.PeriodiciteResponse;
import adria.com.standardv3.moneytransfert.dialog.DialogList;
import adria.com.standardv3.recharges.recup.RecupDemandActivity;
import adria.com.standardv3.recharges.recup.RecupDemandFragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class CardRechargeFragment extends BaseSaveFragment implements CardRechargeView, DialogListListener {

    @BindView(R.id.card_view)
    public AdriaCardView cardView;

    @BindView(R.id.spinner_accounts)
    public SpinnerAdria spinnerAccounts;

    @BindView(R.id.purpose_et)
    public EditTextAdria purposeEt;

    @BindView(R.id.recharge_type_btn)
    public ButtonAdria rechargeTypeBtn;

    @BindView(R.id.execution_date_btn)
    public ButtonAdria executionDateBtn;

    @BindView(R.id.start_date_btn)
    public ButtonAdria startDateBtn;

    @BindView(R.id.end_date_btn)
    public ButtonAdria endDateBtn;

    @BindView(R.id.periodicity_btn)
    public ButtonAdria periodicityBtn;

    @BindView(R.id.amount_et)
    public EditTextAdria amountEt;

    public Unbinder unbinder;

    /**
     * Text values captured by the save click; execDate and montant are read again in onSaveDemand
     * for the summary screen.
     */
    public String motif;
    public String typeRecharge;
    public String montant;
    public String purpose;
    public String execDate;
    /**
     * Code of the chosen periodicity, sent only for a permanent recharge; it stays null until one
     * is picked.
     */
    public String selectedPeriodiciteCode;
    public boolean isPeridicitiesLoaded;
    public ProgressDialog dialog;
    public DialogList dialogList;

    /**
     * Ids of the chosen recharge type (1 to 3) and periodicity (1-based position); -1 means
     * nothing picked yet, so no dialog item is marked as selected.
     */
    public int indexType = -1;
    public int indexPeriodicity = -1;
    public View parentView;
    public VirementType virementType;
    public AdriaProgressDialog adriaProgressDialog;
    public Card selectedCard;

    /**
     * The card goes into the arguments under "CARD", and onCreateView reads it back from there.
     */
    public static CardRechargeFragment newInstance(Card card) {
        Bundle args = new Bundle();
        args.putParcelable("CARD", card);
        CardRechargeFragment fragment = new CardRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    public CardRechargePresenter presenter;

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Argument order is execution date, start date, end date, periodicity; each takes a View
     * visibility constant.
     */
    private void switchDateBtnsVisibility(int executionDateBtnVisibilty, int startDateBtnVisibilty, int endDateBtnVisibilty, int periodiciteBtnVisibility) {
        executionDateBtn.setVisibility(executionDateBtnVisibilty);
        startDateBtn.setVisibility(startDateBtnVisibilty);
        endDateBtn.setVisibility(endDateBtnVisibilty);
        periodicityBtn.setVisibility(periodiciteBtnVisibility);
    }

    /**
     * The accounts to debit: the user's debit accounts loaded after login, the first one chosen.
     */
    public List<SpinnerItem> getAccountsSpinner() {
        List<SpinnerItem> accounts = new ArrayList<>();
        // When the account list is null the spinner gets no items. Each item's id is the list size
        // before it is added (0, 1, 2...), so it equals the account's index in getAccountsDB,
        // which the save click relies on. The secondary value is the internal account identifier.
        if (DataManager.getInstance().getAccountsDB() != null)
            for (Account account : DataManager.getInstance().getAccountsDB())
                accounts.add(new SpinnerItem(accounts.size(), account.getIntitule(), account.getIdentifiantInterne(), accounts.isEmpty()));
        return accounts;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.demande_recharge_de_carte);
    }

    /**
     * Builds the three type entries with ids 1, 2 and 3. The entry whose id equals indexType is
     * marked as selected; with indexType at -1, none is marked. The picked id is stored back into
     * indexType by onSelectItemList.
     */
    public List<DialogListItem> getTypeVirement() {
        List<DialogListItem> virementsList = new ArrayList<>();

        virementsList.add(new DialogListItem(
                1,
                getResources().getString(R.string.immediat),
                indexType == 1));
        virementsList.add(new DialogListItem(
                2,
                getResources().getString(R.string.differe),
                indexType == 2));
        virementsList.add(new DialogListItem(
                3,
                getResources().getString(R.string.permanent),
                indexType == 3));

        return virementsList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With adjust-pan the window shifts to keep the focused field visible above the keyboard
        // instead of being resized.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onCancelDailogList() {
        dialogList.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demande_card_recharge, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The card given to newInstance is shown in the card view and later supplies the card
        // number and the summary bundle.
        selectedCard = getArguments().getParcelable("CARD");
        cardView.bind(selectedCard);

        // The presenter is created here and bound to this fragment as its view; onDestroyView
        // unbinds it.
        presenter = new CardRechargePresenter();

        if (presenter != null) {
            presenter.bind(this);
        }

        spinnerAccounts.setItems(getAccountsSpinner());
        // Kept as the anchor view for the snackbars shown by showError and onSaveDemand.
        parentView = view;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the presenter binding made in onCreateView, then the ButterKnife view bindings.
        if (presenter != null) {
            presenter.unbind();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.save_demande_recharge_card)
    public void onSaveDemandeRechargeCard() {
        // Without a chosen type, only a toast is shown: no progress dialog appears and no request
        // is sent.
        if (virementType == null) {
            showMessage(getString(R.string.veuillez_selectionner_le_type_du_virement));
        } else {
            // The progress dialog is shown before validation, and the early returns below dismiss it
            // before leaving.
            adriaProgressDialog = new AdriaProgressDialog(getContext(), getString(R.string.enregistrement_demande_en_cours));
            adriaProgressDialog.show();

            montant = amountEt.getText().toString();
            purpose = purposeEt.getText().toString();
            execDate = executionDateBtn.getText().toString();
            String startDate = startDateBtn.getText().toString();
            String endDate = endDateBtn.getText().toString();
            String periodicity = periodicityBtn.getText().toString();

            // Each type requires more fields than the one before. Immediate needs the amount and
            // the purpose, deferred also needs the execution date, and permanent also needs the
            // start date, end date and periodicity. Only emptiness of the text is checked. For
            // example, a deferred request with a blank execution date shows the message, closes
            // the dialog and returns.
            if (virementType.equals(VirementType.VIREMENT_TYPE_N)) {
                if (montant.length() == 0 || purpose.length() == 0) {
                    showMessage(getString(R.string.tous_les_champs_obligatoires));
                    adriaProgressDialog.dismiss();
                    return;
                }
            } else if (virementType.equals(VirementType.VIREMENT_TYPE_D)) {
                if (montant.length() == 0 || purpose.length() == 0 || execDate.length() == 0) {
                    showMessage(getString(R.string.tous_les_champs_obligatoires));
                    adriaProgressDialog.dismiss();
                    return;
                }
            } else if (virementType.equals(VirementType.VIREMENT_TYPE_P)) {
                if (montant.length() == 0 || purpose.length() == 0 || execDate.length() == 0 || startDate.length() == 0 || endDate.length() == 0 || periodicity.length() == 0) {
                    showMessage(getString(R.string.tous_les_champs_obligatoires));
                    adriaProgressDialog.dismiss();
                    return;
                }
            }

            SaveCardRechargeRQ saveCardRechargeRQ = new SaveCardRechargeRQ();

            // Product code and account currency are the chosen account's; the spinner item's id is its
            // index in the debit accounts.
            Account debitAccount = DataManager.getInstance().getAccountsDB().get((int) spinnerAccounts.getSelectedItem().getId());
            saveCardRechargeRQ.setNumeroCarte(selectedCard.getNumero());
            saveCardRechargeRQ.setNumeroCompte(spinnerAccounts.getSelectedItem().getSecondValue());
            saveCardRechargeRQ.setCodeProduitCompte(debitAccount.getCodeProduit());
            saveCardRechargeRQ.setMotif(purposeEt.getText().toString());
            // The type is sent as the localized label string stored by onSelectItemList.
            saveCardRechargeRQ.setTypeRecharge(typeRecharge);
            saveCardRechargeRQ.setMontantRecharge(montant);
            saveCardRechargeRQ.setDeviseCompte(debitAccount.getDevise_code());
            saveCardRechargeRQ.setIntituleCompte(spinnerAccounts.getSelectedItem().getValue());
            saveCardRechargeRQ.setRadical(UserSession.getInstance().getRadical());

            // An immediate recharge is dated today as day-month-year; the other types send the
            // picked execution date and also the start and end dates, which stay empty for a
            // deferred request. Only a permanent one sends the chosen periodicity's code.
            if (virementType.equals(VirementType.VIREMENT_TYPE_N)) {
                execDate = Utils.DMY_DATE_FORMAT.format(new Date());
            } else {
                saveCardRechargeRQ.setBeanDateDebut(startDate);
                saveCardRechargeRQ.setBeanDateFin(endDate);
                if (virementType.equals(VirementType.VIREMENT_TYPE_P))
                    saveCardRechargeRQ.setPeriodicite(selectedPeriodiciteCode);
            }

            // The send date is today's date for an immediate recharge, or else the picked
            // execution date; execDate keeps this value for the summary in onSaveDemand.
            saveCardRechargeRQ.setDateEnvoiDemande(execDate);

            // The result comes back asynchronously through onSaveDemand, or through showError, and
            // both close the progress dialog.
            presenter.saveCardRecharge(saveCardRechargeRQ);
        }
    }

    @Override
    public void onSelectItemList(DialogListItem item, PopupType popupType) {
        // The dialog is closed first for both popup types.
        dialogList.dismiss();
        if (popupType == PopupType.RECHARGE) {
            // typeRecharge is set to the matching label; a value matching none of the three labels
            // leaves it unchanged.
            if (item.getValue().equals(getString(R.string.immediat))) {
                typeRecharge = getString(R.string.immediat);
            } else if (item.getValue().equals(getString(R.string.differe))) {
                typeRecharge = getString(R.string.differe);
            } else if (item.getValue().equals(getString(R.string.permanent))) {
                typeRecharge = getString(R.string.permanent);
            }
            // Storing the id lets getTypeVirement mark this entry as selected when the dialog is
            // reopened.
            indexType = item.getId();
            rechargeTypeBtn.setText(item.getValue());

            VirementType type;
            // Any value other than the immediate or deferred label maps to permanent.
            if (item.getValue().equals(getString(R.string.immediat)))
                type = VirementType.VIREMENT_TYPE_N;
            else if (item.getValue().equals(getString(R.string.differe)))
                type = VirementType.VIREMENT_TYPE_D;
            else type = VirementType.VIREMENT_TYPE_P;
            setVirementType(type);
        } else if (popupType == PopupType.PERIODICITE) {
            periodicityBtn.setText(item.getValue());
            indexPeriodicity = item.getId();
            // Dialog ids are 1-based (i + 1 in showPeriodicites), so subtracting 1 gives the list
            // index: picking id 2 takes the code of element 1.
            selectedPeriodiciteCode = presenter.getPeriodicites().get(indexPeriodicity - 1).getCode();
        }
    }

    @Override
    public void setPeriodicitiesLoaded(boolean isPeridicitiesLoaded) {
        this.isPeridicitiesLoaded = isPeridicitiesLoaded;
    }

    @Override
    public void showCancelRequest() {

    }

    public void setVirementType(VirementType virementType) {
        // Immediate hides all four buttons, deferred shows only the execution date, and permanent
        // shows all four. Hiding a button does not clear its text. The field is assigned after the
        // visibility change.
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
    public void showError(String error) {
        // Closes the progress dialog opened by the save click and shows the error text in a
        // snackbar anchored on the fragment's root view.
        adriaProgressDialog.dismiss();
        SnackBarAdria.initSnackBar(getContext(), parentView, error);
    }

    @Override
    public void showErrorMessage(Throwable t, int statusCode) {
        // Passes the throwable and the HTTP status code to ErrorReporter together with this
        // fragment.
        ErrorReporter.report(this, t, statusCode);
    }

    @Override
    public void showLoading() {

    }

    @OnClick(R.id.end_date_btn)
    public void showEndDate() {
        // The picker opens on today's date.
        Calendar now = Calendar.getInstance();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                        Calendar date = Calendar.getInstance();

                        date.set(year, monthOfYear, dayOfMonth);

                        // Only the past-date rule from Utils.isDatePast is applied to the end
                        // date. A rejected date leaves the button text unchanged.
                        if (Utils.isDatePast(date)) {
                            showMessage(getString(R.string.date_anterieur));
                        } else
                            endDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        datePickerDialog.setThemeDark(true);
        // Shown through the activity's fragment manager under a fixed tag; the three date pickers
        // share that tag.
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.execution_date_btn)
    public void showExecutionDate() {
        Calendar now = Calendar.getInstance();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                        Calendar date = Calendar.getInstance();

                        date.set(year, monthOfYear, dayOfMonth);

                        // Rules are checked in order, and the first failing rule shows its message
                        // and keeps the previous text. Weekends are always refused. The past-date
                        // check is skipped for a deferred recharge. Deferred and permanent dates
                        // must also pass Utils.isDateJPlusOne. The date is written only when every
                        // rule passes.
                        if (Utils.isaDateWeekend(date)) {
                            showMessage(getString(R.string.date_weekend));
                            return;
                        } else if (!virementType.equals(VirementType.VIREMENT_TYPE_D) && Utils.isDatePast(date)) {
                            showMessage(getString(R.string.date_anterieur));
                            return;
                        } else if ((virementType.equals(VirementType.VIREMENT_TYPE_D) || virementType.equals(VirementType.VIREMENT_TYPE_P)) && !Utils.isDateJPlusOne(date)) {
                            showMessage(getString(R.string.message_veuillez_selectionner_une_date_ultirieur));
                            return;
                        } else
                            executionDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        datePickerDialog.setThemeDark(true);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.periodicity_btn)
    public void showPeriodicites() {
        // The first tap only asks the presenter to load the list, and no dialog opens. The list
        // opens on a later tap, after the presenter has set the flag through
        // setPeriodicitiesLoaded.
        if (!isPeridicitiesLoaded) {
            presenter.getPeriodicitesList();
        } else {
            List<DialogListItem> periodicitesDialogItemList = new ArrayList<>();

            List<PeriodiciteResponse> periodiciteResponseList = presenter.getPeriodicites();

            // Entries get 1-based ids so they match indexPeriodicity, and the previously chosen
            // entry is marked as selected.
            for (int i = 0; i < periodiciteResponseList.size(); i++) {
                PeriodiciteResponse item = periodiciteResponseList.get(i);
                periodicitesDialogItemList.add(new DialogListItem(
                        i + 1,
                        item.getLibelle(),
                        (i + 1) == indexPeriodicity));
            }

            dialogList = new DialogList(
                    getActivity(),
                    this,
                    periodicitesDialogItemList,
                    getResources().getString(R.string.periodicite),
                    PopupType.PERIODICITE);
            dialogList.show();
        }
    }

    @OnClick(R.id.recharge_type_btn)
    public void showRechargetype() {
        // The user's choice returns through onSelectItemList with PopupType.RECHARGE.
        dialogList = new DialogList(
                getActivity(),
                this,
                getTypeVirement(),
                getString(R.string.tyoe_de_recharge),
                PopupType.RECHARGE);
        dialogList.show();
    }

    @OnClick(R.id.start_date_btn)
    public void showStartDate() {
        Calendar now = Calendar.getInstance();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                        Calendar date = Calendar.getInstance();

                        date.set(year, monthOfYear, dayOfMonth);

                        // A past date is refused first. For a permanent recharge the start date
                        // must also pass Utils.isDateJPlusOne; otherwise a non-past date is
                        // accepted.
                        if (Utils.isDatePast(date)) {
                            showMessage(getString(R.string.date_anterieur));
                        } else {
                            if (virementType.equals(VirementType.VIREMENT_TYPE_P) && !Utils.isDateJPlusOne(date)) {
                                showMessage(getString(R.string.message_veuillez_selectionner_une_date_ultirieur));
                            } else
                                startDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                        }
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        datePickerDialog.setThemeDark(true);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onSaveDemand(BaseSaveResponse baseSaveResponse, SaveCardRechargeRQ saveCardRechargeRQ) {
        // Closes the progress dialog opened by the save click in both outcomes.
        adriaProgressDialog.dismiss();

        if (!baseSaveResponse.isSuccess()) {
            // On failure the snackbar shows the response's error code as given, and the screen
            // stays open.
            SnackBarAdria.initSnackBar(getContext(), parentView, baseSaveResponse.getCodeErreur());
        } else {
            // The summary receives the card, the returned transfer id, and the date, amount,
            // purpose and status label captured by the save click.
            Bundle bundle = new Bundle();

            bundle.putParcelable("CARD", selectedCard);
            bundle.putString("TRANSACTION_DEMANDE_ID", baseSaveResponse.getIdTransfer());
            bundle.putString("TRANSACTION_DEMANDE_DATE", execDate);
            bundle.putString("TRANSACTION_DEMANDE_MONTANT", montant);
            bundle.putString("TRANSACTION_DEMANDE_MOTIF", purposeEt.getText().toString());
            bundle.putString("TRANSACTION_DEMANDE_STATUS", getString(R.string.status_enregistre));


            // In tablet landscape the summary fragment is added into the main content of the host,
            // which must then be a MainActivity for the cast. Otherwise a RecupDemandActivity is
            // started with the same bundle as its extras.
            if (Utils.isTabletLandMode(getContext())) {
                Fragment fragment = RecupDemandFragment.newInstance();

                fragment.setArguments(bundle);
                Utils.addFragment((MainActivity) getContext(), fragment, R.id.main_content, true);
            } else {
                Intent intent = new Intent(getActivity(), RecupDemandActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        }
    }
}
