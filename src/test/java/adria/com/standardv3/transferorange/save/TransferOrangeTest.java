/*
 * Drives the transfer-to-provider screen end to end against the test's bank server. It signs in,
 * starts the screen by Intent with the account from the dashboard's first page, and fills the
 * form. It then checks the validation error, the SMS signing, the debit and the demand the server
 * stored. Balances and demands are read straight from the server's store, so the asserts check
 * what the bank recorded rather than what the screen shows.
 */
package adria.com.standardv3.transferorange.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.responses.Account;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.balance;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.firstPage;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.signWithSms;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.tap;
import static org.junit.Assert.assertEquals;

/**
 * Transfer to the Orange Money provider the bank names (transfertP2P/config). No dashboard cell opens
 * this screen (the grid has no RECHARGE_ORANGE cell), so it is started by Intent with the dashboard's account,
 * as ActivitySwitcherHelper.goToTrasferOrangeActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOrangeTest {

    @Test
    public void anOrangeMoneyTransferIsSignedAndDebited() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Account account = firstPage(main).account;
        TransferOrangeActivity screen = Robolectric.buildActivity(TransferOrangeActivity.class,
                new Intent(main, TransferOrangeActivity.class).putExtra("ACCOUNT", account)).setup().get();
        TransferOrangeFragment form = (TransferOrangeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        BigDecimal before = balance("demo", account.getIdentifiantInterne());

        // A comma-decimal amount goes in first, and the tap below must stop at validation. The
        // final balance is lower by exactly 200, which shows this attempt sent nothing.
        form.editMontant.setText("95,75");
        form.editMotif.setText("Recharge");
        // The save tap waits until getOrangeModelRS is set in the session, so validation runs on a
        // screen whose data has arrived.
        AppDriver.waitUntil(() -> UserSession.getInstance().getOrangeModelRS() != null);
        tap(screen.findViewById(R.id.save_btn));
        assertEquals(main.getString(R.string.invalid_amount_regex), String.valueOf(form.editMontant.getError()));

        form.editMontant.setText("200");
        tap(screen.findViewById(R.id.save_btn));
        // Signing uses the SMS code sent to the signed-in customer's phone, and only after it does
        // the debit reach the store.
        signWithSms(screen, "0661234567");

        assertEquals(before.subtract(new BigDecimal("200")), balance("demo", account.getIdentifiantInterne()));
        Store.Demand last = null;
        // Keeps the last demand the store's map yields and takes it as this transfer. If there is
        // no demand at all, last stays null and the first assert below fails with a
        // NullPointerException.
        for (Store.Demand d : SERVER.store().demands.values()) {
            last = d;
        }
        assertEquals("Orange Money", last.beneficiaryName);
        assertEquals("0700000000", last.beneficiaryPhone);
        assertEquals("Traite", last.statut);
    }
}
