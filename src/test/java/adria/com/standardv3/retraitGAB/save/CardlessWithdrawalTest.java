/*
 * Covers the cardless ATM withdrawal screen. The first test walks the whole signing path: the
 * history list, the validate button, and the SMS code typed on the sign fragment's virtual
 * keyboard. It then checks the server for an issued RGAB demand with a token, that the account was
 * debited by the demand's amount, and that the token shows on the success screen and in the
 * pending list. The second test leaves the screen while an SMS request may still be in flight and
 * passes if nothing throws during the following second.
 */
package adria.com.standardv3.retraitGAB.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSIgnGabFragment;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.tasks.list.TasksTest;

import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.balance;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.tap;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "Retrait GAB" on the dashboard, see the history, ask for a cardless withdrawal, sign it
 * with the SMS code, find it pending with its ATM code.
 */
@RunWith(RobolectricTestRunner.class)
public class CardlessWithdrawalTest {

    @Test
    public void signedWithdrawalIsDebitedAndGetsAnAtmCode() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        // The account returned here is the one whose server balance is compared before and after
        // the withdrawal, using its internal identifier.
        Account account = tapCell(main, main.getString(R.string.retrait_gab));
        RetraitGABActivity screen = AppDriver.next(RetraitGABActivity.class);
        RetraitGABFragment fragment = (RetraitGABFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        BigDecimal before = balance("demo", account.getIdentifiantInterne());

        // No withdrawal is pending, so the history tab opens with the one already done.
        waitUntil(() -> AppDriver.shows(fragment.recyclerView, "500"));

        tap(screen.findViewById(R.id.btn_valider));
        // The one-element array lets the lambda given to waitUntil store the fragment it finds,
        // since a lambda can only capture effectively final locals.
        BaseSIgnGabFragment[] sign = new BaseSIgnGabFragment[1];
        waitUntil(() -> (sign[0] = (BaseSIgnGabFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("transaction_sign_fragment")) != null && sign[0].getView() != null);
        // The first tap on the sign button makes the code entry appear; the second tap, after the
        // digits, submits the code.
        tap(sign[0].signBtn);
        waitUntil(() -> sign[0].passwordContainer.getVisibility() == View.VISIBLE);
        // Each digit of the last code the server sent to the customer's phone is typed by tapping
        // the key whose label equals it; the break stops at the first matching key, so each digit
        // is typed once.
        for (char digit : SERVER.store().lastOtp("0661234567").toCharArray()) {
            for (Button key : sign[0].adriaKeyboard.keys) {
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    tap(key);
                    break;
                }
            }
        }
        tap(sign[0].signBtn);
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") != null);

        // The loop keeps overwriting done, so if several RGAB demands are issued the test checks
        // the last one the map yields.
        Store.Demand done = null;
        for (Store.Demand d : SERVER.store().demands.values())
            if ("RGAB".equals(d.operation) && "Emis".equals(d.statut)) done = d;
        assertNotNull("no withdrawal was issued", done);
        assertNotNull(done.token);
        // The balance must fall by exactly the demand's amount; BigDecimal equals also compares
        // scale, so 1000.00 minus 200.00 must come back as 800.00, not 800.0.
        assertEquals(before.subtract(done.amount), balance("demo", account.getIdentifiantInterne()));
        assertTrue(AppDriver.shows(screen.getSupportFragmentManager()
                .findFragmentByTag("transaction_sign_success_fragment").getView(), done.token));

        // Back on the screen, the withdrawal waits in the pending tab with its ATM code.
        tapCell(main, main.getString(R.string.retrait_gab));
        RetraitGABFragment again = (RetraitGABFragment) AppDriver.next(RetraitGABActivity.class)
                .getSupportFragmentManager().findFragmentById(R.id.content);
        String code = done.token;
        // Exactly one row shows the ATM code, so the withdrawal is listed once in the pending tab
        // and is not duplicated.
        waitUntil(() -> TasksTest.rowCount(again.recyclerView, code) == 1);
    }

    @Test
    public void leavingBeforeTheSmsIsAnsweredDoesNotCrash() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        tapCell(main, main.getString(R.string.retrait_gab));
        ActivityController<RetraitGABActivity> screen = Robolectric.buildActivity(RetraitGABActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        tap(screen.get().findViewById(R.id.btn_valider));
        BaseSIgnGabFragment[] sign = new BaseSIgnGabFragment[1];
        waitUntil(() -> (sign[0] = (BaseSIgnGabFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("transaction_sign_fragment")) != null && sign[0].getView() != null);
        // The customer asks for the SMS again and leaves the screen before the answer.
        sign[0].btnSendSms.performClick();
        // The activity is paused, stopped and destroyed while the SMS request may still be
        // running, so its answer can arrive after the views are gone.
        screen.pause().stop().destroy();
        // One second of wall-clock time is given for that answer to come back; the test passes if
        // nothing throws meanwhile.
        long answered = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > answered);
    }
}
