/*
 * A stand-in of the bank's REST server, for the tests and for local runs of the app. The real
 * server can't be had, so this small server answers the calls of the app's ApiInterface (paths under
 * /Client/, plus the root paths the app resolves there) from an in-memory state (Store): demo
 * customers and their contracts, accounts and balances, cards, beneficiaries, favourite contacts,
 * demands waiting for a signature, OTPs, bills and billers, statements and movements. Every call
 * reads and changes that state: a signed transfer moves money, a deleted favourite is gone from the
 * next list, a wrong password or OTP is refused. A session cookie is set at login and required
 * afterwards, the CSRF token handed out by the token call is required in X-CSRF-TOKEN where the app
 * sends one, and logout ends the session.
 *
 * Run alone:  java -cp <test class path> bankserver.BankServer [port]   (default 8089), then start the
 * app with -Dadria.base_url=http://127.0.0.1:<port>/Client/ . In tests:
 * new BankServer().start(0) ... baseUrl() ... stop().
 */
package bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BankServer {

    /** Route flags: reachable without a session, needs a session, needs a valid X-CSRF-TOKEN. */
    static final int PUBLIC = 0, AUTH = 1, CSRF = 2;

    static final String SESSION_COOKIE = "JSESSIONID";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer other than a 200 JSON object: any status, content type, body and headers. */
    static class Res {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Res json(int status, JsonElement json) {
            Res r = new Res();
            r.status = status;
            r.body = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res bytes(String contentType, byte[] body, String fileName) {
            Res r = new Res();
            r.contentType = contentType;
            r.body = body;
            if (fileName != null) r.headers.put("Content-Disposition", "inline; filename=\"" + fileName + "\"");
            return r;
        }

        static Res text(String text) {
            Res r = new Res();
            r.contentType = "text/plain; charset=utf-8";
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }
    }

    /** Thrown by handlers to answer with an error status and body. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.body = Json.error(code, message);
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final int flags;
        final Handler handler;

        Route(String method, String pattern, int flags, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.flags = flags;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (path[i].isEmpty()) return null;
                    vars.put(s.substring(1, s.length() - 1), Req.decode(path[i].replace("+", "%2B")));
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    public BankServer() {
        AuthApi.register(this, store);
        AccountApi.register(this, store);
        DemandApi.register(this, store);
        BillApi.register(this, store);
        OtherApi.register(this, store);
    }

    /** The server's state, for tests that check what the app changed. */
    public Store store() {
        return store;
    }

    /**
     * Registers a route. The pattern is the ApiInterface path without the base URL's "/Client/"
     * (for example "compte/instance" or "{controller}/signer"); fixed routes registered first win.
     */
    void route(String method, String pattern, int flags, Handler handler) {
        routes.add(new Route(method, pattern, flags, handler));
    }

    public BankServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + port, e);
        }
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "bank-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/Client/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = dispatch(ex);
        } catch (ApiError e) {
            res = Res.json(e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, Json.error("ERREUR_TECHNIQUE", "Erreur technique: " + e));
        }
        log(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), res.status);
        for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private Res dispatch(HttpExchange ex) throws Exception {
        String raw = ex.getRequestURI().getRawPath();
        // The app's base URL ends in /Client/; a path with a leading slash in ApiInterface (or a
        // {controller} left empty) resolves at the root instead, and is matched the same way.
        String rel = raw.startsWith("/Client/") ? raw.substring("/Client/".length()) : raw.substring(1);
        while (rel.startsWith("/")) rel = rel.substring(1);
        String[] segments = rel.split("/", -1);
        String method = ex.getRequestMethod().toUpperCase();

        Route route = null;
        Map<String, String> vars = null;
        boolean pathKnown = false;
        for (Route candidate : routes) {
            Map<String, String> m = candidate.match(method, segments);
            if (m != null) {
                route = candidate;
                vars = m;
                break;
            }
            if (candidate.match(candidate.method, segments) != null) pathKnown = true;
        }
        if (route == null) {
            return Res.json(pathKnown ? 405 : 404, Json.error("INTROUVABLE", "Service inconnu: " + method + " " + raw));
        }

        Req r = new Req(ex, rel);
        r.vars.putAll(vars);
        Object out;
        synchronized (store) {
            r.session = store.findSession(r.headers("Cookie"));
            if ((route.flags & AUTH) != 0 && r.session == null) {
                throw new ApiError(401, "SESSION_EXPIREE", "Votre session a expiré, veuillez vous reconnecter.");
            }
            if ((route.flags & CSRF) != 0 && !store.csrfValid(r.session, r.header("X-CSRF-TOKEN"), (route.flags & AUTH) != 0)) {
                throw new ApiError(403, "CSRF", "Jeton de sécurité (CSRF) absent ou invalide.");
            }
            if (r.session != null) r.session.touch();
            out = route.handler.handle(r);
        }
        Res res;
        if (out instanceof Res) res = (Res) out;
        else if (out instanceof JsonElement) res = Res.json(200, (JsonElement) out);
        else if (out instanceof String) res = Res.text((String) out);
        else if (out == null) res = Res.json(200, Json.ok());
        else res = Res.json(200, GSON.toJsonTree(out));
        if (r.setCookie != null) res.headers.put("Set-Cookie", r.setCookie);
        return res;
    }

    private boolean logRequests = false;

    /** Prints one line per request (main turns it on); SMS codes are printed either way. */
    public BankServer logRequests(boolean on) {
        this.logRequests = on;
        return this;
    }

    private void log(String method, String path, int status) {
        if (logRequests) System.out.println("[bank] " + method + " " + path + " -> " + status);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BankServer server = new BankServer().logRequests(true).start(port);
        System.out.println("Stand-in bank server listening on " + server.baseUrl());
        System.out.println("Start the app with -Dadria.base_url=" + server.baseUrl());
        System.out.println(server.store.describeDemoCustomers());
        Thread.currentThread().join();
    }
}
