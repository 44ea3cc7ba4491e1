package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Part of the backend replacement: the institute's endpoints (school login, registration, teachers, students, password). */
public class InstituteRoutes {

    public static void register() {
        Backend.route("POST", "/api/school/login", call -> {
            JSONObject user = Store.find("users", "email", call.param("email"));
            if (user == null || !"institute".equals(user.optString("role")) || !user.optString("password").equals(call.param("password"))) {
                return refuse("Invalid email or password");
            }
            JSONObject school = new JSONObject().put("id", user.optString("school_id")).put("principal", user.optString("principal"))
                    .put("mobile", user.optString("mobile")).put("email", user.optString("email")).put("name", user.optString("name"))
                    .put("city", user.optString("city")).put("registeredAt", user.optString("registeredAt"));
            JSONObject data = new JSONObject().put("token", Store.newToken(user)).put("token_type", "Bearer").put("school", school);
            String message = "false".equals(user.optString("verified")) ? "Please verify your mobile number" : "Login Successful";
            return new JSONObject().put("status", "true").put("message", message).put("data", data);
        });
        Backend.route("POST", "/api/v1/registerschool", call -> {
            if (Store.find("users", "email", call.param("school_email")) != null) {
                return new JSONObject().put("Status", "false").put("Message", "The school email has already been taken.");
            }
            JSONArray schools = Store.list("schools");
            String schoolId = nextId(schools);
            schools.put(new JSONObject().put("id", schoolId).put("name", call.param("school_name")).put("city", call.param("school_city")));
            JSONObject user = new JSONObject().put("id", nextId(Store.list("users"))).put("role", "institute")
                    .put("name", call.param("school_name")).put("email", call.param("school_email")).put("password", call.param("password"))
                    .put("mobile", call.param("school_telephone_number")).put("principal", call.param("school_principal"))
                    .put("city", call.param("school_city")).put("school_id", schoolId)
                    .put("registeredAt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            EntryRoutes.issueOtp(user);
            Store.list("users").put(user);
            return new JSONObject().put("Status", "true").put("Message", "School registered successfully. Please sign in.");
        });
        Backend.Endpoint teachers = call -> members(call, "hod", "teacherscount");
        Backend.route("POST", "/api/school/teachers", teachers);
        Backend.route("GET", "/api/school/teachers", teachers);
        Backend.route("POST", "/api/school/students", call -> members(call, "student", "studentscount"));
        Backend.route("POST", "/api/school/changepassword", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            if (!user.optString("password").equals(call.param("current_password"))) return refuse("Current password is incorrect");
            String password = call.param("new_password");
            if (password == null || password.isEmpty()) return refuse("The new password field is required");
            if (!password.equals(call.param("confirm_new_password"))) return refuse("The new password confirmation does not match");
            user.put("password", password);
            return new JSONObject().put("status", "true").put("message", "Password changed successfully");
        });
    }

    /** The accounts of a role in the school of the body's school_id (else the caller's school), counted under countKey. */
    static JSONObject members(Call call, String role, String countKey) throws Exception {
        String school = call.param("school_id");
        if (school == null && call.user() != null) school = call.user().optString("school_id");
        if (school == null) return refuse("Unauthenticated");
        JSONArray data = new JSONArray();
        JSONArray users = Store.list("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            if (role.equals(u.optString("role")) && school.equals(u.optString("school_id"))) {
                data.put(new JSONObject().put("id", u.optString("id")).put("name", u.optString("name")).put("email", u.optString("email"))
                        .put("mobile", u.optString("mobile")).put("created_at", u.optString("created_at")));
            }
        }
        return new JSONObject().put("status", "true").put(countKey, data.length()).put("data", data);
    }

    /** One more than the highest numeric id of the list. */
    static String nextId(JSONArray list) {
        int max = 0;
        for (int i = 0; i < list.length(); i++) max = Math.max(max, list.optJSONObject(i).optInt("id"));
        return String.valueOf(max + 1);
    }

    static JSONObject refuse(String message) throws Exception {
        return new JSONObject().put("status", "false").put("message", message);
    }
}
