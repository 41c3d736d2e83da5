/*
 * Runs the signed-in home screen: a dashboard fragment in main_content, with a slide-out drawer
 * menu on phones or a fixed left panel plus a right-side fragment on tablets. Menu taps record a
 * target in SELECTED_INDEX and a title, then switchByIndex opens the matching fragment or
 * activity; on phones that switch waits until the drawer has finished closing, through the
 * switchOnDrawerClosed flag. HomePresenter is bound in onCreate and unbound in onDestroy, and
 * reports task counts, contract lists, contract switches and default-wallet checks back through
 * the HomeView callbacks. The event bus is registered only between onStart and onStop, for task
 * and session-expiry events. Logout asks for confirmation, calls the API, clears the session and
 * returns to login.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.R;
import adria.com.standardv3.beneficiaries.list.ListBeneficiariesFragment;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.dialogs.DialogConfirm;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.enums.Authorities;
import adria.com.standardv3.common.events.TaskEvent;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.ui.AdriaItemMenuDrawer;
import adria.com.standardv3.common.ui.AdriaProgressDialog;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardFragment;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardPresenter;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeActivity;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeFragment;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.AccountFirstRegistrationActivity;
import adria.com.standardv3.favoritelist.ListFavContactsFragment;
import adria.com.standardv3.firstconnection.interoperability.InteroperabilitySwitchDialog;
import adria.com.standardv3.firstconnection.interoperability.UndoInteroDialog;
import adria.com.standardv3.home.rightSide.RightSideFragment;
import adria.com.standardv3.localisation.LocalisationAgenceGabActivity;
import adria.com.standardv3.localisation.LocalisationAgenceGabFragment;
import adria.com.standardv3.models.DefaultWalletRS;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.events.LoadUserInfoEvent;
import adria.com.standardv3.models.events.SessionExpiredEvent;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.models.responses.ContratAbonnement;
import adria.com.standardv3.models.responses.LogoutRS;
import adria.com.standardv3.models.responses.ResetPasswordResponse;
import adria.com.standardv3.models.responses.UserDetailsModel;
import adria.com.standardv3.models.responses.UserDetailsRS;
import adria.com.standardv3.operationphonerefill.MenuRechargeFragment;
import adria.com.standardv3.operationsclient.OperationClientActivity;
import adria.com.standardv3.operationsclient.OperationClientFragment;
import adria.com.standardv3.opposition.wallet.save.WalletOppositionActivity;
import adria.com.standardv3.opposition.wallet.save.WalletOppositionFragment;
import adria.com.standardv3.reclamation.GestionReclamationActivity;
import adria.com.standardv3.reclamation.GestionReclamationFragment;
import adria.com.standardv3.setting.ChangePwActivity;
import adria.com.standardv3.setting.ChangePwdFragment;
import adria.com.standardv3.setting.ReglageActivity;
import adria.com.standardv3.tasks.list.TasksFragment;
import adria.com.standardv3.unpaid.UnpaidFragment;
import adria.com.standardv3.webview.WebViewerActivity;
import adria.com.standardv3.webview.WebViewerFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import unnamed.InteroperabilityDialogCallback;

/**
 * Implements HomeView so the presenter can report back, listens to the right-side panel and to
 * dashboard slider moves, and receives the answer of the logout confirmation dialog.
 */
