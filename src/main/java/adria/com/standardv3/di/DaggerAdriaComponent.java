/*
 * Connects each screen's presenter to the activity or fragment that uses it, implementing
 * AdriaComponent on top of a single AdriaModule. Builder collects the module, and build() passes
 * it to the private constructor. initialize() then turns each module factory into a cached
 * provider and feeds that provider to a members injector. Each inject(...) overload hands its
 * target to the matching injector, so a presenter is created on its first injection and reused
 * afterwards for as long as the same component is kept. Four targets get a no-op injection, which
 * sets nothing on them.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.bankcheck.save.OrderBankCheckFragment;
import adria.com.standardv3.bankcheck.save.OrderBankCheckFragment_MembersInjector;
import adria.com.standardv3.bankcheck.save.OrderBankCheckPresenter;
import adria.com.standardv3.bankcheck.sign.SignBankCheckFragment;
import adria.com.standardv3.bankcheck.sign.SignBankCheckFragment_MembersInjector;
import adria.com.standardv3.bankcheck.sign.SignBankCheckPresenter;
import adria.com.standardv3.beneficiaries.list.ListBeneficiairesPresenter;
import adria.com.standardv3.beneficiaries.list.ListBeneficiariesFragment;
import adria.com.standardv3.beneficiaries.list.ListBeneficiariesFragment_MembersInjector;
import adria.com.standardv3.beneficiaries.save.CreateBeneficiaryFragment;
import adria.com.standardv3.beneficiaries.save.CreateBeneficiaryFragment_MembersInjector;
import adria.com.standardv3.beneficiaries.save.CreateBeneficiaryPresenter;
import adria.com.standardv3.beneficiaries.sign.SignBeneficiaryFragment;
import adria.com.standardv3.beneficiaries.sign.SignBeneficiaryFragment_MembersInjector;
import adria.com.standardv3.beneficiaries.sign.SignBeneficiaryPresenter;
import adria.com.standardv3.billpayment.billers.BillersFragment;
import adria.com.standardv3.billpayment.billers.BillersFragment_MembersInjector;
import adria.com.standardv3.billpayment.billers.BillersPresenter;
import adria.com.standardv3.billpayment.favoris.FavBillFragment;
import adria.com.standardv3.billpayment.favoris.FavBillFragment_MembersInjector;
import adria.com.standardv3.billpayment.favoris.FavBillsPresenter;
import adria.com.standardv3.billpayment.form.FormBillPaymentFragment;
import adria.com.standardv3.billpayment.form.FormBillPaymentFragment_MembersInjector;
import adria.com.standardv3.billpayment.form.FormPaymentActivity;
import adria.com.standardv3.billpayment.form.FormPaymentActivity_MembersInjector;
import adria.com.standardv3.billpayment.form.FormPaymentPresenter;
import adria.com.standardv3.checkbook.save.OrderCheckbookFragment;
import adria.com.standardv3.checkbook.save.OrderCheckbookFragment_MembersInjector;
import adria.com.standardv3.checkbook.save.OrderCheckbookPresenter;
import adria.com.standardv3.checkbook.sign.SignDemandeChequierFragment;
import adria.com.standardv3.checkbook.sign.SignDemandeChequierFragment_MembersInjector;
import adria.com.standardv3.checkbook.sign.SignDemandeChequierPresenter;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardFragment;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardFragment_MembersInjector;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardPresenter;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeFragment;
import adria.com.standardv3.enrolementadistance.EnrolementADistanceFragment;
import adria.com.standardv3.enrolementadistance.EnrolementADistanceFragment_MembersInjector;
import adria.com.standardv3.enrolementadistance.EnrolementADistancePresenter;
import adria.com.standardv3.favoritelist.AddFavContactFragment;
import adria.com.standardv3.favoritelist.AddFavContactFragment_MembersInjector;
import adria.com.standardv3.favoritelist.AddFavoritePresenter;
import adria.com.standardv3.favoritelist.DetailFavContactFragment;
import adria.com.standardv3.favoritelist.DetailFavContactFragment_MembersInjector;
import adria.com.standardv3.favoritelist.DetailFavoritePresenter;
import adria.com.standardv3.favoritelist.EditFavContactFragment;
import adria.com.standardv3.favoritelist.EditFavContactFragment_MembersInjector;
import adria.com.standardv3.favoritelist.EditFavoritePresenter;
import adria.com.standardv3.favoritelist.FavoriteListPresenter;
import adria.com.standardv3.favoritelist.ListFavContactsFragment;
import adria.com.standardv3.favoritelist.ListFavContactsFragment_MembersInjector;
import adria.com.standardv3.firstconnection.enrolementDeMasse.EnrolementDeMasseFragment;
import adria.com.standardv3.firstconnection.enrolementDeMasse.EnrolementDeMasseFragment_MembersInjector;
import adria.com.standardv3.firstconnection.enrolementDeMasse.EnrolementDeMassePresenter;
import adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu.CompteRenduFragment;
import adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu.CompteRenduFragment_MembersInjector;
import adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu.CompteRenduPresenter;
import adria.com.standardv3.historic.HistoricFragment;
import adria.com.standardv3.historic.HistoricFragment_MembersInjector;
import adria.com.standardv3.historic.HistoricPresenter;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.home.HomePresenter;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.home.MainActivity_MembersInjector;
import adria.com.standardv3.login.LoginActivity;
import adria.com.standardv3.login.LoginActivity_MembersInjector;
import adria.com.standardv3.login.LoginPresenter;
import adria.com.standardv3.opposition.card.save.CardOppositionFragment;
import adria.com.standardv3.opposition.card.save.CardOppositionFragment_MembersInjector;
import adria.com.standardv3.opposition.card.save.CardOppositionPresenter;
import adria.com.standardv3.opposition.card.sign.SignCardOppositionFragment;
import adria.com.standardv3.opposition.card.sign.SignCardOppositionFragment_MembersInjector;
import adria.com.standardv3.opposition.card.sign.SignCardOppositionPresenter;
import adria.com.standardv3.opposition.wallet.sign.SignOppositionFragment;
import adria.com.standardv3.opposition.wallet.sign.SignOppositionFragment_MembersInjector;
import adria.com.standardv3.opposition.wallet.sign.SignOppositionPresenter;
import adria.com.standardv3.reclamation.GestionReclamationFragment;
import adria.com.standardv3.reclamation.GestionReclamationFragment_MembersInjector;
import adria.com.standardv3.reclamation.GestionReclamationPresenter;
import adria.com.standardv3.retraitGAB.save.RetraitGABFragment;
import adria.com.standardv3.retraitGAB.save.RetraitGABFragment_MembersInjector;
import adria.com.standardv3.retraitGAB.save.RetraitGABPresenter;
import adria.com.standardv3.retraitGAB.sign.SignRetraitGABFragment;
import adria.com.standardv3.retraitGAB.sign.SignRetraitGABFragment_MembersInjector;
import adria.com.standardv3.retraitGAB.sign.SignRetraitGABPresenter;
import adria.com.standardv3.rib.EditRibFragment;
import adria.com.standardv3.rib.EditRibFragment_MembersInjector;
import adria.com.standardv3.rib.EditRibPresenter;
import adria.com.standardv3.tasks.list.TasksFragment;
import adria.com.standardv3.tasks.list.TasksFragment_MembersInjector;
import adria.com.standardv3.tasks.list.TasksPresenter;
import adria.com.standardv3.tasks.sign.SignTaskFragment;
import adria.com.standardv3.tasks.sign.SignTaskFragment_MembersInjector;
import adria.com.standardv3.tasks.sign.SignTaskPresenter;
import adria.com.standardv3.transferorange.save.TransferOrangeFragment;
import adria.com.standardv3.transferorange.save.TransferOrangeFragment_MembersInjector;
import adria.com.standardv3.transferorange.save.TransferOrangePresenter;
import adria.com.standardv3.transfertp2p.edit.SignSuccessEditFragment;
import adria.com.standardv3.transfertp2p.edit.SignSuccessEditFragment_MembersInjector;
import adria.com.standardv3.transfertp2p.edit.SignSuccessEditPresenter;
import adria.com.standardv3.transfertp2p.sign.SignTransfertp2pFragment;
import adria.com.standardv3.transfertp2p.sign.SignTransfertp2pFragment_MembersInjector;
import adria.com.standardv3.transfertp2p.sign.SignTransfertp2pPresenter;
import adria.com.standardv3.virement.save.VirementFragment;
import adria.com.standardv3.virement.save.VirementFragment_MembersInjector;
import adria.com.standardv3.virement.save.VirementPresenter;
import adria.com.standardv3.virement.save.form.FormVirementFragment;
import adria.com.standardv3.virement.save.form.FormVirementFragment_MembersInjector;
import adria.com.standardv3.virement.save.form.FormVirementPresenter;
import adria.com.standardv3.virement.sign.SignVirementFragment;
import adria.com.standardv3.virement.sign.SignVirementFragment_MembersInjector;
import adria.com.standardv3.virement.sign.SignVirementPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Apart from the form-payment provider, which feeds two injectors, fields come in pairs: a
 * Provider of one presenter type and the MembersInjector built from it. All of them are null until
 * initialize() runs. The constructor always runs initialize(), so a component obtained through
 * build() has every pair filled before any inject overload can be reached.
 */
