package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

/**
 * Part of the backend replacement: the in-memory store, stubs/backend/data.json as loaded (read from
 * the project directory) and changed by the endpoints. Top-level keys are the lists of each area
 * ("users": every account, with "email", "password", "role" and, once logged in, "token"), and "db",
 * the realtime database tree (see RealtimeDb). Endpoints run under synchronized (Store.class).
 */
public class Store {

    static final String FILE = "stubs/backend/data.json";

    private static JSONObject data;

    /** The whole store, loaded on first use. */
    public static synchronized JSONObject data() {
        if (data == null) reset();
        return data;
    }

    /** Loads data.json afresh and forgets the realtime database listeners. */
    public static synchronized void reset() {
        try {
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(FILE)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + Paths.get(FILE).toAbsolutePath(), e);
        }
        RealtimeDb.watchers.clear();
    }

    /** The list under key, created empty when the store has none. */
    public static synchronized JSONArray list(String key) {
        JSONArray list = data().optJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            put(data, key, list);
        }
        return list;
    }

    /** The first object of list(key) whose field equals value (compared as text), or null. */
    public static synchronized JSONObject find(String key, String field, Object value) {
        JSONArray list = list(key);
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null && String.valueOf(value).equals(item.optString(field, null))) return item;
        }
        return null;
    }

    /** Gives the account a new bearer token (what a login answers) and returns it. */
    public static synchronized String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString();
        put(user, "token", token);
        return token;
    }

    /** JSONObject.put without its checked exception (it throws only for a null key or a NaN). */
    public static JSONObject put(JSONObject object, String key, Object value) {
        try {
            return object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
