/*
 * Shows one list of unpaid items, either cheques or LCN, depending on the is_check argument. When
 * the view is created, it binds the views, picks the matching presenter singleton and sets up an
 * empty adapter. Once the activity exists, it shows the loading view and asks the presenter for
 * page 1 with up to 100 items. The presenter answers through showUnpaid, which fills the list, or
 * showError, which shows the message. toggleView switches which of the three views is visible.
 */
package adria.com.standardv3.unpaid;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.requests.UnpaidChecksRQ;
import adria.com.standardv3.models.responses.UnpaidCheck;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReporter;

public class UnpaidCheckLCNFragment extends Fragment implements UnpaidCheckLCNView{
    /**
     * Bundle key for the flag: true selects cheques, false selects LCN.
     */
    public static String EXTRAS_IS_CHECK = "is_check";

    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.txt_issue) public TextViewAdria txtIssue;
    @BindView(R.id.loading_view) public ViewGroup loadingView;

    public UnpaidChecksAdapter adapter;
    /**
     * The same list instance is passed to the adapter at construction.
     */
    public List<AdriaItem> itemsList;
    public boolean isCheck ;
    public UnpaidCheckLCNPresenter presenter ;


    public static UnpaidCheckLCNFragment newInstance(boolean isCheck) {
        UnpaidCheckLCNFragment fragment = new UnpaidCheckLCNFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRAS_IS_CHECK,isCheck);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unpaid_check, container, false);
        ButterKnife.bind(this,view);
        // getArguments must be non-null, so the fragment has to be created through newInstance.
        isCheck = getArguments().getBoolean(EXTRAS_IS_CHECK);
        // Each kind gets its own singleton, so the cheque and LCN pages in the pager use different
        // presenter objects.
        if(isCheck)
        presenter = UnpaidCheckLCNPresenter.getCheckInstance();
        else
            presenter = UnpaidCheckLCNPresenter.getLCNInstance();
        presenter.bind(this);
        itemsList = new ArrayList<>();
        adapter = new UnpaidChecksAdapter(itemsList);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are in the order list, error text, loading view, so only the loading view is
        // visible until results arrive.
        toggleView(View.INVISIBLE,View.INVISIBLE,View.VISIBLE);
        UnpaidChecksRQ rq = new UnpaidChecksRQ();
        // Always requests page 1 with max 100; no later page is requested from this fragment.
        rq.setMax(100);
        rq.setPage(1);
        if(isCheck)
        presenter.loadUnpaidChecks(rq);
        else
        presenter.loadUnpaidLCN(rq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The singleton presenter outlives the fragment, so it is unbound here; its callbacks
        // return early when no view is set.
        presenter.unbind();
    }

    /**
     * Each argument is a View visibility constant. INVISIBLE keeps the view's layout space, unlike
     * GONE.
     */
    private void toggleView(int listVisibility,int txtIssueVisibilty,int loadingViewVisibilty){
        list.setVisibility(listVisibility);
        txtIssue.setVisibility(txtIssueVisibilty);
        loadingView.setVisibility(loadingViewVisibilty);
    }


    @Override
    public void showUnpaid(List<UnpaidCheck> unpaidChecks) {
        toggleView(View.VISIBLE,View.INVISIBLE,View.INVISIBLE);
        // Items are appended rather than replacing existing rows, so a second call adds to the
        // list. Each item is typed NORMAL_VIEW so the adapter inflates the cheque row layout.
        for (UnpaidCheck unpaidCheck : unpaidChecks) {
            AdriaItem<UnpaidCheck> adriaItem = new AdriaItem<>(unpaidCheck);
            adriaItem.setType(UnpaidChecksAdapter.NORMAL_VIEW);
            adapter.getItems().add(adriaItem);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        toggleView(View.INVISIBLE,View.VISIBLE,View.INVISIBLE);
        // The presenter passes the same "no result" string for empty results, HTTP errors and
        // network failures.
        txtIssue.setText(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showErrorMessage(Throwable throwable, int resource) {
        ErrorReporter.report(this,throwable,resource);
    }
}
