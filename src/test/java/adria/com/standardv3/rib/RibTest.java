package adria.com.standardv3.rib;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.mvt.account.AccountMovementsTest;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The RIB of an account as a PDF in an external viewer, or by e-mail. The phone dashboard
 * builds no RIB cell and the agent panel's account list is its own job, so the test starts the
 * screen by Intent with the account the signed-in dashboard shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RibTest {

    @Test
    public void theRibOpensAsPdfAndGoesByEmail() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Account account = AccountMovementsTest.dashboardAccount(main);
        main.startActivity(new Intent(main, EditRibActivity.class).putExtra("ACCOUNT", account));
        EditRibActivity screen = AppDriver.next(EditRibActivity.class);
        Store.Account known = AccountMovementsTest.known(account);

        String pdf = AccountMovementsTest.openPdf(screen.findViewById(R.id.visualiser_btn));
        assertTrue(pdf.contains("RIB : " + known.rib));

        screen.findViewById(R.id.send_btn).performClick();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.input)).setText("youssef@mail.example");
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<JsonObject> mails = SERVER.store().customers.get("demo").mails;
        waitUntil(() -> ShadowToast.showedToast("RIB envoyé"));
        JsonObject last = mails.get(mails.size() - 1);
        assertEquals("youssef@mail.example", last.get("to").getAsString());
        assertTrue(last.get("objet").getAsString().contains(known.rib));
    }
}
