/*
 * Runs the forgotten-password flow end to end. A fresh customer is added to the server store, and
 * the dialog sends that login. The server then replaces the password with the code it texted and
 * marks the customer for activation. Signing in with that code leads to FirstConnectionActivity.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.firstconnection.FirstConnectionActivity;
import adria.com.standardv3.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bankserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "Mot de passe oublié" on the login screen sends a temporary password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void aForgottenPasswordIsReplacedByAnSmsCodeThatOpensTheFirstConnection() throws Exception {
        Store.Customer customer = new Store.Customer();
        customer.login = "oubli";
        customer.password = "135246";
        customer.phone = "0669990001";
        customer.firstName = "Amine";
        customer.lastName = "Oubli";
        // Inserting under the store's lock keeps the put from interleaving with other code that
        // synchronizes on the same store object.
        synchronized (AppDriver.SERVER.store()) {
            AppDriver.SERVER.store().customers.put(customer.login, customer);
        }

        LoginActivity login = AppDriver.start();
        login.findViewById(R.id.btn_forget_password).performClick();
        // Runs the posted work so the dialog is shown before getLatestDialog is read.
        shadowOf(getMainLooper()).idle();
        ForgotPasswordDialog dialog = (ForgotPasswordDialog) ShadowDialog.getLatestDialog();
        dialog.editTextAdriaEmail.setText("oubli");
        dialog.findViewById(R.id.txt_send).performClick();
        AppDriver.waitUntil(() -> !dialog.isShowing());

        assertEquals(login.getString(R.string.message_forgot_password_general_response), ShadowToast.getTextOfLatestToast());
        String sms = AppDriver.SERVER.store().lastOtp(customer.phone);
        // The last code texted to the phone must now be the customer's password, showing the
        // server swapped it in.
        assertEquals(sms, customer.password);
        assertEquals("encoursActivation", customer.status);

        shadowOf(getMainLooper()).idle();
        AppDriver.signIn(login, "oubli", sms);
        // Waits until sign-in starts another activity; next then asserts that it is the
        // first-connection screen.
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppDriver.next(FirstConnectionActivity.class);
    }
}
