package adria.com.standardv3;

import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardPresenter;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.home.SplashActivity;
import adria.com.standardv3.login.LoginActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import bankserver.BankServer;
import butterknife.internal.DebouncingOnClickListener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric against the stand-in bank server: one server for the test JVM,
 * which the app reaches through the adria.base_url setting read by ApiManager.buildHttpClient().
 * Robolectric creates the Application (which builds the HTTP client) before a test runs, so each
 * test calls connect() first, which makes the app build its client again with the setting.
 */
public final class AppDriver {

    public static final BankServer SERVER = new BankServer().start(0);

    private AppDriver() {
    }

    public static void connect() {
        System.setProperty(ApiManager.BASE_URL_PROPERTY, SERVER.baseUrl());
        ApiManager.getInstance().buildHttpClient();
    }

    /**
     * Launcher → splash → (2 s) → login screen. The app and its libraries keep statics across the
     * tests of one JVM that a fresh process wouldn't have: the dashboard's account cache,
     * ButterKnife's click debounce flag (re-enabled by a main-looper task that a test may end
     * before) and FileProvider's roots (the previous test's storage folders).
     */
    public static LoginActivity start() {
        NewDashboardPresenter.removeAccounts();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        connect();
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(LoginActivity.class);
    }

    /** Types the login, taps the password on the shuffled virtual keyboard, then "Se connecter". */
    public static void signIn(LoginActivity login, String user, String password) {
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

    /** From the app's start to the home screen of a signed-in customer, its account pages shown. */
    public static MainActivity signedIn(String user, String password) throws Exception {
        signIn(start(), user, password);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = next(MainActivity.class);
        waitUntil(() -> {
            ViewPager accounts = main.findViewById(R.id.pager);
            return accounts != null && accounts.getChildCount() > 0;
        });
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** The Activity the app started last, created and shown as Android would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view of the type in the tree under the view (the view itself included), or null. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when some visible TextView under the view shows the text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
