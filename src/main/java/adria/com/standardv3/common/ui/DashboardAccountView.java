/*
 * Custom dashboard card for one bank account: a balance view, welcome and last-login text, a
 * balance chart, a three-column grid of operation shortcuts and a default-wallet switch.
 * Construction inflates the layout and fetches the emitted-operations count, which decides how the
 * withdrawal entry is built before the grid is filled. bindAccount then supplies the account and
 * host activity that the chart, the contract lookup and the navigation methods rely on. Taps on
 * grid entries come back through onHandleClickMenuAccount, which opens a fragment in main_content
 * on tablet landscape and an activity otherwise. While attached to a window, the view listens on
 * the Otto bus to redraw the chart and the login date.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuBillPaymentActivity;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.common.adapters.AccountMenuAdapter;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.enums.AccountMenuEnum;
import adria.com.standardv3.common.enums.Authorities;
import adria.com.standardv3.common.interfaces.OnHandleClickMenuAccount;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.utils.MockData;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardPresenter;
import adria.com.standardv3.favoritelist.ListFavContactsActivity;
import adria.com.standardv3.favoritelist.ListFavContactsFragment;
import adria.com.standardv3.firstconnection.interoperability.FirstConnectionsDialog;
import adria.com.standardv3.firstconnection.interoperability.InteroperabilityDialog;
import adria.com.standardv3.firstconnection.interoperability.UndoInteroDialog;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.AccountMenuGrid;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.events.LoadAccountChartEvent;
import adria.com.standardv3.models.events.LoadUserInfoEvent;
import adria.com.standardv3.models.requests.AccountsRQ;
import adria.com.standardv3.models.requests.ContractsRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountsList;
import adria.com.standardv3.models.responses.ChartResponse;
import adria.com.standardv3.models.responses.ContractsRS;
import adria.com.standardv3.models.responses.ContratAbonnement;
import adria.com.standardv3.models.responses.EmittedResponse;
import adria.com.standardv3.models.responses.FavoriteContact;
import adria.com.standardv3.models.responses.ResetPasswordResponse;
import adria.com.standardv3.mvt.account.AccountMvtActivity;
import adria.com.standardv3.mvt.account.AccountMvtFragment;
import adria.com.standardv3.retraitGAB.save.RetraitGABActivity;
import adria.com.standardv3.retraitGAB.save.RetraitGABFragment;
import adria.com.standardv3.rib.EditRibActivity;
import adria.com.standardv3.rib.EditRibFragment;
import adria.com.standardv3.statement.filter.FilterStatementsActivity;
import adria.com.standardv3.statement.filter.FilterStatementsFragment;
import adria.com.standardv3.transferorange.save.TransferOrangeFragment;
import adria.com.standardv3.transfertp2p.dialog.TransfertsDialog;
import adria.com.standardv3.utils.charts.ChartModel;
import adria.com.standardv3.utils.charts.CombinedChartAdria;
import adria.com.standardv3.virement.save.VirementActivity;
import adria.com.standardv3.virement.save.VirementFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.BarEntry;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnHandleClickMenuAccount so the grid adapter built in setMenus can hand taps back to
 * this view. Host code must call bindAccount before refresh or navigation has an account to work
 * with.
 */
public class DashboardAccountView extends RelativeLayout implements OnHandleClickMenuAccount {


    @BindView(R.id.refresh_account)
    public ImageButton refreshaccount;
    @BindView(R.id.simple_account_view)
    public SimpleAccountView simpleAccountView;
    @BindView(R.id.graphView)
    public View graphView;
    @BindView(R.id.txtAccountOwnerName)
    public TextViewAdria txtAccountOwnerName;
    @BindView(R.id.switchDefWallet)
    public SwitchCompat switchDefWallet;
    @BindView(R.id.txtDernierCnx)
    public TextViewAdria txtDernierCnx;
    @BindView(R.id.chart)
    public CombinedChartAdria chart;
    @BindView(R.id.gridView)
    public GridView gridView;
    @BindView(R.id.btnShowCompte)
    public ImageButton btnShowCompte;
    @BindView(R.id.separator_2)
    public View separator2;
    @BindView(R.id.progressRefreshBalance)
    public ProgressBar progressRefreshBalance;
    /**
     * Emitted-operations count, 0 until countEmitted stores a server value. getMenuList reads it
     * to decide how the RETRAIT_GAB entry is built.
     */
    public int countemitted;
    public EmittedResponse emittedResponse;

