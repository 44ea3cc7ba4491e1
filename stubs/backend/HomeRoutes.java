package backend;

import static backend.Backend.ok;
import static backend.Backend.refuse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Part of the backend replacement: the student home's endpoints (profile, notifications, wallet, store, referrals). */
public class HomeRoutes {

    public static void register() {
        Backend.route("GET", "/api/v1/profile", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            return ok().put("data", profile(user));
        });
        Backend.route("GET", "/api/v1/notification", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            return ok().put("data", newestFirst("notifications", user));
        });
        Backend.route("POST", "/api/v1/notification", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            JSONObject item = notify(user.optString("id"), call.param("title"), call.param("description"), call.json().optString("schedule", ""));
            return ok().put("message", "Notification added").put("data", item);
        });
        Backend.route("POST", "/api/v1/notification/clear", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            JSONArray all = Store.list("notifications");
            for (int i = all.length() - 1; i >= 0; i--) {
                if (all.getJSONObject(i).optString("user_id").equals(user.optString("id"))) all.remove(i);
            }
            return ok().put("message", "Notifications cleared");
        });
        Backend.route("GET", "/api/v1/profiledetails", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            JSONObject school = Store.find("schools", "id", user.optString("school_id"));
            JSONObject hod = Store.find("users", "id", user.optString("hod_id", "-"));
            JSONObject data = new JSONObject().put("name", user.optString("name"))
                    .put("referred_count_month", Store.where("users", "referred_by", user.optString("id")).size())
                    .put("balance_crypto", user.optString("cryptoBalance", "0"))
                    .put("profile_url", orNull(user.opt("profileUrl")))
                    .put("school_name", school == null ? JSONObject.NULL : school.optString("name"))
                    .put("teacher_name", hod == null ? JSONObject.NULL : hod.optString("name"));
            for (String key : new String[]{"email", "mobile", "address", "city", "statename", "zipcode", "dob", "country"}) {
                data.put(key, orNull(user.opt(key)));
            }
            return ok().put("data", data);
        });
        Backend.route("POST", "/api/v1/profiledetails", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            JSONObject in = call.json();
            String email = in.optString("username");
            JSONObject other = Store.find("users", "email", email);
            if (other != null && other != user) return refuse("The email has already been taken.");
            for (String key : new String[]{"name", "mobile", "city", "statename", "zipcode", "dob", "address", "country", "profileUrl"}) {
                if (!in.optString(key).isEmpty()) user.put(key, in.getString(key));
            }
            if (!email.isEmpty()) user.put("email", email);
            JSONObject hod = Store.find("users", "id", in.optString("teacher_name", "-"));
            if (hod != null && "hod".equals(hod.optString("role"))) user.put("hod_id", hod.getString("id"));
            JSONObject school = Store.find("schools", "name", in.optString("schoolName", "-"));
            if (school != null) user.put("school_id", school.getString("id"));
            return ok().put("message", "Profile updated successfully");
        });
        Backend.route("GET", "/api/v1/hods", call -> {
            JSONArray data = new JSONArray();
            for (JSONObject hod : Store.accounts("hod", null)) data.put(Store.fields(hod, "id", "name", "email"));
            return ok().put("data", data);
        });
        // The geodata paths: dd=1 lists the states of a country, any other dd the cities of a state; rows are [id, name].
        Backend.route("POST", "/restapi", call -> {
            JSONObject country = Store.data().getJSONObject("geodata").optJSONObject(String.valueOf(call.query.get("country")));
            JSONArray rows = new JSONArray();
            if (country == null) return rows;
            if ("1".equals(call.query.get("dd"))) {
                for (Iterator<String> states = country.keys(); states.hasNext(); ) {
                    String state = states.next();
                    rows.put(new JSONArray().put(state).put(state));
                }
            } else {
                JSONArray cities = country.optJSONArray(String.valueOf(call.query.get("state")));
                for (int i = 0; cities != null && i < cities.length(); i++) rows.put(new JSONArray().put(cities.get(i)).put(cities.get(i)));
            }
            return rows;
        });
        Backend.route("GET", "/api/v1/feeds", call -> ok().put("data", Store.list("feeds")));
        Backend.route("GET", "/api/v1/store/products", call -> ok().put("data", Store.list("products")));
        Backend.route("GET", "/api/v1/transactions", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            return ok().put("Response", newestFirst("transactions", user));
        });
        Backend.route("GET", "/api/v1/topusers", call -> {
            List<JSONObject> students = Store.accounts("student", null);
            students.sort((a, b) -> Double.compare(b.optDouble("percentage", 0), a.optDouble("percentage", 0)));
            JSONArray data = new JSONArray();
            for (JSONObject s : students) {
                data.put(new JSONObject().put("rank", String.valueOf(data.length() + 1)).put("name", s.optString("name"))
                        .put("country", s.optString("country")).put("last_active", s.optString("last_active"))
                        .put("percentage", s.optString("percentage", "0")));
            }
            return new JSONObject().put("Status", "Success").put("Data", data);
        });
        Backend.route("GET", "/api/v1/allusers", call -> {
            JSONObject user = call.user();
            JSONArray data = new JSONArray();
            for (JSONObject s : Store.accounts("student", null)) {
                if (s != user) data.put(Store.fields(s, "name", "email", "country"));
            }
            return ok().put("data", data);
        });
        Backend.route("POST", "/api/v1/boatransfer", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            JSONObject to = Store.find("users", "email", call.param("email"));
            double amount, balance = user.optDouble("cryptoBalance", 0);
            try {
                amount = Double.parseDouble(call.param("amount"));
            } catch (NullPointerException | NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return refuse("Please enter a valid amount");
            if (to == null || to == user) return refuse("Please select another user");
            if (amount > balance) return refuse("Insufficient BOA balance");
            user.put("cryptoBalance", plain(balance - amount));
            to.put("cryptoBalance", plain(to.optDouble("cryptoBalance", 0) + amount));
            Store.list("transactions").put(transaction(user, "BOA sent to " + to.optString("name"), "-" + plain(amount)));
            Store.list("transactions").put(transaction(to, "BOA received from " + user.optString("name"), plain(amount)));
            return ok().put("message", plain(amount) + " BOA transferred to " + to.optString("name"));
        });
        Backend.route("POST", "/api/v1/directdetails", call -> {
            JSONArray data = new JSONArray();
            for (JSONObject u : Store.where("users", "referred_by", call.param("user_id"))) {
                data.put(Store.fields(u, "id", "name", "email").put("profile_url", u.optString("profileUrl"))
                        .put("directcount", Store.where("users", "referred_by", u.optString("id")).size()));
            }
            return new JSONObject().put("DirectCount", data.length()).put("Data", data)
                    .put("Response", data.length() == 0 ? "No direct referrals yet" : "Direct referrals");
        });
    }

    /** The user's items of a list, the last added first. */
    static JSONArray newestFirst(String list, JSONObject user) {
        List<JSONObject> mine = Store.where(list, "user_id", user.optString("id"));
        Collections.reverse(mine);
        return new JSONArray(mine);
    }

    static JSONObject transaction(JSONObject user, String course, String amount) throws Exception {
        return new JSONObject().put("user_id", user.optString("id")).put("payment_for", "BOA Transfer").put("course", course)
                .put("status", "Success").put("payment_via", "BOA").put("amount", amount).put("initiated_at", Store.now());
    }

    static Object orNull(Object value) {
        return value == null ? JSONObject.NULL : value;
    }

    /** 12.0 -> "12", 2.5 -> "2.5". */
    static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The account as the profile readers read it: every field but password and token, id a number, referURL always. */
    static JSONObject profile(JSONObject user) throws Exception {
        JSONObject data = new JSONObject(user.toString());
        data.remove("password");
        data.remove("token");
        data.put("id", user.optInt("id"));
        if (!data.has("cryptoBalance")) data.put("cryptoBalance", "0");
        if (!data.has("profileUrl")) data.put("profileUrl", "");
        if (!data.has("referURL")) data.put("referURL", "https://app.example/register?refer=" + user.optString("id"));
        return data;
    }

    /** Adds a notification for the account (also what a chat message gives its recipient). */
    static JSONObject notify(String userId, String title, String description, String schedule) throws Exception {
        JSONObject item = new JSONObject().put("id", RealtimeDb.newKey()).put("user_id", userId).put("title", title)
                .put("description", description).put("schedule", schedule).put("createdAt", Store.now());
        Store.list("notifications").put(item);
        return item;
    }
}
