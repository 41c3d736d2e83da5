/*
 * Declares the application-wide Dagger graph: a @Singleton-scoped component built from
 * AdriaModule, so its scoped bindings are created once per component instance. Each inject method
 * takes an existing fragment, activity, application or presenter object and fills its @Inject
 * members from that graph. Overloads are chosen by the argument's static type, and Dagger injects
 * members of the declared type and its supertypes only, so a subclass passed as its parent type
 * misses its own fields. The component must be given an AdriaModule instance when built, because
 * the module needs a Context in its constructor.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.bankcheck.save.OrderBankCheckFragment;
import adria.com.standardv3.bankcheck.sign.SignBankCheckFragment;
import adria.com.standardv3.beneficiaries.list.ListBeneficiariesFragment;
import adria.com.standardv3.beneficiaries.save.CreateBeneficiaryFragment;
import adria.com.standardv3.beneficiaries.sign.SignBeneficiaryFragment;
import adria.com.standardv3.billpayment.billers.BillersFragment;
import adria.com.standardv3.billpayment.favoris.FavBillFragment;
import adria.com.standardv3.billpayment.form.FormBillPaymentFragment;
import adria.com.standardv3.billpayment.form.FormPaymentActivity;
import adria.com.standardv3.checkbook.save.OrderCheckbookFragment;
import adria.com.standardv3.checkbook.sign.SignDemandeChequierFragment;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardFragment;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeFragment;
import adria.com.standardv3.enrolementadistance.EnrolementADistanceFragment;
import adria.com.standardv3.favoritelist.AddFavContactFragment;
import adria.com.standardv3.favoritelist.DetailFavContactFragment;
import adria.com.standardv3.favoritelist.EditFavContactFragment;
import adria.com.standardv3.favoritelist.ListFavContactsFragment;
import adria.com.standardv3.firstconnection.enrolementDeMasse.EnrolementDeMasseFragment;
import adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu.CompteRenduFragment;
import adria.com.standardv3.historic.HistoricFragment;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.login.LoginActivity;
import adria.com.standardv3.opposition.card.save.CardOppositionFragment;
import adria.com.standardv3.opposition.card.sign.SignCardOppositionFragment;
import adria.com.standardv3.opposition.wallet.sign.SignOppositionFragment;
import adria.com.standardv3.reclamation.GestionReclamationFragment;
import adria.com.standardv3.retraitGAB.save.RetraitGABFragment;
import adria.com.standardv3.retraitGAB.sign.SignRetraitGABFragment;
import adria.com.standardv3.retraitGAB.sign.SignRetraitGABPresenter;
import adria.com.standardv3.rib.EditRibFragment;
import adria.com.standardv3.tasks.list.TasksFragment;
import adria.com.standardv3.tasks.sign.SignTaskFragment;
import adria.com.standardv3.transferorange.save.TransferOrangeFragment;
import adria.com.standardv3.transfertp2p.edit.SignSuccessEditFragment;
import adria.com.standardv3.transfertp2p.edit.SignSuccessEditPresenter;
import adria.com.standardv3.transfertp2p.sign.SignTransfertp2pFragment;
import adria.com.standardv3.virement.save.VirementFragment;
import adria.com.standardv3.virement.save.form.FormVirementFragment;
import adria.com.standardv3.virement.sign.SignVirementFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AdriaModule.class})
public interface AdriaComponent {

    // A target with @Inject fields needs its own method here and an explicit call to it; nothing
    // is injected automatically, so its fields stay null otherwise.
    void inject(OrderBankCheckFragment orderBankCheckFragment);

    void inject(SignBankCheckFragment signBankCheckFragment);

    void inject(ListBeneficiariesFragment listBeneficiariesFragment);

    void inject(CreateBeneficiaryFragment createBeneficiaryFragment);

    void inject(SignBeneficiaryFragment signBeneficiaryFragment);

    void inject(BillersFragment billersFragment);

    void inject(FavBillFragment favBillFragment);

    void inject(FormBillPaymentFragment formBillPaymentFragment);

    void inject(FormPaymentActivity formPaymentActivity);

    void inject(OrderCheckbookFragment orderCheckbookFragment);

    void inject(SignDemandeChequierFragment signDemandeChequierFragment);

    void inject(NewDashboardFragment newDashboardFragment);

    void inject(TransferEMVQRCodeFragment transferEMVQRCodeFragment);

    void inject(EnrolementADistanceFragment enrolementADistanceFragment);

    void inject(AddFavContactFragment addFavContactFragment);

    void inject(DetailFavContactFragment detailFavContactFragment);

    void inject(EditFavContactFragment editFavContactFragment);

    void inject(ListFavContactsFragment listFavContactsFragment);

    void inject(EnrolementDeMasseFragment enrolementDeMasseFragment);

    void inject(CompteRenduFragment compteRenduFragment);

    void inject(HistoricFragment historicFragment);

    // AdriaApp is injected like any other target, so its @Inject fields can be read only after
    // this call returns.
    void inject(AdriaApp adriaApp);

    // MainActivity and LoginActivity, like FormPaymentActivity, must call inject before reading
    // their @Inject fields.
    void inject(MainActivity mainActivity);

    void inject(LoginActivity loginActivity);

    void inject(CardOppositionFragment cardOppositionFragment);

    void inject(SignCardOppositionFragment signCardOppositionFragment);

    void inject(SignOppositionFragment signOppositionFragment);

    void inject(GestionReclamationFragment gestionReclamationFragment);

    void inject(RetraitGABFragment retraitGABFragment);

    void inject(SignRetraitGABFragment signRetraitGABFragment);

    // Members injection only fills the passed presenter's @Inject members and creates nothing, so
    // the caller decides whether this is the module's singleton instance.
    void inject(SignRetraitGABPresenter signRetraitGABPresenter);

    void inject(EditRibFragment editRibFragment);

    void inject(TasksFragment tasksFragment);

    void inject(SignTaskFragment signTaskFragment);

    void inject(TransferOrangeFragment transferOrangeFragment);

    void inject(SignSuccessEditFragment signSuccessEditFragment);

    // Same members injection for SignSuccessEditPresenter, which the module also provides as a
    // singleton.
    void inject(SignSuccessEditPresenter signSuccessEditPresenter);

    void inject(SignTransfertp2pFragment signTransfertp2pFragment);

    // The parameter name does not matter; Dagger picks the method by the VirementFragment type.
    void inject(VirementFragment transferFragment);

    void inject(FormVirementFragment formVirementFragment);

    // Each method must take a distinct parameter type, since two inject methods for the same type
    // would clash as Java overloads.
    void inject(SignVirementFragment signVirementFragment);

}
