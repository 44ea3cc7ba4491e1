package backend;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Map;

/**
 * Part of the backend replacement: the realtime database over HTTP, for every path ending in .json
 * (GET reads, PUT replaces, POST pushes and answers {"name": key}, PATCH merges).
 */
public class DatabaseRoutes {

    public static void register() {
        String json = "(.*)\\.json";
        Backend.route("GET", json, call -> RealtimeDb.json(call.group(1)));
        Backend.route("PUT", json, call -> {
            RealtimeDb.set(call.group(1), new JSONTokener(call.body).nextValue());
            return RealtimeDb.json(call.group(1));
        });
        Backend.route("POST", json, call ->
                new JSONObject().put("name", RealtimeDb.push(call.group(1), new JSONTokener(call.body).nextValue())));
        Backend.route("PATCH", json, call -> {
            RealtimeDb.update(call.group(1), (Map<String, Object>) RealtimeDb.toJava(call.json()));
            return call.body;
        });
    }
}
