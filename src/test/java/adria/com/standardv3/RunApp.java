package adria.com.standardv3;

import adria.com.standardv3.home.SplashActivity;
import adria.com.standardv3.login.LoginActivity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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
        AppDriver.signIn(login, System.getProperty("login", "demo"), System.getProperty("password", "123456"));
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity next = Robolectric.buildActivity(Class.forName(shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        print(next);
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
