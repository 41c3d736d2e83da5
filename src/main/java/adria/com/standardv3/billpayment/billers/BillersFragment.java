package adria.com.standardv3.billpayment.billers;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuBillPaymentActivity;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.billpayment.form.FormPaymentActivity;
import adria.com.standardv3.billpayment.historic.HistoricBillFragment;
import adria.com.standardv3.billpayment.historic.HistoriquePaymentFactureActivity;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.exceptions.EmptyListException;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.BillerCategory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/****
 * The purpose of this class (Controller) is to orchestrate the communication between the view the user will see and {@link BillersPresenter}
 *
 */

public class BillersFragment extends BaseFragment implements BillersAdapter.OnBillerClickListener, BillersAdapter.OnBillerCategorieClickListener,BillerView {

    /**
     * Category code from the last tap, compared with the next tap to decide whether to toggle or
     * switch.
     */
    public String lastCat = "";

    /**
     * Whether lastCat is currently expanded; a tap on the same category flips it.
     */
    public boolean open = false;

    /***
     * @return The title of the view that is managed by the current class
     */

    @Override
    public String getTitle() {
        return "";
    }
    public static final boolean useMockData = MenuBillPaymentActivity.mockBillPayment;

    /***
     * Widgets bound with {@link ButterKnife}
     */

    @BindView(R.id.list)
    public RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    public View loadingView;
    @BindView(R.id.error_view)
    public View errorView;
    @BindView(R.id.txt_error)
    public TextViewAdria txtError;

    @BindView(R.id.txt_title)
    public TextViewAdria txttitle;
    @BindView(R.id.voir_historique)
    public TextViewAdria voirhistorique;

    public BillersAdapter adapter;
    public JSONArray response;
    public List<BillerCategory> categories;

    public Account account;
    public MenuPayFacFragment.TypePayment typePayment;

    @Inject
    public BillersPresenter presenter;

    /***
     * @param bundle The extra data provided by the main activity
     * @return An new instance of {@link BillersFragment}
     */

    public static BillersFragment newInstance(Bundle bundle) {
        BillersFragment fragment = new BillersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /***
     * In onCreateView the views of the fragment will be bound
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return a view to display
     */

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_billers, container, false);
        ButterKnife.bind(this, view);

        // Dagger dependency injection
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        // Both account and typePayment get defaults for when no arguments were passed.
        account = null;

