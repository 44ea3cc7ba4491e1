package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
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
    private static final Random random = new Random();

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

    /** The objects of list(key) whose field equals value (compared as text); all of them when field is null. */
    public static synchronized List<JSONObject> where(String key, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray list = list(key);
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null && (field == null || String.valueOf(value).equals(item.optString(field, null)))) found.add(item);
        }
        return found;
    }

    /** The first object of list(key) whose field equals value (compared as text), or null. */
    public static synchronized JSONObject find(String key, String field, Object value) {
        List<JSONObject> found = where(key, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the highest numeric id of list(key), as text. */
    public static synchronized String nextId(String key) {
        int max = 0;
        for (JSONObject item : where(key, null, null)) max = Math.max(max, item.optInt("id"));
        return String.valueOf(max + 1);
    }

    /** The accounts with this role; only those of this school unless schoolId is null. */
    public static synchronized List<JSONObject> accounts(String role, String schoolId) {
        List<JSONObject> found = where("users", "role", role);
        if (schoolId != null) found.removeIf(user -> !schoolId.equals(user.optString("school_id")));
        return found;
    }

    /** The account of this role with this email and password (what a login checks), or null. */
    public static synchronized JSONObject account(String role, String email, String password) {
        JSONObject user = find("users", "email", email);
        return user != null && role.equals(user.optString("role")) && user.optString("password").equals(password) ? user : null;
    }

    /** Gives the account a new bearer token (what a login answers) and returns it. */
    public static synchronized String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString();
        put(user, "token", token);
        return token;
    }

    /** Gives the account a new OTP (kept in the store, sent nowhere) and marks it unverified. */
    public static synchronized void issueOtp(JSONObject user) {
        put(user, "otp", code());
        put(user, "verified", "false");
    }

    /** A new six-digit code (an OTP or a password reset code). */
    public static String code() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    /** Now as the store records times: "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Today as the store records dates: "yyyy-MM-dd". */
    public static String today() {
        return now().substring(0, 10);
    }

    /** A new object with these fields of item, each as text ("" when item has none). */
    public static JSONObject fields(JSONObject item, String... keys) {
        JSONObject out = new JSONObject();
        for (String key : keys) put(out, key, item.optString(key));
        return out;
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
