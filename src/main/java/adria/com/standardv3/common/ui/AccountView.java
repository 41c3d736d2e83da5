/*
 * Renders one bank account as a card with its name, number, balance, a chart area and a
 * three-column grid of actions, and routes each action to a fragment on tablet landscape or to an
 * activity otherwise. A caller either builds it from an account item or inflates it from XML,
 * where styled attributes pick which blocks show; bind then fills the texts from an Account. The
 * balance can be reloaded over the network through ApiManager. Line-chart points come from the
 * static accountsChart map kept by NewDashboardPresenter and are cached in chartResponse. The view
 * registers itself with the shared AccountViewPresenter and implements that presenter's callbacks,
 * the opposition dialog callback and the grid's click callback.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuBillPaymentActivity;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.common.adapters.AccountMenuAdapter;
import adria.com.standardv3.common.enums.AccountMenuEnum;
import adria.com.standardv3.common.enums.Authorities;
import adria.com.standardv3.common.interfaces.OnHandleClickMenuAccount;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.dashboard.accounts.AccountOppositionDialog;
import adria.com.standardv3.dashboard.accounts.AccountViewInterface;
import adria.com.standardv3.dashboard.accounts.AccountViewPresenter;
import adria.com.standardv3.dashboard.accounts.DashAccountItem;
import adria.com.standardv3.dashboard.accounts.DialogOpposition;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardPresenter;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.AccountMenuGrid;
import adria.com.standardv3.models.SoldeAccountData;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.SoldeAccountRequest;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.ChartResponse;
import adria.com.standardv3.models.responses.SoldeAccountResponse;
import adria.com.standardv3.mvt.account.AccountMvtActivity;
import adria.com.standardv3.mvt.account.AccountMvtFragment;
import adria.com.standardv3.operationphonerefill.recharge.RechargeTelActivity;
import adria.com.standardv3.operationphonerefill.recharge.RechargeTelFragment;
import adria.com.standardv3.retraitGAB.save.RetraitGABActivity;
import adria.com.standardv3.retraitGAB.save.RetraitGABFragment;
import adria.com.standardv3.rib.EditRibActivity;
import adria.com.standardv3.rib.EditRibFragment;
import adria.com.standardv3.statement.filter.FilterStatementsActivity;
import adria.com.standardv3.statement.filter.FilterStatementsFragment;
import adria.com.standardv3.transferorange.save.TransferOrangeFragment;
import adria.com.standardv3.transfertp2p.dialog.TransfertsDialog;
import adria.com.standardv3.transfertp2p.save.MoneyTransfertP2PActivity;
import adria.com.standardv3.transfertp2p.save.MoneyTransfertP2PFragment;
import adria.com.standardv3.utils.TextUtilsFormat;
import adria.com.standardv3.utils.charts.BarChartAdria;
import adria.com.standardv3.utils.charts.ChartModel;
import adria.com.standardv3.utils.charts.LineChartAdria;
import adria.com.standardv3.virement.save.VirementActivity;
import adria.com.standardv3.virement.save.VirementFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorReporter;

public class AccountView extends RelativeLayout implements AccountOppositionDialog, AccountViewInterface, OnHandleClickMenuAccount {

    /**
     * Full header block; modes 1 and 3 show it, and showAccountDetail and hideAccountDetail both
     * make it visible.
     */
    @BindView(R.id.linear_account_top)
    public LinearLayout relativeLayoutTop;

    /**
     * Compact variant of the card, visible only in mode 4; its Light text fields mirror the main
     * name, number and balance fields.
     */
    @BindView(R.id.linear_account_light)
    public LinearLayout linearAccountLight;

    /**
     * Tapping this container toggles the line chart through onClickToggleGraph.
     */
    @BindView(R.id.linear_graph)
    public LinearLayout linearLayoutGraph;

    @BindView(R.id.img_opposition)
    public ImageView imgOpposition;

    /**
     * Overlay made visible by refreshOpposition when opposition is not enabled.
     */
    @BindView(R.id.relative_mask)
    public RelativeLayout relativeMask;

    /**
     * refreshOpposition enables or disables this subtree as a whole.
     */
    @BindView(R.id.relative_disabled)
    public RelativeLayout relativeDisabled;

    @BindView(R.id.linear_nouveau_contact)
    public LinearLayout linearNouveauContact;

    /**
     * progressSolde and relativeSolde swap during a balance reload, with one shown while the other
     * is hidden.
     */
    @BindView(R.id.progress_solde)
    public RelativeLayout progressSolde;

    @BindView(R.id.relative_solde)
    public RelativeLayout relativeSolde;

    /**
     * Bar chart that showGraphBar shows in place of the line chart.
     */
    @BindView(R.id.chart_bar)
    public BarChartAdria barChartAdria;

    /**
     * Line chart that the graph toggle shows or hides; showGraphLine fills it from getDataLine.
     */
    @BindView(R.id.chart_line)
    public LineChartAdria lineChartAdria;

    @BindView(R.id.img_bar)
    public ImageView imgBar;

    @BindView(R.id.img_line)
    public ImageView imgLine;

    @BindView(R.id.grid_view_menu)
    public GridView gridViewMenu;

    @BindView(R.id.indicator_transfer)
    public ImageView imgIndicator;

    @BindView(R.id.txt_adria_account)
    public TextViewAdria txtAdriaAccount;

    @BindView(R.id.txt_adria_solde)
    public TextViewAdria txtAdriaSolde;


    @BindView(R.id.indicator_transfer_light)
    public ImageView imgIndicatorLight;

    @BindView(R.id.txt_account_name)
    public TextViewAdria txtAccountName;

    @BindView(R.id.txt_account_name_light)
    public TextViewAdria txtAccountNameLight;

    @BindView(R.id.txt_account_balance_light)
    public TextViewAdria txtAccountBalanceLight;

    @BindView(R.id.txt_account_balance_currency_light)
    public TextViewAdria txtAccountBalanceCurrencyLight;

    @BindView(R.id.account_name_v)
    public TextViewAdria txtAccountNameV;

    @BindView(R.id.txt_account_number)
    public TextViewAdria txtAccountNumber;

    @BindView(R.id.txt_account_number_light)
    public TextViewAdria txtAccountNumberLight;

    @BindView(R.id.txt_account_balance)
    public TextViewAdria txtAccountBalance;

    @BindView(R.id.txt_account_balance_currency)
    public TextViewAdria txtAccountBalanceCurrency;

    public LineChart lineChart;

    /**
     * Same context passed to super; initController reads the styled attributes through it.
     */
    public Context context;

    /**
     * Only the three-argument constructor sets it. On tablet landscape, navigation casts it to
     * MainActivity; otherwise it uses it to start activities.
     */
    public Activity activity;

    /**
     * Null when the view is inflated from XML; navigation methods that check it then return
     * without doing anything.
     */
    public DashAccountItem currentItem;
    /**
     * The constructor seeds it from currentItem and bind replaces it without touching currentItem.
     * After that, methods that read currentItem.getAccount() and methods that read account can see
     * different accounts.
     */
    public Account account;

    /**
     * Shared presenter from getInstance, which init binds this view to.
     */
    public AccountViewPresenter presenter;
    public ArrayList<BarEntry> entriesBar;
    public ArrayList<Entry> entriesLine;
    /**
     * Chart data for the account's line chart. loadChartFor or getDataLine fill it from the shared
     * map, and getDataLine reads it.
     */
    public ChartResponse chartResponse;
    /**
     * Optional listener that initPresenter notifies; it stays null until setAccountListener is
     * called.
     */
    public RefreshAccountListener accountListener;

    /**
     * Programmatic constructor. It copies the item's account into account before init. init fills
     * no texts, so bind must still be called to show data.
     */
    public AccountView(Context context, Activity activity, DashAccountItem accountItem) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.currentItem = accountItem;
        account = currentItem.getAccount();
        init();
    }

    /**
     * XML constructor. After init has bound the views, initController applies the styled
     * attributes; activity and currentItem stay null.
     */
    public AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
        initController(attrs);
    }

    /**
     * Unlike the two-argument form, this one applies no styled attributes, so the layout keeps its
     * inflated visibilities.
     */
    public AccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    /**
     * Sets the enabled flag on view and then, depth-first, on every descendant when view is a
     * ViewGroup; a leaf only gets its own flag.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Inflating into this layout and binding the annotated fields must come first, because every
     * later step touches bound views or resources.
     */
    private void init() {
        inflate(getContext(), R.layout.account_view, this);
        ButterKnife.bind(this);


        //Show the balance block by default
        relativeSolde.setVisibility(VISIBLE);
        // The menu reflects the session's authorities at construction time; nothing here rebuilds
        // the grid if they change later.
        List<AccountMenuGrid> accountMenuGridList = getMenuList();

        gridViewMenu.setNumColumns(3);
        // The adapter reports taps back through onHandleClickMenuAccount on this view.
        AccountMenuAdapter adapter = new AccountMenuAdapter(accountMenuGridList, this);
        gridViewMenu.setAdapter(adapter);
        // getInstance returns a shared presenter, and bind registers this view as its target.
        this.presenter = AccountViewPresenter.getInstance();
        this.presenter.bind(this);
    }

    /**
     * Fills the main, light and Adria texts from account and hides the progress block. A null
     * account is ignored and leaves the previous texts in place.
     */
    public void bind(Account account) {
        if (account == null) return;
        this.account = account;
        progressSolde.setVisibility(GONE);

        // All three name fields are upper-cased; the two-argument bind shows the name as is.
        txtAccountName.setText(Utils.checkNotNull(account.getIntitule()).toUpperCase());
        txtAccountNameLight.setText(Utils.checkNotNull(account.getIntitule()).toUpperCase());
        txtAccountNameV.setText(Utils.checkNotNull(account.getIntitule()).toUpperCase());
        txtAccountNumber.setText(Utils.checkNotNull(account.getIdentifiantInterne()));

        txtAccountNumberLight.setText(Utils.checkNotNull(account.getIdentifiantInterne()));
        txtAccountBalance.setText(Utils.checkNotNull(account.getSoldeTempsReel()));
        txtAccountBalanceLight.setText(Utils.checkNotNull(account.getSoldeTempsReel()));

        txtAccountBalanceCurrency.setText(Utils.checkNotNull(account.getDevise()));
        txtAccountBalanceCurrencyLight.setText(Utils.checkNotNull(account.getDevise()));


        txtAdriaAccount.setText(Utils.checkNotNull(account.getIdentifiantInterne()));
        txtAdriaSolde.setText(Utils.checkNotNull(account.getSoldeTempsReel()));




        // With no real-time balance, the main currency is cleared and the colour step is skipped,
        // so the balance keeps its previous colour. The light currency keeps the value set above.
        if(account.getSoldeTempsReel() == null) {
            txtAccountBalanceCurrency.setText("");
            return;
        }


        // The colour follows the sign of the accounting balance, not the real-time one shown. For
        // example, "-250,00" gives red, while "250,00" or a null accounting balance gives green.
        if (account.getSoldeComptable() != null && account.getSoldeComptable().startsWith("-")) {
            txtAccountBalance.setTextColor(getContext().getResources().getColor(R.color.colorRed));
        } else {
            txtAccountBalance.setTextColor(getContext().getResources().getColor(R.color.greenColor));
        }
    }

    /**
     * Opens the opposition dialog with this view as its callback; the dialog can call back through
     * refreshOppositionDialog.
     */
    @OnClick(R.id.img_opposition)
    public void changeOpposition() {
        DialogOpposition dialogOpposition = new DialogOpposition(getContext(), this);
        dialogOpposition.show();

    }

    /**
     * Returns three fixed labelled points with x indexes 0 to 2; it does not read the account or
     * chartResponse.
     */
    public List<ChartModel> getDataBar() {
        List<ChartModel> list = new ArrayList<>();
        list.add(new ChartModel("Sept", new BarEntry(0, 7)));
        list.add(new ChartModel("Oct", new BarEntry(1, 15)));
        list.add(new ChartModel("Nov", new BarEntry(2, 10)));
        return list;
    }

    public List<ChartModel> getDataLine() {
        List<ChartModel> list = new ArrayList<>();
        // Points are built only when cached chart data exists; otherwise this takes the account's
        // entry from the shared chart map, when it differs from the one held, and builds from it.
        if (chartResponse != null && chartResponse.getDates() != null && chartResponse.getDates().length > 0) {

            // Each date becomes one point, with x as its index and y as the balance at the same
            // index, so soldes must be at least as long as dates. For example, dates {"Jan","Feb"}
            // with soldes {100.0, 250.5} give points (0,100) and (1,250.5).
            for (int i = 0; i < chartResponse.getDates().length; i++) {
                list.add(new ChartModel(chartResponse.getDates()[i], new BarEntry(i, (float) chartResponse.getSoldes()[i])));

            }
        } else if (NewDashboardPresenter.accountsChart.containsKey(account.getIdentifiantInterne())
                && NewDashboardPresenter.accountsChart.get(account.getIdentifiantInterne()) != chartResponse) {
            chartResponse = NewDashboardPresenter.accountsChart.get(account.getIdentifiantInterne());
            // The recursion goes only one level deep: the map entry now equals chartResponse, so
            // the second pass either builds points or returns an empty list when that entry has no
            // dates.
            return getDataLine();
        }

        return list;
    }

    /**
     * Adds up to eight entries, each only when the session holds the matching authority, then
     * always adds the two QR entries. Insertion order is grid order, three per row. For example, a
     * session holding only the P2P transfer and movement authorities gets four cells: transfers,
     * movements, then the two QR actions.
     */
    public List<AccountMenuGrid> getMenuList() {
        List<AccountMenuGrid> menuGrids = new ArrayList<>();
        if (UserSession.getInstance().checkAuthority(Authorities.ROLE_TRANSFERT_P2P.getValue()))
            menuGrids.add(new AccountMenuGrid(AccountMenuEnum.TRANSFERTS, getContext().getResources().getString(R.string.transferts), getContext().getResources().getDrawable(R.drawable.ic_transfer), true, false, 0));
        if (UserSession.getInstance().checkAuthority(Authorities.ROLE_PAYMENT_FACTURE_CONSULTATION.getValue()))
            menuGrids.add(new AccountMenuGrid(AccountMenuEnum.FACTURES, getContext().getResources().getString(R.string.factures), getContext().getResources().getDrawable(R.drawable.ic_factures), true, false, 0));
        if (UserSession.getInstance().checkAuthority(Authorities.ROLE_RELEVE_COMPTE.getValue()))
            menuGrids.add(new AccountMenuGrid(AccountMenuEnum.RELEVES, getContext().getResources().getString(R.string.releves), getContext().getResources().getDrawable(R.drawable.ic_releve), true, false, 0));
        if (UserSession.getInstance().checkAuthority(Authorities.ROLE_RECHARGE_TELECOM.getValue()))
            menuGrids.add(new AccountMenuGrid(AccountMenuEnum.RECHARGE_MOBILE, getContext().getResources().getString(R.string.recharge_mobile), getContext().getResources().getDrawable(R.drawable.ic_phone_card), true, false, 0));
        if (UserSession.getInstance().checkAuthority(Authorities.ROLE_PAY_ORANGE.getValue()))
            menuGrids.add(new AccountMenuGrid(AccountMenuEnum.RECHARGE_ORANGE, getContext().getResources().getString(R.string.recharge_orange), getContext().getResources().getDrawable(R.drawable.ic_orange), true, false, 0));
        if (UserSession.getInstance().checkAuthority(Authorities.ROLE_EDITON_RIB.getValue()))
            menuGrids.add(new AccountMenuGrid(AccountMenuEnum.RIB, getContext().getResources().getString(R.string.rib), getContext().getResources().getDrawable(R.drawable.ic_edition_rib), true, false, 0));
        if (UserSession.getInstance().checkAuthority(Authorities.ROLE_RECHERCHER_MOUVEMENTS.getValue()))
            menuGrids.add(new AccountMenuGrid(AccountMenuEnum.MOUVEMENTS, getContext().getResources().getString(R.string.mouvements), getContext().getResources().getDrawable(R.drawable.ic_mouvements), true, false, 0));
        if (UserSession.getInstance().checkAuthority(Authorities.ROLE_DEM_VIR_MUL_CREATION.getValue()))
            menuGrids.add(new AccountMenuGrid(AccountMenuEnum.VIREMENT, getContext().getResources().getString(R.string.virements), getContext().getResources().getDrawable(R.drawable.ic_virements), true, false, 0));
        menuGrids.add(new AccountMenuGrid(AccountMenuEnum.TRANSFERT_QR_CODE, getContext().getResources().getString(R.string.transfert_qr), getContext().getResources().getDrawable(R.drawable.ic_transfert_qr), true, false, 0));
        menuGrids.add(new AccountMenuGrid(AccountMenuEnum.TRANSFERT_GENERATE_QR, getContext().getResources().getString(R.string.generate_qr_code), getContext().getResources().getDrawable(R.drawable.ic_generate_qr), true, false, 0));

        return menuGrids;
    }

    /**
     * On tablet landscape it adds the movements fragment into main_content of activity, which must
     * be a MainActivity. Otherwise it starts the movements activity with the account under the
     * "ACCOUNT" extra.
     */
    public void goMvts() {
        if (currentItem == null) return;

        if (Utils.isTabletLandMode(getContext())) {
            Utils.addFragment((MainActivity) activity, AccountMvtFragment.newInstance(currentItem.getAccount()), R.id.main_content, true);

        } else {
            Intent intent = new Intent(activity, AccountMvtActivity.class);
            intent.putExtra("ACCOUNT", currentItem.getAccount());
            activity.startActivity(intent);

        }

    }

    /**
     * currentItem must be non-null; showReleves checks it before calling. The fragment case uses
     * the app's current activity rather than activity.
     */
    public void goToRelevesFilter() {

        if (Utils.isTabletLandMode(getContext())) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), FilterStatementsFragment.newInstance(currentItem.getAccount()), R.id.main_content, true);

        } else {
            Intent intent = new Intent(activity, FilterStatementsActivity.class);
            intent.putExtra("ACCOUNT", currentItem.getAccount());
            activity.startActivity(intent);
        }


    }

    /**
     * Reads account rather than currentItem, and starts the phone activity from the view's context
     * rather than from activity.
     */
    public void goToRetraitGAB() {
        if (Utils.isTabletLandMode(getContext())) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), RetraitGABFragment.newInstance(account), R.id.main_content, true);

        } else {
            Intent intent = new Intent(getContext(), RetraitGABActivity.class);
            intent.putExtra("ACCOUNT", account);
            getContext().startActivity(intent);
        }

    }

    public void hideAccountDetail() {
        relativeLayoutTop.setVisibility(View.VISIBLE);
        linearLayoutGraph.setVisibility(View.GONE);
    }

    /**
     * Reads the AccountView styleable by index: 0 is the display mode, 1 the new-contact flag and
     * 2 the indicator flag, both flags defaulting to false.
     */
    public void initController(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccountView, 0, 0);
            try {
                boolean isAddNewContact = a.getBoolean(1, false);
                boolean showIndicator = a.getBoolean(2, false);
                // Without a mode attribute, or with a mode outside 1 to 4, the three blocks keep
                // their inflated visibility. Mode 1 shows the top block only, 2 shows the graph
                // only, 3 matches 1 and also hides both indicators, and 4 shows only the light
                // block.
                if (a.hasValue(0)) {
                    int mode = a.getInt(0, 1);
                    if (mode == 1) {
                        linearLayoutGraph.setVisibility(View.GONE);
                        relativeLayoutTop.setVisibility(View.VISIBLE);
                        linearAccountLight.setVisibility(View.GONE);
                    } else if (mode == 2) {
                        linearLayoutGraph.setVisibility(View.VISIBLE);
                        relativeLayoutTop.setVisibility(View.GONE);
                        linearAccountLight.setVisibility(View.GONE);
                    } else if (mode == 3) {
                        linearLayoutGraph.setVisibility(View.GONE);
                        relativeLayoutTop.setVisibility(View.VISIBLE);
                        linearAccountLight.setVisibility(View.GONE);
                        setVisibilityIndicator(false);
                    } else if (mode == 4) {
                        linearLayoutGraph.setVisibility(GONE);
                        relativeLayoutTop.setVisibility(GONE);
                        linearAccountLight.setVisibility(VISIBLE);

                    }
                }
                // This runs after the mode branch, so imgIndicator follows attribute 2 even in
                // mode 3; only imgIndicatorLight keeps the hidden state set there.
                linearNouveauContact.setVisibility(isAddNewContact ? VISIBLE : GONE);
                imgIndicator.setVisibility(showIndicator ? VISIBLE : GONE);
            } finally {
                // release the TypedArray so that it can be reused.
                a.recycle();
            }
        }
    }

    /**
     * Only asks the listener, when one is set, to refresh the accounts list; with no listener
     * nothing happens.
     */
    public void initPresenter() {
        if (accountListener != null) accountListener.onRefreshAccountsList();
    }

    /**
     * Looks up the account's chart by internal identifier in the shared map. On a hit it caches
     * the chart and draws the line chart; on a miss it leaves chartResponse and the chart
     * untouched.
     */
    public void loadChartFor(Account account) {
        HashMap<String, ChartResponse> mapCharts = NewDashboardPresenter.accountsChart;
        if (mapCharts.containsKey(account.getIdentifiantInterne())) {
            chartResponse = mapCharts.get(account.getIdentifiantInterne());
            showGraphLine();
        }
    }

    /**
     * Needs account to be set by the constructor or bind. It routes to the P2P transfer screen, as
     * a fragment on tablet landscape and as an activity otherwise.
     */
    @OnClick(R.id.linear_nouveau_contact)
    public void onClickNouveauContact() {
        if (account == null) return;
        if (getContext().getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment((MainActivity) activity, MoneyTransfertP2PFragment.newInstance(account), R.id.main_content, true);

        } else {
            Intent intent = new Intent(getContext(), MoneyTransfertP2PActivity.class);
            intent.putExtra("ACCOUNT", account);
            getContext().startActivity(intent);
        }

    }

    /**
     * Each time the chart is shown it reloads from the shared map, so the latest cached data is
     * drawn; hiding does not clear it.
     */
    @OnClick(R.id.linear_graph)
    public void onClickToggleGraph() {
        if (lineChartAdria.getVisibility() == VISIBLE)
            lineChartAdria.setVisibility(GONE);
        else {
            lineChartAdria.setVisibility(VISIBLE);
            loadChartFor(account);
        }
    }

    /**
     * Dispatches a grid tap to the matching screen for this view's account. Some cases pass
     * account directly; others go through helpers that read currentItem and return early when it
     * is null.
     */
    @Override
    public void onHandleClickMenuAccount(AccountMenuEnum menuEnum) {
        switch (menuEnum) {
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
            case RIB:
                showAccountRib();
                break;
            case MOUVEMENTS:
                goMvts();
                break;
            case VIREMENT:
                showAccountVirements();
                break;
            case TRANSFERT_QR_CODE:
                ActivitySwitcherHelper.goToScanQRCode(account);
                break;
            case TRANSFERT_GENERATE_QR:
                ActivitySwitcherHelper.goToGenerateQRCode(account);
                break;

        }
    }

    /**
     * Swaps the balance block for the progress block, then requests the balance by account id;
     * account must be non-null.
     */
    public void refreshAccountSolde() {

        relativeSolde.setVisibility(GONE);
        progressSolde.setVisibility(VISIBLE);

        ApiManager.getInstance().refreshAccountBalance(new SoldeAccountRequest(account.getIdAccount())).enqueue(new Callback<SoldeAccountResponse>() {
            @Override
            public void onResponse(Call<SoldeAccountResponse> call, Response<SoldeAccountResponse> response) {
                // Only a successful HTTP reply whose body reports success updates the three
                // balance texts, the cached real-time balance on account and DataManager's copy.
                // Any other reply falls through to restoring the balance block with the old
                // values.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    txtAccountBalance.setText(response.body().getData().getSoldeTempsReel());
                    txtAccountBalanceCurrency.setText(Utils.checkNotNull(account.getDevise()));

                    txtAccountBalanceLight.setText(response.body().getData().getSoldeTempsReel());
                    txtAccountBalanceCurrencyLight.setText(Utils.checkNotNull(account.getDevise()));

                    txtAdriaSolde.setText(response.body().getData().getSoldeTempsReel());
                    account.setSoldeTempsReel(response.body().getData().getSoldeTempsReel());
                    DataManager.getInstance().refreshBalanceOfAccount(response.body());
                }
                // Retrofit on Android delivers these callbacks on the main thread, so the views
                // can be changed directly here.
                progressSolde.setVisibility(GONE);
                Utils.animateVisibility(relativeSolde);


            }

            @Override
            public void onFailure(Call<SoldeAccountResponse> call, Throwable t) {
                // A network failure restores the blocks the same way and leaves the previous
                // balance shown.
                progressSolde.setVisibility(GONE);
                Utils.animateVisibility(relativeSolde);

            }
        });
    }

    /**
     * When opposition is enabled, it shows the unlocked icon, hides the mask with INVISIBLE so its
     * layout space is kept, and enables the relativeDisabled subtree. Otherwise it shows the
     * locked icon and the mask and disables the subtree.
     */
    public void refreshOpposition() {
        if (ApiManager.getInstance().isEnabledOpposition()) {
            imgOpposition.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_unlocked));
            relativeMask.setVisibility(INVISIBLE);
            enableDisableView(relativeDisabled, true);

        } else {
            imgOpposition.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_locked));
            relativeMask.setVisibility(VISIBLE);
            enableDisableView(relativeDisabled, false);

        }
    }

    /**
     * Dialog callback that re-reads the opposition state so the icon, mask and enabled flags match
     * it.
     */
    @Override
    public void refreshOppositionDialog() {
        refreshOpposition();
    }

    @OnClick(R.id.img_refresh_solde)
    public void refreshSolde() {
        refreshAccountSolde();
    }

    public void setAccountListener(RefreshAccountListener accountListener) {
        this.accountListener = accountListener;
    }

    /**
     * Applies to the main and light indicators together.
     */
    public void setVisibilityIndicator(boolean visibility) {
        imgIndicator.setVisibility(visibility ? VISIBLE : GONE);
        imgIndicatorLight.setVisibility(visibility ? VISIBLE : GONE);

    }

    public void showAccountDetail() {
        relativeLayoutTop.setVisibility(View.VISIBLE);
        linearLayoutGraph.setVisibility(View.GONE);
    }

    /**
     * The tablet fragment is created for bill payments without an account, while the phone path
     * passes the account under "ACCOUNT".
     */
    public void showAccountFactures() {
        if (currentItem == null) return;
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment((MainActivity) activity, MenuPayFacFragment.newInstance(MenuPayFacFragment.TypePayment.FACTURE), R.id.main_content, true);
        } else {
            Intent intent = new Intent(activity, MenuBillPaymentActivity.class);
            intent.putExtra("ACCOUNT", currentItem.getAccount());
            activity.startActivity(intent);
        }

    }

    public void showAccountRib() {
        if (currentItem == null) return;

        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment((MainActivity) activity, EditRibFragment.newInstance(currentItem.getAccount()), R.id.main_content, true);

        } else {
            Intent intent = new Intent(activity, EditRibActivity.class);
            intent.putExtra("ACCOUNT", currentItem.getAccount());
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the transfers dialog for the item's account instead of navigating to another screen.
     */
    public void showAccountTransfertP2P() {
        if (currentItem == null) return;
        TransfertsDialog transfertsDialog = new TransfertsDialog(getContext(), currentItem.getAccount());
        transfertsDialog.show();
    }

    /**
     * The phone intent is built with the application instance as its context but started from the
     * view's context.
     */
    public void showAccountVirements() {
        if (currentItem == null) return;

        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment((MainActivity) activity, VirementFragment.newInstance(currentItem.getAccount()), R.id.main_content, true);

        } else {
            Intent intent = new Intent(AdriaApp.getInstance(), VirementActivity.class);
            intent.putExtra("ACCOUNT", currentItem.getAccount());
            getContext().startActivity(intent);
        }

    }

    /**
     * Presenter error hook that only hides the progress block; the message itself is not
     * displayed.
     */
    @Override
    public void showError(String error) {
        progressSolde.setVisibility(View.GONE);
    }

    /**
     * Passes the error and code to ErrorReporter together with this view.
     */
    @Override
    public void showErrorMessage(Throwable error, int code) {
        ErrorReporter.showErrorMessage(this, error, code);
    }

    /**
     * Brings back the balance block and leaves the progress block as it is.
     */
    @Override
    public void showErrorLoadingSolde() {
        relativeSolde.setVisibility(VISIBLE);
    }

    /**
     * Switches to the bar chart and hides the line icon with INVISIBLE, keeping its space; the
     * bars come from the fixed list in getDataBar.
     */
    @OnClick(R.id.img_bar)
    public void showGraphBar() {
        barChartAdria.setVisibility(VISIBLE);
        lineChartAdria.setVisibility(GONE);
        imgBar.setVisibility(VISIBLE);
        imgLine.setVisibility(INVISIBLE);
        barChartAdria.initChart(getDataBar());
    }

    /**
     * Draws whatever getDataLine yields, which is an empty list when no chart is cached for the
     * account.
     */
    @OnClick(R.id.img_line)
    public void showGraphLine() {
        lineChartAdria.setVisibility(VISIBLE);
        lineChartAdria.initChart(getDataLine());
    }

    @Override
    public void showLoading() {

    }

    public void showRechargeMobile() {
        if (currentItem == null) return;
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment((MainActivity) activity, RechargeTelFragment.newInstance(currentItem.getAccount()), R.id.main_content, true);

        } else {
            Intent intent = new Intent(activity, RechargeTelActivity.class);
            intent.putExtra("ACCOUNT", currentItem.getAccount());
            activity.startActivity(intent);
        }

    }

    public void showReleves() {
        if (currentItem == null) return;
        goToRelevesFilter();
    }

    /**
     * Switches from the progress block back to the balance block; the data argument is not written
     * to any view.
     */
    @Override
    public void showSoldeData(SoldeAccountData soldeAccountData) {
        relativeSolde.setVisibility(VISIBLE);
        progressSolde.setVisibility(View.GONE);
    }

    /**
     * The phone path goes through ActivitySwitcherHelper instead of building an explicit intent.
     */
    public void showTransferOrange() {
        if (currentItem == null) return;
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment((MainActivity) activity, TransferOrangeFragment.newInstance(currentItem.getAccount()), R.id.main_content, true);

        } else {
            ActivitySwitcherHelper.goToTrasferOrangeActivity(currentItem.getAccount());
        }

    }

    /**
     * Shows the accounting balance minus price as a whole number with ",00" appended; price must
     * be non-null because it is unboxed. For example, if the balance converts to 1500 and price is
     * 200, the text reads "1300,00". Only the main name, number, balance and currency views
     * change, and the name is not upper-cased.
     */
    public void bind(final Account account, Long price) {
        if (account == null) return;
        this.account = account;
        txtAccountName.setText(Utils.checkNotNull(account.getIntitule()));
        txtAccountNumber.setText(Utils.checkNotNull(account.getIdentifiantInterne()));
        long convertStringAmountToLong = TextUtilsFormat.convertStringAmountToLong(account.getSoldeComptable());
        txtAccountBalance.setText(Utils.checkNotNull(String.valueOf(convertStringAmountToLong - price) + ",00"));
        txtAccountBalanceCurrency.setText(Utils.checkNotNull(account.getDevise()));
        // Red when a real-time balance exists and the accounting balance is negative, green
        // otherwise.
        if (account.getSoldeTempsReel() != null && account.getSoldeComptable().startsWith("-")) {
            txtAccountBalance.setTextColor(getContext().getResources().getColor(R.color.colorRed));
        } else {
            txtAccountBalance.setTextColor(getContext().getResources().getColor(R.color.greenColor));
        }
    }

    /**
     * Callback that a parent sets through setAccountListener and that initPresenter fires.
     */
    public interface RefreshAccountListener {
        void onRefreshAccountsList();
    }
}