public final class DaggerAdriaComponent implements AdriaComponent {
  /**
   * Supplies HomePresenter, and the only injector fed by it is MainActivity's, so the main
   * activity receives HomePresenter rather than a presenter named after the activity.
   */
  public Provider<HomePresenter> provideHomePresenterProvider;

  public MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Feeds loginActivityMembersInjector, the second activity target next to MainActivity; all other
   * paired targets except FormPaymentActivity are fragments.
   */
  public Provider<LoginPresenter> provideLoginPresenterProvider;

  public MembersInjector<LoginActivity> loginActivityMembersInjector;

  public Provider<HistoricPresenter> provideHistoricPresenterProvider;

  public MembersInjector<HistoricFragment> historicFragmentMembersInjector;

  public Provider<NewDashboardPresenter> provideNewDashboardPresenterProvider;

  public MembersInjector<NewDashboardFragment> newDashboardFragmentMembersInjector;

  public Provider<TasksPresenter> provideTasksPresenterProvider;

  public MembersInjector<TasksFragment> tasksFragmentMembersInjector;

  /**
   * Separate from provideTasksPresenterProvider: the task list screen and the task signing screen
   * each get their own cached presenter type.
   */
  public Provider<SignTaskPresenter> provideSignTaskPresenterProvider;

  public MembersInjector<SignTaskFragment> signTaskFragmentMembersInjector;

