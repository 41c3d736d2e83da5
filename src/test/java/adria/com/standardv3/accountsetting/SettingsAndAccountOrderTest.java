/*
 * Checks that the account-management screen lists accounts in the order the bank's store keeps.
 * The test reverses the demo customer's account order in the server store, then signs in. It goes
 * from the home screen through settings to that screen and reads the first two list rows. Because
 * SERVER is a static field, the store outlives this test, so the original order is copied first
 * and written back in the finally block.
 */
package adria.com.standardv3.accountsetting;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.setting.ReglageActivity;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bankserver.Store;

import static org.junit.Assert.assertEquals;

/** The settings hub opens the accounts in the display order the bank keeps. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndAccountOrderTest {

    @Test
    public void theSettingsShowTheAccountsInTheOrderKeptByTheBank() throws Exception {
        Store.Customer demo = AppDriver.SERVER.store().customers.get("demo");
        // The copy is needed because Collections.reverse changes demo.accountOrder in place, so
        // without it the original order could not be put back.
        List<String> order = new ArrayList<>(demo.accountOrder);
        Collections.reverse(demo.accountOrder);
        try {
            MainActivity main = AppDriver.signedIn("demo", "123456");
            main.findViewById(R.id.img_settings).performClick();
            ReglageActivity settings = AppDriver.next(ReglageActivity.class);
            settings.findViewById(R.id.btn_reglage_gestion_compte).performClick();
            ReglageCompteActivity screen = AppDriver.next(ReglageCompteActivity.class);
            ReglageCompteFragment fragment = (ReglageCompteFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);

            // RecyclerView rows are laid out only once the server answers. Until then
            // findViewHolderForAdapterPosition returns null, so the test waits for exactly two
            // child views before casting the holders.
            AppDriver.waitUntil(() -> fragment.list.getChildCount() == 2);
            ReglageCompteAdapter.ViewHolder first = (ReglageCompteAdapter.ViewHolder) fragment.list.findViewHolderForAdapterPosition(0);
            ReglageCompteAdapter.ViewHolder second = (ReglageCompteAdapter.ViewHolder) fragment.list.findViewHolderForAdapterPosition(1);
            // The order is reversed, so the account ending 5601 comes first and alone carries the
            // principal marker, while the one ending 5588 moves to second place with its marker
            // GONE.
            assertEquals("004471230543325601", first.txtAccountNum.getText().toString());
            assertEquals("Compte Epargne", first.txtAccountIntitule.getText().toString());
            assertEquals(View.VISIBLE, first.imgComptePrincipal.getVisibility());
            assertEquals("004471230543325588", second.txtAccountNum.getText().toString());
            assertEquals(View.GONE, second.imgComptePrincipal.getVisibility());
        } finally {
            // Clearing and refilling keeps the same list object the store holds, so any code
            // holding a reference to it sees the restored order.
            demo.accountOrder.clear();
            demo.accountOrder.addAll(order);
        }
    }
}
