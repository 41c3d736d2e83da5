/*
 * Orders two checkbooks on the order screen and signs the order by SMS, then checks the demand the
 * server store records for the customer under type DCH. orderTwoCheckbooks fills and saves the
 * form, firstAccount supplies the app-side Account the screen takes as its extra, and TasksTest
 * helpers drive the signature dialog. One test signs with the code actually sent and expects
 * status Traite on a new demand. The other types a code that differs from the last one sent and
 * expects the demand to stay EnCoursSignature with the sign dialog still attached.
 */
package adria.com.standardv3.checkbook.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.tasks.list.TasksTest;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * A checkbook order, saved then signed with the SMS code. Nothing in the app opens this
 * screen (only the orphan OperationFragment / DialogOperation do), so it is started by Intent with
 * the customer's account, as those would.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckbookOrderTest {

    /** The customer's first account as the app holds it after sign-in (to hand to the screen). */
    public static Account firstAccount(String login) throws Exception {
        // Takes the server's internal number of the first account, then waits for the app's own
        // Account with the same unformatted number, because the screen is handed the app's model,
        // not the store's.
        String number = SERVER.store().customers.get(login).accounts().get(0).identifiantInterne;
        // One-element array so the lambda can hand its result out; if several accounts shared the
        // number, the last one matched would be kept.
        Account[] found = new Account[1];
        AppDriver.waitUntil(() -> {
            List<Account> held = DataManager.getInstance().getAccountsDB();
            // The app's account list can still be null while sign-in data loads, so each poll
            // checks it before iterating.
            if (held != null)
                for (Account a : held) if (number.equals(a.getIdentifiantInterne_NOT_FORMATTED())) found[0] = a;
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the order form (as the orphan hubs would), orders two checkbooks of 50 and saves. */
    static OrderCheckbookActivity orderTwoCheckbooks(MainActivity main) throws Exception {
        Intent intent = new Intent(main, OrderCheckbookActivity.class);
        intent.putExtra("ACCOUNT", firstAccount("demo"));
        main.startActivity(intent);
        OrderCheckbookActivity screen = AppDriver.next(OrderCheckbookActivity.class);

        OrderCheckbookFragment form = (OrderCheckbookFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // Waits until the presenter holds the checkbook types before opening their picker.
        AppDriver.waitUntil(() -> form.presenter.getTypesChequiers() != null);
        TasksTest.tap(screen.findViewById(R.id.chequier_type_btn));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // The next line asserts the label this choice produces, so a reordered type list fails
        // here rather than in the server checks.
        types.getListView().performItemClick(null, 1, 1); // "Chéquier de 50 chèques"
        assertEquals("Chéquier de 50 chèques", ((TextView) screen.findViewById(R.id.chequier_type_btn)).getText().toString());
        ((EditText) screen.findViewById(R.id.nombre_chequier_et)).setText("2");
        TasksTest.tap(screen.findViewById(R.id.save_btn));
        return screen;
    }

    @Test
    public void aCheckbookOrderIsSavedAndSigned() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        // Reads the latest DCH demand before ordering so assertNotSame below proves the signature
        // produced a new demand instead of finding the old one.
        Store.Demand previous = TasksTest.latest("demo", "DCH");
        OrderCheckbookActivity screen = orderTwoCheckbooks(main);

        TasksTest.signBySms(screen.getSupportFragmentManager(), "0661234567");
        // Completion is judged by a SignSuccessFragment being attached under its tag.
        AppDriver.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") instanceof SignSuccessFragment);
        Store.Demand order = TasksTest.latest("demo", "DCH");
        assertNotSame(previous, order);
        assertEquals("Traite", order.statut);
        assertTrue(order.purpose.startsWith("2 chéquier(s)"));
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheOrderStaysToSign() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        OrderCheckbookActivity screen = orderTwoCheckbooks(main);
        BaseSignFragment sign = TasksTest.askSms(screen.getSupportFragmentManager(), "0661234567");
        // Picks a code certain to be wrong: 000000, unless that is exactly the code last sent to
        // the phone, in which case 111111.
        TasksTest.typeCode(sign, "000000".equals(SERVER.store().lastOtp("0661234567")) ? "111111" : "000000");
        TasksTest.tap(sign.signBtn);

        // String.valueOf turns a missing toast (null) into the text "null", so the poll keeps
        // waiting instead of throwing.
        AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("le code saisi est incorrect"));
        // The refused code leaves the server demand awaiting signature, and the next line shows
        // the sign fragment was not dismissed.
        assertEquals("EnCoursSignature", TasksTest.latest("demo", "DCH").statut);
        assertTrue(sign.isAdded());
    }
}
