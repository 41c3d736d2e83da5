/*
 * Shows one card's movements as a paged, date-grouped list. onCreateView fills a CardMvtRQ with
 * the card number and account id, binds to the shared CardMvtPresenter and requests the first
 * page. The presenter answers through the CardMvtView methods, which switch among the loading,
 * list and error panes. Every movement received is kept in cardMvts, and each delivery turns it
 * into header and row items, plus a footer item while more remain. The footer's Boolean object
 * marks a page load in progress, and each successful page advances the request's page number.
 */
package adria.com.standardv3.mvt.cards;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.AdriaCardView;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.requests.CardMvtRQ;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.models.responses.CardMvt;
import adria.com.standardv3.mvt.MvtAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ErrorReporter;

public class CardMvtFragment extends BaseFragment implements CardMvtView {

    public Card card;
    /**
     * One request object is shared by the first and later fetches; showMvts and showMoreMvts
     * increment its page, so the next fetchMoreMvt asks for the following page.
     */
    public CardMvtRQ cardMvtRQ = new CardMvtRQ();
    @BindView(R.id.account_view)
    public AccountView accountView;
    @BindView(R.id.card_view)
    public AdriaCardView cardView;
    @BindView(R.id.txt_error)
    public TextViewAdria txtError;
    @BindView(R.id.btn_retry)
    public TextViewAdria btnRetry;
    @BindView(R.id.list)
    public RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    public View loadingView;
    @BindView(R.id.error_view)
    public View errorView;
    @BindView(R.id.multiple_actions)
    public FloatingActionsMenu multipleActions;
    public List<AdriaItem> mvtItemList = new ArrayList<>();
    /**
     * Holds every movement received so far across all pages; the adapter items are rebuilt from
     * it, not from the latest page alone.
     */
    public List<CardMvt> cardMvts = new ArrayList<>();
    public MvtAdapter accountMvtAdapter;
    public CardMvtPresenter presenter;


    /**
     * Storing the card in the arguments lets onCreateView read it back, including when the system
     * recreates the fragment.
     */
    public static CardMvtFragment newInstance(Card card) {
        Bundle args = new Bundle();
        args.putParcelable("CARD", card);
        CardMvtFragment fragment = new CardMvtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mvt, container, false);
        ButterKnife.bind(this, view);

        card = getArguments().getParcelable("CARD");

        cardView.bind(card);
        cardView.showCardDetail();
        // This screen shows a card, so the card view is shown and the floating actions menu and
        // account view are hidden.
        multipleActions.setVisibility(View.GONE);

        cardView.setVisibility(View.VISIBLE);
        accountView.setVisibility(View.GONE);

        cardMvtRQ.setNumCarte(card.getNumero());
        cardMvtRQ.setIdCompte(card.getNumeroCompte());

