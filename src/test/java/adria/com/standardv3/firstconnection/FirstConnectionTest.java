/*
 * Tests the first connection of a customer whose contract awaits activation, and provides two
 * helpers reused by the other enrolment tests: started waits for the app to launch an activity of
 * a given type, and choosePassword fills and submits the password form. The first test checks the
 * activated record in the store and a sign-in with the new password. The second stops the test
 * server so the password request fails after its fragment is gone, and restarts it afterwards.
 */
package adria.com.standardv3.firstconnection;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.firstconnection.interoperability.FirstConnectionsDialog;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.login.LoginActivity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import bankserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A contract waiting for activation chooses its own password at the first sign-in, and is
 * welcomed on its first dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstConnectionTest {

    @Test
    public void aNewCustomerSetsHisPasswordAndThenSignsInWithIt() throws Exception {
        LoginActivity login = AppDriver.start();
        AppDriver.signIn(login, "nouveau", "111111");
        FirstConnectionActivity first = started(FirstConnectionActivity.class);

        InitializationSuccessPassword success = choosePassword(first, "654321");
        Store.Customer customer = AppDriver.SERVER.store().customers.get("nouveau");
        assertEquals("ACTIF", customer.status);
        assertEquals("654321", customer.password);

        success.getView().findViewById(R.id.close_btn).performClick();
        AppDriver.signIn(started(LoginActivity.class), "nouveau", "654321");
        started(MainActivity.class);
        // Several dialogs may have been shown, so any FirstConnectionsDialog still showing passes.
        AppDriver.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof FirstConnectionsDialog && d.isShowing()));
    }

    @Test
    public void leavingBeforeTheTokenRequestFailsDoesNotCrash() throws Exception {
        AppDriver.signIn(AppDriver.start(), "nouveau", "111111");
        FirstConnectionActivity first = started(FirstConnectionActivity.class);
        FirstConnectionFragment fragment = (FirstConnectionFragment) first.getSupportFragmentManager().findFragmentById(R.id.content);
        fragment.editNewPassword.setText("654321");
        fragment.editConfirmPassword.setText("654321");
        // The port is kept so the server comes back on the address the app already uses; the
        // finally block restarts it even when the test fails, for the tests that follow.
        int port = AppDriver.SERVER.port();
        AppDriver.SERVER.stop();
        try {
            first.findViewById(R.id.btn_valider).performClick();
            // Removing the fragment right after the click leaves the failing request to answer
            // with no fragment attached; the test passes if nothing throws meanwhile.
            first.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            long answered = System.currentTimeMillis() + 1000;
            // waitUntil serves here as a one-second wait that gives the failed request time to
            // come back.
            AppDriver.waitUntil(() -> System.currentTimeMillis() > answered);
        } finally {
            AppDriver.SERVER.start(port);
        }
    }

    /** Types the new password twice, validates, and waits for the success dialog. */
    public static InitializationSuccessPassword choosePassword(FirstConnectionActivity first, String password) throws Exception {
        FirstConnectionFragment fragment = (FirstConnectionFragment) first.getSupportFragmentManager().findFragmentById(R.id.content);
        fragment.editNewPassword.setText(password);
        fragment.editConfirmPassword.setText(password);
        first.findViewById(R.id.btn_valider).performClick();
        // The success dialog is a fragment added under the tag "dialog"; the idle that follows
        // lets it finish showing before it is returned.
        AppDriver.waitUntil(() -> fragment.getFragmentManager().findFragmentByTag("dialog") != null);
        shadowOf(getMainLooper()).idle();
        return (InitializationSuccessPassword) fragment.getFragmentManager().findFragmentByTag("dialog");
    }

    /** Waits until the app starts an Activity of this type, then shows it. */
    public static <T extends Activity> T started(Class<T> type) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppDriver.waitUntil(() -> {
            Intent intent = app.peekNextStartedActivity();
            // Intents for other activities are dropped one by one, so a screen started earlier
            // cannot block the wait; an intent with no component counts as a mismatch.
            if (intent != null && !type.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
                app.getNextStartedActivity();
                return false;
            }
            return intent != null;
        });
        // AppDriver.next then builds the activity from the matching intent.
        return AppDriver.next(type);
    }
}
