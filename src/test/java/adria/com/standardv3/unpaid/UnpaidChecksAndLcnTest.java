/*
 * Opens the unpaid-items screen from the drawer and checks both of its tabs against the test
 * server's store. For one customer, the bills-of-exchange tab must hold exactly the entries of
 * kind LCN and the cheques tab the rest. For a customer with none, both tabs show the no-result
 * text and have empty adapters.
 */
package adria.com.standardv3.unpaid;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.shows;
import static adria.com.standardv3.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The drawer's "impayés" screen, cheques tab and bills-of-exchange (LCN) tab. */
@RunWith(RobolectricTestRunner.class)
public class UnpaidChecksAndLcnTest {

    @Test
    public void theLcnTabListsTheCustomersUnpaidBillsOfExchange() throws Exception {
        UnpaidCheckLCNFragment[] tabs = openUnpaid("demo", "123456");
        // Waiting for a known row's text makes sure the tab's list has loaded before its adapter
        // is counted.
        waitUntil(() -> shows(tabs[1].getView(), "Provision insuffisante"));
        assertTrue(shows(tabs[1].getView(), "Signature non conforme"));
        int lcn = 0;
        // Counts the store's unpaid entries whose kind is LCN; every other entry is expected on
        // the cheques tab.
        for (JsonObject o : SERVER.store().customers.get("demo").unpaid) {
            lcn += "LCN".equals(o.get("kind").getAsString()) ? 1 : 0;
        }
        assertEquals(lcn, tabs[1].adapter.getItemCount());
        // The cheques tab lists the bank's one unpaid cheque of demo (the bundled list has three others).
        waitUntil(() -> shows(tabs[0].getView(), "0012877"));
        assertEquals(SERVER.store().customers.get("demo").unpaid.size() - lcn, tabs[0].adapter.getItemCount());
    }

    @Test
    public void noUnpaidBillShowsTheNoResultText() throws Exception {
        UnpaidCheckLCNFragment[] tabs = openUnpaid("salma", "246810");
        waitUntil(() -> shows(tabs[1].getView(), tabs[1].getString(R.string.aucun_resultat_trouve)));
        assertEquals(0, tabs[1].adapter.getItemCount());
        waitUntil(() -> shows(tabs[0].getView(), tabs[0].getString(R.string.aucun_resultat_trouve)));
        assertEquals(0, tabs[0].adapter.getItemCount());
    }

    /** Signs in, taps the drawer entry and returns the cheques tab and the LCN tab. */
    private static UnpaidCheckLCNFragment[] openUnpaid(String user, String password) throws Exception {
        MainActivity main = AppDriver.signedIn(user, password);
        main.findViewById(R.id.adria_drawer_menu_unpaid).performClick();
        UnpaidCheckLCNFragment[] tabs = new UnpaidCheckLCNFragment[2];
        // Polls until the main content is the unpaid fragment and both of its child tabs have
        // views. A tab goes at index 0 when isCheck is set and at index 1 otherwise. A tab whose
        // view is not yet created is skipped and picked up on a later poll.
        waitUntil(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
            if (!(shown instanceof UnpaidFragment)) {
                return false;
            }
            for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
                if (tab instanceof UnpaidCheckLCNFragment && tab.getView() != null) {
                    tabs[((UnpaidCheckLCNFragment) tab).isCheck ? 0 : 1] = (UnpaidCheckLCNFragment) tab;
                }
            }
            return tabs[0] != null && tabs[1] != null;
        });
        return tabs;
    }
}
