/*
 * Tests the account registration screen for a signed-in customer: a holder's email leads to an
 * activation mail recorded on the server, any other email to a toast. open() signs in through
 * AppDriver first, then builds the activity directly from an Intent.
 */
package adria.com.standardv3.entrybankingrelationship.accountsecondtime;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bankserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A customer registers one of his bank accounts. Nothing in the app opens this screen (its
 * only opener, DialogCreateAccount, is never shown), so it is started by Intent after sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondAccountRegistrationTest {

    private static AccountRegistrationActivity open() throws Exception {
        AppDriver.signedIn("demo", "123456");
        // setup() takes the activity through create, start and resume and shows its window, so the
        // returned screen's views are ready to fill.
        return Robolectric.buildActivity(AccountRegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountRegistrationActivity.class)).setup().get();
    }

    @Test
    public void customerRegistersHisAccountAndGetsAnActivationMail() throws Exception {
        AccountRegistrationActivity screen = open();
        screen.editTextAccountNumber.setText("022780004471230543325588");
        screen.editTextEmail.setText("youssef.elamrani@mail.example");
        screen.checkBoxTerms.setChecked(true);
        screen.findViewById(R.id.btn_valider).performClick();

        // The dialog may not exist yet while polling, so each check guards null and visibility
        // before reading its message.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.shows(ShadowDialog.getLatestDialog().findViewById(R.id.txt_message), "e-mail d'activation"));
        Store.Customer demo = AppDriver.SERVER.store().customers.get("demo");
        // Exactly one mail must carry this subject; the account number appears without its first
        // six digits, so 022780004471230543325588 becomes 004471230543325588.
        assertEquals(1, demo.mails.stream()
                .filter(m -> m.get("objet").getAsString().equals("Activation de votre compte 004471230543325588")).count());
    }

    @Test
    public void anEmailThatIsNotTheHoldersIsRefused() throws Exception {
        AccountRegistrationActivity screen = open();
        screen.editTextAccountNumber.setText("022780004471230543325588");
        screen.editTextEmail.setText("someone.else@mail.example");
        screen.checkBoxTerms.setChecked(true);
        screen.findViewById(R.id.btn_valider).performClick();

        // The refusal comes as a toast; only its mention of the holder ("titulaire") is checked.
        AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("titulaire"));
    }
}