    /**
     * Static, so the first-connection dialog is shown at most once per process across all
     * instances of this view.
     */
    public static boolean isSeen = false;
    public static int j = 0;
    public static int i = 0;
    /**
     * Current account, set by bindAccount and replaced by refreshWithAccount. While it is null,
     * the show* menu handlers return early.
     */
    public Account account;
    /**
     * Host passed to bindAccount. It starts activities and is cast to MainActivity on several
     * tablet-landscape paths, so on tablets it must be a MainActivity.
     */
    public Activity activity;
    /**
     * Result of the latest getMenuList call, which setMenus hands to the adapter.
     */
    public List<AccountMenuGrid> menuList;
    /**
     * Chart data for the account, taken in prepareChartData from
     * NewDashboardPresenter.accountsChart or from mock data.
     */
    public ChartResponse chartResponse;
    /**
     * Rebuilt from scratch on every getMenuList call. menuList then holds the same returned list.
     */
    public List<AccountMenuGrid> menus;
    public ListFavContactsFragment listFavContactsFragment;
    public FavoriteContact favoriteContact;
    /**
     * Default-contract flag of the first contract read in getContractsList. It may be null when
     * the server sends none.
     */
    public Boolean actver;

    /**
     * All three constructors lead into init, so the view works whether it is created in code or
     * inflated from XML, with or without a style.
     */
    public DashboardAccountView(Context context) {
        super(context);
        init();
    }

    public DashboardAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashboardAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the layout to this RelativeLayout. Binding must come after it so the @BindView
        // fields resolve against the inflated children.
        inflate(getContext(), R.layout.dashboard_account_view, this);
        ButterKnife.bind(this);

