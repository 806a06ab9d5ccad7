// Stand-in for the app's server: one request as a handler sees it (path parameters, query, body, the caller).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

final class Req {

    /**
     * Header in which the app sends the customer's hash key (JalvaNexApi.HEADER_HASH_KEY).
     */
    static final String HASH_KEY_HEADER = "hashkey";

    final Backend backend;
    final String method;
    final String host;
    final String uri;
    final byte[] body;
    final String contentType;
    private final Matcher mPath;
    private final Map<String, String> mQuery;
    private final String mHashKey;

    Req(Backend backend, HttpExchange exchange, Matcher path) throws IOException {
        this.backend = backend;
        this.method = exchange.getRequestMethod();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        this.host = hostHeader == null ? "" : hostHeader.replaceAll(":\\d+$", "");
        this.uri = "https://" + host + exchange.getRequestURI().getRawPath();
        this.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        this.mPath = path;
        this.mQuery = parse(exchange.getRequestURI().getRawQuery());
        this.mHashKey = exchange.getRequestHeaders().getFirst(HASH_KEY_HEADER);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            this.body = out.toByteArray();
        }
    }

    /**
     * A path parameter (group of the route's pattern), decoded.
     */
    String path(int group) {
        return decode(mPath.group(group));
    }

    int pathInt(int group) {
        try {
            return Integer.parseInt(path(group));
        } catch (NumberFormatException e) {
            throw new ApiError(404, "1000900", "This booking is not valid.");
        }
    }

    String query(String name) {
        return mQuery.get(name);
    }

    double queryNum(String name, double fallback) {
        String value = mQuery.get(name);
        try {
            return value == null ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The JSON body as an object (empty when there is none).
     */
    JsonObject json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw ApiError.bad("1000020", "The request is not valid.");
        }
    }

    /**
     * A field of a form-encoded body.
     */
    String form(String name) {
        return parse(new String(body, StandardCharsets.UTF_8)).get(name);
    }

    String hashKey() {
        return mHashKey;
    }

    /**
     * The signed-in customer, or 401 with the session code.
     */
    Accounts.Account account() {
        Accounts.Account account = backend.accounts().bySession(mHashKey);
        if (account == null) {
            throw new ApiError(401, "1000401", "Your session has expired. Please log in again.");
        }
        return account;
    }

    /**
     * The signed-in customer, or null when the request carries no valid session.
     */
    Accounts.Account accountOrNull() {
        return backend.accounts().bySession(mHashKey);
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            values.put(name, value);
        }
        return values;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
