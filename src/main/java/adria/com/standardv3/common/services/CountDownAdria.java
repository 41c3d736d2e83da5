package adria.com.standardv3.common.services;

import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.events.SessionExpiredEvent;

import android.os.Handler;
import android.os.Looper;

/**
 * The session inactivity timer. Started when the main screen opens, restarted by every user
 * interaction and stopped when the main screen or a screen before sign-in is destroyed. When UserSession.getTimeout() passes without
 * a restart, the session is marked expired in AdriaApp and a SessionExpiredEvent is posted on the
 * bus; the screens then show the expiry dialog and log out.
 */
public class CountDownAdria {

    private static CountDownAdria instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable expiry = new Runnable() {
        @Override
        public void run() {
            onFinish();
        }
    };

    public static synchronized CountDownAdria getInstance() {
        if (instance == null)
            instance = new CountDownAdria();
        return instance;
    }

    /**
     * Starts the countdown. Its length is read from the session at each start, so a timeout that
     * the server configuration set after the first start is honoured.
     */
    public void start() {
        handler.removeCallbacks(expiry);
        handler.postDelayed(expiry, UserSession.getInstance().getTimeout());
    }

    public void restartTimer() {
        cancel();
        start();
    }

    public void cancel() {
        handler.removeCallbacks(expiry);
    }

    private void onFinish() {
        AdriaApp.getInstance().setSessionExpired(true);
        BusProvider.getInstance().post(new SessionExpiredEvent());
    }
}