public class MainActivity extends BaseActivity implements HomeView,
        RightSideFragment.HomeRightSideListener,
        CallBackDialogConfirm, NewDashboardFragment.OnSlideDashboardListener {
    /**
     * Section codes held in SELECTED_INDEX and dispatched by switchByIndex; the same numbers are
     * also passed as list positions into menuActions by selectMenuAtIndexDrawer and
     * isMenuDrawerSelected.
     */
    public static final int INDEX_HOME = 0;
    public static final int INDEX_ACCOUNTS = 1;
    public static final int INDEX_CARDS = 2;
    public static final int INDEX_TASKS = 3;
    public static final int INDEX_BENEFICIARIES = 4;
    public static final int INDEX_UNPAID = 5;
    public static final int INDEX_OPPOSITION_WALLET = 6;
    public static final int INDEX_NOS_AGENCES = 7;
    public static final int INDEX_FAVORITE_LIST = 8;
    public static final int INDEX_ENVOYER_ARGENT = 9;
    public static final int INDEX_RELEVE_OPERTION = 10;
    /**
     * Last wallet code received from the server, read by walletChanged; it starts as "00", and the
     * two wallet callbacks replace a missing server value with "01" before storing it here.
     */
    public static String RANDOMWALLET="00";
    /**
     * Read from resources before super.onCreate, and then used to choose between the tablet path
     * (fixed panels) and the phone path (toolbar and drawer toggle).
     */
    public boolean isTablet;
    public NewDashboardFragment dashboardFragment;
    public RightSideFragment rightSideFragment;
    public ListFavContactsFragment listFavContactsFragment;

    /**
     * The list order follows the ids as listed here, so list position 0 is the home entry and
     * position 1 the accounts entry; selectMenuAtIndexDrawer and isMenuDrawerSelected address
     * entries by this position.
     */
    @BindViews({ R.id.adria_drawer_menu_home, R.id.adria_drawer_menu_mes_comptes, R.id.adria_drawer_menu_cantact,
            R.id.adria_drawer_menu_mes_cartes, R.id.adria_drawer_menu_mes_taches,
            R.id.adria_drawer_menu_benefiares,R.id.adria_drawer_menu_agences,
            R.id.adria_drawer_menu_unpaid,R.id.adria_drawer_menu_wallet_opposition,R.id.adria_drawer_menu_wallet_favorite_list})
    public List<AdriaItemMenuDrawer> menuActions;

    @BindView(R.id.adria_drawer_menu_mes_cartes) public AdriaItemMenuDrawer menuDrawerCartes;
    @BindView(R.id.adria_drawer_menu_wallet_favorite_list) public AdriaItemMenuDrawer adriaDrawerMenuWalletFavoriteList;
    @BindView(R.id.adria_drawer_menu_unpaid) public AdriaItemMenuDrawer menuDrawerUnpaidLCN;
    @BindView(R.id.adria_drawer_menu_agences) public AdriaItemMenuDrawer menuDrawerAgences;
    @BindView(R.id.adria_drawer_menu_wallet_opposition) public AdriaItemMenuDrawer menuDrawerOppositionWallet;
    @BindView(R.id.adria_drawer_menu_mes_comptes) public AdriaItemMenuDrawer menuDrawerComptes;
    @BindView(R.id.adria_drawer_menu_mes_taches) public AdriaItemMenuDrawer menuDrawerTaches;
    @BindView(R.id.adria_drawer_menu_benefiares) public AdriaItemMenuDrawer menuDrawerBeneficiaires;
    @BindView(R.id.adria_drawer_menu_gestion_reclamation) public AdriaItemMenuDrawer adriaDrawerGestionReclamation;

    @BindView(R.id.linear_mon_wallet) public LinearLayout linearMonWallet ;
    @BindView(R.id.drawer_menu_container) public ScrollView drawerMenuContainer ;
    public ActionBarDrawerToggle mDrawerToggle;
    /**
     * Set by changeIndexToGo when a menu tap arrives while the drawer is showing, and consumed
     * once in onDrawerClosed, which then runs switchByIndex.
     */
    private boolean switchOnDrawerClosed;
    /**
     * Taken from the last element of the list passed to showContracts.
     */
    public ContratAbonnement currentContract;

    /**
     * Views marked Nullable are missing from some layouts; btnBack and drawerLayout are
     * null-checked before use throughout.
     */
    @Nullable @BindView(R.id.btn_back) public ImageButton btnBack;
    @Nullable @BindView(R.id.drawer_layout) public DrawerLayout drawerLayout;
    @BindView(R.id.count) public TextViewAdria txtCount;
    @BindView(R.id.relative_notification_counter) public RelativeLayout relNotification;
    @BindView(R.id.contracts_container_view) public LinearLayout contractsContainerView;
    @Nullable @BindView(R.id.img_arrow) public ImageView imgArrow;
    @Nullable @BindView(R.id.img_settings) public ImageView imgSetting;
    @BindView(R.id.recycler_view_contracts) public RecyclerView recyclerViewContracts;
    @BindView(R.id.user_name) public TextViewAdria userName;
    @Nullable @BindView(R.id.left_drawer) public RelativeLayout leftDrawer;
    @Nullable @BindView(R.id.txt_top_bar_title) public TextViewAdria txtTopBarTitle;
    @Nullable @BindView(R.id.btn_notification) public ImageView btnNotification;
    @Nullable @BindView(R.id.header) public ViewGroup header;
    @Nullable @BindView(R.id.title) public TextViewAdria title;
    @Nullable @BindView(R.id.toolbar) public Toolbar toolbar;

    public ContractsAdapter contractsAdapter;
    /**
     * Static handler shared by all instances; it runs the delayed logout in mock mode.
     */
    public static Handler handler = new Handler();
    public UserSession userSession;
    /**
     * Target section read by switchByIndex; set by the menu handlers, by the slider callbacks and
     * by putFragmentDashBoard.
     */
    public int SELECTED_INDEX = INDEX_HOME;
    public ProgressDialog dialog;
    public AdriaProgressDialog progressDialog;
    /**
     * Remembers whether the dashboard last showed accounts or cards, so onBackPressed can reopen
     * the same view.
     */
    public int LAST_SELECTED_ACCOUNT = INDEX_ACCOUNTS;
    public FragmentManager fragmentManager;
    /**
     * Slider position last reported by the dashboard, handed back to it by goToAccounts, goToCards
     * and goToHome.
     */
    public int SELECTED_POSITION = 0;
    public ListBeneficiariesFragment beneficiariesFragment;
    public TasksFragment tasksFragment;
    public UnpaidFragment unpaidFragment;
    public WalletOppositionFragment walletOppositionFragment;
    @Inject public HomePresenter presenter;

    public Fragment mFragmentToSet = null;
    public MenuPayFacFragment menuPayFacFragment;
    public MenuRechargeFragment menuRechargeFragment;

    /**
     * Order matters here: views are bound only after setContentView, the injected presenter must
     * exist before presenter.bind, and bind comes before the first presenter call so the answers
     * reach this view.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        AdriaApp.getInstance().setCurrentActivity(this);
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        AdriaApp.getInstance().getAdriaComponent().inject(this);

        progressDialog = new AdriaProgressDialog(this, R.style.DialogCustom);
        progressDialog.setMessage(getResources().getString(R.string.chargement_en_cours));

        // Hides drawer entries for which the session lacks an authority, before anything is shown.
        checkAuthorities();
        // The settings label copies the icon's visibility, so both are shown or hidden together by
        // the password-change authority.
        imgSetting.setVisibility(
                UserSession.getInstance().checkAuthority(Authorities.ROLE_CHANGE_PASSWORD.getValue()) ? View.VISIBLE
                        : View.GONE);
        findViewById(R.id.txt_settings).setVisibility(imgSetting.getVisibility());
        userSession = UserSession.getInstance();

        // Phone only: the toolbar becomes the support action bar, which setActionBar later needs,
        // and the drawer toggle is created.
        if (!isTablet) {
            setSupportActionBar(toolbar);
            setupPhoneDrawer();
        }

        fragmentManager = getSupportFragmentManager();
        userName.setText(userSession.getIntitule());
        // Pushes the dashboard as the first back-stack entry; the back-stack listener below treats
        // a count of 1 as being back on the dashboard.
        putFragmentDashBoard();
        // Tablets also get the right-side panel, which receives the current account on slider
        // moves.
        if ((getResources().getBoolean(R.bool.is_tablet))) addRightSideFragment();
        if (isTablet) {
            Utils.setViewElevation(header, 10);
            Utils.setViewElevation(leftDrawer, 10);
            Utils.setDrawableColor(this, btnBack, R.drawable.ic_arrow_back_black_24dp, R.color.colorWhite);
        }

        recyclerViewContracts.setLayoutManager(new LinearLayoutManager(this));
        presenter.bind(this);
        presenter.getEmittedOperationsCount();
        // The token is read from the "TOKEN_PREF" preferences under "token"; when none is stored,
        // the empty default is passed on as is.
        SharedPreferences sharedPreferences = getSharedPreferences("TOKEN_PREF", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        presenter.setFireBaseID(token);

        /**
         * Handle changing back button visibility.
         */
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override public void onBackStackChanged() {
                // Example: dashboard plus a tasks screen gives a count of 2, so the back button
                // shows; popping back to a count of 1 hides it again.
                if (btnBack != null) btnBack.setVisibility(
                        fragmentManager.getBackStackEntryCount() == 1 ? View.INVISIBLE : View.VISIBLE);

                // Back at the dashboard: select the accounts menu entry
                if (fragmentManager.getBackStackEntryCount() == 1) {
                    selectMenuAtIndexDrawer(INDEX_ACCOUNTS, R.id.adria_drawer_menu_mes_comptes);
                    setActivityTitle(getResources().getString(R.string.main_menu));
                }
            }
        });
        // The countdown starts here, restarts on each user interaction in onUserInteraction and is
        // cancelled in onDestroy.
        CountDownAdria.getInstance().start();
        loadUserInfos();
        // The complaint-management entry is hidden here rather than in checkAuthorities; without
        // the authority it stays GONE.
        if (!Boolean.valueOf(UserSession.getInstance().checkAuthority(Authorities.ROLE_GESTION_RECLAMATIONS.getValue()))) {
            adriaDrawerGestionReclamation.setVisibility(View.GONE);
        }

        // Outside mock mode a non-cancellable loading dialog stays up while the default wallet is
        // checked with the flag true; the wallet callbacks dismiss it.
        if(!MockUtil.isMockMode()){
            progressDialog.show();
            progressDialog.setCancelable(false);
            presenter.VerifyDefaultWallet(UserSession.getInstance().getTelephone(),true);
        }
 }

    /**
     * Dismisses the loading dialog, cancels the countdown started in onCreate and detaches the
     * view bound to the presenter in onCreate.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        CountDownAdria.getInstance().cancel();
        presenter.unbind();
    }

    @Override public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Each listed entry is VISIBLE only when the session holds the matching authority, otherwise
     * GONE; the home, contact, agencies and favourites entries are not touched here.
     */
    public void checkAuthorities() {
        menuDrawerComptes.setVisibility(UserSession.getInstance()
                .checkAuthority(Authorities.ROLE_SITUATION_COMPTES.getValue()) ? View.VISIBLE : View.GONE);
        menuDrawerCartes.setVisibility(
                UserSession.getInstance().checkAuthority(Authorities.ROLE_CARTE.getValue()) ? View.VISIBLE
                        : View.GONE);

        menuDrawerBeneficiaires.setVisibility(UserSession.getInstance()
                .checkAuthority(Authorities.ROLE_BENEFICIAIRE_CONSULTATION.getValue()) ? View.VISIBLE : View.GONE);

        menuDrawerUnpaidLCN.setVisibility(UserSession.getInstance()
                .checkAuthority(Authorities.ROLE_DEM_LCN_CONSULTATION.getValue()) ? View.VISIBLE : View.GONE);

        menuDrawerOppositionWallet.setVisibility(
                UserSession.getInstance().checkAuthority(Authorities.ROLE_OPPOSITION_WALLET.getValue()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Paired with onStop, so bus events such as SessionExpiredEvent and TaskEvent reach this
     * activity only while it is started.
     */
    @Override public void onStart() {
        super.onStart();
        BusProvider.getInstance().register(this);
    }

    @Override public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * An existing fragment in right_content is reused, for example after the activity is
     * recreated, and a new one is created only when none is found; the listener is set on that
     * same instance after the commit is queued.
     */
    private void addRightSideFragment() {
        rightSideFragment = (RightSideFragment) fragmentManager.findFragmentById(R.id.right_content);

        if (rightSideFragment == null) rightSideFragment = RightSideFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_right, R.anim.exit_to_left);
        fragmentTransaction.replace(R.id.right_content, rightSideFragment).commit();
        rightSideFragment.setHomeRightSideListener(this);

    }

    /**
     * The toggle is only created in setupPhoneDrawer; a non-null drawerLayout is used here as the
     * sign that it exists.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        if (drawerLayout != null) mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (drawerLayout != null) mDrawerToggle.syncState();
    }

    /**
     * The toggle ties the drawer to the action bar; when the drawer closes after a menu tap, the
     * deferred section switch runs. The flag is cleared before switching so that it triggers only
     * once.
     */
    private void setupPhoneDrawer() {
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open,
                R.string.drawer_close) {
            @Override public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);
                if (switchOnDrawerClosed) {
                    switchOnDrawerClosed = false;
                    switchByIndex();
                }
            }

            @Override public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);
            }
        };
        drawerLayout.addDrawerListener(mDrawerToggle);
    }

    /**
     * On phones the toggle consumes the home button tap to open or close the drawer; other items
     * go to the default handling.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerLayout != null && mDrawerToggle.onOptionsItemSelected(item)) return true;
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only asks for confirmation; the actual logout runs in onCallBackDialogConfirm when the user
     * accepts.
     */
    @OnClick(R.id.btn_exit) public void disconnect() {
        new DialogConfirm(this, this,
                getResources().getString(R.string.disconnect_message)).show();
    }

    /**
     * Three cases in order: an open drawer is closed; with screens above the dashboard, the stack
     * is unwound and the last dashboard view reopened; on the dashboard alone the logout
     * confirmation is shown instead of leaving.
     */
    @Override public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            closeDrawer();
        } else if (fragmentManager.getBackStackEntryCount() > 1) {
            // Read before popping, because the calls that follow run the section switch again.
            int index = LAST_SELECTED_ACCOUNT;
            super.onBackPressed();
            // Pops every entry above the entry named after the dashboard class; flag 0 keeps the
            // dashboard entry itself.
            fragmentManager.popBackStackImmediate(NewDashboardFragment.class.getSimpleName(), 0);
            if (index == INDEX_ACCOUNTS) {
                showMyAccounts();
            } else {
                showMyCards();
            }
        } else {
            disconnect();
        }
    }

    /**
     * Walks every bound menu entry: the selected state is set by list position, while the visual
     * highlight follows the view id, so callers pass a matching pair, for example INDEX_ACCOUNTS
     * with the accounts entry id.
     */
    private void selectMenuAtIndexDrawer(final int indexToSelect, final int id) {
        ButterKnife.apply(menuActions, new ButterKnife.Action<AdriaItemMenuDrawer>() {
            @Override public void apply(@NonNull AdriaItemMenuDrawer view, int index) {
                view.setSelected(indexToSelect == index);

                if (id == view.getId()) {
                    view.onSelectItem();
                } else view.unSelectItem();
            }
        });
    }

    /**
     * Optional because the back button is missing from some layouts; it behaves exactly like the
     * system back key.
     */
    @Optional @OnClick(R.id.btn_back) public void onClickBackBtn() {
        this.onBackPressed();
    }

    @Optional @OnClick(R.id.btn_notification) public void onClickBackNotification() {
        showTasks();
    }

    @Override public void onClickShowAllTasks() {
        showTasks();
    }

    @Override public void onClickShowAllMvts() {

    }

    @Override public void showErrorMessage(Throwable throwable, int code) {

    }

    @Override public void showError(String message) {
        progressDialog.hide();
    }

    @Override public void showLoading() {

    }

    /**
     * The task count drives the notification badge.
     */
    @Override public void showTasksCount(int count) {
        setCounterNotification(count);
    }

    @Override public void showEmittedOperationsCount(int count) {

    }

    /**
     * A count of 0 hides only the number and leaves the badge container as it was; any other count
     * shows both, for example 3 shows the text "3".
     */
    public void setCounterNotification(int count) {
        if (count == 0) {
            txtCount.setVisibility(View.INVISIBLE);
        } else {
            txtCount.setVisibility(View.VISIBLE);
            relNotification.setVisibility(View.VISIBLE);
            txtCount.setText(String.valueOf(count));
        }
    }

    /**
     * The list must not be empty, since its last element becomes the current contract and its
     * title is shown as the user name.
     */
    @Override public void showContracts(List<ContratAbonnement> contratAbonnements) {
        currentContract = contratAbonnements.get(contratAbonnements.size() - 1);
        userName.setText(currentContract.getIntituleRC());
        contractsAdapter = new ContractsAdapter(contratAbonnements);
        // Picking a contract in the list closes the drawer and starts the switch through the
        // presenter.
        contractsAdapter.setContractListener(new ContractsAdapter.OnUserChangeContractListener() {
            @Override public void onContractChanged(ContratAbonnement contratAbonnement) {
                closeDrawer();
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                    }
                }, 1000);
                switchToContract(contratAbonnement);
                currentContract.getId().intValue();
                int selectedContractId = contratAbonnement.getId();
            }
        });
        recyclerViewContracts.setAdapter(contractsAdapter);
    }

    /**
     * Fire-and-forget request: a failure is only logged, and a non-successful response or a null
     * model changes nothing. On success the last login date and connection count go into the
     * session, then LoadUserInfoEvent tells subscribers to read them.
     */
    private void loadUserInfos() {

        ApiManager.getInstance().getUserInfos().enqueue(new Callback<UserDetailsRS>() {
            @Override
            public void onFailure(Call<UserDetailsRS> call, Throwable t) {
                Timber.d("Cannot load user info");
            }

            @Override
            public void onResponse(Call<UserDetailsRS> call, Response<UserDetailsRS> response) {
                if (response.isSuccessful()) {
                    UserDetailsModel userDetailsModel = response.body().getUserDetailsModel();

                    if (userDetailsModel != null) {
                        String dataLastConnexion = userDetailsModel.getDataDerniereconnexion();
                        String nbrOfConnection = userDetailsModel.getNbrOfConnections();

                        UserSession.getInstance().setDateLastLogin(dataLastConnexion);
                        UserSession.getInstance().setNbrOfConnections(nbrOfConnection);

                        BusProvider.getInstance().post(new LoadUserInfoEvent());
                    }
                }
            }
        });
    }

    /**
     * Any previous dialog is dismissed and replaced by a new one, which the switch callbacks
     * onContractSwitched and onContractSwitchError then hide.
     */
    private void switchToContract(ContratAbonnement contratAbonnement) {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = new AdriaProgressDialog(this, R.style.DialogCustom);
        progressDialog.setMessage(getResources().getString(R.string.chargement_en_cours));
        progressDialog.show();
        presenter.switchContract(contratAbonnement);
    }

    /**
     * A failed switch only hides the loading dialog; the error text is not displayed.
     */
    @Override public void onContractSwitchError(ContratAbonnement contratAbonnement, String error) {
        progressDialog.hide();
    }

    /**
     * After a switch the screen is rebuilt for the new contract: the three account categories are
     * requested again, the task and operation counts refreshed, the name updated, and the
     * dashboard and bus subscribers told. dashboardFragment is set in onCreate by
     * putFragmentDashBoard.
     */
    @Override public void onContractSwitched(ContratAbonnement contratAbonnement) {
        progressDialog.hide();
        //Hide back button when switch to another account.
        if (btnBack != null) btnBack.setVisibility(View.INVISIBLE);
        DataManager.getInstance().requestAccountsCR();
        DataManager.getInstance().requestAccountsBF();
        DataManager.getInstance().requestAccountsDB();
        presenter.getTasksCount();
        presenter.getEmittedOperationsCount();
        userName.setText(contratAbonnement.getIntituleRC());
        dashboardFragment.onContractSwitched(contratAbonnement);
        BusProvider.getInstance().post(new ContractSwitchedEvent(contratAbonnement));
    }

    /**
     * Requests the contract list, which arrives in showContracts, and swaps the drawer between the
     * contracts list and the menu.
     */
    @OnClick(2131231531) public void onSwitchContract() {
        presenter.getContractsList();
        changeVisibilityContract();
    }

    @OnClick(R.id.adria_drawer_menu_home) public void showHome() {

    }

    @OnClick(R.id.adria_drawer_menu_mes_comptes) public void showMyAccounts() {
        changeIndexToGo(INDEX_ACCOUNTS, R.id.adria_drawer_menu_mes_comptes, getResources().getString(R.string.main_menu));
        changeIndexToGo(INDEX_ACCOUNTS, R.id.adria_drawer_menu_mes_comptes, getResources().getString(R.string.mon_compte));
    }

    /**
     * On landscape tablets the contact page opens as a web fragment on the back stack of
     * main_content; on other devices a web viewer activity gets the address as an extra.
     */
    @OnClick(R.id.adria_drawer_menu_cantact) public void showCantact() {
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(this,
                    WebViewerFragment.newInstance("https://www.bank.example/nous-contacter/"),
                    R.id.main_content, true);
        } else {
            Intent intent = new Intent(this, WebViewerActivity.class);
            intent.putExtra(WebViewerActivity.URL_PAGE, "https://www.bank.example/nous-contacter/");
            startActivity(intent);
        }
    }

    /**
     * Like the other drawer entries, this only records the target and title; changeIndexToGo
     * decides when the switch runs.
     */
    @OnClick(R.id.adria_drawer_menu_mes_cartes) public void showMyCards() {
        changeIndexToGo(INDEX_CARDS, R.id.adria_drawer_menu_mes_cartes,
                getResources().getString(R.string.mes_cartes));
    }

    @OnClick(R.id.adria_drawer_menu_mes_taches) public void showTasks() {
        changeIndexToGo(INDEX_TASKS, R.id.adria_drawer_menu_mes_taches,
                getResources().getString(R.string.mes_operation_en_cours));
    }

    /**
     * Opens complaint management without changeIndexToGo, so SELECTED_INDEX and the highlight stay
     * as they were.
     */
    @OnClick(R.id.adria_drawer_menu_gestion_reclamation)
    public void showGestionReclamation() {
        goGestionReclamation();
    }

    @OnClick(R.id.adria_drawer_menu_benefiares) public void showMesBeneficiaires() {
        changeIndexToGo(INDEX_BENEFICIARIES, R.id.adria_drawer_menu_benefiares,
                getResources().getString(R.string.mes_beneficiaires));
    }

    /**
     * Agencies have no switchByIndex case; they open straight through putFragmentLocalisation.
     */
    @OnClick(R.id.adria_drawer_menu_agences) public void showAgences() {
        putFragmentLocalisation();
    }

    @OnClick(R.id.adria_drawer_menu_wallet_opposition) public void showOpposition() {
        goToOppositionWallet();
    }

    @OnClick(R.id.adria_drawer_menu_wallet_favorite_list) public void showFavoriteList() {
                changeIndexToGo(INDEX_FAVORITE_LIST, R.id.adria_drawer_menu_wallet_favorite_list,
                getResources().getString(R.string.title_favorite_list));
    }

    @OnClick(R.id.adria_drawer_menu_unpaid) public void showUndaid() {
        changeIndexToGo(INDEX_UNPAID, R.id.adria_drawer_menu_unpaid,
                getResources().getString(R.string.title_unpaid));
    }

    /**
     * Phone: if the drawer is showing, the switch is deferred until it closes; if it is hidden,
     * closeDrawer runs switchByIndex at once. Tablet: a tap on the already selected position
     * returns early with no reload or title change. Example on a phone with the drawer open,
     * tapping tasks: SELECTED_INDEX becomes 3, the flag is set, the drawer closes and
     * onDrawerClosed calls goToTask.
     */
    public void changeIndexToGo(int indexToGo, int idActionMenu, String title) {
        SELECTED_INDEX = indexToGo;
        if (!isTablet) {
            switchOnDrawerClosed = drawerLayout != null && drawerLayout.isDrawerVisible(Gravity.LEFT);
            closeDrawer();
        } else {
            if (isMenuDrawerSelected(indexToGo)) return;
            switchByIndex();
        }
        // Title and highlight are updated only when the target position is not yet selected.
        if (!isMenuDrawerSelected(indexToGo)) {
            setActivityTitle(title);
            selectMenuAtIndexDrawer(indexToGo, idActionMenu);
        }
    }

    /**
     * Tablets write into the top-bar text view; phones rebuild the custom action bar view.
     */
    private void setActivityTitle(String title) {
        if (isTablet) {
            txtTopBarTitle.setText(title);
        } else {
            setActionBar(title);
        }
    }

    /**
     * Checks the entry at list position indexToGo, not the entry with a given view id.
     */
    private boolean isMenuDrawerSelected(int indexToGo) {
        return menuActions.get(indexToGo).isSelected();
    }

    /**
     * The arrow is chosen from the state before toggling: up when the contracts panel is about to
     * open, down when it is about to close. The two containers each flip, so if they start in
     * opposite states only one of them shows at a time.
     */
    public void changeVisibilityContract() {
        if (contractsContainerView.getVisibility() != View.VISIBLE) {
            imgArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
        } else {
            imgArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow));
        }

        contractsContainerView.setVisibility(
                contractsContainerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        drawerMenuContainer.setVisibility(
                drawerMenuContainer.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.img_settings) public void onClickSetting() {
        startActivity(new Intent(this, ReglageActivity.class));
    }

    @OnClick(R.id.btn_client_operation)
    public void onClickOperationClient() {
        putFragmentOperationClient();
    }

    @OnClick(R.id.btn_localisation)
    public void onClickLocalisation() {
        putFragmentLocalisation();
    }

    @OnClick(R.id.btn_enroler_client)
    public void onClickEnrolerClient() {
        startActivity(new Intent(this, AccountFirstRegistrationActivity.class));
    }

    /**
     * Expands or collapses the wallet sub-menu each time it is tapped.
     */
    @OnClick(R.id.btn_mon_wallet)
    public void onClickMonWallet() {
        linearMonWallet.setVisibility((linearMonWallet.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.adria_item_menu_drawer_change_pw) public void showChangePwd() {
        goChangePassw();
    }

    /**
     * Same device split as the contact entry; the activity path also passes a title extra.
     */
    @OnClick(R.id.adria_item_menu_drawer_conditions_souscription) public void showConditions() {
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(this,
                    WebViewerFragment.newInstance("https://test-portal.bank.example/Client/login/CG?cb=00022"),
                    R.id.main_content, true);
        } else {
            Intent intent = new Intent(this, WebViewerActivity.class);
            intent.putExtra(WebViewerActivity.URL_PAGE, "https://test-portal.bank.example/Client/login/CG?cb=00022");
            intent.putExtra("title", getResources().getString(R.string.conditions_souscription));
            startActivity(intent);
        }
    }

    /**
     * Same device split as the contact entry, without a title extra.
     */
    @OnClick(R.id.adria_item_menu_drawer_faq) public void showFAQ() {
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(this,
                    WebViewerFragment.newInstance("https://wallet.example//Client/login/FAQ"),
                    R.id.main_content, true);
        } else {
            Intent intent = new Intent(this, WebViewerActivity.class);
            intent.putExtra(WebViewerActivity.URL_PAGE, "https://wallet.example//Client/login/FAQ");
            startActivity(intent);
        }
    }

    /**
     * Acting only on acceptance, it closes the drawer, reuses the progress dialog with a
     * disconnect message and clears the dashboard accounts. Mock mode waits 2000 ms, then clears
     * the session and opens login without calling the server. Otherwise the logout call decides.
     */
    @Override public void onCallBackDialogConfirm(boolean isDialogAccepted) {
        if (isDialogAccepted) {
            closeDrawer();
            progressDialog.setMessage(
                    getResources().getString(R.string.disconnect_in_progress));
            progressDialog.show();
            dashboardFragment.removeOldAccounts();
            if (MockUtil.isMockMode()) {
                // Logout runs two seconds from now.
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        progressDialog.dismiss();
                        ApiManager.getInstance().clearSession();
                        ActivitySwitcherHelper.goToLogin();
                    }
                }, 2000);
                return;
            }

            // Any response, successful or not, clears the session and goes to login; a network
            // failure only dismisses the dialog, leaving the user on this screen.
            ApiManager.getInstance().logout().enqueue(new Callback<LogoutRS>() {
                @Override public void onFailure(Call<LogoutRS> call, Throwable t) {
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<LogoutRS> call, retrofit2.Response<LogoutRS> response) {
                    progressDialog.dismiss();
                    ApiManager.getInstance().clearSession();
                    ActivitySwitcherHelper.goToLogin();
                }
            });
        }
    }

    /**
     * With the drawer showing it only closes, and the deferred switch may then run in
     * onDrawerClosed; with the drawer hidden the section switch runs immediately. When
     * drawerLayout is null nothing happens.
     */
    private void closeDrawer() {
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerVisible(Gravity.LEFT)) {
                drawerLayout.closeDrawers();
            } else {
                switchByIndex();
            }
        }
    }

    /**
     * Counts are refreshed on each return to the screen. The expiry flag is checked because the
     * bus is unregistered while stopped, so an expiry posted in that time would not be delivered.
     */
    @Override public void onResume() {
        super.onResume();
        presenter.getTasksCount();
        presenter.getEmittedOperationsCount();

        if (AdriaApp.getInstance().isSessionExpired()) onSessionExpired();
    }

    /**
     * Keep stops code shrinking from removing this method, which the bus finds only through its
     * Subscribe annotation.
     */
    @Subscribe @Keep public void onSessionExpired(SessionExpiredEvent event) {
        onSessionExpired();
    }

    /**
     * A task change refreshes the badge count and, when the right-side panel exists, its task
     * list.
     */
    @Subscribe public void onTaskEvent(TaskEvent event) {
        presenter.getTasksCount();
        if (rightSideFragment != null) rightSideFragment.refreshTasks();
    }

    /**
     * Each touch or key press restarts the countdown before normal handling.
     */
    @Override public void onUserInteraction() {
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }

    /**
     * The first parameter shadows the INDEX_ACCOUNTS constant and carries whichever section is
     * passed. Example: onSlideToCard with position 2 sets LAST_SELECTED_ACCOUNT, SELECTED_INDEX
     * and SELECTED_POSITION to 2, shows the cards title and highlights the cards entry.
     */
    public void setSelectedSlider(int INDEX_ACCOUNTS, int position, int cardsView, String title) {
        LAST_SELECTED_ACCOUNT = INDEX_ACCOUNTS;
        SELECTED_POSITION = position;
        SELECTED_INDEX = INDEX_ACCOUNTS;
        setActivityTitle(title);
        selectMenuAtIndexDrawer(INDEX_ACCOUNTS, cardsView);
    }

    /**
     * Unwinds the stack to the dashboard entry, keeping it, then shows accounts when i is 1 and
     * cards for any other value; for example goToDashboard(INDEX_CARDS) takes the cards branch.
     */
    public void goToDashboard(int i) {
        fragmentManager.popBackStackImmediate(NewDashboardFragment.class.getSimpleName(), 0);
        if (dashboardFragment == null) dashboardFragment = NewDashboardFragment.newInstance();
        if (i == 1) {
            goToAccounts();
            setActivityTitle(getResources().getString(R.string.main_menu));
        } else {
            setActivityTitle(getResources().getString(R.string.mes_cartes));
            goToCards();
        }
    }

    /**
     * The right-side panel gets the account only when it exists and is visible; the activity state
     * is updated in every case.
     */
    @Override public void onSlideToAccount(Account account, int position) {
        if (this.rightSideFragment != null && rightSideFragment.isVisible()) {
            rightSideFragment.setCurrentAccount(account);
        }
        setSelectedSlider(INDEX_ACCOUNTS, position, R.id.adria_drawer_menu_mes_comptes,
                getResources().getString(R.string.main_menu));
    }

    @Override public void onSlideToCard(Card card, int position) {
        setSelectedSlider(INDEX_CARDS, position, R.id.adria_drawer_menu_mes_cartes,
                getResources().getString(R.string.mes_cartes));
    }

    /**
     * Records accounts as the current and last section, then moves the dashboard slider to the
     * stored position.
     */
    public void goToAccounts() {
        SELECTED_INDEX = INDEX_ACCOUNTS;
        LAST_SELECTED_ACCOUNT = INDEX_ACCOUNTS;
        dashboardFragment.goToAccounts(SELECTED_POSITION);
    }

    /**
     * Records cards as the current and last section, then moves the dashboard slider to the stored
     * position.
     */
    public void goToCards() {
        SELECTED_INDEX = INDEX_CARDS;
        LAST_SELECTED_ACCOUNT = INDEX_CARDS;
        dashboardFragment.goToCards(SELECTED_POSITION);
    }

    /**
     * Shows the accounts slider without touching SELECTED_INDEX or LAST_SELECTED_ACCOUNT.
     */
    public void goToHome() {
        dashboardFragment.goToAccounts(SELECTED_POSITION);
    }

    /**
     * List fragments such as this one are created on first use and the same instance is reused on
     * later visits.
     */
    public void goToTask() {
        if (tasksFragment == null) tasksFragment = TasksFragment.newInstance();
        switchToFragment(tasksFragment, getResources().getString(R.string.mes_operation_en_cours));
    }

    public void goToMesBeneficiares() {
        if (beneficiariesFragment == null) beneficiariesFragment = ListBeneficiariesFragment.newInstance();
        switchToFragment(beneficiariesFragment, getResources().getString(R.string.mes_beneficiaires));
    }

    /**
     * Phones close the drawer first; landscape tablets add the fragment to main_content of the
     * current activity held by the application, and other devices start a separate activity. The
     * complaint, opposition and send-money routes follow the same pattern.
     */
    public void goChangePassw() {
        if (!isTablet) {
            closeDrawer();
        }
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), ChangePwdFragment.newInstance(),
                    (R.id.main_content), true);
        } else {
            startActivity(new Intent(this, ChangePwActivity.class));
        }
    }

    public void goGestionReclamation() {
        if (!isTablet) {
            closeDrawer();
        }
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), GestionReclamationFragment.newInstance(),
                    (R.id.main_content), true);
        } else {
            startActivity(new Intent(this, GestionReclamationActivity.class));
        }
    }

    public void goToOppositionWallet() {
        if (!isTablet) {
            closeDrawer();
        }
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), WalletOppositionFragment.newInstance(),
                    (R.id.main_content), true);
        } else {
            startActivity(new Intent(this, WalletOppositionActivity.class));
        }
    }

    public void goToUnpaid() {
        if (unpaidFragment == null) unpaidFragment = UnpaidFragment.newInstance();
        switchToFragment(unpaidFragment, getResources().getString(R.string.title_unpaid));
    }

    public void goToFavoriteList() {
        if (listFavContactsFragment == null) listFavContactsFragment = ListFavContactsFragment.newInstance(false);
        switchToFragment(listFavContactsFragment, getResources().getString(R.string.title_favorite_list));
    }

    /**
     * The account given to the transfer screen comes from the dashboard presenter's static getter,
     * either as a fragment argument or as the "ACCOUNT" extra.
     */
    public void goToEnvoyerArgent() {
        if (!isTablet) {
            closeDrawer();
        }
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(),
                    TransferEMVQRCodeFragment.newInstance(NewDashboardPresenter.getAccount()),
                    (R.id.main_content), true);
        } else {
            Intent intent = new Intent(this, TransferEMVQRCodeActivity.class);
            intent.putExtra("ACCOUNT", NewDashboardPresenter.getAccount());
            startActivity(intent);
        }
    }

    public void goToReleveOperation() {
        if (listFavContactsFragment == null) listFavContactsFragment = ListFavContactsFragment.newInstance(false);
        switchToFragment(listFavContactsFragment, getResources().getString(R.string.title_favorite_list));
    }

    /**
     * The recharge and bill-payment menus are created once with their payment type and are shown
     * with an empty screen title.
     */
    public void goToRechargeMobile() {
        if (menuRechargeFragment == null)  menuRechargeFragment = MenuRechargeFragment.newInstance(MenuRechargeFragment.TypePayment.RECHARGE);
        switchToFragmentwithoutTitle(menuRechargeFragment, getResources().getString(R.string.recharge_mobile));
    }

    public void goToPAiement() {
        if (menuPayFacFragment == null)  menuPayFacFragment = MenuPayFacFragment.newInstance(MenuPayFacFragment.TypePayment.FACTURE);
        switchToFragmentwithoutTitle(menuPayFacFragment, getResources().getString(R.string.bill_payment));
    }

    /**
     * The given title is shown. The fragment replaces
     * main_content and is added to the back stack.
     */
    private void switchToFragment(Fragment fragment, String title) {
        Utils.replaceFragment(this, fragment, R.id.main_content, Utils.NO_ANIMATION, true);
        setActivityTitle(title);
    }

    /**
     * Replaces main_content in the same way as switchToFragment, but clears the screen title.
     */
    private void switchToFragmentwithoutTitle(Fragment fragment, String title) {
        Utils.replaceFragment(this, fragment, R.id.main_content, Utils.NO_ANIMATION, true);
      setActivityTitle("");
    }

    /**
     * Maps SELECTED_INDEX to its screen; a value with no case, such as INDEX_NOS_AGENCES (7), does
     * nothing here.
     */
    public void switchByIndex() {
        switch (SELECTED_INDEX) {
            case INDEX_HOME:
                goToHome();
                break;
            case INDEX_ACCOUNTS:
                goToDashboard(INDEX_ACCOUNTS);
                break;
            case INDEX_CARDS:
                goToDashboard(INDEX_CARDS);
                break;
            case INDEX_TASKS:
                goToTask();
                break;
            case INDEX_BENEFICIARIES:
                goToMesBeneficiares();
                break;
            case INDEX_UNPAID:
                goToUnpaid();
                break;
            case INDEX_OPPOSITION_WALLET:
                goToOppositionWallet();
                break;
            case INDEX_FAVORITE_LIST:
                goToFavoriteList();
                break;
            case INDEX_ENVOYER_ARGENT:
                goToEnvoyerArgent();
                break;
            case INDEX_RELEVE_OPERTION:
                goToReleveOperation();
                break;
        }
    }

    public void hideCardMenu(boolean hide) {
        menuDrawerCartes.setVisibility(View.GONE);
    }

    /**
     * Phone only: needs the support action bar set in onCreate. The built-in title is turned off,
     * and a freshly inflated custom view carrying the title replaces the previous one on every
     * call.
     */
    public void setActionBar(String title) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        View mCustomView = LayoutInflater.from(this).inflate(R.layout.toolbar_adria, null);
        TextViewAdria mTitleTextView = mCustomView.findViewById(R.id.title);
        mTitleTextView.setText(title);

        getSupportActionBar().setCustomView(mCustomView);
    }

    /**
     * The fragment is reused by tag when it already exists, for example after recreation. Its
     * back-stack entry is named after the class, which is the name that onBackPressed and
     * goToDashboard pop back to.
     */
    public void putFragmentDashBoard() {
        SELECTED_INDEX = INDEX_ACCOUNTS;
        selectMenuAtIndexDrawer(INDEX_ACCOUNTS, R.id.adria_drawer_menu_mes_comptes);
        dashboardFragment = (NewDashboardFragment) getSupportFragmentManager().findFragmentByTag(NewDashboardFragment.class.getSimpleName());
        if (dashboardFragment == null) dashboardFragment = NewDashboardFragment.newInstance();
        fragmentManager.beginTransaction()
                .replace(R.id.main_content, dashboardFragment, NewDashboardFragment.class.getSimpleName())
                .addToBackStack(NewDashboardFragment.class.getSimpleName())
                .commit();
    }

    /**
     * Landscape tablets add the client-operations fragment to main_content; other devices open its
     * activity.
     */
    public void putFragmentOperationClient() {
        if(getResources().getBoolean(R.bool.is_tablet_landscape)){
            Utils.addFragment(this,
                    OperationClientFragment.newInstance(),
                    R.id.main_content, true);
        }else{
            Intent intentClientOperation= new Intent(this,OperationClientActivity.class);
            startActivity(intentClientOperation);
        }
    }

    /**
     * Landscape tablets add the branch locator fragment; other devices close the drawer first and
     * then open its activity.
     */
    public void putFragmentLocalisation() {
        if(getResources().getBoolean(R.bool.is_tablet_landscape)){
            Utils.addFragment(this,
                    LocalisationAgenceGabFragment.newInstance(),
                    R.id.main_content, true);
        }else{
            closeDrawer();
            Intent intentLocalisation= new Intent(this,LocalisationAgenceGabActivity.class);
            startActivity(intentLocalisation);
        }
    }

    /*********************************************************************
     *                              Wallet
     *********************************************************************/

    @OnClick(R.id.menu_compte)
    public void onClickShowWalletDefault() {
        // Unlike the check at start-up, this dialog can be cancelled and the check runs with the
        // flag false; onWalletIsDefaultMenu dismisses the dialog.
        progressDialog.show();
        progressDialog.setCancelable(true);
        presenter.VerifyDefaultWallet(UserSession.getInstance().getTelephone(), false);
    }

    /**
     * The raw value goes into the session before the "01" default is applied, so the session may
     * receive null. "02" opens the register dialog with false and closes the loading dialog at
     * once; "00" opens it with true and closes the loading dialog after 2000 ms; any other value
     * only closes it. Example: a null value becomes "01", no dialog opens and the loading dialog
     * closes immediately.
     */
    @Override public void onWalletIsDefault(DefaultWalletRS response) {
        UserSession.getInstance().setVerifyTypeWallet(response.defaultWallet);
        if(response.getDefaultWallet() == null) response.setDefaultWallet("01");
        RANDOMWALLET = response.defaultWallet;
        if(response.defaultWallet.equals("02")) { registerDefWallet(false); }
        if(response.defaultWallet.equals("00")) {
            registerDefWallet(true);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                }
            }, 2000);
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Stores the code with the same "01" default, closes the loading dialog and lets walletChanged
     * pick the dialog to show.
     */
    @Override public void onWalletIsDefaultMenu(DefaultWalletRS response)  {
        if(response.getDefaultWallet() == null) response.setDefaultWallet("01");
        RANDOMWALLET = response.defaultWallet;
        progressDialog.dismiss();
        walletChanged();
    }

    public static void onWalletStateChecked(boolean walletIsDefault) { }

    /**
     * When the session wallet is not the default, the interoperability dialog gets the state and
     * the session phone number, wrapped in a reset-password response, and its answer is ignored.
     * Otherwise the undo dialog is shown, and acceptance unregisters the default wallet in the
     * session.
     */
    public void registerDefWallet(Boolean state) {
            if (!UserSession.getInstance().isDefaultWallet() ) {
                ResetPasswordResponse forgetRS = new ResetPasswordResponse();
                forgetRS.setTelephone(UserSession.getInstance().getTelephone());
                InteroperabilitySwitchDialog.showWith(this, state, forgetRS, isOk -> {

                });
            } else {
                UndoInteroDialog.showWith(this, isOk -> {
                    if (isOk) UserSession.getInstance().unregisteredDefWallet();
                });
            }
    }

    /**
     * Requires RANDOMWALLET to be non-null. It starts as "00" and is replaced by server values;
     * onWalletIsDefault and onWalletIsDefaultMenu both apply the "01" default for a missing
     * value.
     */
    public void walletChanged(){
        // "01" shows only an information popup. For any other code a non-default session gets the
        // switch dialog, with the flag false only for "02", so "00" passes true; a default session
        // gets the undo dialog, whose answer is ignored.
        if(RANDOMWALLET.equals("01")) {
            new PopupInfos(this, getResources().getString(R.string.defini_deja_par_par_defaut)).show();
        } else {
            if (!UserSession.getInstance().isDefaultWallet()) {
                ResetPasswordResponse forgetRS = new ResetPasswordResponse();
                forgetRS.setTelephone(UserSession.getInstance().getTelephone());
                InteroperabilitySwitchDialog.showWith(this, !RANDOMWALLET.equals("02"), forgetRS, InteroperabilityDialogCallback.callback);
            } else {
                UndoInteroDialog.showWith(this, isOk -> { });
            }
        }
    }

    /**
     * Results are handed to the fragment currently in main_content; super is not called, so no
     * other fragment receives them from here.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.main_content);
        fragment.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Does nothing when the top-bar title view is missing from the layout.
     */
    public void setTitleForTabletMode(String title) {
        if (txtTopBarTitle == null) return;
        txtTopBarTitle.setText(title);
    }
}