  public Provider<OrderBankCheckPresenter> provideOrderBankCheckPresenterProvider;

  public MembersInjector<OrderBankCheckFragment> orderBankCheckFragmentMembersInjector;

  public Provider<SignBankCheckPresenter> provideSignBankCheckPresenterProvider;

  public MembersInjector<SignBankCheckFragment> signBankCheckFragmentMembersInjector;

  public Provider<FavoriteListPresenter> provideFavoriteListPresenterProvider;

  public MembersInjector<ListFavContactsFragment> listFavContactsFragmentMembersInjector;

  public Provider<AddFavoritePresenter> provideAddFavoritePresenterProvider;

  public MembersInjector<AddFavContactFragment> addFavContactFragmentMembersInjector;

  /**
   * Supplies EditFavoritePresenter to EditFavContactFragment. The lower-case letter after
   * "provide" is the real field name and is used as-is in initialize().
   */
  public Provider<EditFavoritePresenter> provideeditFavoritePresenterProvider;

  public MembersInjector<EditFavContactFragment> editFavContactFragmentMembersInjector;

  public Provider<DetailFavoritePresenter> providedetailFavoritePresenterProvider;

  public MembersInjector<DetailFavContactFragment> detailFavContactFragmentMembersInjector;

  public Provider<TransferOrangePresenter> provideTransferOrangePresenterProvider;

  public MembersInjector<TransferOrangeFragment> transferOrangeFragmentMembersInjector;

  /**
   * Supplies SignVirementPresenter even though the name says Transfer; its only consumer is
   * signVirementFragmentMembersInjector.
   */
  public Provider<SignVirementPresenter> provideSignTransferPresenterProvider;

  public MembersInjector<SignVirementFragment> signVirementFragmentMembersInjector;

  public Provider<ListBeneficiairesPresenter> provideListBeneficiairesPresenterProvider;

  public MembersInjector<ListBeneficiariesFragment> listBeneficiariesFragmentMembersInjector;

  public Provider<CreateBeneficiaryPresenter> provideCreateBeneficiaryPresenterProvider;

  public MembersInjector<CreateBeneficiaryFragment> createBeneficiaryFragmentMembersInjector;

  public Provider<SignBeneficiaryPresenter> provideSignBeneficiaryPresenterProvider;

  public MembersInjector<SignBeneficiaryFragment> signBeneficiaryFragmentMembersInjector;

  public Provider<RetraitGABPresenter> provideRetraitGABPresenterProvider;

  public MembersInjector<RetraitGABFragment> retraitGABFragmentMembersInjector;

  public Provider<SignRetraitGABPresenter> provideSignRetraitGABPresenterProvider;

  public MembersInjector<SignRetraitGABFragment> signRetraitGABFragmentMembersInjector;

  /**
   * The one provider shared by two injectors: both FormPaymentActivity and FormBillPaymentFragment
   * are wired to it in initialize().
   */
  public Provider<FormPaymentPresenter> provideFormPaymentPresenterProvider;

  public MembersInjector<FormPaymentActivity> formPaymentActivityMembersInjector;

  /**
   * Has no provider field of its own; it is created from provideFormPaymentPresenterProvider, so
   * the fragment and the activity receive the same cached presenter.
   */
  public MembersInjector<FormBillPaymentFragment> formBillPaymentFragmentMembersInjector;

