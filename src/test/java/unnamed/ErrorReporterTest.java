/*
 * Drives GestionReclamationPresenter against a local HTTP server that answers every request with
 * status 500. It checks that the failure reaches the screen with the presenter's request id and
 * the app's generic error string. Each test gets a fresh server and base URL property, and both
 * are undone afterwards.
 */
package unnamed;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.ReclamationRQ;
import adria.com.standardv3.reclamation.GestionReclamationPresenter;
import adria.com.standardv3.reclamation.GestionReclamationView;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A call that the server refuses reaches the view's showErrorMessage, which hands it to
 * ErrorReporter, which shows the error through the view's showError.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

    /** Does what the screens do: showErrorMessage delegates to ErrorReporter. */
    static class ReclamationScreen implements GestionReclamationView {
        /**
         * Records the id passed through the presenter so the test can check it.
         */
        int failedRequest;
        String shownError;

        @Override public void onSuccessReclamation(String message) { }
        @Override public void showLoading() { }
        @Override public void showError(String message) { shownError = message; }
        @Override public void showErrorMessage(Throwable t, int reqId) {
            failedRequest = reqId;
            ErrorReporter.reportError(this, t, reqId);
        }
    }

    private HttpServer server;

    @Before
    public void startRefusingServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Status 500 with length -1 sends no body, so every call fails on the server's answer.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/Client/");
        ApiManager.getInstance().buildHttpClient();
    }

    @After
    public void stopServer() {
        // Cleared so the base URL does not carry into other tests run in the same JVM.
        System.clearProperty(ApiManager.BASE_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void aFailedCallShowsTheErrorOnTheCallingView() throws InterruptedException {
        ReclamationScreen screen = new ReclamationScreen();
        GestionReclamationPresenter presenter = new GestionReclamationPresenter();
        presenter.bind(screen);

        presenter.gestionReclamation(new ReclamationRQ(), 7);
        // Waits up to 250 rounds of 20 ms, about 5 seconds, and idles the main looper each round
        // so callbacks posted to it run under Robolectric.
        for (int i = 0; i < 250 && screen.shownError == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(7, screen.failedRequest);
        assertEquals(AdriaApp.getInstance().getString(R.string.error_message), screen.shownError);
    }
}
