/*
 * Shows a paged list of past bill payments or telecom top-ups, picked by the "type_payment"
 * argument, which falls back to FACTURE when there are no arguments. onCreateView binds the views,
 * attaches the fragment to the shared presenter, builds the adapter over the items list and asks
 * for the first page. The presenter then calls back showLoading, showHistoric or showErrorMessage.
 * The page counter is the state the steps share: every real request sends it and every delivered
 * page moves it on. The adapter's trailing empty-object footer calls onClickLoadMore, which asks
 * for the next page the same way.
 */
package adria.com.standardv3.billpayment.historic;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuBillPaymentActivity;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.billpayment.MenuPayFacFragment.TypePayment;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.models.requests.HistoricBillsRQ;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoricBillFragment extends BaseFragment implements HistoricBillPaymentView, HistoriquePaymentAdapter.OnClickHistoriqueItemListener {

    @BindView(R.id.txt_title)
    public TextViewAdria txttitle;
    public HistoriquePaymentAdapter adapter;
    @BindView(R.id.list)
    public RecyclerView recyclerView;
    @BindView(R.id.error_view)
    public View errorView;
    @BindView(R.id.empty_view)
    public View emptyView;
    @BindView(R.id.loading_view)
    public View loadingView;

    public TypePayment typePayment;
    /**
     * This is the same list instance the adapter holds, so showHistoric reads its size to tell the
     * first page from later ones.
     */
    public List<JSONObject> items;

    public HistoricBillPaymentPresenter presenter;

    public boolean useMockData = MenuBillPaymentActivity.mockBillPayment;
    /**
     * Holds the next page to request. It starts at 1 and showHistoric increments it, so after the
     * first response a load-more asks for page 2.
     */
    public int page = 1;
    /**
     * One request object serves every page, and its fields are set again on each call.
     */
    public HistoricBillsRQ historicBillsRQ = new HistoricBillsRQ();

    /**
     * A response with exactly this many entries is taken to mean that another page may follow.
     */
    public static final int MAX_PAGE = 10;

    /**
     * In mock mode a bundled JSON file is read by payment type and the page is ignored. Otherwise
     * the request gets the page plus the "F" (FACTURE) or "T" codes, and the presenter makes the
     * network call.
     */
    private void loadHistoric() {
        if (MockUtil.isMockMode()) {
            presenter.getMockHistoric(typePayment == TypePayment.FACTURE ? "jsonHistoriquePayment.json" : "jsonHistoriqueRecharge.json");
        } else {
            historicBillsRQ.setPage(page);
            historicBillsRQ.setController(typePayment == TypePayment.FACTURE ? "paiementFacture" : "rechargeTelecom");
            historicBillsRQ.setTypeFactureRecherche(typePayment == TypePayment.FACTURE ? "F" : "T");
            historicBillsRQ.setBillType(typePayment == TypePayment.FACTURE ? "F" : "T");
            presenter.getHistoric(historicBillsRQ);
        }
    }



    public static HistoricBillFragment newInstance(Bundle b) {
        HistoricBillFragment f = new HistoricBillFragment();
        f.setArguments(b);
        return f ;
    }

    /**
     * The arguments are View visibility constants for, in order, the list, the empty view, the
     * error view and the loading view.
     */
    private void toggleViews(int rv, int ev, int err, int load) {
        recyclerView.setVisibility(rv);
        emptyView.setVisibility(ev);
        errorView.setVisibility(err);
        loadingView.setVisibility(load);
    }

    @Override
    public void showLoading() {
        // Only the first page takes over the whole screen. For later pages the list stays visible
        // and the footer shows its own progress.
        if (page== 1) {
            toggleViews(View.GONE, View.GONE, View.GONE, View.VISIBLE);
        }
    }

    @Override
    public void showError(final String err) {

    }

    @Override
    public String getTitle() {
        String title="";
        if (typePayment.equals(MenuPayFacFragment.TypePayment.FACTURE))
            title = getString(R.string.label_historique_de_paiements);
        else
            title = getString(R.string.label_historique_de_recharge);

        return title;

    }

    @Override
    public void showHistoric(final JSONObject json) {
        // The counter is incremented before any parsing, so even an empty or footer-less response
        // moves the page on.
        page++;
        toggleViews(View.VISIBLE, View.GONE, View.GONE, View.GONE);
        // optJSONArray returns null when "liste" is missing or is not an array.
        JSONArray arr = json.optJSONArray("liste");
        // An empty items list means this response is the first page.
        if (items.size() == 0) {
            if ( arr == null || arr.length() == 0) {
                toggleViews(View.GONE, View.VISIBLE, View.GONE, View.GONE);
            } else {
                for (int i = 0; i< arr.length() ; i++) {
                    JSONObject js = arr.optJSONObject(i);
                    // Only entries whose "type" matches the screen's code are kept. For example,
                    // on a FACTURE screen an entry of type "T" is dropped.
                    String type = typePayment == TypePayment.FACTURE ? "F" : "T";
                    if (js.optString("type").equals(type)) {
                        adapter.getItems().add(js);
                    }
                }

                // a full page means more may follow: an empty object is the "load more" footer
                if (arr.length() == MAX_PAGE) {
                    adapter.getItems().add(new JSONObject());
                }

                adapter.notifyDataSetChanged();
            }
        } else {
            // drop the "load more" footer before appending the next page
            adapter.getItems().remove(adapter.getItems().size() - 1);
            adapter.notifyItemRemoved(adapter.getItems().size() - 1);

            // Entries of a later page get the same type check as the first page.
            String type = typePayment == TypePayment.FACTURE ? "F" : "T";
            for (int i = 0; arr != null && i< arr.length() ; i++) {
                JSONObject js = arr.optJSONObject(i);
                if (js.optString("type").equals(type)) {
                    adapter.getItems().add(js);
                }
            }

            // The first-page rule applies here too: 10 entries add a new footer, while 7 add none,
            // which ends paging.
            if (arr != null && arr.length() == MAX_PAGE) {
                adapter.getItems().add(new JSONObject());
            }
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    @Nullable
    public  View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_historique_payment_facture, container, false);
        ButterKnife.bind(this, view);
        // The presenter is a single shared instance. Binding it here makes this fragment the
        // target of its callbacks until onDestroy unbinds it.
        presenter = HistoricBillPaymentPresenter.getInstance();
        presenter.bind(this);
        Bundle b = getArguments();
        // The serialized argument is cast straight to TypePayment. With no arguments the screen
        // defaults to FACTURE.
        typePayment = b != null ? (TypePayment) b.getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT) : TypePayment.FACTURE;
        items = new ArrayList<>();
        page = 1;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new HistoriquePaymentAdapter(items);
            DividerItemDecoration insetDivider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            insetDivider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.list_divider));
            recyclerView.addItemDecoration(insetDivider);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        if (typePayment.equals(TypePayment.RECHARGE))
        {txttitle.setText(getResources().getString(R.string.label_historique_de_recharge));}
        else
        {txttitle.setText(getResources().getString(R.string.label_historique_de_paiements));}
        // The request comes last because loadHistoric and the callbacks need the adapter and
        // typePayment to be set already.
        loadHistoric();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void onClickHistoricItem(JSONObject jsonObject) {
    }

    @Override
    public void showErrorMessage(final Throwable throwable, int responseCode) {
        // Any failure, on any page, replaces the whole screen with the error view.
        toggleViews(View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    @Override
    public void onClickLoadMore() {
        // Load-more takes the same path as the first load, and page was already advanced by the
        // previous showHistoric.
        loadHistoric();
    }
}
