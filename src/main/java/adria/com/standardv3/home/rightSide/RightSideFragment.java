/*
 * Shows the latest tasks and the movements of the selected account in two RecyclerViews, and
 * passes a tap on the tasks title to a host listener. onCreateView binds the views, creates empty
 * adapters and binds the shared presenter. onViewCreated then asks the presenter for tasks and, if
 * an account is already set, for the chart and movements. The presenter answers through the
 * RightSideView methods, which switch between the loading, empty and list views and refill the
 * adapters. setCurrentAccount works before or after view creation, because it fetches only once
 * the presenter field is set.
 */
package adria.com.standardv3.home.rightSide;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountMvt;
import adria.com.standardv3.models.responses.ChartResponse;
import adria.com.standardv3.models.responses.Task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReporter;

public class RightSideFragment extends BaseFragment implements RightSideView {

    @BindView(R.id.list_tasks)
    public RecyclerView listTasks;
    @BindView(R.id.list_mvt)
    public RecyclerView listMvt;
    @BindView(R.id.txt_title_mvt)
    public TextViewAdria txtTitleMvt;
    @BindView(R.id.btn_title_tasks)
    public TextViewAdria btnTitleTasks;
    @BindView(R.id.empty_text)
    public TextViewAdria emptyText;
    @BindView(R.id.loading_view)
    public LinearLayout loadingView;

    public RightSideTasksAdapter tasksAdapter;
    public RightSideMvtAdapter mvtAdapter;
    public HomeRightSideListener homeRightSideListener;
    /**
     * Singleton obtained in onCreateView; it stays null before then, which is why
     * setCurrentAccount checks it.
     */
    public RightSidePresenter presenter;
    /**
     * Account chosen by the host; showMvts fills the list only when the incoming account's id
     * equals this one's, ignoring case, so a late result for an earlier account is dropped.
     */
    public Account currentAccount;
    @BindView(R.id.loading_tasks_view)
    public LinearLayout loadingTasksView;

    /**
     * The argument bundle is left empty; the account and listener are passed afterwards through
     * setCurrentAccount and setHomeRightSideListener.
     */
    public static RightSideFragment newInstance() {
        Bundle args = new Bundle();
        RightSideFragment fragment = new RightSideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_right_side, container, false);
        // Must run before the following lines, which use the @BindView fields that this call fills
        // in.
        ButterKnife.bind(this, contentView);
        listTasks.setLayoutManager(new LinearLayoutManager(getContext()));
        listMvt.setLayoutManager(new LinearLayoutManager(getContext()));
        tasksAdapter = new RightSideTasksAdapter(new ArrayList<>());
        // false makes the adapter build account movement rows, not card rows, so its items must
        // wrap AccountMvt objects.
        mvtAdapter = new RightSideMvtAdapter(new ArrayList<>(),false);
        listTasks.setAdapter(tasksAdapter);
        listMvt.setAdapter(mvtAdapter);
        presenter = RightSidePresenter.getInstance();
        presenter.bind(this);
        // The tasks area starts in its loading state until showTasks hides the loading view and
        // shows the list.
        loadingTasksView.setVisibility(View.VISIBLE);
        listTasks.setVisibility(View.INVISIBLE);
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Detaches this fragment from the static presenter instance, which outlives it.
        presenter.unbind();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tasks are requested on every view creation, whether or not an account is set.
        presenter.getLastTasks();
        // The chart and the movements are only requested when setCurrentAccount was called
        // before the view was created.
        if(currentAccount!=null) {
            presenter.getGraph(currentAccount);
            presenter.fetchMvt(currentAccount);
        }
    }

    private void addFakeMvts() {
        List<AdriaItem> adriaItems = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            AccountMvt accountMvt = new AccountMvt();
            accountMvt.setSens(i % 2 == 0 ? "C" : "D");
            accountMvt.setLibelle("Mouvement " + i);
            accountMvt.setCredit_(i * 10 + "");
            accountMvt.setDebit_(i * 10 + "");
            adriaItems.add(new AdriaItem(accountMvt));
        }
        mvtAdapter.getItems().addAll(adriaItems);
        mvtAdapter.notifyDataSetChanged();
    }

    /**
     * Before onCreateView the account is only stored and onViewCreated fetches for it. After that,
     * movements are fetched at once, but no new chart is requested.
     */
    public void setCurrentAccount(Account currentAccount) {
        this.currentAccount = currentAccount;
        if(presenter!=null)
          presenter.fetchMvt(currentAccount);
    }

    public void setHomeRightSideListener(HomeRightSideListener listener) {
        this.homeRightSideListener = listener;
    }

    @OnClick(R.id.btn_title_tasks)
    public void onClickShowAllTasks() {
        // Without a listener the click is ignored.
        if (homeRightSideListener != null)
            homeRightSideListener.onClickShowAllTasks();
    }

    public interface HomeRightSideListener {
        void onClickShowAllTasks();

        void onClickShowAllMvts();
    }

    /**
     * fetchMvt calls this just before each movement request, so the list and empty text stay
     * hidden until a result arrives.
     */
    @Override
    public void showLoading() {
        listMvt.setVisibility(View.INVISIBLE);
        emptyText.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyMvts(Account account) {
        // The empty text replaces the list whatever account the result belongs to.
        listMvt.setVisibility(View.INVISIBLE);
        emptyText.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        if(currentAccount!=null) {
            if (account.getIdAccount().equalsIgnoreCase(currentAccount.getIdAccount())) {

            }
        }
    }

    @Override
    public boolean isApplyTitle() {
        return false;
    }

    @Override
    public void showMvts(Account account, List<AccountMvt> mvts) {
        // Visibility is switched for any account, but the list is refilled only when
        // currentAccount is set and its id matches; for example, ids "a12" and "A12" count as the
        // same.
        listMvt.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        if(currentAccount!=null) {
            if (account.getIdAccount().equalsIgnoreCase(currentAccount.getIdAccount())) {
                // Each movement is wrapped in an AdriaItem, the item type the adapter holds.
                List<AdriaItem> adaptedMvts = new ArrayList<>();
                for (AccountMvt accountMvt : mvts) {
                    adaptedMvts.add(new AdriaItem(accountMvt));
                }
                // New movements replace what is already listed, like showTasks does.
                mvtAdapter.getItems().clear();
                mvtAdapter.getItems().addAll(adaptedMvts);
                mvtAdapter.notifyDataSetChanged();
            }
        }
    }
    public void refreshTasks(){
        // Requires the view to have been created, since presenter is assigned in onCreateView.
        presenter.getLastTasks();
    }

    @Override
    public void showTasks(List<Task> tasks, int total) {
        loadingTasksView.setVisibility(View.INVISIBLE);
        listTasks.setVisibility(View.VISIBLE);
        // Items are rebuilt from scratch on each call, and a single notifyDataSetChanged after the
        // loop redraws them together.
        tasksAdapter.getItems().clear();
        for (Task task : tasks) {
            AdriaItem<Task> relatedItem = new AdriaItem<>(task);
            tasksAdapter.getItems().add(relatedItem);
        }
        tasksAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showErrorMessage(Throwable t, int requestCode) {
        // Passes the fragment, the failure and the request code on to ErrorReporter.
        ErrorReporter.report(this, t, requestCode);
    }

    @Override
    public void showChart(ChartResponse chart, Account account) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
