// Stand-in for the app's backend servers (freight, mall, pay): a small HTTP server on loopback,
// with its state in memory. Every answer is computed from that state and the request.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {
    /** The app's servers are read from this property (see config.FlavorConfig). */
    public static final String SERVER_PROPERTY = "cityfreight.server";
    private static final Gson GSON = new Gson();
    private static Backend sRunning;

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    /** One call of an endpoint. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** The parameters of a request: query, form fields and JSON body, merged. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final JsonObject json;
        /** The session token the app sends as the header "token", or null. */
        public final String token;

        Request(String path, JsonObject json, String token) {
            this.path = path;
            this.json = json;
            this.token = token;
        }

        /** The user whose session token the request carries; null when it carries none or an unknown one. */
        public String sessionUser(Store store) {
            return token == null ? null : store.tokens.get(token);
        }

        public String get(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                return json.get(name).isJsonPrimitive() ? json.get(name).getAsString() : json.get(name).toString();
            }
            return null;
        }
    }

    /**
     * Starts the backend on the port of the "cityfreight.server" property (default 18080) once,
     * and returns the running one after that.
     */
    public static synchronized Backend start() throws IOException {
        if (sRunning == null) {
            String url = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:18080/");
            Backend backend = new Backend();
            backend.listen(URI.create(url).getPort());
            sRunning = backend;
        }
        return sRunning;
    }

    public Backend() {
        FreightRoutes.register(this);
        UserRoutes.register(this);
        MallRoutes.register(this);
        PayRoutes.register(this);
        ProfileRoutes.register(this);
        WalletRoutes.register(this);
        DriverAccountRoutes.register(this);
        PublishRoutes.register(this);
        LegacyRoutes.register(this);
        MapRoutes.register(this);
        OrderListRoutes.register(this);
        AddOilRoutes.register(this);
        InvoiceRoutes.register(this);
        OrderRoutes.register(this);
        HomeRoutes.register(this);
        DriverOrderRoutes.register(this);
        SessionRoutes.register(this);
        WaybillRoutes.register(this);
    }

    /** Serves the path with the route; returns the route it served before, if any. */
    public Route route(String path, Route route) {
        return routes.put(path, route);
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        log("listening on 127.0.0.1:" + port);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = null;
        if (type != null && type.contains("json") && body.trim().startsWith("{")) {
            json = JsonParser.parseString(body).getAsJsonObject();
        }
        Request request = new Request(path, json, exchange.getRequestHeaders().getFirst("token"));
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        if (type != null && type.contains("form")) {
            parse(body, request.params);
        }
        Route route = routes.get(path);
        int status = 200;
        Object answer;
        if (route == null) {
            status = 404;
            answer = fail("no such endpoint: " + path);
        } else {
            try {
                synchronized (store) {
                    answer = route.handle(request);
                }
            } catch (Exception e) {
                answer = fail("server error: " + e);
            }
        }
        log(exchange.getRequestMethod() + " /" + path + " " + request.params + (json != null ? " " + json : ""));
        byte[] out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A successful answer carrying data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("state", 0);
        answer.put("message", "成功");
        answer.put("data", data);
        return answer;
    }

    /** A refused answer saying why. */
    public static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("state", 1);
        answer.put("message", message);
        return answer;
    }

    /** What the stand-in SMS gateway and the server say goes to the server's log. */
    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