        // The footer's load-more click calls loadMore, which requests the next page.
        accountMvtAdapter = new MvtAdapter(mvtItemList, true, new LoadMoreViewHolder.onClickLoadMoreListener() {
            @Override
            public void onClickLoadMore() {
                loadMore();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(accountMvtAdapter);

        // The presenter must be bound before fetchMvt, because fetchMvt calls view.showLoading()
        // at once.
        presenter = CardMvtPresenter.getInstance();
        presenter.bind(this);
        presenter.fetchMvt(cardMvtRQ);

        return view;
    }

    /**
     * Expects the adapter list to end with the footer item. It sets the footer's object to TRUE so
     * that only that row redraws as loading, then requests the next page.
     */
    public void loadMore() {
        List<AdriaItem> list = accountMvtAdapter.getItems();
        list.get(list.size() - 1)
                .setObject(Boolean.TRUE);
        accountMvtAdapter.notifyItemChanged(list.size() - 1);

        presenter.fetchMoreMvt(cardMvtRQ);
    }

    /**
     * Arguments are visibility constants ordered recycler, loader, error, which is not the order
     * in which they are applied.
     */
    private void toggleView(int recycler, int loader, int error) {
        loadingView.setVisibility(loader);
        errorView.setVisibility(error);
        recyclerView.setVisibility(recycler);
    }

    // Builds the adapter items: one header (type 1) per date followed by its movements (type 0)
    private List<AdriaItem> createMvtItemsFromMvts(){
        // Groups all of cardMvts, so a date that spans two pages ends up under one header. For
        // example, page 1 with two movements on date A and page 2 with one on A and one on B gives
        // header A, three rows, header B, one row.
        List<AdriaItem> list = new ArrayList<>();
        LinkedHashMap<String, List<CardMvt>> map = Utils.groupCardMvtByDate(cardMvts);

        for (String key : map.keySet()) {
            AdriaItem<String> header = new AdriaItem<>(key);
            header.setType(MvtAdapter.DATE_VIEW);
            list.add(header);
            List<CardMvt> mvtList = map.get(key);
            for (CardMvt mvt : mvtList) {
                AdriaItem item = new AdriaItem<>(mvt);
                item.setType(MvtAdapter.NORMAL_VIEW);
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void showLoading() {
        toggleView(View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
    }

    @Override
    public void showMvts(List<CardMvt> mvts, int total) {

        // For the first page the items are appended to the adapter list, not swapped in. The
        // footer test compares this page's size with total: 20 movements with a total of 57 adds a
        // footer.
        cardMvts.addAll(mvts);
        toggleView(View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        List<AdriaItem> list = createMvtItemsFromMvts();

        if (mvts.size() < total) {
            AdriaItem item = new AdriaItem<>(false);
            item.setType(MvtAdapter.FOOTER_VIEW);
            list.add(item);
        }
        accountMvtAdapter.getItems()
                .addAll(list);

        accountMvtAdapter.notifyDataSetChanged();
        // The page advances only after a successful delivery.
        cardMvtRQ.setPage(cardMvtRQ.getPage() + 1);
    }

    @Override
    public void showMoreMvts(List<CardMvt> mvts, int total) {

        cardMvts.addAll(mvts);
        List<AdriaItem> list = createMvtItemsFromMvts();

        // Unlike showMvts, this compares the cumulative count. With 20+20 received and a total of
        // 57, 40 < 57 keeps the footer; once 57 have arrived, the footer is dropped.
        if (cardMvts.size() < total) {
            AdriaItem item = new AdriaItem<>(false);
            item.setType(MvtAdapter.FOOTER_VIEW);
            list.add(item);
        }

        // The whole list is replaced, because regrouping can merge a new movement into an existing
        // date header.
        accountMvtAdapter.getItems().clear();
        accountMvtAdapter.getItems().addAll(list);
        accountMvtAdapter.notifyDataSetChanged();

        cardMvtRQ.setPage(cardMvtRQ.getPage() + 1);
    }

    @Override
    public void showEmpty() {
        toggleView(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        // The empty state offers no retry and shows the no_movements text in the error pane.
        btnRetry.setVisibility(View.GONE);
        txtError.setText(R.string.no_movements);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showErrorMessage(Throwable throwable, int httpErrorCode) {
        ErrorReporter.report(this, throwable, httpErrorCode);
    }

    @Override
    public void showError(boolean canRetry) {
        toggleView(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        // The presenter passes true after an unsuccessful response or a network failure, and false
        // when a successful body carries no movement list.
        btnRetry.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        txtError.setText(R.string.error_message);
    }

    @Override
    public void showLoadMoreError() {
        // Resets the footer flag to FALSE so its row leaves the loading state. The page was not
        // advanced, so the next load-more asks for the same page again.
        List<AdriaItem> list = accountMvtAdapter.getItems();
        list.get(list.size() - 1)
                .setObject(Boolean.FALSE);
        accountMvtAdapter.notifyItemChanged(list.size() - 1);
    }

    @Override
    public void onDestroy() {
        // Unbinding before super lets the presenter's null checks on view ignore callbacks that
        // arrive after destruction.
        presenter.unbind();
        super.onDestroy();
    }

    @Override
    public String getTitle() {
        return getString(R.string.mouvements);
    }
}