  /**
   * Supplies FormVirementPresenter, which is distinct from the VirementPresenter behind
   * provideTransferPresenterProvider, so the form step and the save step of a transfer do not
   * share a presenter.
   */
  public Provider<FormVirementPresenter> provideFormTransferPresenterProvider;

  public MembersInjector<FormVirementFragment> formVirementFragmentMembersInjector;

  public Provider<VirementPresenter> provideTransferPresenterProvider;

  public MembersInjector<VirementFragment> virementFragmentMembersInjector;

  /**
   * Supplies OrderCheckbookPresenter, while provideSignCheckbookPresenterProvider below supplies
   * SignDemandeChequierPresenter. The field names do not match the presenter class names, so
   * follow the generic type when tracing a binding.
   */
  public Provider<OrderCheckbookPresenter> provideCheckbookPresenterProvider;

  public MembersInjector<OrderCheckbookFragment> orderCheckbookFragmentMembersInjector;

  public Provider<SignDemandeChequierPresenter> provideSignCheckbookPresenterProvider;

  public MembersInjector<SignDemandeChequierFragment> signDemandeChequierFragmentMembersInjector;

  /**
   * Supplies EditRibPresenter to EditRibFragment only.
   */
  public Provider<EditRibPresenter> provideRibPresenterProvider;

  public MembersInjector<EditRibFragment> editRibFragmentMembersInjector;

  public Provider<BillersPresenter> provideBillersPresenterProvider;

  public MembersInjector<BillersFragment> billersFragmentMembersInjector;

  public Provider<FavBillsPresenter> provideFavBillsPresenterProvider;

  public MembersInjector<FavBillFragment> favBillFragmentMembersInjector;

  /**
   * Supplies EnrolementADistancePresenter; the spelling in the field name differs from the class
   * name and is kept as it stands.
   */
  public Provider<EnrolementADistancePresenter> provideEnrollementaDistancePresenterProvider;

  public MembersInjector<EnrolementADistanceFragment>
      enrolementADistanceFragmentMembersInjector;

  public Provider<EnrolementDeMassePresenter> provideEnrollementDeMassePresenterProvider;

  public MembersInjector<EnrolementDeMasseFragment>
      enrolementDeMasseFragmentMembersInjector;

  public Provider<CompteRenduPresenter> provideCompteRenduPresenterProvider;

  public MembersInjector<CompteRenduFragment> compteRenduFragmentMembersInjector;

  public Provider<GestionReclamationPresenter> provideGestionReclamationPresenterProvider;

  public MembersInjector<GestionReclamationFragment>
      gestionReclamationFragmentMembersInjector;

  /**
   * Belongs to the wallet opposition signing screen, which is separate from the card opposition
   * pair declared further down.
   */
  public Provider<SignOppositionPresenter> provideSignOppositionPresenterProvider;

  public MembersInjector<SignOppositionFragment> signOppositionFragmentMembersInjector;

  /**
   * Supplies SignTransfertp2pPresenter to SignTransfertp2pFragment; only the casing in the field
   * name differs.
   */
  public Provider<SignTransfertp2pPresenter> provideSignTransferP2PPresenterProvider;

  public MembersInjector<SignTransfertp2pFragment> signTransfertp2pFragmentMembersInjector;

  public Provider<SignSuccessEditPresenter> provideSignSuccessEditPresenterProvider;

  public MembersInjector<SignSuccessEditFragment> signSuccessEditFragmentMembersInjector;

  public Provider<CardOppositionPresenter> provideCardOppositionPresenterProvider;

  public MembersInjector<CardOppositionFragment> cardOppositionFragmentMembersInjector;

  public Provider<SignCardOppositionPresenter> provideSignCardOppositionPresenterProvider;

  public MembersInjector<SignCardOppositionFragment>
      signCardOppositionFragmentMembersInjector;

  /**
   * Entry point for creating a component, since the constructor is private. The returned Builder
   * has no module yet, so callers must chain adriaModule(...) before build(), for example
   * builder().adriaModule(module).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs exactly once per component, from the constructor. Every factory is bound to the single
   * module held in builder.adriaModule and wrapped by DoubleCheck.provider, which calls the
   * wrapped provider on the first get() and returns that same object on every later get(). Within
   * each pair the provider field must be assigned before its injector is created, because create()
   * receives the field's current value; swapping the two statements would pass null. Pairs do not
   * depend on one another, so the pairs themselves can be reordered freely.
   */
  private void initialize(final Builder builder) {
    // Worked case: if two CardOppositionFragment instances are injected one after the other, the
    // first injection makes this provider call the module factory once. The second injection gets
    // the same CardOppositionPresenter back, so both fragments share one presenter.
    this.provideCardOppositionPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideCardOppositionPresenterFactory.create(builder.adriaModule));

