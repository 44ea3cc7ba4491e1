package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Part of the backend replacement: the realtime database, one JSON tree (the store's "db") keyed by
 * the URL's path whatever the host (every database host in the code is a placeholder of the same
 * database). The Firebase stand-ins read and write it; DatabaseRoutes serves it over HTTP.
 * A map {".sv": "timestamp"} (ServerValue.TIMESTAMP) is stored as the time of the write.
 */
public class RealtimeDb {

    /** Run after every write, on the writing thread. */
    static final List<Runnable> watchers = new ArrayList<>();
    private static long lastKey;

    /** The path of a URL or path: "https://host/a//b/" -> "a/b", the root is "". */
    public static String path(String url) {
        StringBuilder path = new StringBuilder();
        for (String part : url.replaceFirst("^[a-zA-Z]+://[^/]*", "").split("/")) {
            if (!part.isEmpty()) path.append(path.length() > 0 ? "/" : "").append(part);
        }
        return path.toString();
    }

    /** A copy of the value at path as plain Java (Map, List, String, Number, Boolean), null when absent. */
    public static Object get(String path) {
        synchronized (Store.class) {
            return toJava(node(path(path)));
        }
    }

    /** The value at path as JSON text, "null" when absent. */
    public static String json(String path) {
        synchronized (Store.class) {
            Object node = node(path(path));
            return node instanceof String ? JSONObject.quote((String) node) : String.valueOf(node);
        }
    }

    /** Replaces the value at path (a Map, JSON, String, Number, Boolean); null removes it. */
    public static void set(String path, Object value) {
        synchronized (Store.class) {
            write(path(path), value, System.currentTimeMillis());
            changed();
        }
    }

    /** Writes every value at path + "/" + its key (keys may be paths) in one change. */
    public static void update(String path, Map<String, Object> values) {
        synchronized (Store.class) {
            long now = System.currentTimeMillis();
            for (Map.Entry<String, Object> e : values.entrySet()) write(path(path + "/" + e.getKey()), e.getValue(), now);
            changed();
        }
    }

    /** A new unique key; later keys sort after earlier ones. */
    public static String newKey() {
        synchronized (Store.class) {
            // Unlike Firebase's 20-character push ids, a key here is "-K" followed by a number
            // that is never below the current milliseconds times 1000 and rises by at least one on
            // each call.
            lastKey = Math.max(lastKey + 1, System.currentTimeMillis() * 1000);
            return "-K" + lastKey;
        }
    }

    /** Runs check through on (e.g. the main thread's handler) now and after every later write; the answer is for unwatch. */
    public static Runnable watch(Executor on, Runnable check) {
        Runnable watcher = () -> on.execute(check);
        synchronized (Store.class) {
            watchers.add(watcher);
        }
        watcher.run();
        return watcher;
    }

    /** Stops a watch: later writes no longer run its check. */
    public static void unwatch(Runnable watcher) {
        synchronized (Store.class) {
            watchers.remove(watcher);
        }
    }

    /** JSON as plain Java: JSONObject -> Map, JSONArray -> List, JSON null -> null. */
    private static Object toJava(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toJava(((JSONArray) json).opt(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static JSONObject root() {
        JSONObject root = Store.data().optJSONObject("db");
        if (root == null) Store.put(Store.data(), "db", root = new JSONObject());
        return root;
    }

    private static Object node(String path) {
        Object node = root();
        for (String part : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(part) : null;
        }
        return node;
    }

    private static void write(String path, Object value, long now) {
        // A List is stored as a JSON array, and node never descends into one, so a path to one of
        // its elements reads null here, whereas Firebase stores arrays as objects keyed 0, 1, 2
        // that can be read by index.
        Object json = value == null || value == JSONObject.NULL ? null : timestamps(JSONObject.wrap(value), now);
        if (path.isEmpty()) {
            Store.put(Store.data(), "db", json instanceof JSONObject ? json : new JSONObject());
            return;
        }
        String[] parts = path.split("/");
        JSONObject parent = root();
        for (int i = 0; i < parts.length - 1; i++) {
            JSONObject next = parent.optJSONObject(parts[i]);
            if (next == null) Store.put(parent, parts[i], next = new JSONObject());
            parent = next;
        }
        if (json == null) parent.remove(parts[parts.length - 1]);
        else Store.put(parent, parts[parts.length - 1], json);
    }

    private static Object timestamps(Object json, long now) {
        if (!(json instanceof JSONObject)) return json;
        JSONObject object = (JSONObject) json;
        if ("timestamp".equals(object.opt(".sv"))) return now;
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) keys.add(it.next());
        for (String key : keys) Store.put(object, key, timestamps(object.opt(key), now));
        return object;
    }

    private static void changed() {
        // Every watcher runs after any write, wherever it lands, unlike Firebase, which tells only
        // the listeners whose location changed.
        for (Runnable watcher : new ArrayList<>(watchers)) watcher.run();
    }
}
