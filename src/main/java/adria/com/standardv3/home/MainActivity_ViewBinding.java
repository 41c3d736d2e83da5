/*
 * Binds MainActivity's views and click handlers to its layout using ButterKnife, and undoes that
 * binding. The constructor looks up each view by resource ID under a root view and stores it in a
 * field of the activity. For clickable items it also attaches a debouncing listener that calls the
 * matching activity method, and keeps the clicked view in its own field here. unbind must run
 * once, after construction: it clears the activity's fields, then detaches every listener and
 * drops the held views. A missing required view makes the constructor throw, while a missing
 * optional one leaves the activity field null.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AdriaItemMenuDrawer;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what makes a second unbind call
   * throw instead of clearing twice.
   */
  public MainActivity target;

  /**
   * Each field below holds a view that received a click listener, so unbind can detach it later;
   * btnBackView and btnNotificationView stay null when their views are absent from the layout.
   */
  public View menuDrawerComptesView;
  public View menuDrawerCartesView;
  public View menuDrawerTachesView;
  public View menuDrawerBeneficiairesView;
  public View menuDrawerAgencesView;
  public View menuDrawerUnpaidLCNView;
  public View menuDrawerOppositionWalletView;
  public View adriaDrawerMenuWalletFavoriteListView;
  public View adriaDrawerGestionReclamationView;
  public View imgSettingView;
  public View btnBackView;
  public View btnNotificationView;
  public View menuDrawerHomeView;
  public View menuDrawerWalletParDefautView;
  public View menuDrawerCantactView;
  public View menuDrawerFaqView;
  public View menuDrawerConditionsSouscriptionView;
  public View menuDrawerChangePasswordView;
  public View disconnectBtnView;
  public View relativeUserView;
  public View txtMonWalletView;
  public View txtEnrolerClientView;
  public View txtOperationClientView;
  public View txtLocalisationAgenceView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // window; the activity's content view must already be set, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // target is final because the anonymous listeners below capture it and call its methods on
    // every click, for as long as the listeners stay attached.
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field where
    // there is one, kept in the matching field here, and then given its listener.
    View view;
    // A required lookup: if user_name is absent or is not a TextViewAdria, binding stops with an
    // exception whose message uses the description string to name the field.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextViewAdria.class);
    // The description names both the field and the handler, so a failed lookup reports both
    // members that depend on this view.
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_mes_comptes, "field 'menuDrawerComptes' and method 'showMyAccounts'");
    target.menuDrawerComptes = Utils.castView(view, R.id.adria_drawer_menu_mes_comptes, "field 'menuDrawerComptes'", AdriaItemMenuDrawer.class);
    menuDrawerComptesView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has run
    // once after the first, so a quick double tap calls showMyAccounts a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMyAccounts();
      }
    });
    // The same pattern repeats for each drawer item up to adria_drawer_menu_gestion_reclamation:
    // the view must exist, must cast to AdriaItemMenuDrawer, and its click calls the named
    // activity method.
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_mes_cartes, "field 'menuDrawerCartes' and method 'showMyCards'");
    target.menuDrawerCartes = Utils.castView(view, R.id.adria_drawer_menu_mes_cartes, "field 'menuDrawerCartes'", AdriaItemMenuDrawer.class);
    menuDrawerCartesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMyCards();
      }
    });
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_mes_taches, "field 'menuDrawerTaches' and method 'showTasks'");
    target.menuDrawerTaches = Utils.castView(view, R.id.adria_drawer_menu_mes_taches, "field 'menuDrawerTaches'", AdriaItemMenuDrawer.class);
    menuDrawerTachesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTasks();
      }
    });
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_benefiares, "field 'menuDrawerBeneficiaires' and method 'showMesBeneficiaires'");
    target.menuDrawerBeneficiaires = Utils.castView(view, R.id.adria_drawer_menu_benefiares, "field 'menuDrawerBeneficiaires'", AdriaItemMenuDrawer.class);
    menuDrawerBeneficiairesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMesBeneficiaires();
      }
    });
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_agences, "field 'menuDrawerAgences' and method 'showAgences'");
    target.menuDrawerAgences = Utils.castView(view, R.id.adria_drawer_menu_agences, "field 'menuDrawerAgences'", AdriaItemMenuDrawer.class);
    menuDrawerAgencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAgences();
      }
    });
    // The click on adria_drawer_menu_unpaid calls showUndaid, the method name the description
    // string also carries.
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_unpaid, "field 'menuDrawerUnpaidLCN' and method 'showUndaid'");
    target.menuDrawerUnpaidLCN = Utils.castView(view, R.id.adria_drawer_menu_unpaid, "field 'menuDrawerUnpaidLCN'", AdriaItemMenuDrawer.class);
    menuDrawerUnpaidLCNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showUndaid();
      }
    });
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_wallet_opposition, "field 'menuDrawerOppositionWallet' and method 'showOpposition'");
    target.menuDrawerOppositionWallet = Utils.castView(view, R.id.adria_drawer_menu_wallet_opposition, "field 'menuDrawerOppositionWallet'", AdriaItemMenuDrawer.class);
    menuDrawerOppositionWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOpposition();
      }
    });
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_wallet_favorite_list, "field 'adriaDrawerMenuWalletFavoriteList' and method 'showFavoriteList'");
    target.adriaDrawerMenuWalletFavoriteList = Utils.castView(view, R.id.adria_drawer_menu_wallet_favorite_list, "field 'adriaDrawerMenuWalletFavoriteList'", AdriaItemMenuDrawer.class);
    adriaDrawerMenuWalletFavoriteListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFavoriteList();
      }
    });
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_gestion_reclamation, "field 'adriaDrawerGestionReclamation' and method 'showGestionReclamation'");
    target.adriaDrawerGestionReclamation = Utils.castView(view, R.id.adria_drawer_menu_gestion_reclamation, "field 'adriaDrawerGestionReclamation'", AdriaItemMenuDrawer.class);
    adriaDrawerGestionReclamationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGestionReclamation();
      }
    });
    // Optional lookups: a layout without drawer_layout, toolbar or title leaves those activity
    // fields null instead of failing the binding.
    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextViewAdria.class);
    // drawer_menu_container and recycler_view_contracts are required, unlike the optional views
    // around them, so every layout this binds must contain both.
    target.drawerMenuContainer = Utils.findRequiredViewAsType(source, R.id.drawer_menu_container, "field 'drawerMenuContainer'", ScrollView.class);
    target.recyclerViewContracts = Utils.findRequiredViewAsType(source, R.id.recycler_view_contracts, "field 'recyclerViewContracts'", RecyclerView.class);
    // imgArrow is optional and gets no listener, so it is only stored in the activity.
    target.imgArrow = Utils.findOptionalViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    // img_settings is required; the same view is cast into imgSetting and given the onClickSetting
    // listener.
    view = Utils.findRequiredView(source, R.id.img_settings, "method 'onClickSetting'");
    target.imgSetting = Utils.castView(view, R.id.img_settings, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
    // btn_back uses plain findViewById, which returns null when the ID is absent; casting null
    // yields null, so btnBack stays null, the guard skips the listener and btnBackView stays null
    // for unbind.
    view = source.findViewById(R.id.btn_back);
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    if (view != null) {
      btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickBackBtn();
        }
      });
    }
    // Same optional handling as btn_back; when present, a click calls onClickBackNotification.
    view = source.findViewById(R.id.btn_notification);
    target.btnNotification = Utils.castView(view, R.id.btn_notification, "field 'btnNotification'", ImageView.class);
    if (view != null) {
      btnNotificationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickBackNotification();
        }
      });
    }
    // The top bar title, header and left drawer are optional and are only stored in the activity,
    // with no listeners.
    target.txtTopBarTitle = Utils.findOptionalViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextViewAdria.class);
    target.header = Utils.findOptionalViewAsType(source, R.id.header, "field 'header'", ViewGroup.class);
    target.leftDrawer = Utils.findOptionalViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", RelativeLayout.class);
    // The notification counter, its count text, and the contracts and wallet containers are
    // required views without listeners.
    target.relNotification = Utils.findRequiredViewAsType(source, R.id.relative_notification_counter, "field 'relNotification'", RelativeLayout.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'txtCount'", TextViewAdria.class);
    target.contractsContainerView = Utils.findRequiredViewAsType(source, R.id.contracts_container_view, "field 'contractsContainerView'", LinearLayout.class);
    target.linearMonWallet = Utils.findRequiredViewAsType(source, R.id.linear_mon_wallet, "field 'linearMonWallet'", LinearLayout.class);
    // From here on the clickable views get no activity field; only the listener and the held view
    // are set here, so the activity reaches the home item only through menuActions.
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_home, "method 'showHome'");
    menuDrawerHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHome();
      }
    });
    // The default-wallet entry follows the same listener-only pattern and calls
    // onClickShowWalletDefault.
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_wallet_par_defaut, "method 'onClickShowWalletDefault'");
    menuDrawerWalletParDefautView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowWalletDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_cantact, "method 'showCantact'");
    menuDrawerCantactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCantact();
      }
    });
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_faq, "method 'showFAQ'");
    menuDrawerFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFAQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_conditions_souscription, "method 'showConditions'");
    menuDrawerConditionsSouscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showConditions();
      }
    });
    view = Utils.findRequiredView(source, R.id.adria_drawer_menu_change_password, "method 'showChangePwd'");
    menuDrawerChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showChangePwd();
      }
    });
    // disconnect_btn is required; debouncing means a double tap calls disconnect once rather than
    // twice.
    view = Utils.findRequiredView(source, R.id.disconnect_btn, "method 'disconnect'");
    disconnectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.disconnect();
      }
    });
    // Tapping the relative_user area calls onSwitchContract; that view is stored only here, not in
    // the activity.
    view = Utils.findRequiredView(source, R.id.relative_user, "method 'onSwitchContract'");
    relativeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchContract();
      }
    });
    // The four text entries below are required and each calls one handler on click, with no
    // activity field set.
    view = Utils.findRequiredView(source, R.id.txt_mon_wallet, "method 'onClickMonWallet'");
    txtMonWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMonWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_enroler_client, "method 'onClickEnrolerClient'");
    txtEnrolerClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEnrolerClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_operation_client, "method 'onClickOperationClient'");
    txtOperationClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOperationClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_localisation_agence, "method 'onClickLocalisation'");
    txtLocalisationAgenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLocalisation();
      }
    });
    // Builds menuActions from ten drawer items in this order: home, mes_comptes, cantact,
    // mes_cartes, mes_taches, benefiares, agences, unpaid, wallet_opposition,
    // wallet_favorite_list. Each is looked up again by ID, so the list holds the same view
    // instances already bound above, with home at index 0 and cantact at index 2.
    // adria_drawer_menu_gestion_reclamation is not among them. Any failed lookup here also stops
    // the binding.
    target.menuActions = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.adria_drawer_menu_home, "field 'menuActions'", AdriaItemMenuDrawer.class), 
        Utils.findRequiredViewAsType(source, R.id.adria_drawer_menu_mes_comptes, "field 'menuActions'", AdriaItemMenuDrawer.class), 
        Utils.findRequiredViewAsType(source, R.id.adria_drawer_menu_cantact, "field 'menuActions'", AdriaItemMenuDrawer.class), 
        Utils.findRequiredViewAsType(source, R.id.adria_drawer_menu_mes_cartes, "field 'menuActions'", AdriaItemMenuDrawer.class), 
        Utils.findRequiredViewAsType(source, R.id.adria_drawer_menu_mes_taches, "field 'menuActions'", AdriaItemMenuDrawer.class), 
        Utils.findRequiredViewAsType(source, R.id.adria_drawer_menu_benefiares, "field 'menuActions'", AdriaItemMenuDrawer.class), 
        Utils.findRequiredViewAsType(source, R.id.adria_drawer_menu_agences, "field 'menuActions'", AdriaItemMenuDrawer.class), 
        Utils.findRequiredViewAsType(source, R.id.adria_drawer_menu_unpaid, "field 'menuActions'", AdriaItemMenuDrawer.class), 
        Utils.findRequiredViewAsType(source, R.id.adria_drawer_menu_wallet_opposition, "field 'menuActions'", AdriaItemMenuDrawer.class), 
        Utils.findRequiredViewAsType(source, R.id.adria_drawer_menu_wallet_favorite_list, "field 'menuActions'", AdriaItemMenuDrawer.class));
  }

  /**
   * Must be called at most once per binding; a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the assignments below still reach
    // the activity after this.target is nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor, including the optional ones and
    // menuActions, so the activity holds no bound views after this returns.
    target.userName = null;
    target.menuDrawerComptes = null;
    target.menuDrawerCartes = null;
    target.menuDrawerTaches = null;
    target.menuDrawerBeneficiaires = null;
    target.menuDrawerAgences = null;
    target.menuDrawerUnpaidLCN = null;
    target.menuDrawerOppositionWallet = null;
    target.adriaDrawerMenuWalletFavoriteList = null;
    target.adriaDrawerGestionReclamation = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.title = null;
    target.drawerMenuContainer = null;
    target.recyclerViewContracts = null;
    target.imgArrow = null;
    target.imgSetting = null;
    target.btnBack = null;
    target.btnNotification = null;
    target.txtTopBarTitle = null;
    target.header = null;
    target.leftDrawer = null;
    target.relNotification = null;
    target.txtCount = null;
    target.contractsContainerView = null;
    target.linearMonWallet = null;
    target.menuActions = null;

    // Required views cannot be null after a successful constructor, so their listeners are removed
    // without checks; removing them also drops each listener's captured reference to the activity.
    menuDrawerComptesView.setOnClickListener(null);
    menuDrawerComptesView = null;
    menuDrawerCartesView.setOnClickListener(null);
    menuDrawerCartesView = null;
    menuDrawerTachesView.setOnClickListener(null);
    menuDrawerTachesView = null;
    menuDrawerBeneficiairesView.setOnClickListener(null);
    menuDrawerBeneficiairesView = null;
    menuDrawerAgencesView.setOnClickListener(null);
    menuDrawerAgencesView = null;
    menuDrawerUnpaidLCNView.setOnClickListener(null);
    menuDrawerUnpaidLCNView = null;
    menuDrawerOppositionWalletView.setOnClickListener(null);
    menuDrawerOppositionWalletView = null;
    adriaDrawerMenuWalletFavoriteListView.setOnClickListener(null);
    adriaDrawerMenuWalletFavoriteListView = null;
    adriaDrawerGestionReclamationView.setOnClickListener(null);
    adriaDrawerGestionReclamationView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    // Only the two optional buttons need a null guard, since their held views stay null when the
    // layout lacks them.
    if (btnBackView != null) {
      btnBackView.setOnClickListener(null);
      btnBackView = null;
    }
    if (btnNotificationView != null) {
      btnNotificationView.setOnClickListener(null);
      btnNotificationView = null;
    }
    // The listener-only views are detached the same way as the field-backed ones above.
    menuDrawerHomeView.setOnClickListener(null);
    menuDrawerHomeView = null;
    menuDrawerWalletParDefautView.setOnClickListener(null);
    menuDrawerWalletParDefautView = null;
    menuDrawerCantactView.setOnClickListener(null);
    menuDrawerCantactView = null;
    menuDrawerFaqView.setOnClickListener(null);
    menuDrawerFaqView = null;
    menuDrawerConditionsSouscriptionView.setOnClickListener(null);
    menuDrawerConditionsSouscriptionView = null;
    menuDrawerChangePasswordView.setOnClickListener(null);
    menuDrawerChangePasswordView = null;
    disconnectBtnView.setOnClickListener(null);
    disconnectBtnView = null;
    relativeUserView.setOnClickListener(null);
    relativeUserView = null;
    txtMonWalletView.setOnClickListener(null);
    txtMonWalletView = null;
    txtEnrolerClientView.setOnClickListener(null);
    txtEnrolerClientView = null;
    txtOperationClientView.setOnClickListener(null);
    txtOperationClientView = null;
    txtLocalisationAgenceView.setOnClickListener(null);
    txtLocalisationAgenceView = null;
  }
}
