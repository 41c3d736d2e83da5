/*
 * Signs in as a second customer, files a wallet opposition from the drawer with a reason and
 * today's date, and signs it with a freshly sent SMS code. It then checks that the server recorded
 * the demand as treated and set the customer's status to blocked. After the confirmation dialog's
 * OK button returns the app to the login screen, it checks that signing in again only produces a
 * toast and starts no activity. The server store is reached through the static SERVER, so the
 * @After method resets the status this test changes.
 */
package adria.com.standardv3.opposition.wallet.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.login.LoginActivity;
import adria.com.standardv3.opposition.card.save.CardOppositionTest;
import adria.com.standardv3.opposition.wallet.dialog.DialogOppositionWallet;
import adria.com.standardv3.opposition.wallet.sign.SignOppositionFragment;
import adria.com.standardv3.tasks.list.TasksTest;

import android.view.View;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet opposition from the drawer. Once signed with the SMS code the bank blocks the
 * wallet, the app goes back to the login screen and the next sign-in is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletOppositionTest {

    /**
     * Runs after the test even when an assertion fails. Without it, the blocked status the server
     * sets here would carry over into later tests that use this customer.
     */
    @After
    public void reactivateSalmasWallet() {
        // Other tests sign in as salma: her wallet is given back as the branch would.
        SERVER.store().customers.get("salma").status = "ACTIF";
    }

    @Test
    public void aSignedOppositionBlocksTheWallet() throws Exception {
        MainActivity main = AppDriver.signedIn("salma", "246810");
        TasksTest.tap(main.findViewById(R.id.adria_drawer_menu_wallet_opposition));
        WalletOppositionActivity screen = AppDriver.next(WalletOppositionActivity.class);
        WalletOppositionFragment form = (WalletOppositionFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // The reasons come from the server. The test waits until the presenter holds them before
        // opening the reason list.
        AppDriver.waitUntil(() -> form.presenter.getMotifs() != null);
        TasksTest.tap(screen.findViewById(R.id.motif_opposition_btn));
        CardOppositionTest.choose("Perte du téléphone");
        // The date is written in the day/month/year form that the screen's own listener uses.
        CardOppositionTest.pickToday(screen.findViewById(R.id.date_opposition_btn), Utils.DMY_DATE_FORMAT.format(new Date()));
        TasksTest.tap(screen.findViewById(R.id.save_btn));

        AppDriver.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_fragment") != null);
        SignOppositionFragment sign = (SignOppositionFragment) screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_fragment");
        // The last code sent to this phone is read before asking for a new one. That lets the wait
        // below tell a freshly sent code from one left by an earlier test.
        String oldCode = SERVER.store().lastOtp("0662345678");
        TasksTest.tap(sign.btnSendSms);
        AppDriver.waitUntil(() -> sign.passwordContainer.getVisibility() == View.VISIBLE && !java.util.Objects.equals(SERVER.store().lastOtp("0662345678"), oldCode));
        // The code goes straight into the password field, unlike the on-screen keypad used by the
        // transfer signature helper.
        sign.editPasswordOpposition.setText(SERVER.store().lastOtp("0662345678"));
        TasksTest.tap(sign.signBtn);

        // The dialog appears only after the signature is accepted, so the demand and the customer
        // status are checked after this point.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogOppositionWallet);
        Store.Demand opposition = TasksTest.latest("salma", "OW");
        assertEquals("Traite", opposition.statut);
        assertEquals("OPPOSE", SERVER.store().customers.get("salma").status);

        TasksTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        LoginActivity login = AppDriver.next(LoginActivity.class);
        // Clearing earlier toasts makes the wait below react only to the toast shown by this
        // sign-in attempt.
        ShadowToast.reset();
        AppDriver.signIn(login, "salma", "246810");
        AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // An empty queue of started activities shows that the refused sign-in did not open the
        // main screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