        // Starts the emitted-count request during construction, independently of bindAccount.
        // Until its response or failure arrives, the grid has no adapter.
        countEmitted();
    }

    /**
     * Requests the CLRB account list and rebinds the account whose id matches the current one.
     * account must already be set by bindAccount, because the loop calls account.getIdAccount().
     */
    private void refreshBalance() {
        AccountsRQ rq = new AccountsRQ();
        rq.setAccountOperationType(AccountsRQ.AccountOperationType.ACCOUNTOPERATIONTYPECLRB);
        progressRefreshBalance.setVisibility(View.VISIBLE);
        // Retrofit delivers enqueue callbacks on the Android main thread, so both callbacks update
        // views directly.
        ApiManager.getInstance().getAccountsCLRB(rq).enqueue(new Callback<AccountsList>() {
            @Override
            public void onResponse(Call<AccountsList> call, Response<AccountsList> response) {
                if (response.isSuccessful()) {
                    AccountsList accountsList = response.body();
                    if (accountsList != null && accountsList.getAccounts() != null && accountsList.getAccounts().size() > 0) {
                        List<Account> accounts = accountsList.getAccounts();
                        for (Account acc : accounts) {
                            // Matching is by id only, and the fresh Account object replaces the
                            // held one. When no id matches, the balance view stays unchanged.
                            if (account.getIdAccount().equals(acc.getIdAccount())) {
                                refreshWithAccount(acc);
                            }
                        }
                    }


                }
                // Runs after any response, successful or not, and onFailure does the same, so the
                // spinner is hidden on every outcome.
                progressRefreshBalance.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<AccountsList> call, Throwable t) {
                progressRefreshBalance.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Swaps in the refreshed account and redraws only the balance view. The chart and the menu
     * grid are left as they are.
     */
    private void refreshWithAccount(Account account) {
        this.account = account;
        simpleAccountView.bindAccount(this.account);
    }

    /**
     * The session's last-login string must be non-null, since split is called on it. Only the
     * first two space-separated pieces are used. The pieces D and H give "D à H" inside
     * txt_derniere_cnx, while a value with no space leaves txtDernierCnx untouched.
     */
    private void setUpDateLastLogin() {
        String dateLastLogin = UserSession.getInstance().getDateLastLogin();
        String[] dateLastLoginTab = dateLastLogin.split(" ");
        if (dateLastLoginTab.length > 1) {
            String datePart = dateLastLoginTab[0];
            String hourPart = dateLastLoginTab[1];
            String welcomeLastLogin = datePart + " \u00e0 " + hourPart;
            txtDernierCnx.setText(getResources().getString(R.string.txt_derniere_cnx, welcomeLastLogin));
        }
    }

    /**
     * account must be set before showChart, because prepareChartData reads its internal
     * identifier. The switch is first set from the session, and may be overwritten later when the
     * getContractsList response arrives.
     */
    public void bindAccount(Account account, Activity activity) {
        this.account = account;
        this.activity = activity;
        simpleAccountView.bindAccount(this.account);
        String username = UserSession.getInstance().getIntitule();
        txtAccountOwnerName.setText(getResources().getString(R.string.txt_account_welcome, Utils.checkNotNull(username)));
        setUpDateLastLogin();
        btnShowCompte.setRotation(180);
        showChart();
        getContractsList();
        boolean defaultWallet = UserSession.getInstance().isDefaultWallet();
        switchDefWallet.setChecked(defaultWallet);
        checkForFirstConnection();

    }

    /**
     * Shows the dialog when the session reports "0" connections and it has not yet been shown in
     * this process. The count must be non-null, since equals is called on it. Mock mode forces
     * "2", so the dialog never appears there.
     */
    private void checkForFirstConnection() {

        String nb = UserSession.getInstance().getNbrOfConnections();

        if (MockUtil.isMockMode()) {
            nb = "2";
        }
        if (nb.equals("0") && !isSeen) {
            FirstConnectionsDialog.showWith(getContext());
            isSeen = true;
        }
    }

    /**
     * Receives taps from the adapter built in setMenus. Each handled enum value maps to one
     * navigation method or ActivitySwitcherHelper call that uses the current account. Values with
     * no case, such as INVITE_FRIEND, which getMenuList adds, reach default and do nothing.
     */
    @Override

    public void onHandleClickMenuAccount(AccountMenuEnum ame) {

        switch (ame) {

            case TRANSFERTS:

                ActivitySwitcherHelper.goToTransferP2P(account);

                break;

            case FACTURES:

                showAccountFactures();

                break;

            case RELEVES:

                showReleves();

                break;

            case RECHARGE_MOBILE:

                showRechargeMobile();

                break;

            case RETRAIT_GAB:
                goToRetraitGAB();
                break;

            case RECHARGE_ORANGE:
                showTransferOrange();
                break;

            case Liste_Favoris:
                goToListeFavoris();
                break;

            case RIB:
                showAccountRib();
                break;

            case MOUVEMENTS:
                goMvts();
                break;

            case VIREMENT:
                showAccountVirements();
                break;

            // The QR and merchant cases hand the current account straight to
            // ActivitySwitcherHelper.
            case TRANSFERT_QR_CODE:
                ActivitySwitcherHelper.goToScanQRCode(account);
                break;
            case TRANSFERT_GENERATE_QR:
                ActivitySwitcherHelper.goToGenerateQRCode(account);
                break;

            case MERCHANT_TRANSFERT_GENERATE_QR:
                ActivitySwitcherHelper.goToGenerateQRMerchant(account);
                break;

            case PAYMENT_MERCHANT:
                ActivitySwitcherHelper.goToPayerCommercant(account);
                break;
            default:

                break;


        }

    }

    /**
     * Every path (mock, success, unsuccessful status and network failure) ends with getMenuList
     * and then setMenus. Mock mode skips the network and uses a fixed count of 4, so RETRAIT_GAB
     * is built with false and 4.
     */
    public void countEmitted() {
        if (MockUtil.isMockMode()) {
            MockUtil.mockedemittedResponse();
            countemitted = 4;
            menuList = getMenuList();
            setMenus();
        } else {
            ApiManager.getInstance().getemitted().enqueue(new Callback<EmittedResponse>() {
                @Override
                public void onResponse(Call<EmittedResponse> call, Response<EmittedResponse> response) {
                    EmittedResponse emittedResponse = response.body();
                    // An unsuccessful response or an empty body still builds the menu, like a
                    // network failure, using countemitted as it stands (0 unless set earlier).
                    if (response.isSuccessful() && emittedResponse != null) {
                        countemitted = emittedResponse.getEmittedOperationsCount();
                    }
                    menuList = getMenuList();
                    setMenus();
                }

                @Override
                public void onFailure(Call<EmittedResponse> call, Throwable t) {
                    // Only a network failure warns the user. The menu built afterwards is the same
                    // as for an empty response.
                    Toast.makeText(getContext(), getResources().getString(R.string.probleme_cnx_serveur), Toast.LENGTH_LONG).show();
                    menuList = getMenuList();
                    setMenus();
                }
            });

        }
    }

    /**
     * Builds one bar per date. Index i becomes the x value, the label comes from getDateLabels()
     * and the height from getSoldes(). Both arrays must be at least as long as getDates(), or the
     * loop throws ArrayIndexOutOfBoundsException.
     */
    public List<ChartModel> getChartData() {
        List<ChartModel> chartData = new ArrayList<>();
        // Returns an empty list when no chart data is loaded or dates is null or empty. For
        // example, three dates give bars at x = 0, 1 and 2.
        if (chartResponse != null) {
            if (chartResponse.getDates() != null && chartResponse.getDates().length > 0) {
                for (int i = 0; i < chartResponse.getDates().length; i++) {
                    String key = chartResponse.getDateLabels()[i];
                    float value = (float) chartResponse.getSoldes()[i];
                    ChartModel chartModel = new ChartModel(key, new BarEntry(i, value));
                    chartData.add(chartModel);
                }
            }
        }
        return chartData;
    }

    @Subscribe
    @Keep
    public void onLoadAccountChart(LoadAccountChartEvent accountChartEvent) {
        showChart();
    }

    /**
     * Redraws the last-login text after user info reloads. The same non-null date rule as in
     * setUpDateLastLogin applies.
     */
    @Subscribe
    @Keep
    public void onLoadUserInfo(LoadUserInfoEvent loadUserInfoEvent) {

        setUpDateLastLogin();
    }

    /**
     * Register and unregister are paired with attach and detach. The bus holds this view only
     * while it is attached, and each unregister follows a register.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().unregister(this);
    }

    //region chart
    @OnClick(R.id.btnShowGraph)
    public void onBtnShowGraphClicked() {
        // Three show buttons and two close buttons toggle the same graphView. Closing uses GONE,
        // so the hidden graph takes no layout space.
        graphView.setVisibility(VISIBLE);
    }

    @OnClick(R.id.btnShowGraph3)
    public void onBtnShowGraphClicked3() {
        graphView.setVisibility(VISIBLE);
    }

    @OnClick(R.id.btnShowGraph1)
    public void onBtnShowGraphClicked1() {
        graphView.setVisibility(VISIBLE);
    }

    @OnClick(R.id.btnCloseGraph)
    public void onBtnCloseGraphClicked() {
        graphView.setVisibility(GONE);
    }

    @OnClick(R.id.btnCloseGraph1)
    public void onBtnCloseGraphClicked1() {
        graphView.setVisibility(GONE);
    }
    //endregion

    @OnClick(R.id.btnShowCompte)
    public void onBtnShowCompte() {

        // The account button also closes the graph and returns the card to the balance view.
        graphView.setVisibility(GONE);
    }

    /**
     * Draws the chart only when at least one date exists. A null response blanks the no-data text.
     * A non-null response with no dates leaves the chart as it was.
     */
    private void showChart() {
        prepareChartData(account);
        if (chartResponse != null) {
            if (chartResponse.getDates() != null && chartResponse.getDates().length > 0) {
                // initChart gets the bars that getChartData builds from the same chartResponse.
                chart.initChart(getChartData());

            }

        }
        if (chartResponse == null) {
            chart.setNoDataText("");
        }

    }

    /**
     * Looks the account up by internal identifier in the presenter's static map. With no entry,
     * chartResponse keeps its previous value. Mock mode replaces any map result with mock graph
     * data. account must be non-null.
     */
    public void prepareChartData(Account account) {
        if (NewDashboardPresenter.accountsChart.containsKey(account.getIdentifiantInterne())) {
            chartResponse = NewDashboardPresenter.accountsChart.get(account.getIdentifiantInterne());
        }


        if (MockUtil.isMockMode()) {
            chartResponse = MockData.getAccountGraphData();
        }
    }

    /**
     * Refresh icon tap. refreshBalance needs account to be set.
     */
    @OnClick(R.id.refresh_account)
    public void onClickRefreshBalance() {
        refreshBalance();
    }

    /**
     * Sets three columns and attaches a new adapter over menuList, with this view as the click
     * handler. The nine entries from getMenuList fill three rows.
     */
    public void setMenus() {
        gridView.setNumColumns(3);
        AccountMenuAdapter adapter = new AccountMenuAdapter(menuList, this);
        gridView.setAdapter(adapter);
    }

    /**
     * Builds eight entries chosen by the merchant flag, then one RETRAIT_GAB entry, nine in total.
     * The fourth constructor argument is either a session authority check or a constant. Merchants
     * get MERCHANT_TRANSFERT_GENERATE_QR and a ROLE_TRANSFERT_P2P check on the send entry. Others
     * get TRANSFERT_GENERATE_QR and a constant true on send.
     */
    public List<AccountMenuGrid> getMenuList() {
        menus = new ArrayList<>();
        if (UserSession.getInstance().isMerchant()) {

            menus.add(new AccountMenuGrid(AccountMenuEnum.TRANSFERT_QR_CODE, getContext().getResources().getString(R.string.envoyer), getContext().getResources().getDrawable(R.drawable.envoyer),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_TRANSFERT_P2P.getValue()), true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.MERCHANT_TRANSFERT_GENERATE_QR, getContext().getResources().getString(R.string.recevoir_paiement),
                    getContext().getResources().getDrawable(R.drawable.recevoir), true, true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.RELEVES, getContext().getResources().getString(R.string.releves), getContext().getResources().getDrawable(R.drawable.releves),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_RELEVE_COMPTE.getValue()), true, 0));
            // Merchants get constant false on Liste_Favoris and INVITE_FRIEND. Non-merchants get
            // true on Liste_Favoris and false on INVITE_FRIEND.
            menus.add(new AccountMenuGrid(AccountMenuEnum.Liste_Favoris, getContext().getResources().getString(R.string.title_favorite_list), getContext().getResources().getDrawable(R.drawable.listefavor), false, true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.INVITE_FRIEND, getContext().getResources().getString(R.string.invite_friend), getContext().getResources().getDrawable(R.drawable.invite_friend), false, true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.FACTURES, getContext().getResources().getString(R.string.factures), getContext().getResources().getDrawable(R.drawable.ic_factures),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_DEM_PAIEMENT_FACTURE_CREATION.getValue()), true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.RECHARGE_MOBILE, getContext().getResources().getString(R.string.recharge_mobile), getContext().getResources().getDrawable(R.drawable.ic_phone_card),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_DEM_PAIEMENT_FACTURE_CREATION.getValue()), true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.PAYMENT_MERCHANT, getContext().getResources().getString(R.string.pay_commercant), getContext().getResources().getDrawable(R.drawable.ic_pay_commercant),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_PAYEMENT_MERCHANT.getValue()), true, 0));
        } else {

            menus.add(new AccountMenuGrid(AccountMenuEnum.TRANSFERT_QR_CODE, getContext().getResources().getString(R.string.envoyer), getContext().getResources().getDrawable(R.drawable.envoyer), true, true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.TRANSFERT_GENERATE_QR, getContext().getResources().getString(R.string.recevoir), getContext().getResources().getDrawable(R.drawable.recevoir), true, true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.RELEVES, getContext().getResources().getString(R.string.releves), getContext().getResources().getDrawable(R.drawable.releves),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_RELEVE_COMPTE.getValue()), true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.Liste_Favoris, getContext().getResources().getString(R.string.title_favorite_list), getContext().getResources().getDrawable(R.drawable.listefavor), true, true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.INVITE_FRIEND, getContext().getResources().getString(R.string.invite_friend), getContext().getResources().getDrawable(R.drawable.invite_friend), false, true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.FACTURES, getContext().getResources().getString(R.string.factures), getContext().getResources().getDrawable(R.drawable.ic_factures),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_DEM_PAIEMENT_FACTURE_CREATION.getValue()), true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.RECHARGE_MOBILE, getContext().getResources().getString(R.string.recharge_mobile), getContext().getResources().getDrawable(R.drawable.ic_phone_card),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_DEM_PAIEMENT_FACTURE_CREATION.getValue()), true, 0));
            menus.add(new AccountMenuGrid(AccountMenuEnum.PAYMENT_MERCHANT, getContext().getResources().getString(R.string.pay_commercant), getContext().getResources().getDrawable(R.drawable.ic_pay_commercant),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_PAYEMENT_MERCHANT.getValue()), true, 0));

        }
        // With no emitted operations the entry gets true and a count of 0. Otherwise it gets false
        // and the count itself, so countemitted 4 gives false and 4. The ROLE_RETRAIT_GAB check is
        // the same in both branches.
        if (countemitted == 0) {
            menus.add(new AccountMenuGrid(AccountMenuEnum.RETRAIT_GAB, getContext().getResources().getString(R.string.retrait_gab), getContext().getResources().getDrawable(R.drawable.ic_gab),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_RETRAIT_GAB.getValue()), true, 0));
        } else {
            menus.add(new AccountMenuGrid(AccountMenuEnum.RETRAIT_GAB, getContext().getResources().getString(R.string.retrait_gab), getContext().getResources().getDrawable(R.drawable.ic_gab),
                    UserSession.getInstance().checkAuthority(Authorities.ROLE_RETRAIT_GAB.getValue()), false, countemitted));

        }
        return menus;
    }

    //MENU
    public void showAccountVirements() {
        // Returns if bindAccount has not run. R.bool.is_tablet_landscape picks the path: a
        // VirementFragment added to main_content of the host, which must be a MainActivity, or
        // VirementActivity with the account under the ACCOUNT extra.
        if (account == null) return;
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            MainActivity activity = (MainActivity) this.activity;
            VirementFragment virementFragment = VirementFragment.newInstance(account);
            Utils.addFragment(activity, virementFragment, R.id.main_content, true);
        } else {
            Intent intent = new Intent(AdriaApp.getInstance(), VirementActivity.class);
            intent.putExtra("ACCOUNT", account);
            getContext().startActivity(intent);
        }

    }

    public void showAccountRib() {
        // Same tablet-or-phone split as showAccountVirements, except that here the bound host
        // starts EditRibActivity.
        if (account == null) return;
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            MainActivity activity = (MainActivity) this.activity;
            EditRibFragment editRibFragment = EditRibFragment.newInstance(account);
            Utils.addFragment(activity, editRibFragment, R.id.main_content, true);
        } else {
            Intent intent = new Intent(activity, EditRibActivity.class);
            intent.putExtra("ACCOUNT", account);
            activity.startActivity(intent);
        }
    }

    public void showAccountFactures() {
        // Both paths select TypePayment.FACTURE. Only the intent path also carries the account as
        // the ACCOUNT extra.
        if (account == null) return;
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            MainActivity activity = (MainActivity) this.activity;
            MenuPayFacFragment payFacFragment = MenuPayFacFragment.newInstance(MenuPayFacFragment.TypePayment.FACTURE);
            Utils.addFragment(activity, payFacFragment, R.id.main_content, true);
        } else {
            Intent intent = new Intent(activity, MenuBillPaymentActivity.class);
            intent.putExtra("ACCOUNT", account);
            intent.putExtra(MenuPayFacFragment.EXTRA_TYPE_PAYMENT, MenuPayFacFragment.TypePayment.FACTURE);
            activity.startActivity(intent);
        }
    }

    public void showRechargeMobile() {
        // Mirrors showAccountFactures with TypePayment.RECHARGE and the same
        // MenuBillPaymentActivity.
        if (account == null) return;
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            MainActivity activity = (MainActivity) this.activity;
            MenuPayFacFragment payFacFragment = MenuPayFacFragment.newInstance(MenuPayFacFragment.TypePayment.RECHARGE);
            Utils.addFragment(activity, payFacFragment, R.id.main_content, true);
        } else {
            Intent intent = new Intent(activity, MenuBillPaymentActivity.class);
            intent.putExtra("ACCOUNT", account);
            intent.putExtra(MenuPayFacFragment.EXTRA_TYPE_PAYMENT, MenuPayFacFragment.TypePayment.RECHARGE);
            activity.startActivity(intent);
        }
    }

    public void showAccountTransfertP2P() {
        // Opens the transfers dialog in place, with no tablet-or-phone split.
        if (account == null) return;
        TransfertsDialog transfertsDialog = new TransfertsDialog(getContext(), account);
        transfertsDialog.show();
    }

    public void showTransferOrange() {
        // On phones the switch goes through ActivitySwitcherHelper instead of an intent built
        // here.
        if (account == null) return;
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            MainActivity activity = (MainActivity) this.activity;
            TransferOrangeFragment transferOrangeFragment = TransferOrangeFragment.newInstance(account);
            Utils.addFragment(activity, transferOrangeFragment, R.id.main_content, true);
        } else {
            ActivitySwitcherHelper.goToTrasferOrangeActivity(account);
        }
    }

    public void showReleves() {
        // Checks only for a missing account. goToRelevesFilter does the routing.
        if (account == null) return;
        goToRelevesFilter();
    }

    public void goToRelevesFilter() {
        // Uses Utils.isTabletLandMode rather than the resource flag, and adds the fragment to
        // AdriaApp's current activity instead of the bound host.
        if (Utils.isTabletLandMode(getContext())) {
            FilterStatementsFragment filterStatementsFragment = FilterStatementsFragment.newInstance(account);
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), filterStatementsFragment, R.id.main_content, true);
        } else {
            Intent intent = new Intent(activity, FilterStatementsActivity.class);
            intent.putExtra("ACCOUNT", account);
            activity.startActivity(intent);
        }
    }

    public void goToRetraitGAB() {
        // Routes like goToRelevesFilter, but the phone path starts RetraitGABActivity from the
        // view's own context.
        if (Utils.isTabletLandMode(getContext())) {
            RetraitGABFragment retraitGABFragment = RetraitGABFragment.newInstance(account);
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), retraitGABFragment, R.id.main_content, true);
        } else {
            Intent intent = new Intent(getContext(), RetraitGABActivity.class);
            intent.putExtra("ACCOUNT", account);
            getContext().startActivity(intent);
        }

    }

    public void goToListeFavoris() {
        // The fragment path opens the list with false and no account. The phone path sends the
        // account under ACCOUNT and starts from the bound host.
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            ListFavContactsFragment favContactsFragment = ListFavContactsFragment.newInstance(false);
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), favContactsFragment, R.id.main_content, true);
        } else {
            Intent intent = new Intent(getContext(), ListFavContactsActivity.class);
            intent.putExtra("ACCOUNT", account);
            activity.startActivity(intent);
        }
        if (listFavContactsFragment == null) {
            listFavContactsFragment = ListFavContactsFragment.newInstance(false);
        }


    }

    public void goMvts() {
        // Tablet mode comes from Utils.isTabletLandMode, and the fragment goes into main_content
        // of the bound host cast to MainActivity.
        if (Utils.isTabletLandMode(getContext())) {
            MainActivity activity = (MainActivity) this.activity;
            AccountMvtFragment accountMvtFragment = AccountMvtFragment.newInstance(account);
            Utils.addFragment(activity, accountMvtFragment, R.id.main_content, true);
        } else {
            Intent intent = new Intent(activity, AccountMvtActivity.class);
            intent.putExtra("ACCOUNT", account);
            activity.startActivity(intent);
        }
    }

    /**
     * Reflects the first contract's default flag in switchDefWallet and actver. Nothing changes
     * unless the HTTP status and the body's success flag are both good, total is positive and the
     * list is non-empty; otherwise the session value set in bindAccount stays. Only a network
     * failure shows the default-wallet error toast.
     */
    public void getContractsList() {
        ContractsRQ rq = new ContractsRQ();
        ApiManager.getInstance().getContractList(rq).enqueue(new Callback<ContractsRS>() {
            @Override
            public void onResponse(Call<ContractsRS> call, Response<ContractsRS> response) {
                ContractsRS contractsRS = response.body();
                if (response.isSuccessful() && contractsRS != null && contractsRS.isSuccess()) {
                    int total = contractsRS.getTotal();
                    if (total > 0) {
                        List<ContratAbonnement> contratAbonnementList = contractsRS.getContratAbonnement();
                        if (contratAbonnementList != null && contratAbonnementList.size() > 0) {
                            // Only the first contract is read, and any others are ignored.
                            ContratAbonnement contratAbonnement = contratAbonnementList.get(0);
                            contratAbonnement.getDefaultWallet();

                            // getDefaultContract() returns a Boolean. A null value is shown as
                            // unchecked.
                            switchDefWallet.setChecked(Boolean.TRUE.equals(contratAbonnement.getDefaultContract()));
                            actver = contratAbonnement.getDefaultContract();

                            if (Boolean.TRUE.equals(contratAbonnement.getDefaultContract())) {
                                switchDefWallet.setChecked(true);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ContractsRS> call, Throwable t) {
                Utils.showToast(getContext(), getContext().getString(R.string.message_error_default_wallet));
            }
        });
    }

    /**
     * In mock mode a tap changes nothing. Otherwise the current checked state decides which dialog
     * opens, and the switch changes only when that dialog reports true.
     */
    @OnClick(R.id.switchDefWallet)
    public void onClickSwitchDefWallet() {

        UserSession.getInstance().isDefaultWallet();
        if (MockUtil.isMockMode()) {
            switchDefWallet.isChecked();
        } else {
            // The tap lands on btnSwitchDefWallet (the switch only shows the state), so an
            // unchecked switch means this wallet is not the default yet.
            if (!switchDefWallet.isChecked()) {

                // This response object carries only the session phone number into the dialog.
                ResetPasswordResponse resetPasswordResponse = new ResetPasswordResponse();
                resetPasswordResponse.setTelephone(UserSession.getInstance().getTelephone());
                // If the dialog reports false, the switch stays unchecked.
                InteroperabilityDialog.showWith(getContext(), resetPasswordResponse, new InteroperabilityDialog.InteroperabilityDialogListener() {
                    @Override
                    public void onExitInteroperabilityDialog(boolean state) {
                        if (state) {
                            switchDefWallet.setChecked(true);
                        }
                    }
                });
            } else {
                // Confirming the undo unchecks the switch and calls unregisteredDefWallet on the
                // session. A false result leaves both unchanged.
                UndoInteroDialog.showWith(getContext(), new UndoInteroDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(boolean state) {
                        if (state) {
                            switchDefWallet.setChecked(false);
                            UserSession.getInstance().unregisteredDefWallet();
                        }
                    }
                });

            }
        }
    }


}