        if (getArguments() != null)
            account = getArguments().getParcelable("ACCOUNT");
        typePayment = MenuPayFacFragment.TypePayment.FACTURE;
        if (getArguments() != null)
            typePayment = (MenuPayFacFragment.TypePayment) getArguments().getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT);

        // The presenter is bound before loading starts, so its callbacks have a view to reach.
        presenter.bind(this);

        // Re-reads type_payment without the null check above, so this fragment needs arguments
        // with type_payment set; otherwise the equals call below fails.
        typePayment = (MenuPayFacFragment.TypePayment) getArguments().getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT);

        if (typePayment.equals(MenuPayFacFragment.TypePayment.RECHARGE)) {
            txttitle.setText(getResources().getString(R.string.recharge_mobile));
        } else {
            txttitle.setText(getResources().getString(R.string.bill_payment));
        }

        loadBillersList();
        return view;
    }

    @OnClick(R.id.voir_historique)
    public void voirhistorique() {
        if (getActivity() instanceof MainActivity) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ACCOUNT", account);
            bundle.putSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT,typePayment);
            Utils.addFragment((MainActivity) getActivity(), HistoricBillFragment.newInstance(bundle), R.id.main_content, true);

        } else {
            Intent intent = new Intent(getContext(), HistoriquePaymentFactureActivity.class);
            intent.putExtra("ACCOUNT", account);
            intent.putExtra(MenuPayFacFragment.EXTRA_TYPE_PAYMENT, typePayment);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind the view from the presenter
        presenter.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        //Update the title every time a fragment is being shown depending on the kind of fragment being shown

        if (getResources().getBoolean(R.bool.is_tablet_landscape) && isApplyTitle()
                && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setTitleForTabletMode(getTitle());
        }
    }

    /**
     * Both branches report back through showBillers or showErrorMessage.
     */
    private void loadBillersList() {

        // in mock mode the billers come from local mock data instead of the server
        if (MockUtil.isMockMode()) {
            mockBillersList();
        } else {
            presenter.getBillersList(typePayment);
        }
    }

    private void mockBillersList() {

        // bill payment and mobile recharge use different mock files
        if (Utils.isBillPayment(typePayment)) {
            presenter.getMockBillerList("jsonCreanciers.json");
        } else {
            presenter.getMockBillerList("rechargeMobile.json");
        }
    }

    /***
     * @param creancier It represents the biller of the creance
     * @param creance   It represents the creance
     */

    @Override
    public void onClickBiller(JSONObject creancier, JSONObject creance) {
        // In tablet landscape the same form screen opens, given the bundle as its extras.
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Bundle bundle = new Bundle();
            bundle.putString("creancier", creancier.toString());
            bundle.putString("creance", creance.toString());
            bundle.putSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT, typePayment);
            bundle.putParcelable("ACCOUNT", account);
            startActivity(new Intent(getContext(), FormPaymentActivity.class).putExtras(bundle));
        } else {
            Intent intent = new Intent(getContext(), FormPaymentActivity.class);
            intent.putExtra("creancier", creancier.toString());
            intent.putExtra("creance", creance.toString());
            intent.putExtra(MenuPayFacFragment.EXTRA_TYPE_PAYMENT, typePayment);
            intent.putExtra("ACCOUNT", account);
            startActivity(intent);
        }
    }

    @Override
    public void onClickBillerCategorie(String code) {

       // Rebuilt from the stored response and categories, so it relies on showBillers having run
       // first.
       List<AdriaItem> items = BillersUtil.billersListByCategory(response, categories);

       displayListDataView();
        // Tapping the same category again collapses it, and the empty code collapses all; a
        // different category always expands.
        if (code.equals(lastCat)) {
            if (!open) {
                adapter = new BillersAdapter(items, this,this, code);
                open = true;
            } else {
                adapter = new BillersAdapter(items, this,this, "");
                open = false;
            }
        } else {
            adapter = new BillersAdapter(items, this,this, code);
            open = true;
        }
        // A new adapter is set on each tap, so the open-row position resets with it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        lastCat = code;

    }

    /***
     * @param throwable An error to be shown
     * @param responseCode   The response code of the failed call
     */

    @Override
    public void showErrorMessage(Throwable throwable, int responseCode) {
        // An empty list gets its own message; every other failure shows the generic one.
        String msg = throwable instanceof EmptyListException ? getString(R.string.list_des_facturiers_vide) : getString(R.string.probleme_techniques);
        displayErrorView(msg);
    }

    /***
     * Shows the loading view and loads the billers list again.
     */

    @OnClick(R.id.btn_retry)
    public void onClickRetry() {
        displayLoadingView();
        loadBillersList();
    }

    /***
     * @param response   Represents the billers to be displayed into a table
     * @param categories Represents the categories of billers
     */

    @Override
    public void showBillers(JSONArray response, List<BillerCategory> categories) {
        this.response = response;
        this.categories = categories;
        // The lists are kept so category taps can rebuild the items later.
        List<AdriaItem> items = BillersUtil.billersListByCategory(response, categories);
        displayListDataView();
        adapter = new BillersAdapter(items, this, this,"");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only showBillers adds a divider, so each successful load adds another decoration to the
        // same list.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String errorMsg) {
        displayErrorView(errorMsg);
    }

    @Override
    public void showLoading() {
        displayLoadingView();
    }

    private void displayErrorView(String msg) {
        recyclerView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        txtError.setText(msg);
    }

    private void displayListDataView() {
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    private void displayLoadingView() {
        recyclerView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }
}
