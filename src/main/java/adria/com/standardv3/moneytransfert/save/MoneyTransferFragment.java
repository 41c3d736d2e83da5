/*
 * Builds the money-transfer screen, which sends money from an account or a card to a beneficiary,
 * optionally through a chosen partner. The fragment loads beneficiaries through a shared
 * MoneyTransferPresenter that it binds in onStart and unbinds in onStop. Tapping a beneficiary
 * passes it to a child MoneyTransferFormFragment and reveals that form. The save outcome returns
 * through MoneyTransferView callbacks, or through onDemandSaved, which opens the signing dialog. A
 * ProgressDialog is rebuilt on every start and covers each save request; cancelling it cancels the
 * request.
 */
package adria.com.standardv3.moneytransfert.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.AdriaCardView;
import adria.com.standardv3.common.ui.RadioButtonAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.DialogListItem;
import adria.com.standardv3.models.requests.VirementType;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.moneytransfert.dialog.DialogList;
import adria.com.standardv3.moneytransfert.save.form.MoneyTransferFormFragment;
import adria.com.standardv3.moneytransfert.sign.SignMoneyTransferFragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReporter;

public class MoneyTransferFragment extends BaseSaveFragment implements MoneyTransferView,
        MoneyTransferBfAdapter.OnClickAccountBFListener,
        MoneyTransferFormFragment.OnFormListener, DialogListListener {

    public final static boolean USE_MOCK_DATA = true;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.account_view)
    public AccountView accountView;
    @BindView(R.id.card_view)
    public AdriaCardView cardView;
    @BindView(R.id.transfer_form)
    public FrameLayout transferForm;
    @BindView(R.id.txt_no_account)
    public TextViewAdria txtNoAccount;
    @BindView(R.id.radio_choice_partner)
    public RadioButtonAdria radioChoicePartner;
    @BindView(R.id.txt_partner_name)
    public TextViewAdria txtPartnerName;
    @BindView(R.id.progressbar_recycler)
    public ProgressBar progressbarRecycler;

    public int indexVirement = -1;
    /**
     * Id of the chosen partner, from 1 to 5 as set in getListPartenaire; -1 means none has been
     * picked yet.
     */
    public int indexPartenaire = -1;
    public DialogList dialogList;
    public MoneyTransferBfAdapter adapter;
    public List<AdriaItem> recyclerItems = new ArrayList<>();
    public ProgressDialog dialog;
    public Account selectedAccountDB;
    public Card selectedCardDB;
    public boolean isCard; // True = Souscription faite par carte bleu.
    public ViewGroup parentView;
    public MoneyTransferFormFragment formFragment;
    public MoneyTransferPresenter presenter;


    /**
     * The "is_card" flag is not written here, so onCreateView reads its default of false and takes
     * the account branch.
     */
    public static MoneyTransferFragment newInstance(Account account) {

        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", account);
        MoneyTransferFragment fragment = new MoneyTransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Setting "is_card" to true makes onCreateView show the card view and read the card from
     * "CARD".
     */
    public static MoneyTransferFragment newInstance(Card card) {

        Bundle args = new Bundle();
        args.putParcelable("CARD", card);
        args.putBoolean("is_card", true);

        MoneyTransferFragment fragment = new MoneyTransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each of the five entries gets a fixed id from 1 to 5, and only the one equal to
     * indexPartenaire is flagged as selected. For example, after the user picks id 3, reopening
     * the list marks the third entry; with -1, no entry is marked.
     */
    public List<DialogListItem> getListPartenaire() {

        List<DialogListItem> items = new ArrayList<>();

        items.add(new DialogListItem(1, getResources().getString(R.string.partner_westernunion), indexPartenaire == 1));
        items.add(new DialogListItem(2, getResources().getString(R.string.partner_moneygram), indexPartenaire == 2));
        items.add(new DialogListItem(3, getResources().getString(R.string.partner_ria_money_transfer), indexPartenaire == 3));
        items.add(new DialogListItem(4, getResources().getString(R.string.partner_moneyglobe), indexPartenaire == 4));
        items.add(new DialogListItem(5, getResources().getString(R.string.partner_wari), indexPartenaire == 5));

        return items;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.money_transfer);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On landscape tablets the window pans rather than resizes when the keyboard opens.
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onCancelDailogList() {
        // dialogList is only assigned in onClickShowPartners, so this relies on the list having
        // been shown first.
        dialogList.dismiss();
    }

    @Override
    public void onClickAccountBF(AccountBF account) {
        // The chosen beneficiary becomes the form's credit account, and only then does the form
        // container become visible.
        formFragment.setAccountCR(account);
        transferForm.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.txt_partner_name)
    public void onClickShowPartners() {
        // A new dialog is built on every tap, so the current selection from indexPartenaire is
        // always reflected.
        dialogList = new DialogList(getActivity(), this, getListPartenaire(),
                getResources().getString(R.string.money_transfer_choice_partner_name),
                PopupType.TRANSFER);
        dialogList.show();
    }

    @Override
    public void onCloseForm() {
        transferForm.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_transfer, container, false);
        ButterKnife.bind(this, view);
        accountView.showAccountDetail();

        Bundle bundle = getArguments();

        // This local shadows the field; the field is set only inside the card branch and otherwise
        // keeps its previous value.
        boolean isCard = bundle.getBoolean("is_card", false);
        if (isCard) {
            accountView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            this.isCard = true;

            // Only one of selectedCardDB and selectedAccountDB is filled; the other stays null and
            // is still handed to the form below.
            selectedCardDB = bundle.getParcelable("CARD");
            cardView.bind(selectedCardDB);
            cardView.showCardDetail();
        } else {
            accountView.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);

            selectedAccountDB = bundle.getParcelable("ACCOUNT");
            accountView.bind(selectedAccountDB);
        }


        // Turning off nested scrolling lets the list scroll along with its parent layout instead
        // of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MoneyTransferBfAdapter(recyclerItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setListener(this);
        // Kept as the anchor view for every snackbar this fragment shows.
        parentView = (ViewGroup) view;

        // Add TranferForm
        FragmentManager fm = getChildFragmentManager();
        formFragment = MoneyTransferFormFragment.newInstance();
        formFragment.setFormListener(this);
        formFragment.setAccountDB(selectedAccountDB);
        formFragment.setCardDB(selectedCardDB);

        // The form lives in transfer_form, which onClickAccountBF shows and onCloseForm and
        // onDemandSaved hide.
        fm.beginTransaction().replace(R.id.transfer_form, formFragment).commit();

        // On/Off textView partner name
        radioChoicePartner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The partner name field appears only while the partner option is checked.
                txtPartnerName.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });


        return view;
    }

    @Override
    public void onDemandSaved(TransferSaveResponse response, AccountBF account) {
        transferForm.setVisibility(View.GONE);
        onTaskSaved();
        // hide rather than dismiss keeps the dialog alive so showLoading can show it again.
        dialog.hide();
        response.setVirementType(VirementType.VIREMENT_TYPE_D);

        if (isCard) {
            response.setFrom(selectedCardDB.getNomDetenteur());
            response.setFrom_num_compte(selectedCardDB.getNumeroCompte());
            response.setTo(account.getIntitule());
            response.setTo_num_compte(account.getNumeroCompte());
        } else {
            response.setFrom(selectedAccountDB.getIntitule());
            response.setFrom_num_compte(selectedAccountDB.getIdentifiantInterne());
            response.setTo(account.getIntitule());
            response.setTo_num_compte(account.getNumeroCompte());
        }
        response.setExternal(true);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        SignMoneyTransferFragment fragment = new SignMoneyTransferFragment();
        fragment.setTransfersSaveResponse(response);
        fragment.show(fm, "money_transfer_sign_fragment");
    }

    private void createDialog() {
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Traitement en cours...");
        // A cancelled progress dialog cancels the current save; the presenter's failure path then
        // reports it back through showCancelRequest.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                presenter.cancelCurrentRequest();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the progress window from outliving the fragment.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onSelectItemList(DialogListItem item, PopupType popupType) {
        // Only the partner popup updates the chosen partner; any other popup type just closes.
        if (popupType == PopupType.TRANSFER) {
            txtPartnerName.setText(item.getValue());
            indexPartenaire = item.getId();
        }

        dialogList.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is a process-wide singleton, so it is bound to this view again on every
        // start.
        presenter = MoneyTransferPresenter.getInstance();
        presenter.bind(this);

        // Any dialog from an earlier start is dismissed before a fresh one replaces it.
        if (dialog != null) {
            dialog.dismiss();
        }
        createDialog();
        // Beneficiaries are fetched again on every start.
        presenter.getBeneficiaries();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unbind();
    }

    @Override
    public void showBeneficiaries(List<AccountBF> accounts) {
        progressbarRecycler.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        txtNoAccount.setVisibility(View.GONE);
        // Clearing before adding replaces the previous list instead of appending duplicates.
        adapter.getItems().clear();
        List<AdriaItem> list = new ArrayList<>();
        for(AccountBF account : accounts ){
            list.add(new AdriaItem(account));
        }

        adapter.getItems().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCancelRequest() {
        dialog.hide();
        SnackBarAdria.initSnackBar(getActivity(), parentView, "Demande annulée");
    }

    @Override
    public void showErrorLoadBeneficiaries() {
        progressbarRecycler.setVisibility(View.GONE);
        // INVISIBLE keeps the list's space in the layout while the no-account message is shown.
        recyclerView.setVisibility(View.INVISIBLE);
        txtNoAccount.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(Throwable t, int responseCode) {
        ErrorReporter.report(this, t, responseCode);
    }

    @Override
    public void showErrorSaveTransfer(TransferSaveResponse response) {
        dialog.hide();
        // A non-empty server error code is shown as-is; a null or empty one falls back to the
        // generic error string.
        String message = response.getCodeErreur();
        if (message == null || message.isEmpty())
            message = getString(R.string.error_message);

        SnackBarAdria.initSnackBar(getActivity(), parentView, message);
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void showError(String errorTitle) {

    }

    @Override
    public void showErrorSaveTransfer() {
        dialog.hide();
        SnackBarAdria.initSnackBar(getActivity(), parentView, getResources().getString(R.string.problem_message));
    }
}
