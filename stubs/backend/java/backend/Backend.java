// Stand-in for the app's server (https://api.rideservice.example, also reached as api.brand.example), for the
// Google Maps web services the app calls by full URL (geocoding, Places nearby search, autocomplete, details),
// for Foursquare's venue search and for the signed upload URLs the server hands out. One HTTPS server on
// 127.0.0.1:443; the names resolve there through stubs/backend/hosts and its key (stubs/backend/backend.p12)
// is trusted by the test JVM. Its state lives in memory, one object per area, reachable from tests.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The running stand-in. Tests call {@link #start()} (idempotent) and {@link #reset()} between tests.
 */
public class Backend {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 443;
    /**
     * Key of the system property that holds the running HttpServer. A JDK object, so a test sandbox that loads
     * this class anew (Robolectric gives each SDK its own class loader) can stop the one another loader started.
     */
    private static final String RUNNING_SERVER = "backend.runningServer";
    private static final String DEFAULT_KEYSTORE = "stubs/backend/backend.p12";
    private static final String KEYSTORE_PASSWORD = "backend";

    private static Backend sInstance;

    /**
     * A route: an HTTP method and a path pattern; groups of the pattern are the path parameters.
     */
    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    private final List<Route> mRoutes = new ArrayList<>();
    private HttpServer mServer;

    private final Config mConfig = new Config();
    private final Accounts mAccounts = new Accounts(this);
    private final Payments mPayments = new Payments(this);
    private final Catalog mCatalog = new Catalog(this);
    private final Tasks mTasks = new Tasks(this);
    private final Places mPlaces = new Places();

    private Backend() {
        mConfig.routes(this);
        mAccounts.routes(this);
        mPayments.routes(this);
        mCatalog.routes(this);
        mTasks.routes(this);
        mPlaces.routes(this);
    }

    /**
     * Starts the stand-in once and returns it; later calls return the running one.
     */
    public static synchronized Backend start() {
        if (sInstance == null) {
            sInstance = new Backend();
        }
        // Listen again when stopped, or when a copy of this class in another class loader took the port over.
        if (sInstance.mServer == null || System.getProperties().get(RUNNING_SERVER) != sInstance.mServer) {
            sInstance.listen();
        }
        return sInstance;
    }

    /**
     * Stops listening (the port then refuses connections); the state is kept and start() listens again.
     */
    public static synchronized void stop() {
        if (sInstance != null && sInstance.mServer != null) {
            sInstance.mServer.stop(0);
            sInstance.mServer = null;
            System.getProperties().remove(RUNNING_SERVER);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("backend stand-in listening on https://" + HOST + ":" + PORT);
    }

    /**
     * Back to the state of a fresh start: no accounts, tasks, cards or uploads, default configuration.
     */
    public void reset() {
        mConfig.reset();
        mAccounts.reset();
        mPayments.reset();
        mCatalog.reset();
        mTasks.reset();
        mPlaces.reset();
    }

    public Config config() {
        return mConfig;
    }

    public Accounts accounts() {
        return mAccounts;
    }

    public Payments payments() {
        return mPayments;
    }

    public Catalog catalog() {
        return mCatalog;
    }

    public Tasks tasks() {
        return mTasks;
    }

    public Places places() {
        return mPlaces;
    }

    void route(String method, String path, Handler handler) {
        mRoutes.add(new Route(method, path, handler));
    }

    private void listen() {
        Object previous = System.getProperties().get(RUNNING_SERVER);
        if (previous instanceof HttpServer) {
            ((HttpServer) previous).stop(0);
        }
        try {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread thread = new Thread(r, "backend");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            mServer = server;
            System.getProperties().put(RUNNING_SERVER, server);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on " + HOST + ":" + PORT, e);
        }
    }

    private static SSLContext sslContext() {
        // The key committed beside this code (found from the project folder), else the trust store the JVM was
        // given, which is the same file in the Maven build.
        String path = new java.io.File(DEFAULT_KEYSTORE).exists()
                ? DEFAULT_KEYSTORE : System.getProperty("javax.net.ssl.trustStore", DEFAULT_KEYSTORE);
        try (InputStream in = new FileInputStream(path)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the stand-in's key from " + path, e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            Object result = null;
            boolean found = false;
            try {
                for (Route route : mRoutes) {
                    Matcher matcher = route.path.matcher(path);
                    if (route.method.equals(method) && matcher.matches()) {
                        found = true;
                        result = route.handler.handle(new Req(this, exchange, matcher));
                        break;
                    }
                }
                if (!found) {
                    throw new ApiError(404, "1000020", "No such endpoint: " + method + " " + path);
                }
            } catch (ApiError e) {
                send(exchange, e.status, e.toJson().toString().getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            if (result instanceof byte[]) {
                send(exchange, 200, (byte[]) result, "application/octet-stream");
            } else {
                JsonElement json = result instanceof JsonElement ? (JsonElement) result : Json.ok();
                send(exchange, 200, json.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (RuntimeException e) {
            JsonObject body = new ApiError(500, "9000000", String.valueOf(e)).toJson();
            send(exchange, 500, body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
