/*
 * Drives the complaint flow against the in-process bank server: it signs in, opens the complaint
 * screen from the drawer, types a message and sends it, then checks that the server's complaint
 * list for the customer grew by one with the expected subject, and that dismissing the
 * confirmation popup finishes the screen.
 */
package adria.com.standardv3.reclamation;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.tasks.list.TasksTest;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static adria.com.standardv3.AppDriver.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A complaint sent from the drawer is recorded by the bank, which confirms it. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @Test
    public void aComplaintIsSentAndConfirmed() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        // This is the server's live list, which the waits below read again, so its size before
        // sending is the baseline for spotting the new entry.
        List<JsonObject> recorded = SERVER.store().customers.get("demo").reclamations;
        int before = recorded.size();

        TasksTest.tap(main.findViewById(R.id.adria_drawer_menu_gestion_reclamation));
        GestionReclamationActivity screen = AppDriver.next(GestionReclamationActivity.class);
        ((EditText) screen.findViewById(R.id.edit_message)).setText("Le GAB de Maarif a gardé ma carte.");
        TasksTest.tap(screen.findViewById(R.id.btn_envoyer));

        AppDriver.waitUntil(() -> recorded.size() == before + 1);
        // The new complaint sits at index before, the first slot after the entries that existed
        // before sending.
        assertEquals("Nouvelle réclamation", recorded.get(before).get("objet").getAsString());
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "a bien été enregistrée"));
        Dialog popup = ShadowDialog.getLatestDialog();
        TasksTest.tap(popup.findViewById(R.id.txt_ok));
        assertTrue(screen.isFinishing());
    }
}
