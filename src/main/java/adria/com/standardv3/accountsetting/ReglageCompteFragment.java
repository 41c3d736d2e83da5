/*
 * Shows the user's accounts as a reorderable list and fills it through a shared presenter.
 * onCreateView binds the views, attaches this fragment to the presenter and hands an empty
 * itemsList to the adapter. It also attaches a drag helper. onActivityCreated, which runs
 * afterwards, asks the presenter to load the accounts. The presenter answers with showOrderCompte,
 * whose accounts are wrapped as account rows and added, or with showError, which toggles the
 * empty-list label. onDestroy detaches the fragment from the presenter.
 */
package adria.com.standardv3.accountsetting;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.requests.OrderAccountRQ;
import adria.com.standardv3.models.responses.OrderAccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.ErrorReporter;

public class ReglageCompteFragment extends BaseFragment implements ReglageCompteView {

    @BindView(R.id.comptes_rv)
    public RecyclerView list;

    @BindView(R.id.txt_list_empty)
    public TextViewAdria textListEmpty;

    public ReglageComptePresenter presenter;
    public ReglageCompteAdapter adapter;
    /**
     * This is the list handed to the adapter at creation; drag moves swap entries in it directly,
     * and showError decides the label's visibility from its size.
     */
    public List<AdriaItem> itemsList;


    public ReglageCompteFragment() {
    }

    /**
     * Builds the fragment with an empty arguments bundle, since the screen takes no parameters.
     */
    public static ReglageCompteFragment newInstance() {

        ReglageCompteFragment fragment = new ReglageCompteFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The request is sent with no fields set. Because onCreateView runs before
        // onActivityCreated, the presenter already has this fragment bound when the call is made.
        OrderAccountRQ orderAccountRQ = new OrderAccountRQ();

        presenter.loadOrderCompte(orderAccountRQ);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_reglage_compte, container, false);

        ButterKnife.bind(this, v);

        // getReglageCompteInstance creates the presenter on first use and returns the same one
        // afterwards, and bind attaches this fragment as its view.
        presenter = ReglageComptePresenter.getReglageCompteInstance();

        presenter.bind(this);

        itemsList = new ArrayList<>();

        adapter = new ReglageCompteAdapter(itemsList);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        list.setAdapter(adapter);

        // Items can be reordered by dragging up and down
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

                // Each onMove swaps the two entries and reports the move. For example, dragging
                // the row at 0 onto the row at 1 swaps entries 0 and 1, and returning true tells
                // the helper the move was accepted.
                Collections.swap(itemsList, source.getAdapterPosition(), target.getAdapterPosition());
                adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {

            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);

        itemTouchHelper.attachToRecyclerView(list);

        return v;
    }

    @Override
    public void showOrderCompte(List<OrderAccount> orderAccountList) {

        OrderAccount orderAccount;

        // Each account is wrapped as a NORMAL_VIEW item and appended after whatever the adapter
        // already holds; nothing is cleared first.
        for(Iterator<OrderAccount> iterator = orderAccountList.iterator(); iterator.hasNext();){

            orderAccount = iterator.next();

            AdriaItem<OrderAccount> item = new AdriaItem<>(orderAccount);

            item.setType(ReglageCompteAdapter.NORMAL_VIEW);

            adapter.getItems().add(item);
        }

        // A single full refresh after the loop covers all appended items at once.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void showError(String error) {

        // The error text is not used here; the empty-list label is shown only when no items are in
        // the list and hidden otherwise.
        if(itemsList.size() > 0){
            textListEmpty.setVisibility(View.GONE);
        }
        else{
            textListEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMessage(Throwable throwable, int errorResId) {
        // Reporting is handed to ErrorReporter together with this fragment, the throwable and a
        // string resource id.
        ErrorReporter.report(this, throwable, errorResId);
    }

    @Override
    public void showLoading() {

    }
}
