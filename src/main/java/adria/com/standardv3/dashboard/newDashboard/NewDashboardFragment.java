/*
 * Dashboard screen that shows a swipeable pager of accounts and cards and reports page changes to
 * its host activity. Once the view is inflated and bound and the presenter injected, onViewCreated
 * binds the presenter and requests accounts. The presenter answers through the NewDashboardView
 * callbacks, which toggle the empty view, pager and retry text, and showCardsAndAccounts installs
 * a fresh adapter. The isCards flag decides whether a newly shown list opens at the first card.
 * The host must implement OnSlideDashboardListener, and the presenter is unbound in onDestroy.
 */
package adria.com.standardv3.dashboard.newDashboard;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.dashboard.accounts.AccountsPagerAdapter;
import adria.com.standardv3.dashboard.accounts.DashAccountItem;
import adria.com.standardv3.dashboard.accounts.DashCardItem;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.requests.AccountsRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.models.responses.ContratAbonnement;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class NewDashboardFragment extends BaseFragment implements NewDashboardView, ViewPager.OnPageChangeListener {

    public static final String TAG = "DashboardFragment";

    @Inject
    public NewDashboardPresenter presenter;

    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.page_indicator)
    public CirclePageIndicator pageIndicator;
    @BindView(R.id.txt_error)
    public TextViewAdria txtError;

    /**
     * Null until the first non-null list arrives. While it is null, goToCards and goToAccounts
     * only record isCards and then return.
     */
    public AccountsPagerAdapter adapter;
    public OnSlideDashboardListener accountChangeListener;
    /**
     * Kept across reloads, so a list shown later still starts at the first card.
     */
    public boolean isCards = false;

    public static NewDashboardFragment newInstance() {

        Bundle args = new Bundle();

        NewDashboardFragment fragment = new NewDashboardFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.accueil);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_accounts, container, false);
        ButterKnife.bind(this, view);
        // The presenter is first used in onViewCreated, so it has to be injected here, before that
        // callback.
        AdriaApp.getInstance().getAdriaComponent().inject(this);

        // Converts an 8dp gap between pages into pixels for the current screen density.
        pager.setPageMargin(Utils.dipToPixels(getContext(), 8f));
        pager.addOnPageChangeListener(this);
        Utils.setViewElevation(pager, 10f);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is bound before the first request so its answers can reach this view.
        presenter.bind(this);
            loadAccounts(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement
        // OnSlideDashboardListener.
        accountChangeListener = (OnSlideDashboardListener) context;
    }

    /**
     * Shows the empty view, then asks the presenter for accounts of type ACCOUNTOPERATIONTYPECLRB,
     * passing fromBackground through unchanged.
     */
    public void loadAccounts(boolean fromBackground) {
        emptyView.setVisibility(View.VISIBLE);
        AccountsRQ rq = new AccountsRQ();
        rq.setAccountOperationType(AccountsRQ.AccountOperationType.ACCOUNTOPERATIONTYPECLRB);
        presenter.getAccounts(rq, fromBackground);
    }

    @OnClick(R.id.txt_error)
    public void onClickRetry() {
        loadAccounts(false);
    }



    /**
     * Reads the entry count once and then pops synchronously that many times, emptying the child
     * back stack.
     */
    public void showMain() {
        FragmentManager fragmentManager = getChildFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            fragmentManager.popBackStackImmediate();
        }

    }

    @Override
    public void showLoading() {
        emptyView.setVisibility(View.VISIBLE);
        pager.setVisibility(View.INVISIBLE);
        txtError.setVisibility(View.INVISIBLE);
    }

    /**
     * The message is ignored; only visibility changes, so that the tappable retry text appears.
     */
    @Override
    public void showError(String message) {
        emptyView.setVisibility(View.GONE);
        pager.setVisibility(View.INVISIBLE);
        txtError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEmptyAccount() {
        emptyView.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
    }


    @Override
    public void onEmtyCardList() {
        ((MainActivity)getActivity()).hideCardMenu(true);
    }

    @Override
    public void showCardsAndAccounts(List<DashAccountItem> allAccounts) {

        // A null list leaves every view as it is.
        if (allAccounts == null) return;

        // work on a copy of the given list
        List<DashAccountItem> accountList = new ArrayList<>(allAccounts);

        adapter = new AccountsPagerAdapter(getContext(), accountList, getActivity());
        pager.setAdapter(adapter);
        pageIndicator.setViewPager(pager);

        // With no page or one page the indicator is hidden, so a list of size 1 hides it and a
        // list of size 2 shows it.
        if (accountList.size() <= 1) {
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
        }

        emptyView.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
        txtError.setVisibility(View.INVISIBLE);
        // When cards were asked for, the pager opens on the index the presenter reports for the
        // first card among the adapter's items.
        if (isCards) {
            pager.setCurrentItem(presenter.getIndexOfFirstCard(adapter.getItems()));
        }

    }


    @Override
    public void showErrorLoadingAccounts() {
        emptyView.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorLoadingCards() {
        emptyView.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageSelected(int position) {


        // The position comes from the pager and indexes the adapter's item list. Card items are
        // cast to DashCardItem to reach their Card.
        DashAccountItem accountOrCard = adapter.getItems().get(position);
        if (accountOrCard.isCard()) {
            accountChangeListener.onSlideToCard(((DashCardItem) accountOrCard).getCard(), position);
        } else {
            accountChangeListener.onSlideToAccount(accountOrCard.getAccount(), position);
        }


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnSlideDashboardListener {
        void onSlideToAccount(Account account, int position);

        void onSlideToCard(Card card, int position);
    }


    /**
     * Positions before the first card move to the first card; others are kept. For example, if the
     * first card index is 3, position 1 selects 3 and position 4 selects 4.
     */
    public void goToCards(int position) {
        isCards = true;
        if (adapter == null) return;
        // check if the position lies before the first card
        if (position < presenter.getIndexOfFirstCard(adapter.getItems())) {
            // swap to first card position in mixed tab
            pager.setCurrentItem(presenter.getIndexOfFirstCard(adapter.getItems()));
        } else {
            pager.setCurrentItem(position);

        }

    }

    public void goToAccounts(int position) {
        isCards = false;
        if (adapter == null) return;
        // Jumps to the first page when the position is at or after the first card and that index
        // is not negative. For example, with the first card at 3, position 4 selects 0 and
        // position 2 selects 2. With a negative index, every position is kept.
        if (position >= presenter.getIndexOfFirstCard(adapter.getItems()) &&
                presenter.getIndexOfFirstCard(adapter.getItems()) >= 0) {
            pager.setCurrentItem(0);
        } else {
            pager.setCurrentItem(position);

        }
    }


    /**
     * The null check covers calls made before the presenter has been injected.
     */
    public void removeOldAccounts() {
        if(presenter != null)
     presenter.removeOldAccounts();
    }


    /**
     * selectedItem is not used; switching a contract clears the child back stack and reloads the
     * accounts of the new contract from the server.
     */
    public void onContractSwitched(ContratAbonnement selectedItem) {
            showMain();
            loadAccounts(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showErrorMessage(Throwable throwable, int reason) {
        // Passes this fragment, the error and the reason code on to ErrorReporter.
        ErrorReporter.reportError(this, throwable, reason);
    }


    public void setCards(boolean cards) {
        isCards = cards;
    }
}
