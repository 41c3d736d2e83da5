/*
 * Shows the favorite contacts as a swipe-refresh list and acts as the presenter's view, switching
 * among the list, loading and error panels through toggleView. The injected presenter is bound in
 * onCreate and unbound in onDestroy, and the list is requested when the view is created and again
 * on each resume. Taps on a contact and on the add button open the detail or add screens: as
 * fragments in the activity's main_content in tablet landscape, and as separate activities
 * otherwise. In selection mode the empty and list states leave the add button as it is, while
 * showLoading always shows it.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.requests.FavoriteListRQ;
import adria.com.standardv3.models.responses.FavoriteContact;
import adria.com.standardv3.tasks.sign.SignTaskFragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AddFabClickListener;
import unnamed.ErrorReporter;

public class ListFavContactsFragment extends BaseFragment implements FavoriteListView,
        EditFavContactFragment.OnEditContactListener, SwipeRefreshLayout.OnRefreshListener,
        ListFavContactsAdapter.OnClickFavContactListener, SignTaskFragment.RemoveListener {

    @BindView(R.id.list)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fab_add)
    public FloatingActionButton addFab;
    @BindView(R.id.loading_view)
    public View loadingView;
    @BindView(R.id.txt_error)
    public TextViewAdria txtError;

    @BindView(R.id.error_view)
    public View errorView;

    @BindView(R.id.btn_retry)
    public TextViewAdria btnRetry;


    public boolean selectContact;
    public ProgressDialog dialog;

    public ListFavContactsAdapter listFavContactsAdapter;
    public List<AdriaItem> listItems;
    public FavoriteListRQ favoriteListRQ;
    public ViewGroup parentView;


    /**
     * The key must match the one read in onCreate.
     */
    public static ListFavContactsFragment newInstance(boolean isSignTaskSelect) {
        Bundle args = new Bundle();
        ListFavContactsFragment fragment = new ListFavContactsFragment();
        args.putBoolean("select_contact_", isSignTaskSelect);
        fragment.setArguments(args);
        return fragment;
    }


    @Inject
    public FavoriteListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter.bind, since presenter is null until then.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        // Missing arguments mean normal mode.
        selectContact = getArguments() != null && getArguments().getBoolean("select_contact_");
        presenter.bind(this);
        // Created here rather than in onCreateView, so the same list backs each adapter built when
        // the view is recreated.
        listItems = new ArrayList<>();
        favoriteListRQ = new FavoriteListRQ();
        setHasOptionsMenu(true);
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Chargement...");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_list, container, false);
        ButterKnife.bind(this, view);
        parentView = (ViewGroup) view;
        // The presenter calls showLoading synchronously inside this call, so the views must
        // already be bound; results arrive later through the callback, after the adapter is
        // attached.
        presenter.getFavoriteList(favoriteListRQ);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Clicks on the load-more footer do nothing here.
        listFavContactsAdapter = new ListFavContactsAdapter(listItems,
                () -> {

                });
        listFavContactsAdapter.setListener(this);
        recyclerView.setAdapter(listFavContactsAdapter);

        addFab.setOnClickListener(new AddFabClickListener(this));

        return view;
    }

    @Override
    public void showLoading() {
        // Shown even in selection mode.
        addFab.setVisibility(View.VISIBLE);
        toggleView(View.GONE, View.VISIBLE, View.GONE);
    }

    @Override
    public void showEmpty() {
        if (!selectContact)
            addFab.setVisibility(View.VISIBLE);
        toggleView(View.GONE, View.GONE, View.VISIBLE);
        // The empty state reuses the error panel, with its retry button labeled as a refresh.
        btnRetry.setVisibility(View.VISIBLE);
        btnRetry.setText("Actualiser");
        txtError.setText("Aucun favoris");
    }

    @Override
    public void showError(boolean isFatal) {
        toggleView(View.GONE, View.GONE, View.VISIBLE);
        // The retry button appears only for fatal errors, that is a failing status or a network
        // failure; a missing list hides it.
        btnRetry.setVisibility(isFatal ? View.VISIBLE : View.GONE);
        txtError.setText(R.string.error_message);
    }

    @Override
    public void showFavContacts(List<FavoriteContact> contacts) {
        if (!selectContact)
            addFab.setVisibility(View.VISIBLE);
        // The list is cleared and redrawn before it is refilled, then notified once more, so each
        // call replaces all rows.
        listFavContactsAdapter.getItems().clear();
        listFavContactsAdapter.notifyDataSetChanged();
        toggleView(View.VISIBLE, View.GONE, View.GONE);
        for (FavoriteContact contact : contacts) {
            AdriaItem<FavoriteContact> adriaItem = new AdriaItem<>(contact);
            listFavContactsAdapter.getItems().add(adriaItem);
        }
        listFavContactsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_retry)
    public void onClickRetry() {
        // Retry resets the request to page 1 before reloading.
        favoriteListRQ.setPage(1);
        presenter.getFavoriteList(favoriteListRQ);
    }

    /**
     * Argument order is list, loading, error; the list visibility is applied to the swipe layout.
     */
    private void toggleView(int listViewVisibility, int loadingViewVisibility, int errorViewVisibility) {

        loadingView.setVisibility(loadingViewVisibility);
        errorView.setVisibility(errorViewVisibility);
        swipeRefreshLayout.setVisibility(listViewVisibility);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void onRefresh() {
        // A swipe only stops the spinner; it does not reload.
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void showRefreshTasksError() {
        swipeRefreshLayout.setRefreshing(false);
        SnackBarAdria.initSnackBar(getActivity(),
                parentView,
                getResources().getString(R.string.message_no_new_favorite_item));
    }

    @Override
    public void showLoadMoreError() {
        // Only a list that ends in the load-more footer has a row to reset: setObject(false)
        // changes that item's payload, and notifyItemChanged redraws only that row.
        List<AdriaItem> items = listFavContactsAdapter.getItems();
        if (!items.isEmpty() && items.get(items.size() - 1).getType() == ListFavContactsAdapter.FOOTER_VIEW) {
            AdriaItem adriaItem = items.get(items.size() - 1);
            adriaItem.setObject(false);
            listFavContactsAdapter.notifyItemChanged(items.size() - 1);
        }
        Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickFavContact(FavoriteContact contact, int position) {

        // In tablet landscape the detail opens as a fragment in the current activity's
        // main_content; otherwise a separate activity opens.
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(),
                    DetailFavContactFragment.newInstance(contact),
                    R.id.main_content,
                    true);
        } else {
            Intent intent = new Intent(getActivity(), DetailFavContactActivity.class);
            // The contact is passed under the "ACCOUNT" key.
            intent.putExtra("ACCOUNT", contact);
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart, so bus events arrive only between onStart and
        // onStop.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getInstance().register(this);
        listFavContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEditContactSuccess(FavoriteContact updatedContact) {
        // Uses a fresh request, so the page set on favoriteListRQ is not carried over.
        presenter.getFavoriteList(new FavoriteListRQ());
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_favorite_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, the first one included, right after the request made in
        // onCreateView; setting the adapter again rebinds every row.
        presenter.getFavoriteList(favoriteListRQ);

        listFavContactsAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(listFavContactsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // getFragmentManager is null when the fragment is detached; the result is forwarded to the
        // add fragment found by its tag.
        if (getFragmentManager() != null) {
            Fragment fragFav = getFragmentManager().findFragmentByTag("AddFavContactFragment");
            if (fragFav != null) {
                fragFav.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onAddClick(View v) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        Fragment prev = getFragmentManager().findFragmentByTag("AddFavContactFragment");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);

        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(),
                    AddFavContactFragment.newInstance(), R.id.main_content,
                    true);
        } else {
            startActivity(new Intent(getActivity(), AddFavContactActivity.class));
        }

    }

    @Override
    public void onRemoveItem() {

    }

    @Override
    public void showError(String message) {
        // The progress dialog is dismissed before the toast; ""+message turns a null message into
        // the text "null" instead of throwing.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(Throwable throwable, int key) {
        ErrorReporter.showErrorMessage(this, throwable, key);
    }
}
