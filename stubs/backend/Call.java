package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

/** Part of the backend replacement: one request, with helpers to read it. */
public class Call {

    public final String method;
    public final String path;
    public final String body;
    public final Map<String, String> query;

    final Headers headers;
    Matcher match;

    Call(HttpExchange exchange) throws IOException {
        headers = exchange.getRequestHeaders();
        String override = headers.getFirst("X-HTTP-Method-Override");
        method = override != null ? override : exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        query = decode(exchange.getRequestURI().getRawQuery());
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** Group n of the route's path regex. */
    public String group(int n) {
        return match.group(n);
    }

    /** The body as a JSON object ({} when empty). */
    public JSONObject json() throws JSONException {
        return body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
    }

    /** A parameter from the JSON body, else from a form body (a=1&b=2), else from the query; null when absent. */
    public String param(String name) throws JSONException {
        if (body.trim().startsWith("{") && json().has(name)) return json().getString(name);
        String value = decode(body).get(name);
        return value != null ? value : query.get(name);
    }

    /** The account ("users" in the store) that the bearer token of the Authorization header names, or null. */
    public JSONObject user() {
        String auth = header("Authorization");
        return auth == null ? null : Store.find("users", "token", auth.replaceFirst("^\\S+\\s+", ""));
    }

    static Map<String, String> decode(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.trim().startsWith("{")) return map;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(unescape(pair.substring(0, eq)), unescape(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String unescape(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
