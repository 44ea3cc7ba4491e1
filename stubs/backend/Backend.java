package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend replacement: a small HTTP server standing in for every server the app calls (its
 * hosts are placeholders; RequestSender sends the path and query here when the system property
 * blocklogy.server is set). Endpoints are routed by method and path and work on the in-memory
 * Store, loaded from data.json at each start.
 *
 * Endpoints live in small classes of this package named *Routes (one per area), each with a
 * {@code public static void register()} that calls {@link #route}; every start finds and runs them.
 * Replies start from {@link #ok} or {@link #refuse} where the screen reads "status".
 * Tests: {@code Backend.start()} (free port of 127.0.0.1, sets blocklogy.server), then stop().
 * Command: {@code main([port])}, port 8089 by default.
 */
public class Backend {

    /** One endpoint: answers the call with a JSONObject, JSONArray or String (HTTP 200). */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    private static final List<Object[]> routes = new ArrayList<>();

    private final HttpServer server;

    /** Adds an endpoint for the method (GET or POST) and a regex of the whole path. */
    public static synchronized void route(String method, String pathRegex, Endpoint endpoint) {
        routes.add(new Object[]{method, Pattern.compile(pathRegex), endpoint});
    }

    /** Reloads the store, registers the *Routes classes and serves on 127.0.0.1:port (0: a free port). */
    public Backend(int port) throws Exception {
        Store.reset();
        synchronized (Backend.class) {
            routes.clear();
            File dir = new File(Backend.class.getResource("Backend.class").toURI()).getParentFile();
            for (String name : dir.list()) {
                if (name.endsWith("Routes.class")) {
                    Class.forName("backend." + name.replace(".class", ""), true, Backend.class.getClassLoader())
                            .getMethod("register").invoke(null);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on a free port of 127.0.0.1 and points the app at it (system property blocklogy.server). */
    public static Backend start() throws Exception {
        Backend backend = new Backend(0);
        System.setProperty("blocklogy.server", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("blocklogy.server");
    }

    /** The start of a reply that went through: {"status":"true"}. */
    public static JSONObject ok() {
        return Store.put(new JSONObject(), "status", "true");
    }

    /** A refusal the screen shows: {"status":"false","message": message}. */
    public static JSONObject refuse(String message) {
        return Store.put(Store.put(new JSONObject(), "status", "false"), "message", message);
    }

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend replacement on " + backend.url() + " (start the app with -Dblocklogy.server=" + backend.url() + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange);
        int status = 200;
        Object reply;
        try {
            Endpoint endpoint = find(call);
            if (endpoint == null) {
                System.err.println("backend: no endpoint for " + call.method + " " + call.path);
                status = 404;
                reply = refuse("No endpoint for " + call.method + " " + call.path);
            } else {
                synchronized (Store.class) {
                    reply = endpoint.handle(call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = refuse("Server error");
        }
        byte[] out = String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static synchronized Endpoint find(Call call) {
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(call.path);
            if (route[0].equals(call.method) && m.matches()) {
                call.match = m;
                return (Endpoint) route[2];
            }
        }
        return null;
    }
}
