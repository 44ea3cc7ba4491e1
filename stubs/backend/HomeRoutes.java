package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
            JSONArray mine = new JSONArray();
            JSONArray all = Store.list("notifications");
            for (int i = all.length() - 1; i >= 0; i--) {
                if (all.getJSONObject(i).optString("user_id").equals(user.optString("id"))) mine.put(all.getJSONObject(i));
            }
            return ok().put("data", mine);
        });
        Backend.route("POST", "/api/v1/notification", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            JSONArray all = Store.list("notifications");
            JSONObject item = new JSONObject().put("id", RealtimeDb.newKey()).put("user_id", user.optString("id"))
                    .put("title", call.param("title")).put("description", call.param("description"))
                    .put("schedule", call.json().optString("schedule", "")).put("createdAt", now());
            all.put(item);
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
                    .put("referred_count_month", referrals(user.optString("id")).length())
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
            for (JSONObject hod : accounts("hod")) {
                data.put(new JSONObject().put("id", hod.optString("id")).put("name", hod.optString("name")).put("email", hod.optString("email")));
            }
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
            JSONArray mine = new JSONArray();
            JSONArray all = Store.list("transactions");
            for (int i = all.length() - 1; i >= 0; i--) {
                if (all.getJSONObject(i).optString("user_id").equals(user.optString("id"))) mine.put(all.getJSONObject(i));
            }
            return ok().put("Response", mine);
        });
        Backend.route("GET", "/api/v1/topusers", call -> {
            List<JSONObject> students = accounts("student");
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
            for (JSONObject s : accounts("student")) {
                if (s == user) continue;
                data.put(new JSONObject().put("name", s.optString("name")).put("email", s.optString("email")).put("country", s.optString("country")));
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
            JSONArray direct = referrals(call.param("user_id"));
            for (int i = 0; i < direct.length(); i++) {
                JSONObject u = direct.getJSONObject(i);
                data.put(new JSONObject().put("id", u.optString("id")).put("name", u.optString("name")).put("email", u.optString("email"))
                        .put("profile_url", u.optString("profileUrl")).put("directcount", referrals(u.optString("id")).length()));
            }
            return new JSONObject().put("DirectCount", data.length()).put("Data", data)
                    .put("Response", data.length() == 0 ? "No direct referrals yet" : "Direct referrals");
        });
    }

    /** The accounts with this role. */
    static List<JSONObject> accounts(String role) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray users = Store.list("users");
        for (int i = 0; i < users.length(); i++) {
            if (role.equals(users.optJSONObject(i).optString("role"))) found.add(users.optJSONObject(i));
        }
        return found;
    }

    /** The accounts the user with this id referred. */
    static JSONArray referrals(String id) {
        JSONArray found = new JSONArray();
        JSONArray users = Store.list("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.optJSONObject(i).optString("referred_by", "-").equals(id)) found.put(users.optJSONObject(i));
        }
        return found;
    }

    static JSONObject transaction(JSONObject user, String course, String amount) throws Exception {
        return new JSONObject().put("user_id", user.optString("id")).put("payment_for", "BOA Transfer").put("course", course)
                .put("status", "Success").put("payment_via", "BOA").put("amount", amount).put("initiated_at", now());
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

    static JSONObject ok() throws Exception {
        return new JSONObject().put("status", "true");
    }

    static JSONObject refuse(String message) throws Exception {
        return new JSONObject().put("status", "false").put("message", message);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
