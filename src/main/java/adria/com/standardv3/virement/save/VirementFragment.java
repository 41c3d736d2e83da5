/*
 * Lists the accounts a transfer can go to from one selected account, and opens the transfer form
 * when one is tapped. onCreateView binds the views, injects and binds the presenter, reads the
 * selected account and attaches an AccountsAdapter. onViewCreated then asks the presenter for own
 * accounts. The presenter answers with showAccounts, which replaces the adapter's items, and
 * afterwards with showAccountsBf, which appends beneficiary rows, so that order must hold.
 * Pull-to-refresh repeats the request with force set, which skips the presenter's cached lists.
 */
package adria.com.standardv3.virement.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.virement.save.form.FormVirementActivity;
import adria.com.standardv3.virement.save.form.FormVirementFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class VirementFragment extends BaseFragment implements VirementView,
        AccountsAdapter.OnClickAccountListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.account_view)
    public AccountView accountView;
    @BindView(R.id.loading_view)
    public LinearLayout loadingView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This list is handed to the adapter in onCreateView. From then on the show methods change the
     * adapter's item list.
     */
    public List<AdriaItem> adriaItems = new ArrayList<>();
    @Inject
    public VirementPresenter presenter;
    public AccountsAdapter adapter;
    /**
     * This is the account read from the "ACCOUNT" argument. It is shown in accountView, left out
     * of the list and passed to the form under "ACCOUNT".
     */
    public Account selectedAccountDB;


    @Override
    public String getTitle() {
        return getResources().getString(R.string.virements);
    }

    /**
     * The account is stored as a Parcelable argument so it survives fragment recreation.
     * onCreateView reads it back under the same key.
     */
    public static VirementFragment newInstance(Account account) {
        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", account);

        VirementFragment fragment = new VirementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClickAccount(Account account) {
        // Tablets open the form as a fragment inside MainActivity's main_content. Any other host
        // activity, such as VirementActivity, opens the form activity instead.
        if (getResources().getBoolean(R.bool.is_tablet) && getActivity() instanceof MainActivity) {
            FormVirementFragment fragment = FormVirementFragment.newInstance(selectedAccountDB, account);
            Utils.addFragment((MainActivity) getActivity(), fragment, R.id.main_content, true);
        } else {
            // The fragment's own account goes under ACCOUNT and the tapped one under ACCOUNT_CR.
            // EXTRA_TO_MY_ACCOUNT is true here and false in onClickAccountBF.
            Intent intent = new Intent(getContext(), FormVirementActivity.class);
            intent.putExtra("ACCOUNT", selectedAccountDB);
            intent.putExtra("ACCOUNT_CR", account);
            intent.putExtra(FormVirementFragment.EXTRA_TO_MY_ACCOUNT, true);
            startActivity(intent);
        }
    }

    @Override
    public void onClickAccountBF(AccountBF bf) {
        // Makes the same choice between an in-place fragment and FormVirementActivity as
        // onClickAccount, but passes the beneficiary account.
        if (getResources().getBoolean(R.bool.is_tablet) && getActivity() instanceof MainActivity) {
            FormVirementFragment fragment = FormVirementFragment.newInstance(selectedAccountDB, bf);
            Utils.addFragment((MainActivity) getActivity(), fragment, R.id.main_content, true);
        } else {
            Intent intent = new Intent(getContext(), FormVirementActivity.class);
            intent.putExtra("ACCOUNT", selectedAccountDB);
            intent.putExtra("ACCOUNT_CR", bf);
            intent.putExtra(FormVirementFragment.EXTRA_TO_MY_ACCOUNT, false);
            startActivity(intent);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_virement, container, false);

        ButterKnife.bind(this, view);

        // Injection has to come before presenter.bind, because the presenter field stays null
        // until the component fills it.
        AdriaApp.getInstance().getAdriaComponent().inject(this);

        presenter.bind(this);

        // The argument set by newInstance must hold a non-null account, because showAccounts
        // compares every id against it.
        selectedAccountDB = getArguments().getParcelable("ACCOUNT");
        accountView.bind(selectedAccountDB);

        adapter = new AccountsAdapter(adriaItems, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Until the first showAccounts only the loading view shows. INVISIBLE, unlike GONE, keeps
        // the list's layout space.
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with presenter.bind in onCreateView. The presenter's callbacks skip view updates
        // when no view is bound.
        presenter.unbind();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // With force set to true, the presenter fetches again even when both cached lists are
        // filled.
        presenter.requestAccountsCR(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has bound the presenter and built the adapter, so results
        // have somewhere to go. A non-forced call may replay the cached lists at once.
        presenter.requestAccountsCR(false);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showAccounts(List<Account> accounts) {
        loadingView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        List<AdriaItem> items = new ArrayList<>();
        for (Account account : accounts) {
            // The selected account is left out. For example, four own accounts, one of them the
            // selected one, give three rows plus the header.
            if (!account.getIdAccount().equals(selectedAccountDB.getIdAccount())) {
                AdriaItem<Account> item = new AdriaItem<>(account);
                item.setType(AccountsAdapter.MY_ACCOUNT_VIEW);
                items.add(item);
            }
        }

        // The "vers_mes_comptes" header is added at index 0 only when at least one own account
        // remains, so an empty section never gets a title.
        if (items.size() > 0){
            AdriaItem<String> stringAdriaItem = new AdriaItem<>(getString(R.string.vers_mes_comptes));
            stringAdriaItem.setType(AccountsAdapter.HEADER_VIEW);

            items.add(0, stringAdriaItem);
        }


        // Clearing here drops both sections from the previous load. showAccountsBf then appends,
        // so beneficiary rows land after own accounts.
        adapter.getItems().clear();
        adapter.getItems().addAll(items);
        adapter.notifyDataSetChanged();

        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showAccountsBf(List<AccountBF> accountsBf) {
        List<AdriaItem> items = new ArrayList<>();
        for (AccountBF accountBF : accountsBf) {
            // Only beneficiaries whose status equals "Signe", ignoring case, are listed. The
            // header below counts only those.
            if (accountBF.getStatut().equalsIgnoreCase("Signe")){
                AdriaItem<AccountBF> item = new AdriaItem<>(accountBF);
                item.setType(AccountsAdapter.BF_ACCOUNT_VIEW);
                items.add(item);
            }
        }

        if (items.size() > 0){
            AdriaItem<String> stringAdriaItem = new AdriaItem<>(getString(R.string.vers_mes_comptes_externes));
            stringAdriaItem.setType(AccountsAdapter.HEADER_VIEW);

            items.add(0, stringAdriaItem);
        }

        // Appends without clearing, which relies on showAccounts having just rebuilt the list.
        adapter.getItems().addAll(items);
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void showError(String error) {
        // Only stops the refresh spinner. The loading view and the list keep their current
        // visibility.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorMessage(Throwable throwable, int apiId) {
        // API failures are passed to ErrorReporter together with the id of the failing API.
        ErrorReporter.report(this, throwable, apiId);
    }
}
