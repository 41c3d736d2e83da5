/*
 * Shows the user's saved bill-payment or top-up favorites in a list, and lets the user open one
 * for payment or delete it. onCreateView binds the views, injects the presenter and starts the
 * list load. The presenter answers through the FavBillsView callbacks, and the request id sent
 * with each call (list, delete or detail) decides how a failure is shown. A tapped favorite is
 * kept in jsonSelectedFavoris until its detail or delete answer arrives. One ProgressDialog covers
 * the delete and detail calls and is hidden by each answer. In mock mode the presenter reads
 * bundled JSON files instead of calling the server.
 */
package adria.com.standardv3.billpayment.favoris;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.DetailPaymentActivity;
import adria.com.standardv3.billpayment.MenuBillPaymentActivity;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.billpayment.MenuPayFacFragment.TypePayment;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.dialogs.DialogConfirm;
import adria.com.standardv3.common.exceptions.EmptyListException;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.DeleteFavRQ;
import adria.com.standardv3.models.responses.Account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorReporter;

public class FavBillFragment extends BaseFragment implements FavBillsAdapter.OnClickFavorisListener, FavBillsView, CallBackDialogConfirm, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request ids passed to the presenter and handed back in showErrorMessage; the list id sends
     * failures to full-screen states, and the other two to a toast over the kept list.
     */
    public static int REQ_LIST_FAV = 10;
    public static int REQ_DELETE_FAV = 11;
    public static int REQ_DETAIL_FAV = 12;

    public FavBillsAdapter adapter;
    public TypePayment typePayment;
    public Account account;
    /**
     * The favorite last tapped or chosen for deletion; showDetailBill reads its creditor fields,
     * and showSuccessDeleteFav removes it from the adapter by id.
     */
    public JSONObject jsonSelectedFavoris;
    /**
     * Set only by the delete button; a confirmed dialog deletes this object.
     */
    public JSONObject jsonFavoriss;
    /**
     * Created once per view and reused: answers call hide so it can be shown again, and only
     * onDestroy dismisses it.
     */
    public ProgressDialog dialog;

    @BindView(R.id.list)
    public RecyclerView recyclerView;

    @BindView(R.id.error_view)
    public View errorView;

    @BindView(R.id.empty_view)
    public View emptyView;

    @BindView(R.id.loading_view)
    public View loadingView;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    public FavBillsPresenter presenter;

    public boolean useMockData = MenuBillPaymentActivity.mockBillPayment;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound and the presenter injected before anything else, because the dialog, the
        // refresh listener and loadFavBills below all use them.
        View rootView = inflater.inflate(R.layout.activity_favo_bills, container, false);
        ButterKnife.bind(this, rootView);
        AdriaApp.getInstance().getAdriaComponent().inject(this);

        if (getArguments() != null) {
            account = getArguments().getParcelable("ACCOUNT");
        }

        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.traitement_en_cours));
        dialog.setCancelable(false);

        swipeRefreshLayout.setOnRefreshListener(this);

        // The presenter is bound before loadFavBills because its answers come back through this
        // fragment's callbacks.
        presenter.bind(this);

        Bundle args = getArguments();
        // Only a missing bundle falls back to FACTURE; a supplied bundle is expected to carry the
        // type extra, since the loaders, the delete request and the adapter all read typePayment.
        typePayment = args != null ? (TypePayment) args.getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT) : TypePayment.FACTURE;

        loadFavBills();

        return rootView;
    }


    @Override
    public String getTitle() {
        return "";
    }

    public static FavBillFragment newInstance(Bundle arguments) {
        FavBillFragment favFragment = new FavBillFragment();
        favFragment.setArguments(arguments);
        return favFragment;
    }


    /**
     * Puts the screen in its loading state, then asks for the list; the answer lands in
     * showFavBills, or in showErrorMessage with REQ_LIST_FAV.
     */
    private void loadFavBills() {
        showLoadingView();
        if (MockUtil.isMockMode()) {
            loadMockFavBills();
        } else {
            presenter.loadFavBills(typePayment, REQ_LIST_FAV);
        }
    }

    /**
     * Picks the bundled file by type; a type other than FACTURE or RECHARGE requests nothing, and
     * the loading view stays up.
     */
    private void loadMockFavBills() {
        if (typePayment.equals(TypePayment.FACTURE)) {
            presenter.getMockFavBills("jsonFavoris.json");
        } else if (typePayment.equals(TypePayment.RECHARGE)) {
            presenter.getMockFavBills("jsonFavorisRecharge.json");
        }
    }

    @Override
    public void showLoading() {
        ErrorReporter.report(this);
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Each of these four helpers shows exactly one of the loading, list, empty and error views and
     * hides the other three.
     */
    private void showErrorView() {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showDataListView() {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Routes a failure by request id. For the list, an EmptyListException means there are no
     * favorites and shows the empty view, and any other error shows the error view with its retry
     * button. For delete or detail (ids 11 and 12), the list is kept, the dialog is hidden and a
     * generic toast is shown.
     */
    @Override
    public void showErrorMessage(Throwable e, int requestId) {
        if (e instanceof EmptyListException && requestId == REQ_LIST_FAV) {
            showEmptyView();
        } else if (requestId ==REQ_LIST_FAV) {
            showErrorView();
        } else {
            showDataListView();
            dialog.hide();
            Utils.showToastTechnicalError();
        }
    }

    /**
     * Copies each array entry into a list and builds a fresh adapter, so every load replaces the
     * previous rows; optJSONObject yields null for an entry that is not an object.
     */
    private void showFavorisList(JSONArray payload) {
        showDataListView();

        List<JSONObject> favorisJSONList = new ArrayList<>();

        for (int index = 0; index < payload.length(); index++) {
            favorisJSONList.add(payload.optJSONObject(index));
        }

        adapter = new FavBillsAdapter(getActivity(), favorisJSONList, typePayment);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showFavBills(JSONArray payload) {
        dialog.hide();
        showFavorisList(payload);
    }


    /**
     * on fav item clicked
     */
    @Override
    public void onClickFavoris(int position, JSONObject jsonFavoris) {
        // The dialog stays up until showDetailBill or a REQ_DETAIL_FAV error hides it. The id is
        // sent as text: 42 becomes "42", and a missing id becomes "0".
        dialog.show();
        this.jsonSelectedFavoris = jsonFavoris;
        getDetailFav(jsonFavoris.optInt("id") + "");
    }

    @Override
    public void onClickDeleteItem(int position, JSONObject jsonFavoris) {
        // Both fields point at the same object; nothing is deleted until the confirm dialog calls
        // onCallBackDialogConfirm with true.
        this.jsonSelectedFavoris = jsonFavoris;
        this.jsonFavoriss = jsonFavoris;
        new DialogConfirm(getContext(), this, getResources().getString(R.string.message_dialog_delete_fav)).show();
    }

    @Override
    public void onFavEmpty() {
        // Called by the adapter after its last row is removed; only the list and empty views
        // change, since the loading and error views are already hidden while the list shows.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding stops the presenter's callbacks, and the dialog is dismissed rather than
        // hidden so its window does not outlive the fragment.
        presenter.unbind();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     *
     * @param confirm
     * if dialog is confirmed
     */
    @Override
    public void onCallBackDialogConfirm(boolean confirm) {
        if (confirm) {
            deleteFavoris(jsonFavoriss);
        }
    }


    /**
     *
     * @param favorisTodelete
     * delete the current selected favoris
     */
    private void deleteFavoris(JSONObject favorisTodelete) {
        // The dialog stays up until showSuccessDeleteFav, showErrorDeleteFav or a REQ_DELETE_FAV
        // error hides it.
        dialog.show();
        if (MockUtil.isMockMode()) {
            deleteFavorisMock(favorisTodelete);
        } else {
            DeleteFavRQ deleteFavRQ = new DeleteFavRQ();
            deleteFavRQ.setId(favorisTodelete.optString("id"));
            // The controller value tells the server which favorites list to delete from: FACTURE
            // maps to one value, and every other type maps to the other.
            deleteFavRQ.setController(typePayment == TypePayment.FACTURE ? "paiementFacture" : "rechargeTelecom");
            presenter.deleteFav(deleteFavRQ, REQ_DELETE_FAV);
        }
    }

    /**
     * delete favoris MOCK
     */
    private void deleteFavorisMock(JSONObject favorisTodelete) {
        if (typePayment.equals(TypePayment.FACTURE)) {

        } else {

        }
    }


    /**
     * get detail bill
     */
    private void getDetailFav(String favorisId) {
        // In mock mode the id is not used; the bundled detail file depends only on the payment
        // type.
        if (MockUtil.isMockMode()) {
            getDetailFavMock();
        } else {
            presenter.getDetailBill(typePayment, favorisId, REQ_DETAIL_FAV);
        }
    }

    /**
     * get data detail bill Mock
     */
    private void getDetailFavMock() {
        if (typePayment.equals(TypePayment.FACTURE)) {
            presenter.getMockDetailBill("jsonDetailFacture.json");
        } else {
            presenter.getMockDetailBill("jsonDetailRecharge.json");
        }

    }

    /**
     * click on retry button to perform load bill requests again
     */
    @OnClick(R.id.btn_retry)
    public void onClickRetry() {
        // Reloads the whole list; reached from the error view's retry button.
        loadFavBills();
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; pulling to refresh does not reload the list.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showDetailBill(JSONObject jsonDetailBill) {
        dialog.hide();

        // On success, the creditor and its claim are rebuilt from the tapped favorite, not from
        // the detail response. They are passed as JSON text together with the raw response and the
        // from_favoris flag.
        if (jsonDetailBill.optBoolean("success")) {
            try {
                JSONObject jsonCreancier = new JSONObject();
                jsonCreancier.put("nom", jsonSelectedFavoris.optString("libelleCreancier"));
                jsonCreancier.put("logoPath", jsonSelectedFavoris.optString("logoPath"));
                jsonCreancier.put("code", jsonSelectedFavoris.optString("creancierId"));

                JSONObject jsonCreance = new JSONObject();
                jsonCreance.put("nom", jsonSelectedFavoris.optString("libelleCreance"));
                jsonCreance.put("code", jsonSelectedFavoris.optString("creanceId"));

                Intent intentPayFac = new Intent(getContext(), DetailPaymentActivity.class);

                intentPayFac.putExtra("creancier", jsonCreancier.toString());
                intentPayFac.putExtra("creance", jsonCreance.toString());
                intentPayFac.putExtra(MenuPayFacFragment.EXTRA_TYPE_PAYMENT, typePayment);
                intentPayFac.putExtra("ACCOUNT", account);
                intentPayFac.putExtra("from_favoris", true);
                intentPayFac.putExtra("response_detail_facture", jsonDetailBill.toString());

                startActivity(intentPayFac);

            } catch (JSONException e) {
                Toast.makeText(getContext(), getString(R.string.probleme_techniques), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On failure, the response's error code field is shown as-is in the toast.
            Toast.makeText(getContext(), jsonDetailBill.optString("codeErreur"), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void showSuccessDeleteFav(JSONObject jsonDeleteFavoris) {
        dialog.hide();
        Utils.showToast(getContext(), getString(R.string.message_success_delete_favoris));
        // The adapter is null if no list has loaded yet; remove matches by id and calls onFavEmpty
        // when the last row goes.
        if (adapter != null) {
            adapter.remove(jsonSelectedFavoris);
        }
    }


    @Override
    public void showErrorDeleteFav(JSONObject throwable) {
        // The response body is not read; every delete error gets the same generic toast.
        dialog.hide();
        Toast.makeText(getContext(), getString(R.string.probleme_techniques), Toast.LENGTH_SHORT).show();
    }
}
