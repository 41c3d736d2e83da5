/*
 * Covers sending money to a phone number. A signed transfer moves the amount from the sender's
 * account to the receiving customer, and a wrong SMS code leaves the balance alone. A name looked
 * up for one number must not carry over to the signing screen of another. Each test signs in,
 * opens the screen by Intent with the dashboard's account and reaches the form fragment in
 * R.id.content. Balances come from the test server's store, and the receiver's is read with a null
 * account id.
 */
package adria.com.standardv3.transfertp2p.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.askSms;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.balance;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.firstPage;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.signWithSms;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.tap;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.typeAndSign;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Send money to a phone number. No dashboard cell opens this screen (the grid has no TRANSFERTS
 * cell), so it is started by Intent with the dashboard's account, as ActivitySwitcherHelper.goToTransferP2P does.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PTransferTest {

    @Test
    public void sendingToSalmasPhoneAndSigningMovesTheMoney() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Account account = firstPage(main).account;
        MoneyTransfertP2PActivity screen = Robolectric.buildActivity(MoneyTransfertP2PActivity.class,
                new Intent(main, MoneyTransfertP2PActivity.class).putExtra("ACCOUNT", account)).setup().get();
        MoneyTransfertP2PFragment form = (MoneyTransfertP2PFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        BigDecimal demoBefore = balance("demo", account.getIdentifiantInterne());
        BigDecimal salmaBefore = balance("salma", null);

        form.editTelephoneBeneficiaire.setText("0662345678");
        // Advances the main looper two seconds of virtual time, so work the phone change posted
        // with a delay gets to run. The name field is then filled by the lookup, not typed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> form.editNomBeneficiaire.getText().toString().equals("Salma Bennani"));
        form.editMontant.setText("300");
        form.editMotif.setText("Loyer");
        tap(screen.findViewById(R.id.save_btn));
        // The transfer is signed with the code sent to the sender's phone, after which both
        // balances have moved by 300.
        signWithSms(screen, "0661234567");

        assertEquals(demoBefore.subtract(new BigDecimal("300")), balance("demo", account.getIdentifiantInterne()));
        assertEquals(salmaBefore.add(new BigDecimal("300")), balance("salma", null));
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndNoMoneyMoves() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Account account = firstPage(main).account;
        MoneyTransfertP2PActivity screen = Robolectric.buildActivity(MoneyTransfertP2PActivity.class,
                new Intent(main, MoneyTransfertP2PActivity.class).putExtra("ACCOUNT", account)).setup().get();
        MoneyTransfertP2PFragment form = (MoneyTransfertP2PFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        BigDecimal before = balance("demo", account.getIdentifiantInterne());
        form.editTelephoneBeneficiaire.setText("0662345678");
        // The name is typed here instead of waiting for the lookup, since this test only checks
        // the refusal.
        form.editNomBeneficiaire.setText("Salma Bennani");
        form.editMontant.setText("40");
        form.editMotif.setText("Cafe");
        tap(screen.findViewById(R.id.save_btn));
        BaseSignFragment sign = askSms(screen);
        // Types a code that cannot match. If the server's last code for the sender's phone is
        // 000000 the test types 111111, otherwise 000000, so the refusal never depends on a chance
        // match.
        typeAndSign(sign, "000000".equals(SERVER.store().lastOtp("0661234567")) ? "111111" : "000000");

        // The refusal shows as a toast containing incorrect. After it, no success fragment is
        // attached and the sender's balance is unchanged.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("incorrect"));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment"));
        assertEquals(before, balance("demo", account.getIdentifiantInterne()));
    }

    @Test
    public void theNameFoundForAnEarlierNumberIsNotShownForTheNextOne() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Account account = firstPage(main).account;
        MoneyTransfertP2PActivity screen = Robolectric.buildActivity(MoneyTransfertP2PActivity.class,
                new Intent(main, MoneyTransfertP2PActivity.class).putExtra("ACCOUNT", account)).setup().get();
        MoneyTransfertP2PFragment form = (MoneyTransfertP2PFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        form.editTelephoneBeneficiaire.setText("0662345678");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> form.editNomBeneficiaire.getText().toString().equals("Salma Bennani"));

        // another number and its name typed in, saved before the lookup comes back
        form.editTelephoneBeneficiaire.setText("0663456789");
        // Nothing idles the looper after the second number is typed, so the only looked-up name
        // the screen has received is the one for the earlier number.
        form.editNomBeneficiaire.setText("Omar Tazi");
        form.editMontant.setText("40");
        form.editMotif.setText("Cafe");
        tap(screen.findViewById(R.id.save_btn));
        BaseSignFragment sign = askSms(screen);
        // The signing screen must not show the name found for the first number.
        assertFalse(AppDriver.shows(sign.getView(), "Salma Bennani"));
    }
}
