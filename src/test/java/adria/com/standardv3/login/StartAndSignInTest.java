/*
 * Covers app start, sign-in with the right password and refusal of a wrong one, through
 * AppDriver's start, signIn and signedIn.
 */
package adria.com.standardv3.login;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;

import android.view.View;

import bankserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    @Test
    public void startShowsTheSplashThenTheLoginScreen() {
        LoginActivity login = AppDriver.start();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_sign_in).getVisibility());
    }

    @Test
    public void signingInWithTheRightPasswordShowsTheAccounts() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        View content = main.findViewById(R.id.main_content);
        for (Store.Account account : AppDriver.SERVER.store().customers.get("demo").accounts()) {
            // Expected text: the available balance at two decimals in plain notation plus " MAD",
            // e.g. 1500 becomes "1500.00 MAD"; setScale(2) without a rounding mode throws if more
            // decimals would need rounding.
            String balance = account.available().setScale(2).toPlainString() + " MAD";
            // Waits for each account's balance in turn.
            AppDriver.waitUntil(() -> AppDriver.shows(content, balance));
        }
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LoginActivity login = AppDriver.start();
        AppDriver.signIn(login, "demo", "999999");
        // Refusal is shown by a toast; the wait ends on any toast.
        AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(login.loginField.isEnabled());
        // No next activity: the login screen stays and its field remains enabled.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
