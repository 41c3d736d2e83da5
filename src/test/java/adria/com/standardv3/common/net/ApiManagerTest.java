package adria.com.standardv3.common.net;

import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.ForceUpgradeRQ;
import adria.com.standardv3.models.requests.LoginRQ;
import adria.com.standardv3.models.responses.TokenModelResponse;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * ApiManager against a local HTTP server set through the adria.base_url property.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    static class Received {
        String method, path, query, body;
        Headers headers;
    }

    private final List<Received> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Received r = new Received();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getPath();
            r.query = exchange.getRequestURI().getRawQuery();
            r.headers = exchange.getRequestHeaders();
            r.body = read(exchange.getRequestBody());
            received.add(r);
            String answer = "{\"success\":true}";
            if (r.path.equals("/Client/client/entreEnRelationOffline")) {
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; Path=/; HttpOnly");
                answer = "{\"csrfToken\":\"tok-1\",\"success\":true}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ApiManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/Client/");
        ApiManager.getInstance().clearSession();
        ApiManager.getInstance().buildHttpClient();
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiManager.BASE_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void loginGoesToTheServerWithItsFieldsTheCsrfTokenAndTheSessionCookie() throws IOException {
        Response<TokenModelResponse> token = ApiManager.getInstance().getTokenCSRF().execute();
        UserSession.getInstance().setToken(token.body().getCsrfToken());

        LoginRQ rq = new LoginRQ();
        rq.setUserName("client1");
        rq.setPassword("1234");
        assertTrue(ApiManager.getInstance().login(rq).execute().isSuccessful());

        Received login = received.get(received.size() - 1);
        assertEquals("POST", login.method);
        assertEquals("/Client/login/mobile", login.path);
        assertTrue(login.body, login.body.contains("username=client1"));
        assertTrue(login.body, login.body.contains("password=1234"));
        assertEquals("tok-1", login.headers.getFirst("X-CSRF-TOKEN"));
        assertEquals("JSESSIONID=s1", login.headers.getFirst("Cookie"));
    }

    @Test
    public void anAbsolutePathOfApiInterfaceAlsoGoesToTheConfiguredServer() throws IOException {
        ForceUpgradeRQ rq = new ForceUpgradeRQ();
        rq.setCodeBanque("00022");
        assertTrue(ApiManager.getInstance().forceUpgradeResponseCall(rq).execute().isSuccessful());

        Received upgrade = received.get(received.size() - 1);
        assertEquals("/login/mobile/getForceUpgradeVersion", upgrade.path);
        assertEquals("codeBanque=00022", upgrade.query);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
