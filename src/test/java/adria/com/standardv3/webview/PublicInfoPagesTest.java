/*
 * Checks that the login screen's FAQ button and the drawer's subscription-conditions entry each
 * open the web viewer on the expected URL. The drawer's page must also carry its title in the
 * action bar's custom view.
 */
package adria.com.standardv3.webview;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bank's public pages open in the app's web viewer, from the login screen or the drawer. */
@RunWith(RobolectricTestRunner.class)
public class PublicInfoPagesTest {

    @Test
    public void theFaqOpensFromTheLoginScreen() {
        LoginActivity login = AppDriver.start();
        login.findViewById(R.id.btn_faq).performClick();
        // Idling the main looper runs the click's queued work, so the viewer activity has been
        // started before it is fetched.
        shadowOf(getMainLooper()).idle();
        WebViewerActivity viewer = AppDriver.next(WebViewerActivity.class);
        assertEquals("https://wallet.example/Client/login/FAQ", loadedUrl(viewer));
    }

    @Test
    public void theSubscriptionConditionsOpenFromTheDrawerWithTheirTitle() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        main.findViewById(R.id.adria_drawer_menu_conditions_souscription).performClick();
        shadowOf(getMainLooper()).idle();
        WebViewerActivity viewer = AppDriver.next(WebViewerActivity.class);
        assertEquals("https://test-portal.bank.example/Client/login/CG?cb=00022", loadedUrl(viewer));
        assertTrue(AppDriver.shows(viewer.getSupportActionBar().getCustomView(), main.getString(R.string.conditions_souscription)));
    }

    private static String loadedUrl(WebViewerActivity viewer) {
        WebViewerFragment page = (WebViewerFragment) viewer.getSupportFragmentManager().findFragmentById(R.id.content);
        // Robolectric's shadow records the last URL passed to the fragment's WebView, so the URL
        // is checked without any page being fetched.
        return shadowOf(page.webView).getLastLoadedUrl();
    }
}
