/*
 * Drives the beneficiaries screen from the side menu. The first test checks that the default
 * segment and the pending segment show different beneficiaries. It then creates one with a chosen
 * currency and signs it by SMS. It checks the server store records it as signed along with its
 * "OVB" demand, and that the transfer form then offers it. The second test submits a beneficiary
 * the customer already has and expects a toast refusing it, with no signing fragment and no change
 * in the store's beneficiary count.
 */
package adria.com.standardv3.beneficiaries.list;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.beneficiaries.save.CreateBeneficiaryActivity;
import adria.com.standardv3.beneficiaries.save.CreateBeneficiaryFragment;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.tasks.list.TasksTest;
import adria.com.standardv3.virement.save.BankTransferTest;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Beneficiaries listed by status, and a new one created and signed with the SMS code, then
 * offered in the transfer form.
 */
@RunWith(RobolectricTestRunner.class)
public class BeneficiariesTest {

    @Test
    public void theListFiltersByStatusAndANewBeneficiaryIsSigned() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        TasksTest.tap(main.findViewById(R.id.adria_drawer_menu_benefiares));
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ListBeneficiariesFragment);
        RecyclerView list = main.findViewById(R.id.beneficiaires_lv);
        // In the default segment Karim Benali appears and Hamid Alaoui does not. Tapping the
        // second segment must swap the two, which shows the list is filtered rather than merely
        // reordered.
        AppDriver.waitUntil(() -> TasksTest.rowCount(list, "Karim Benali") == 1);
        assertEquals(0, TasksTest.rowCount(list, "Hamid Alaoui"));

        TasksTest.tap(((ViewGroup) main.findViewById(R.id.seg_filter)).getChildAt(1)); // pending
        AppDriver.waitUntil(() -> TasksTest.rowCount(list, "Hamid Alaoui") == 1);
        assertEquals(0, TasksTest.rowCount(list, "Karim Benali"));

        TasksTest.tap(main.findViewById(R.id.add_beneficiaire_btn));
        CreateBeneficiaryActivity create = AppDriver.next(CreateBeneficiaryActivity.class);
        ((EditText) create.findViewById(R.id.nom_beneficiaire_et)).setText("Nadia Berrada");
        ((EditText) create.findViewById(R.id.iban_et)).setText("004471230880012345");
        CreateBeneficiaryFragment form = (CreateBeneficiaryFragment) create.getSupportFragmentManager().findFragmentById(R.id.content);
        // The currency dialog is built from the presenter's currency list, so tapping the button
        // before that list has loaded would offer no EUR entry at position 1.
        AppDriver.waitUntil(() -> form.presenter.getDevises() != null);
        TasksTest.tap(create.findViewById(R.id.devise_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // EUR
        TasksTest.tap(create.findViewById(R.id.save_beneficiaire_btn));

        // The signing fragment is looked up in the form fragment's child fragment manager, not the
        // activity's, which is also where the second test checks that it is absent.
        TasksTest.signBySms(form.getChildFragmentManager(), "0661234567");
        AppDriver.waitUntil(() -> create.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") instanceof SignSuccessFragment);
        // The loop keeps the last beneficiary with that name. If none is found, added stays null
        // and the next assertion fails with a NullPointerException.
        Store.Beneficiary added = null;
        for (Store.Beneficiary b : SERVER.store().customers.get("demo").beneficiaries)
            if ("Nadia Berrada".equals(b.intitule)) added = b;
        assertEquals("Signe", added.statut);
        // Picking EUR in the dialog is stored as currency code "978". The signature also leaves
        // the customer's latest "OVB" demand processed.
        assertEquals("978", added.devise);
        assertEquals("Traite", TasksTest.latest("demo", "OVB").statut);
        BankTransferTest.openForm(BankTransferTest.openTransfers(), "Nadia Berrada");
    }

    @Test
    public void aBeneficiaryAlreadyListedIsRefused() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        // Counted before the attempt, so the final assertion shows the refused beneficiary was not
        // added to the store.
        int before = SERVER.store().customers.get("demo").beneficiaries.size();
        TasksTest.tap(main.findViewById(R.id.adria_drawer_menu_benefiares));
        AppDriver.waitUntil(() -> main.findViewById(R.id.add_beneficiaire_btn) != null);
        TasksTest.tap(main.findViewById(R.id.add_beneficiaire_btn));
        CreateBeneficiaryActivity create = AppDriver.next(CreateBeneficiaryActivity.class);
        ((EditText) create.findViewById(R.id.nom_beneficiaire_et)).setText("Karim Benali");
        ((EditText) create.findViewById(R.id.iban_et)).setText("011780000012300045678901");
        TasksTest.tap(create.findViewById(R.id.save_beneficiaire_btn));

        AppDriver.waitUntil(() -> "Ce bénéficiaire existe déjà.".equals(ShadowToast.getTextOfLatestToast()));
        CreateBeneficiaryFragment form = (CreateBeneficiaryFragment) create.getSupportFragmentManager().findFragmentById(R.id.content);
        // Finding no signing fragment proves the duplicate is rejected before the SMS step, not
        // after it.
        assertNull(form.getChildFragmentManager().findFragmentByTag("transaction_sign_fragment"));
        assertEquals(before, SERVER.store().customers.get("demo").beneficiaries.size());
    }
}
