package adria.com.standardv3;

import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.home.SplashActivity;
import adria.com.standardv3.login.LoginActivity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app (README, "Running the app"): starts the stand-in bank server and the app in
 * Robolectric from its launcher activity, prints what each screen shows, and signs in with the
 * login and password given by -Dlogin and -Dpassword (default: the server's demo customer).
 * Not one of the tests: `mvn test` does not pick it up, `-Dtest=RunApp` does.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        AppDriver.connect();
        System.out.println("Bank server (stand-in): " + AppDriver.SERVER.baseUrl());
        print(Robolectric.buildActivity(SplashActivity.class).setup().get());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        LoginActivity login = AppDriver.next(LoginActivity.class);
        print(login);
        login.loginField.setText(System.getProperty("login", "demo"));
        for (char digit : System.getProperty("password", "123456").toCharArray()) {
            for (Button key : login.adriakeyboard.keys) {
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    break;
                }
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        login.findViewById(R.id.btn_sign_in).performClick();
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = AppDriver.next(MainActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
