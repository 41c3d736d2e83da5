/*
 * Exercises the password change screen reached from the drawer, against the customer record held
 * by the bank server. One test first gives a wrong old password and expects a refusal toast with
 * the stored password unchanged. It then gives the right one and expects the stored password
 * updated, the server session gone, and the OK button leading to the login screen. The other test
 * leaves a successful change with back, signs in with the new password, and checks that back on a
 * fresh visit only finishes the screen. Both reset the stored password in finally, so later
 * sign-ins with the original password still work.
 */
package adria.com.standardv3.setting;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.login.LoginActivity;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bankserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the password from the drawer; a wrong old password is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * The new and confirm fields always get the same value; idling the main looper lets queued
     * main-thread work run before the send button is clicked.
     */
    static void fill(ChangePwdFragment form, String old, String fresh) {
        form.editTextOldPassword.setText(old);
        form.editTextNewPassword.setText(fresh);
        form.editTextConfirmPassword.setText(fresh);
        shadowOf(getMainLooper()).idle();
        form.getView().findViewById(R.id.txt_send).performClick();
    }

    @Test
    public void theDrawerChangesThePasswordThenLeadsBackToTheLoginScreen() throws Exception {
        Store.Customer demo = AppDriver.SERVER.store().customers.get("demo");
        try {
            MainActivity main = AppDriver.signedIn("demo", "123456");
            main.findViewById(R.id.adria_drawer_menu_change_password).performClick();
            ChangePwActivity screen = AppDriver.next(ChangePwActivity.class);
            ChangePwdFragment form = (ChangePwdFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);

            // An old password that differs from the stored one must be refused: the form stays
            // visible and the stored password stays unchanged.
            fill(form, "000000", "654321");
            AppDriver.waitUntil(() -> form.linearForm.getVisibility() == View.VISIBLE);
            assertEquals("L'ancien mot de passe est incorrect.", ShadowToast.getTextOfLatestToast());
            assertEquals("123456", demo.password);

            fill(form, "123456", "654321");
            AppDriver.waitUntil(() -> form.linearSuccess.getVisibility() == View.VISIBLE);
            assertEquals("654321", demo.password);
            // The session ends on the server.
            Store store = AppDriver.SERVER.store();
            // The sessions map is read while holding the store's own lock, because the server side
            // may change it while the test reads.
            AppDriver.waitUntil(() -> {
                synchronized (store) {
                    return store.sessions.values().stream().noneMatch(s -> s.login.equals("demo"));
                }
            });

            shadowOf(getMainLooper()).idle();
            form.getView().findViewById(R.id.btn_ok).performClick();
            AppDriver.next(LoginActivity.class);
        } finally {
            demo.password = "123456";
        }
    }

    @Test
    public void afterAChangeLeftByBackTheNextVisitIsClosedByBack() throws Exception {
        Store.Customer demo = AppDriver.SERVER.store().customers.get("demo");
        try {
            MainActivity main = AppDriver.signedIn("demo", "123456");
            main.findViewById(R.id.adria_drawer_menu_change_password).performClick();
            ChangePwActivity screen = AppDriver.next(ChangePwActivity.class);
            ChangePwdFragment form = (ChangePwdFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
            fill(form, "123456", "654321");
            AppDriver.waitUntil(() -> form.linearSuccess.getVisibility() == View.VISIBLE);
            // After a successful change, back leads to the login screen just as the OK button
            // does.
            screen.onBackPressed();
            AppDriver.next(LoginActivity.class);

            // signed in again, back leaves the screen without ending the session
            main = AppDriver.signedIn("demo", "654321");
            main.findViewById(R.id.adria_drawer_menu_change_password).performClick();
            ChangePwActivity again = AppDriver.next(ChangePwActivity.class);
            again.onBackPressed();
            assertTrue(again.isFinishing());
            // No activity was queued to start, so on a fresh visit back leaves without going to
            // login.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            demo.password = "123456";
        }
    }
}
