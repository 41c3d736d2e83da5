/*
 * Adds a second contract with one account to the demo customer, signs in and switches to it from
 * the drawer's contract list. The test checks the list order and check mark, then that the
 * dashboard, the pager, the store's currentContract and the header name all follow the new
 * contract. The added contract is removed and the first one restored in finally.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.DashboardAccountView;
import adria.com.standardv3.dashboard.newDashboard.DashboardTest;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import bankserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A customer with two subscription contracts switches to the other one from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SwitchContractTest {

    @Test
    public void theDrawerListsTheContractsAndSwitchingShowsTheOtherContractsAccounts() throws Exception {
        Store.Customer demo = AppDriver.SERVER.store().customers.get("demo");
        Store.Contract first = demo.currentContract;
        // Built in memory and added to demo.contracts before sign-in; the drawer later lists it
        // beside the current contract.
        Store.Contract second = new Store.Contract();
        second.id = 601;
        second.identifiant = "CTR00270902";
        second.intitule = "Atlas Services SARL";
        second.typeClient = "E";
        second.typeClientLib = "Entreprise";
        second.agence = "CASA ANFA";
        Store.Account account = new Store.Account();
        account.id = "1767045399";
        account.radical = demo.radical;
        account.identifiantInterne = "004471230543399977";
        account.cle = "77";
        account.intitule = "Compte Professionnel";
        account.agence = "CASA ANFA";
        account.owner = demo.login;
        account.balance = new BigDecimal("7300.00");
        second.accounts.add(account);
        demo.contracts.add(second);
        try {
            MainActivity main = AppDriver.signedIn("demo", "123456");
            DashboardTest.page(main, first.accounts.get(0).identifiantInterne);

            // Tapping the user header opens the contracts container in the drawer.
            main.findViewById(R.id.relative_user).performClick();
            assertEquals(View.VISIBLE, main.contractsContainerView.getVisibility());
            // Two rows: the first contract and the added one.
            AppDriver.waitUntil(() -> main.recyclerViewContracts.getChildCount() == 2);
            // The active contract comes last, checked.
            ContractsAdapter.ViewHolder other = (ContractsAdapter.ViewHolder) main.recyclerViewContracts.findViewHolderForAdapterPosition(0);
            ContractsAdapter.ViewHolder active = (ContractsAdapter.ViewHolder) main.recyclerViewContracts.findViewHolderForAdapterPosition(1);
            assertEquals("Atlas Services SARL", other.txtContractOwner.getText().toString());
            assertEquals(View.VISIBLE, active.imgCheck.getVisibility());

            // Runs pending looper work so the row click is handled.
            shadowOf(getMainLooper()).idle();
            other.itemView.performClick();
            // Waits for the page of the added account, which exists only in the second contract.
            DashboardAccountView page = DashboardTest.page(main, account.identifiantInterne);
            assertSame(second, demo.currentContract);
            // The 7300.00 balance is shown with two decimals and the currency.
            assertTrue(AppDriver.shows(page, "7300.00 MAD"));
            // One page, since the second contract holds a single account.
            assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
            assertEquals("Atlas Services SARL", main.userName.getText().toString());
        } finally {
            demo.contracts.remove(second);
            demo.currentContract = first;
        }
    }
}
