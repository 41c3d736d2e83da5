package adria.com.standardv3.common.services;

import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.events.SessionExpiredEvent;

import android.os.Looper;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountDownAdriaTest {

    private final List<SessionExpiredEvent> expired = new ArrayList<>();

    @Subscribe
    public void onSessionExpired(SessionExpiredEvent event) {
        expired.add(event);
    }

    @Test
    public void theSessionExpiresOnlyAfterTheTimeoutWithoutInteraction() {
        UserSession.getInstance().setTimeout(2); // seconds
        AdriaApp.getInstance().setSessionExpired(false);
        BusProvider.getInstance().register(this);
        try {
            CountDownAdria.getInstance().start();
            idle(1500);
            CountDownAdria.getInstance().restartTimer(); // a user interaction
            idle(1500);
            assertTrue(expired.isEmpty());
            assertFalse(AdriaApp.getInstance().isSessionExpired());

            idle(600);
            assertEquals(1, expired.size());
            assertTrue(AdriaApp.getInstance().isSessionExpired());
        } finally {
            CountDownAdria.getInstance().cancel();
            BusProvider.getInstance().unregister(this);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
