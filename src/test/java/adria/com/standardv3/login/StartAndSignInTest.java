package adria.com.standardv3.login;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.home.SplashActivity;

import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    @Before
    public void connect() {
        AppDriver.connect();
    }

    /** Launcher → splash → (2 s) → login screen. */
    private LoginActivity start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return AppDriver.next(LoginActivity.class);
    }

    /** Types the login, taps the password on the shuffled virtual keyboard, then "Se connecter". */
    private void signIn(LoginActivity login, String user, String password) throws Exception {
        login.loginField.setText(user);
        for (char digit : password.toCharArray()) {
            for (Button key : login.adriakeyboard.keys) {
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    break;
                }
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(password, login.passwordField.getPassword());
        login.findViewById(R.id.btn_sign_in).performClick();
    }

    @Test
    public void startShowsTheSplashThenTheLoginScreen() {
        LoginActivity login = start();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_sign_in).getVisibility());
    }

    @Test
    public void signingInWithTheRightPasswordShowsTheAccounts() throws Exception {
        LoginActivity login = start();
        signIn(login, "demo", "123456");
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = AppDriver.next(MainActivity.class);
        View content = main.findViewById(R.id.main_content);
        AppDriver.waitUntil(() -> AppDriver.shows(content, "15230.50 MAD"));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LoginActivity login = start();
        signIn(login, "demo", "999999");
        AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(login.loginField.isEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
