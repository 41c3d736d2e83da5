/*
 * Signs in, ends the session in three ways and checks the result both on screen and in the store's
 * sessions. Explicit logout goes through a DialogConfirm. The idle cases move the main looper's
 * clock five minutes ahead so delayed callbacks fire, then read the latest AlertDialog. sessionsOf
 * counts the store's sessions for one login.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.dialogs.DialogConfirm;
import adria.com.standardv3.firstconnection.FirstConnectionTest;
import adria.com.standardv3.login.LoginActivity;
import adria.com.standardv3.setting.ChangePwActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import bankserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The session ends on "Déconnexion" or after five idle minutes, and the login screen returns. */
@RunWith(RobolectricTestRunner.class)
public class LogoutAndSessionExpiryTest {

    @Test
    public void disconnectingEndsTheSessionAndShowsTheLogin() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        // The logout button only opens a DialogConfirm; the session ends after its OK.
        main.findViewById(R.id.disconnect_btn).performClick();
        shadowOf(getMainLooper()).idle();
        DialogConfirm confirm = (DialogConfirm) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();

        FirstConnectionTest.started(LoginActivity.class);
        // No session for the login may remain in the store.
        assertEquals(0, sessionsOf("demo"));
    }

    @Test
    public void fiveIdleMinutesEndTheSession() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        // Moves the looper clock five minutes ahead, running every callback due in that time; this
        // is what shows the expiry alert.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.message_session_expired),
                ((TextView) expired.findViewById(android.R.id.message)).getText().toString());
        // Polled rather than asserted at once, as the count comes from the store and may drop only
        // after the alert appears.
        AppDriver.waitUntil(() -> sessionsOf("demo") == 0);

        expired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FirstConnectionTest.started(LoginActivity.class);
    }

    @Test
    public void aScreenLeftBeforeTheIdleMinutesDoesNotStopTheTimer() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        main.findViewById(R.id.adria_drawer_menu_change_password).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Runs the opened screen through its whole lifecycle down to destroy; the expiry below
        // must still come, so the idle timer does not depend on that screen.
        Robolectric.buildActivity(ChangePwActivity.class, opened).setup().pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.message_session_expired),
                ((TextView) expired.findViewById(android.R.id.message)).getText().toString());
    }

    private static int sessionsOf(String login) {
        Store store = AppDriver.SERVER.store();
        // Counts while holding the store's monitor, the same lock any other code synchronizing on
        // the store takes.
        synchronized (store) {
            return (int) store.sessions.values().stream().filter(s -> s.login.equals(login)).count();
        }
    }
}
