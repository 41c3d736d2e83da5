/*
 * Checks that ApiManager sends requests to whatever base URL the adria.base_url system property
 * names. Before each test, a local HttpServer on a free port records each request's path and raw
 * query and answers with a fixed JSON success. The property is then pointed at that server, and
 * ApiManager clears its session and rebuilds its HTTP client. After each test the property is
 * cleared and the server stopped.
 */
package adria.com.standardv3.common.net;

import adria.com.standardv3.models.requests.ForceUpgradeRQ;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * ApiManager against a local HTTP server set through the adria.base_url property.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    /**
     * Path and raw query of one request as the local server received it.
     */
    static class Received {
        String path, query;
    }

    /**
     * Copy-on-write because the server's handler threads add entries while the test thread reads
     * them.
     */
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, read back below through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches every path, so any request that reaches this server is
        // recorded.
        server.createContext("/", exchange -> {
            Received r = new Received();
            r.path = exchange.getRequestURI().getPath();
            r.query = exchange.getRequestURI().getRawQuery();
            received.add(r);
            byte[] bytes = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Declares the exact body length so the client reads the whole JSON.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ApiManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/Client/");
        // The client is rebuilt only after the property is set, so it targets this server.
        ApiManager.getInstance().clearSession();
        ApiManager.getInstance().buildHttpClient();
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiManager.BASE_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void anAbsolutePathOfApiInterfaceAlsoGoesToTheConfiguredServer() throws IOException {
        ForceUpgradeRQ rq = new ForceUpgradeRQ();
        rq.setCodeBanque("00022");
        assertTrue(ApiManager.getInstance().forceUpgradeResponseCall(rq).execute().isSuccessful());

        // The last recorded request is the one this call made.
        Received upgrade = received.get(received.size() - 1);
        // The base URL ends in /Client/, yet the expected path has no /Client prefix: the
        // interface's absolute path replaces the base path, while the host and port still come
        // from the property.
        assertEquals("/login/mobile/getForceUpgradeVersion", upgrade.path);
        assertEquals("codeBanque=00022", upgrade.query);
    }
}
