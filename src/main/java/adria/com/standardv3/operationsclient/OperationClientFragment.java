/*
 * Shows a client-operations screen that loads account records from a bundled JSON asset through
 * the presenter, lets the user type a phone number to pick matching accounts, and starts bill,
 * transfer, RIB and QR cash-in/out screens for the selected account. onCreateView binds the views,
 * masks the content and asks the presenter for accounts; showClients later fills accountList and
 * unmasks it. Typing in the phone field schedules a lookup after a 3 s pause that fills the
 * spinner and name field. A spinner selection sets selectedAccount, which the action handlers pass
 * on as the "ACCOUNT" extra.
 */
package adria.com.standardv3.operationsclient;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuBillPaymentActivity;
import adria.com.standardv3.common.enums.SpinnerTag;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;
import adria.com.standardv3.emvqrcode.generatoremvqrcode.GeneratorEMVQRCodeActivity;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.SpinnerItem;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.rib.EditRibActivity;
import adria.com.standardv3.virement.save.VirementActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ErrorReporter;

public class OperationClientFragment extends Fragment
        implements SpinnerAdria.OnChangeListnerSpinner, OperationClientView{

    /**
     * Filled by getClients with two fixed phone entries, the first flagged true.
     */
    public List<SpinnerItem> clients;
    /**
     * Records parsed from the asset by showClients; created empty in onCreateView, so lookups made
     * before data arrives find nothing.
     */
    public List<Account> accountList;


    /**
     * Account whose id matches the spinner's current item, or null until data has loaded and an
     * item is selected; the action screens receive it as "ACCOUNT".
     */
    public Account selectedAccount;

    @BindView(R.id.spinner_comptes)
    public SpinnerAdria spinnerCompte;
    @BindView(R.id.linear_spinner)
    public LinearLayout linearSpinner;
    @BindView(R.id.empty_view)
    public LinearLayout linearEmpty;
    @BindView(R.id.relative_mask)
    public RelativeLayout relativeMask;

    @BindView(R.id.edit_phone)
    public EditTextAdria editPhone;
    @BindView(R.id.edit_name)
    public EditTextAdria editName;
    public OperationClientPresenter presenter;
    /**
     * Bound to the looper of the thread that creates the fragment, and used to debounce phone
     * edits; it is cleared in onDestroyView so that no pending lookup touches unbound views.
     */
    private final Handler phoneHandler = new Handler();


    /**
     * Attaches an empty argument bundle, so getArguments() returns a bundle that holds nothing.
     */
    public static OperationClientFragment newInstance() {
        Bundle args = new Bundle();
        OperationClientFragment fragment = new OperationClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Linear search by string id that returns the first match, or null when nothing matches or the
     * list is still empty.
     */
    public Account findAccount(String idAccount) {
        for (Account account : accountList) {
            if (account.getIdAccount().equals(idAccount)) {
                return account;
            }
        }
        return null;
    }

    public void getClients() {
        clients = new ArrayList<>();
        clients.add(new SpinnerItem(1767045379, "0668193634",true));
        clients.add(new SpinnerItem(1767045376, "0668214108",false));
    }

    /**
     * Maps an exact phone string to one fixed spinner entry, and for the first two numbers copies
     * the matching record's getIntitule into the name field. The third known number adds an entry
     * but leaves the name untouched, and any other text clears the name and returns an empty list.
     * Example: "0668193634" gives one item with id 1767045379 and sets the name from
     * findAccount("1767045379").
     */
    public List<SpinnerItem> getComptes(String phone) {
        List<SpinnerItem> comptes = new ArrayList<>();
        if (phone.equals("0668193634")) {
            if (findAccount("1767045379").getIntitule() != null) {
                editName.setText(findAccount("1767045379").getIntitule());
            }
            comptes.add(new SpinnerItem(1767045379, "004471230543325588",true));

        } else if (phone.equals("0668214108")) {
           editName.setText(findAccount("1767045376").getIntitule());
            comptes.add(new SpinnerItem(1767045376, "004471230461175908",true));

        }
        else if (phone.equals("0668193635")) {

            comptes.add(new SpinnerItem(1767045375, "004471230772458852",true));

        }
        else {
            editName.setText("");

        }
        return comptes;
    }

    /**
     * Starts the QR generator with the selected account as "ACCOUNT" and the record with id
     * "1767045375" as "ACCOUNT_CR". isCashIn picks the direction, and isPoc is always true from
     * here.
     */
    public void goMasterCardQR(boolean isCashIn) {
        Intent intent = new Intent(getActivity(), GeneratorEMVQRCodeActivity.class);
        Bundle myData = new Bundle();
        myData.putParcelable("ACCOUNT", selectedAccount);
        myData.putParcelable("ACCOUNT_CR", findAccount("1767045375"));

        intent.putExtra("isPoc", true);
        intent.putExtra("isCashIn", isCashIn);
        intent.putExtras(myData);
        getActivity().startActivity(intent);
    }

    /**
     * Registers this fragment for selection callbacks and tags the spinner COMPTE, the tag that
     * comes back as spinnerTag in onChangeSelection.
     */
    public void initSpinner() {

        spinnerCompte.initListner(this);
        spinnerCompte.setSpinnerTag(SpinnerTag.COMPTE);
    }

    /**
     * Ignores position and resolves the selected item's id against accountList. It is skipped
     * while no records have loaded; showClients resolves the selection again once data arrives.
     */
    @Override
    public void onChangeSelection(long position, SpinnerTag spinnerTag) {
        if (accountList.size() > 0) {
            selectedAccount = findAccount(String.valueOf(spinnerCompte.getSelectedItem().getId()));
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operation_client, container, false);
        ButterKnife.bind(this, view);
        // Starts masked: the empty view is shown, the spinner hidden, and the mask visible but
        // disabled until showClients swaps them.
        linearEmpty.setVisibility(View.VISIBLE);
        linearSpinner.setVisibility(View.GONE);
        relativeMask.setVisibility(View.VISIBLE);
        relativeMask.setEnabled(false);

        // Must exist before the presenter delivers data, because showClients appends to it.
        accountList = new ArrayList<>();
        // The presenter is a shared singleton; binding points it at this fragment, and its delayed
        // asset load answers through showClients.
        presenter = OperationClientPresenter.getInstance();
        presenter.bind(this);
        presenter.getMockAccounts("jsonAccounts.json");

        return view;
    }


    @Override
    public void onViewCreated(View viewRoot, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(viewRoot, savedInstanceState);

        getClients();
        initSpinner();

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Refresh the account list 3s after the phone number changes
                phoneHandler.removeCallbacksAndMessages(null);
                // Each edit first cancels the pending lookup, so only the text present 3000 ms
                // after the last change is looked up; s is read when the runnable runs, which
                // gives the text at that moment.
                phoneHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spinnerCompte.setItems(getComptes(s.toString()));
                    }
                }, 3000);
            }
        });

    }


    @Override
    public void onDestroyView() {
        // Drops any pending phone lookup before the views are unbound, because that lookup writes
        // to spinnerCompte and editName.
        phoneHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @OnClick(R.id.linear_accounts_factures)
    public void showAccountFactures() {
        // Does nothing until an account is selected; the RIB action below follows the same rule.
        if (selectedAccount != null) {
            Intent intent = new Intent(getActivity(), MenuBillPaymentActivity.class);
            intent.putExtra("ACCOUNT", selectedAccount);
            getActivity().startActivity(intent);
        }
    }

    @OnClick(R.id.linear_accounts_virements)
    public void showAccountVirements() {
        // Builds the intent from the application instance and launches it through the fragment's
        // context, flagging isPoc like the QR actions.
        Intent intent = new Intent(AdriaApp.getInstance(), VirementActivity.class);
        intent.putExtra("isPoc", true);
        intent.putExtra("ACCOUNT", selectedAccount);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.linear_accounts_mouvements)
    public void showAccountMouvements() {
    }

    @OnClick(R.id.linear_accounts_edition_rib)
    public void showAccountRib() {

        if (selectedAccount != null) {
            Intent intent = new Intent(getActivity(), EditRibActivity.class);
            intent.putExtra("ACCOUNT", selectedAccount);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Cash-in and cash-out share goMasterCardQR and differ only in the isCashIn flag.
     */
    @OnClick(R.id.linear_accounts_cash_in)
    public void showAccountScanQR() {
        goMasterCardQR(true);

    }

    @OnClick(R.id.linear_accounts_cash_out)
    public void showAccountTransferts() {
        goMasterCardQR(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showErrorMessage(Throwable e, int code) {
        // Hands the failure and its code to ErrorReporter together with this fragment.
        ErrorReporter.report(this, e, code);
    }

    /**
     * Converts each array element to its JSON text and parses it into an Account with Gson,
     * appending to accountList, so repeated deliveries accumulate. It then resolves any spinner
     * selection made before data arrived and unmasks the content.
     */
    @Override
    public void showClients(JSONArray jsonArray) {
        Gson gson = new Gson();

        for (int i = 0; i < jsonArray.length(); i++) {
            Account account = null;
            try {
                account = gson.fromJson(jsonArray.get(i).toString(), Account.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            accountList.add(account);
        }
        if (spinnerCompte.getSelectedItem() != null) {
            selectedAccount = findAccount(String.valueOf(spinnerCompte.getSelectedItem().getId()));
        }

        linearEmpty.setVisibility(View.GONE);
        linearSpinner.setVisibility(View.VISIBLE);
        relativeMask.setVisibility(View.GONE);
    }
}
