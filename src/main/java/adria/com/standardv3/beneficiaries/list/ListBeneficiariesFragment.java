/*
 * Screen listing beneficiaries, with a segmented control choosing the status group,
 * pull-to-refresh, and a button to add a beneficiary. listBeneficiaries is handed to the adapter
 * as its full list, so clearing or adding to it, or to adapter.getItems(), changes the same data;
 * the filter is then run again for selected_segment. Each resume clears the list and asks the
 * presenter for a full load, while a refresh only adds beneficiaries whose id is not yet held. The
 * presenter is injected and bound in onCreate and unbound in onDestroy.
 */
package adria.com.standardv3.beneficiaries.list;

import adria.com.standardv3.R;
import adria.com.standardv3.beneficiaries.save.CreateBeneficiaryActivity;
import adria.com.standardv3.beneficiaries.save.CreateBeneficiaryFragment;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.requests.AccountsRQ;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.AccountsBFList;
import adria.com.standardv3.models.responses.Task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class ListBeneficiariesFragment extends BaseFragment implements ListBeneficiairesView {

    @BindView(R.id.beneficiaires_lv)
    public RecyclerView recyclerView;

    @BindView(R.id.seg_filter)
    public SegmentedButtonGroup segFilter;

    @BindView(R.id.add_beneficiaire_btn)
    public FloatingActionButton addBeneficiaireBtn;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;



    public ListBeneficiairesAdapter adapter;
    public List<AccountBF> listBeneficiaries;

    /**
     * Index of the chosen segment (0 valid, 1 ongoing, 2 rejected). It matches the adapter's
     * filter constants, so it can be passed straight to the filter after each reload.
     */
    public int selected_segment = 0;

    @Inject
    public ListBeneficiairesPresenter presenter;

    @BindView(R.id.txt_list_empty)
    public TextViewAdria textListEmpty;

    public static ListBeneficiariesFragment newInstance() {
        Bundle args = new Bundle();
        ListBeneficiariesFragment fragment = new ListBeneficiariesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.mes_beneficiaires);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before bind, since presenter stays null until the component sets it.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        presenter.bind(this);
        // Created before onCreateView so the adapter built there shares this exact list.
        listBeneficiaries = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_beneficiaries, container, false);
        ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListBeneficiairesAdapter(listBeneficiaries);
        recyclerView.setAdapter(adapter);
        // Each segment tap filters again from a fresh snapshot and records the segment, so later
        // reloads keep the same group.
        segFilter.setOnClickedButtonPosition(new SegmentedButtonGroup.OnClickedButtonPosition() {
            @Override
            public void onClickedButtonPosition(int position) {
                switch (position) {
                    // Bénéficiaires validés
                    case 0:
                        adapter.getFilter().filter(String.valueOf(ListBeneficiairesAdapter.FILTER_VALID));
                        selected_segment = 0;
                        break;

                    // Bénéficiaires en cours
                    case 1:
                        adapter.getFilter().filter(String.valueOf(ListBeneficiairesAdapter.FILTER_ONGOING));
                        selected_segment = 1;
                        break;

                    // Bénéficiaires rejetés
                    case 2:
                        adapter.getFilter().filter(String.valueOf(ListBeneficiairesAdapter.FILTER_DELETED));
                        selected_segment = 2;
                        break;
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner, then asks for data through the refresh path, which merges new
                // entries rather than replacing the list.
                swipeRefreshLayout.setRefreshing(true);
                presenter.refreshBeneficiaries(new AccountsRQ());
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Hides the button while scrolling down, or while scrolling up if it is showing;
                // onScrollStateChanged brings it back once scrolling stops.
                if (dy > 0 || (dy < 0 && addBeneficiaireBtn.isShown()))
                    addBeneficiaireBtn.hide();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    addBeneficiaireBtn.show();

                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads: the list is emptied and the spinner shown until the
        // presenter answers through displayListBeneficiaires or showError.
        textListEmpty.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        listBeneficiaries.clear();
        presenter.getListBeneficiaires(new AccountsRQ());
    }

    @OnClick(R.id.add_beneficiaire_btn)
    public void onClickCreateBeneficiary() {
        // On a tablet in landscape the creation form opens as a fragment inside main_content;
        // otherwise it opens as a separate activity.
        if (getResources().getBoolean(R.bool.is_tablet_landscape))
            Utils.addFragment((MainActivity) getActivity(),
                    CreateBeneficiaryFragment.newInstance(), R.id.main_content, true);
        else {
            Intent intent = new Intent(getActivity(), CreateBeneficiaryActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        // Detaches the fragment from the presenter, whose callbacks check the view for null before
        // using it.
        presenter.unbind();
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        // Stops the spinner, then shows the empty-list text only when no beneficiaries are held.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (listBeneficiaries.size() > 0) {
            textListEmpty.setVisibility(View.GONE);
        } else {
            textListEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorRefresh(String message) {
        // Unlike showError, the message appears as a toast before the same empty-text check.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        swipeRefreshLayout.setRefreshing(false);
        if (listBeneficiaries.size() > 0) {
            textListEmpty.setVisibility(View.GONE);
        } else {
            textListEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMessage(Throwable e, int root) {
        ErrorReporter.report(this, e, root);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void displayListBeneficiaires(AccountsBFList accountsBFList) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // getItems is listBeneficiaries itself, so this empties the fragment's list before the new
        // accounts are added.
        adapter.getItems().clear();
        ArrayList<AccountBF> list = accountsBFList.getAccounts();
        if (listBeneficiaries.size() > 0) {
            textListEmpty.setVisibility(View.GONE);
        } else {
            textListEmpty.setVisibility(View.VISIBLE);
        }
        // The visibility set here, from the accounts just received, is the one that stays.
        if (list.size() > 0) {
            textListEmpty.setVisibility(View.GONE);
        } else {
            textListEmpty.setVisibility(View.VISIBLE);
        }
        adapter.getItems().addAll(list);
        // Filters again with the remembered segment so the displayed rows match the chosen group;
        // with segment 1, for example, only ongoing statuses appear.
        adapter.getFilter().filter(String.valueOf(selected_segment));
    }

    @Override
    public void displayRefreshedBeneficiaries(AccountsBFList accountsBFList) {
        swipeRefreshLayout.setRefreshing(false);

        List<AccountBF> newBeneficiaries = new ArrayList<>();

        // Keeps only accounts whose idBenef is not already held. With held ids A and B and
        // received a, C, only C is new, since the match ignores case.
        for (AccountBF i : accountsBFList.getAccounts()) {
            if (!isBeneficiaryInList(i)) {
                newBeneficiaries.add(i);
            }
        }

        if (newBeneficiaries.size() > 0) {
            textListEmpty.setVisibility(View.GONE);
            // Inserted at the front so new beneficiaries appear first, then the current group is
            // filtered again.
            adapter.getItems().addAll(0, newBeneficiaries);
            adapter.getFilter().filter(String.valueOf(selected_segment));
        } else {
            textListEmpty.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Liste à jour", Toast.LENGTH_SHORT).show();
        }
        // Final visibility depends on the full held list, which now includes any added entries. A
        // refresh with nothing new therefore still hides the text if beneficiaries exist.
        if (listBeneficiaries.size() > 0)
            textListEmpty.setVisibility(View.GONE);
        else {
            textListEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear scan of the held list comparing idBenef without regard to case; each received account
     * costs one pass over the held list.
     */
    private boolean isBeneficiaryInList(AccountBF i) {
        List<AccountBF> items = adapter.getItems();
        for (AccountBF j : items) {
            if (j.getIdBenef().equalsIgnoreCase(i.getIdBenef())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any task change triggers a full reload, and the reply replaces the held list through
     * displayListBeneficiaires.
     */
    public void onBeneficiaryStateChanged(Task task) {
        presenter.getListBeneficiaires(new AccountsRQ());
    }

}