    // Takes the cached provider stored just above rather than the raw factory, which is what makes
    // every CardOppositionFragment draw the single cached presenter.
    this.cardOppositionFragmentMembersInjector =
        CardOppositionFragment_MembersInjector.create(provideCardOppositionPresenterProvider);

    // The signing screen gets its own cached presenter. It shares nothing with
    // CardOppositionPresenter, so data moving from the save step to the sign step has to travel
    // some other way than through this component.
    this.provideSignCardOppositionPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideSignCardOppositionPresenterFactory.create(
                builder.adriaModule));

    this.signCardOppositionFragmentMembersInjector =
        SignCardOppositionFragment_MembersInjector.create(
            provideSignCardOppositionPresenterProvider);

    // Supplies SignTransfertp2pPresenter; the injector below reads the field, so this line must
    // stay above it.
    this.provideSignTransferP2PPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideSignTransferP2PPresenterFactory.create(builder.adriaModule));

    this.signTransfertp2pFragmentMembersInjector =
        SignTransfertp2pFragment_MembersInjector.create(provideSignTransferP2PPresenterProvider);

    // Also used as an injection target: inject(SignSuccessEditPresenter) further down accepts a
    // presenter of this type but sets nothing on it.
    this.provideSignSuccessEditPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideSignSuccessEditPresenterFactory.create(builder.adriaModule));

    this.signSuccessEditFragmentMembersInjector =
        SignSuccessEditFragment_MembersInjector.create(provideSignSuccessEditPresenterProvider);

    // The signing pair for ATM withdrawal comes before the save pair here, which is harmless
    // because neither pair reads the other's fields.
    this.provideSignRetraitGABPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideSignRetraitGABPresenterFactory.create(builder.adriaModule));

    this.signRetraitGABFragmentMembersInjector =
        SignRetraitGABFragment_MembersInjector.create(provideSignRetraitGABPresenterProvider);

    // Supplies RetraitGABPresenter; it is separate from the signing presenter built just above.
    this.provideRetraitGABPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideRetraitGABPresenterFactory.create(builder.adriaModule));

    this.retraitGABFragmentMembersInjector =
        RetraitGABFragment_MembersInjector.create(provideRetraitGABPresenterProvider);

    // Assigned to provideCheckbookPresenterProvider although the type is OrderCheckbookPresenter,
    // and consumed by orderCheckbookFragmentMembersInjector directly below.
    this.provideCheckbookPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideCheckbookPresenterFactory.create(builder.adriaModule));

    this.orderCheckbookFragmentMembersInjector =
        OrderCheckbookFragment_MembersInjector.create(provideCheckbookPresenterProvider);

    // Its result goes to signDemandeChequierFragmentMembersInjector, so the checkbook sign screen
    // gets SignDemandeChequierPresenter.
    this.provideSignCheckbookPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideSignCheckbookPresenterFactory.create(builder.adriaModule));

    this.signDemandeChequierFragmentMembersInjector =
        SignDemandeChequierFragment_MembersInjector.create(provideSignCheckbookPresenterProvider);

    // Supplies EditRibPresenter; the injector on the next statement depends on this field already
    // being set.
    this.provideRibPresenterProvider =
        DoubleCheck.provider(AdriaModule_ProvideRibPresenterFactory.create(builder.adriaModule));

    this.editRibFragmentMembersInjector =
        EditRibFragment_MembersInjector.create(provideRibPresenterProvider);

    // The task list and the task signing screen, wired further down, each get their own cached
    // presenter.
    this.provideTasksPresenterProvider =
        DoubleCheck.provider(AdriaModule_ProvideTasksPresenterFactory.create(builder.adriaModule));

    this.tasksFragmentMembersInjector =
        TasksFragment_MembersInjector.create(provideTasksPresenterProvider);

    // Starts the four favourite-contact pairs: list, add, edit and detail. Each has its own
    // presenter type and its own cache, so no two of these screens share a presenter.
    this.provideFavoriteListPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideFavoriteListPresenterFactory.create(builder.adriaModule));

    this.listFavContactsFragmentMembersInjector =
        ListFavContactsFragment_MembersInjector.create(provideFavoriteListPresenterProvider);

    this.provideAddFavoritePresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideAddFavoritePresenterFactory.create(builder.adriaModule));

    this.addFavContactFragmentMembersInjector =
        AddFavContactFragment_MembersInjector.create(provideAddFavoritePresenterProvider);

    // Calls the factory class spelled with the lower-case "edit" to match the field; renaming
    // either one means renaming its factory reference too.
    this.provideeditFavoritePresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideeditFavoritePresenterFactory.create(builder.adriaModule));

    this.editFavContactFragmentMembersInjector =
        EditFavContactFragment_MembersInjector.create(provideeditFavoritePresenterProvider);

    // Same pattern as the edit pair, with the lower-case "detail" in both the field and the
    // factory name.
    this.providedetailFavoritePresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvidedetailFavoritePresenterFactory.create(builder.adriaModule));

    this.detailFavContactFragmentMembersInjector =
        DetailFavContactFragment_MembersInjector.create(providedetailFavoritePresenterProvider);

    // Supplies SignTaskPresenter to SignTaskFragment; it is independent of
    // provideTasksPresenterProvider set earlier.
    this.provideSignTaskPresenterProvider =
        DoubleCheck.provider(AdriaModule_ProvideSignTaskPresenterFactory.create(builder.adriaModule));

    this.signTaskFragmentMembersInjector =
        SignTaskFragment_MembersInjector.create(provideSignTaskPresenterProvider);

    // Supplies NewDashboardPresenter to NewDashboardFragment only.
    this.provideNewDashboardPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideNewDashboardPresenterFactory.create(builder.adriaModule));

    this.newDashboardFragmentMembersInjector =
        NewDashboardFragment_MembersInjector.create(provideNewDashboardPresenterProvider);

    // HomePresenter is the presenter that goes into MainActivity through the injector on the next
    // statement.
    this.provideHomePresenterProvider =
        DoubleCheck.provider(AdriaModule_ProvideHomePresenterFactory.create(builder.adriaModule));

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideHomePresenterProvider);

    // Starts the bank-check pairs. The sign pair is wired further down, after the beneficiary
    // pairs, and order between pairs does not matter.
    this.provideOrderBankCheckPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideOrderBankCheckPresenterFactory.create(builder.adriaModule));

    this.orderBankCheckFragmentMembersInjector =
        OrderBankCheckFragment_MembersInjector.create(provideOrderBankCheckPresenterProvider);

    // The three beneficiary screens (list, create, sign) each receive a separately cached
    // presenter.
    this.provideListBeneficiairesPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideListBeneficiairesPresenterFactory.create(builder.adriaModule));

    this.listBeneficiariesFragmentMembersInjector =
        ListBeneficiariesFragment_MembersInjector.create(
            provideListBeneficiairesPresenterProvider);

    this.provideCreateBeneficiaryPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideCreateBeneficiaryPresenterFactory.create(builder.adriaModule));

    this.createBeneficiaryFragmentMembersInjector =
        CreateBeneficiaryFragment_MembersInjector.create(
            provideCreateBeneficiaryPresenterProvider);

    this.provideSignBeneficiaryPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideSignBeneficiaryPresenterFactory.create(builder.adriaModule));

    this.signBeneficiaryFragmentMembersInjector =
        SignBeneficiaryFragment_MembersInjector.create(provideSignBeneficiaryPresenterProvider);

    // Completes the bank-check feature with the signing presenter, separate from
    // OrderBankCheckPresenter.
    this.provideSignBankCheckPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideSignBankCheckPresenterFactory.create(builder.adriaModule));

    this.signBankCheckFragmentMembersInjector =
        SignBankCheckFragment_MembersInjector.create(provideSignBankCheckPresenterProvider);

    // Supplies HistoricPresenter to HistoricFragment.
    this.provideHistoricPresenterProvider =
        DoubleCheck.provider(AdriaModule_ProvideHistoricPresenterFactory.create(builder.adriaModule));

    this.historicFragmentMembersInjector =
        HistoricFragment_MembersInjector.create(provideHistoricPresenterProvider);

    // Supplies LoginPresenter; loginActivityMembersInjector is the consumer, created on the next
    // statement.
    this.provideLoginPresenterProvider =
        DoubleCheck.provider(AdriaModule_ProvideLoginPresenterFactory.create(builder.adriaModule));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideLoginPresenterProvider);

    // Starts the three transfer pairs: form, save and sign. Each fragment gets its own presenter
    // type, so FormVirementFragment, VirementFragment and SignVirementFragment do not share one.
    this.provideFormTransferPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideFormTransferPresenterFactory.create(builder.adriaModule));

    this.formVirementFragmentMembersInjector =
        FormVirementFragment_MembersInjector.create(provideFormTransferPresenterProvider);

    this.provideTransferPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideTransferPresenterFactory.create(builder.adriaModule));

    this.virementFragmentMembersInjector =
        VirementFragment_MembersInjector.create(provideTransferPresenterProvider);

    // The sign step of the transfer flow is wired last of the three; its provider field is named
    // provideSignTransferPresenterProvider.
    this.provideSignTransferPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideSignTransferPresenterFactory.create(builder.adriaModule));

    this.signVirementFragmentMembersInjector =
        SignVirementFragment_MembersInjector.create(provideSignTransferPresenterProvider);

    // Wallet opposition signing; it is unrelated to the card opposition pairs at the top of this
    // method.
    this.provideSignOppositionPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideSignOppositionPresenterFactory.create(builder.adriaModule));

    this.signOppositionFragmentMembersInjector =
        SignOppositionFragment_MembersInjector.create(provideSignOppositionPresenterProvider);

    // Supplies TransferOrangePresenter to TransferOrangeFragment.
    this.provideTransferOrangePresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideTransferOrangePresenterFactory.create(builder.adriaModule));

    this.transferOrangeFragmentMembersInjector =
        TransferOrangeFragment_MembersInjector.create(provideTransferOrangePresenterProvider);

    // Starts the bill payment pairs. The billers list and the favourite bills screen each get
    // their own presenter, and the form screens share one.
    this.provideBillersPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideBillersPresenterFactory.create(builder.adriaModule));

    this.billersFragmentMembersInjector =
        BillersFragment_MembersInjector.create(provideBillersPresenterProvider);

    // One cached FormPaymentPresenter for both injectors that follow.
    this.provideFormPaymentPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideFormPaymentPresenterFactory.create(builder.adriaModule));

    // The activity gets the presenter from the shared provider.
    this.formPaymentActivityMembersInjector =
        FormPaymentActivity_MembersInjector.create(provideFormPaymentPresenterProvider);

    // Reuses the provider from the activity's pair instead of making a new DoubleCheck. The
    // fragment therefore receives the very object the activity received, and anything one of them
    // sets on the presenter is seen by the other.
    this.formBillPaymentFragmentMembersInjector =
        FormBillPaymentFragment_MembersInjector.create(provideFormPaymentPresenterProvider);

    this.provideFavBillsPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideFavBillsPresenterFactory.create(builder.adriaModule));

    this.favBillFragmentMembersInjector =
        FavBillFragment_MembersInjector.create(provideFavBillsPresenterProvider);

    // Supplies GestionReclamationPresenter to GestionReclamationFragment.
    this.provideGestionReclamationPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideGestionReclamationPresenterFactory.create(builder.adriaModule));

    this.gestionReclamationFragmentMembersInjector =
        GestionReclamationFragment_MembersInjector.create(provideGestionReclamationPresenterProvider);

    // The remote enrolment and bulk enrolment pairs use different presenter types, even though
    // both field names start with provideEnrollement.
    this.provideEnrollementaDistancePresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideEnrollementaDistancePresenterFactory.create(builder.adriaModule));

    this.enrolementADistanceFragmentMembersInjector =
        EnrolementADistanceFragment_MembersInjector.create(
            provideEnrollementaDistancePresenterProvider);

    this.provideEnrollementDeMassePresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideEnrollementDeMassePresenterFactory.create(builder.adriaModule));

    this.enrolementDeMasseFragmentMembersInjector =
        EnrolementDeMasseFragment_MembersInjector.create(provideEnrollementDeMassePresenterProvider);

    // The report screen of bulk enrolment gets its own CompteRenduPresenter, not the
    // EnrolementDeMassePresenter wired just above.
    this.provideCompteRenduPresenterProvider =
        DoubleCheck.provider(
            AdriaModule_ProvideCompteRenduPresenterFactory.create(builder.adriaModule));

    // Last assignment. After it, every injector read by the delegating inject overloads below is
    // non-null.
    this.compteRenduFragmentMembersInjector =
        CompteRenduFragment_MembersInjector.create(provideCompteRenduPresenterProvider);
  }

  /**
   * Like each inject overload backed by an injector field, this only delegates, and the presenter
   * comes from the cached provider. A fragment recreated later and injected again through this
   * component gets the same presenter it had before.
   */
  @Override
  public void inject(CardOppositionFragment fragment) {
    cardOppositionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignCardOppositionFragment fragment) {
    signCardOppositionFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Delegates to the injector fed by provideSignTransferP2PPresenterProvider.
   */
  @Override
  public void inject(SignTransfertp2pFragment fragment) {
    signTransfertp2pFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignSuccessEditFragment fragment) {
    signSuccessEditFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignRetraitGABFragment fragment) {
    signRetraitGABFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RetraitGABFragment fragment) {
    retraitGABFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * OrderCheckbookFragment is filled from provideCheckbookPresenterProvider through its injector.
   */
  @Override
  public void inject(OrderCheckbookFragment fragment) {
    orderCheckbookFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignDemandeChequierFragment fragment) {
    signDemandeChequierFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditRibFragment fragment) {
    editRibFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TasksFragment fragment) {
    tasksFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The four favourite-contact overloads that follow each use a different injector, so each screen
   * gets a distinct presenter type.
   */
  @Override
  public void inject(ListFavContactsFragment fragment) {
    listFavContactsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddFavContactFragment fragment) {
    addFavContactFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditFavContactFragment fragment) {
    editFavContactFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DetailFavContactFragment fragment) {
    detailFavContactFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignTaskFragment fragment) {
    signTaskFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewDashboardFragment fragment) {
    newDashboardFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MainActivity is filled with the HomePresenter held by provideHomePresenterProvider.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderBankCheckFragment fragment) {
    orderBankCheckFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ListBeneficiariesFragment fragment) {
    listBeneficiariesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CreateBeneficiaryFragment fragment) {
    createBeneficiaryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignBeneficiaryFragment fragment) {
    signBeneficiaryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignBankCheckFragment fragment) {
    signBankCheckFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HistoricFragment fragment) {
    historicFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * LoginActivity receives the cached LoginPresenter; calling this again on the same activity
   * hands it the same presenter object.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FormVirementFragment fragment) {
    formVirementFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(VirementFragment fragment) {
    virementFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignVirementFragment fragment) {
    signVirementFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignOppositionFragment fragment) {
    signOppositionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TransferOrangeFragment fragment) {
    transferOrangeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BillersFragment fragment) {
    billersFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Hands the activity the shared FormPaymentPresenter.
   */
  @Override
  public void inject(FormPaymentActivity activity) {
    formPaymentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the fragment the same FormPaymentPresenter instance that inject(FormPaymentActivity)
   * hands out, because both injectors wrap one provider.
   */
  @Override
  public void inject(FormBillPaymentFragment fragment) {
    formBillPaymentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FavBillFragment fragment) {
    favBillFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GestionReclamationFragment fragment) {
    gestionReclamationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EnrolementADistanceFragment fragment) {
    enrolementADistanceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EnrolementDeMasseFragment fragment) {
    enrolementDeMasseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CompteRenduFragment fragment) {
    compteRenduFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Private so that only Builder.build() can call it, and build() has already rejected a missing
   * module. initialize() can therefore read builder.adriaModule without a null check.
   */
  private DaggerAdriaComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * MembersInjectors.noOp() returns an injector whose injectMembers does nothing, so this call
   * leaves the app object unchanged and creates no presenter.
   */
  @Override
  public void inject(AdriaApp app) {
    MembersInjectors.<AdriaApp>noOp().injectMembers(app);
  }

  /**
   * No-op as well: TransferEMVQRCodeFragment has no provider or injector field here, so this call
   * sets nothing on the fragment.
   */
  @Override
  public void inject(TransferEMVQRCodeFragment transferEMVQRCodeFragment) {
    MembersInjectors.<TransferEMVQRCodeFragment>noOp().injectMembers(transferEMVQRCodeFragment);
  }

  /**
   * Accepts a presenter as the target but does nothing to it; in particular it does not link it to
   * provideSignRetraitGABPresenterProvider.
   */
  @Override
  public void inject(SignRetraitGABPresenter signRetraitGABPresenter) {
    MembersInjectors.<SignRetraitGABPresenter>noOp().injectMembers(signRetraitGABPresenter);
  }

  /**
   * Same no-op behavior for SignSuccessEditPresenter; the cached presenter of that type is only
   * handed out through inject(SignSuccessEditFragment).
   */
  @Override
  public void inject(SignSuccessEditPresenter signSuccessEditPresenter) {
    MembersInjectors.<SignSuccessEditPresenter>noOp().injectMembers(signSuccessEditPresenter);
  }

  /**
   * Collects the one AdriaModule that every factory in initialize() is bound to.
   */
  public static final class Builder {
    /**
     * Null until adriaModule(...) is called. initialize() reads it through the builder reference,
     * so the component uses whatever module the field holds when build() runs.
     */
    public AdriaModule adriaModule;

    /**
     * Private so that builders come only from DaggerAdriaComponent.builder().
     */
    private Builder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so null never
     * reaches build(). A second call replaces the earlier module, and returning this allows
     * chaining.
     */
    public Builder adriaModule(AdriaModule adriaModule) {
      this.adriaModule = Preconditions.checkNotNull(adriaModule);
      return this;
    }

    /**
     * Throws IllegalStateException whose message starts with AdriaModule's canonical class name
     * when no module was set. Each successful call creates a new component with fresh DoubleCheck
     * providers. Two components built from one builder therefore cache separately, and whether
     * they hold different presenters depends on what the module's provide methods return.
     */
    public AdriaComponent build() {
      if (adriaModule == null) {
        throw new IllegalStateException(AdriaModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdriaComponent(this);
    }
  }
}
