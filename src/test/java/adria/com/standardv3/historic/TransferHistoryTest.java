/*
 * Opens the transfer history by Intent after sign-in, switches its status filter to the second
 * segment and waits for the row of the customer's executed VCC demand. That row is found by
 * matching the demand's purpose against the motif of each HistoricRS row, then the status texts
 * shown in the list are checked.
 */
package adria.com.standardv3.historic;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.HistoricRS;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.shows;
import static adria.com.standardv3.AppDriver.waitUntil;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The history of own-account transfers, filtered by status. Only orphan menus
 * (OperationFragment, DialogOperation) open this screen, so the test starts it by Intent after
 * signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferHistoryTest {

    @Test
    public void theDoneFilterShowsTheExecutedTransfer() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        main.startActivity(new Intent(main, HistoricActivity.class));
        HistoricActivity screen = AppDriver.next(HistoricActivity.class);
        HistoricFragment history = (HistoricFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // the first list (own-account transfers in progress) has arrived: rows, or the "no result" notice
        String none = screen.getString(R.string.aucun_resultat_trouve);
        // Either rows or the no-result text shows the first load has finished, so the filter tap
        // below does not race it.
        waitUntil(() -> !history.adapter.getItems().isEmpty() || shows(screen.getWindow().getDecorView(), none));
        history.seg2.getChildAt(1).performClick();
        Store.Demand done = null;
        // Picks the customer's VCC demand whose statut is "Traite"; with several matches the last
        // one visited wins.
        for (Store.Demand d : SERVER.store().demands.values()) {
            if ("demo".equals(d.owner) && "VCC".equals(d.operation) && "Traite".equals(d.statut)) {
                done = d;
            }
        }
        String purpose = done.purpose;
        waitUntil(() -> {
            // Rows are AdriaItem wrappers; only those holding a HistoricRS carry a motif to
            // compare.
            for (Object row : history.adapter.getItems()) {
                AdriaItem item = (AdriaItem) row;
                if (item.getObject() instanceof HistoricRS && purpose.equals(((HistoricRS) item.getObject()).getMotif())) {
                    return true;
                }
            }
            return false;
        });
        // the rows shown are done transfers only
        shadowOf(getMainLooper()).idle();
        // The store keeps "Traite" unaccented while the list shows "Traité"; no row may show "En
        // cours".
        assertTrue(shows(history.recyclerView, "Traité"));
        assertFalse(shows(history.recyclerView, "En cours"));
    }
}
