package backend;

import static backend.Backend.ok;
import static backend.Backend.refuse;

import org.json.JSONArray;
import org.json.JSONObject;

/** Part of the backend replacement: the institute's endpoints (school login, registration, teachers, students, password). */
public class InstituteRoutes {

    public static void register() {
        Backend.route("POST", "/api/school/login", call -> {
            JSONObject user = Store.account("institute", call.param("email"), call.param("password"));
            if (user == null) return refuse("Invalid email or password");
            JSONObject school = new JSONObject().put("id", user.optString("school_id")).put("principal", user.optString("principal"))
                    .put("mobile", user.optString("mobile")).put("email", user.optString("email")).put("name", user.optString("name"))
                    .put("city", user.optString("city")).put("registeredAt", user.optString("registeredAt"));
            JSONObject data = new JSONObject().put("token", Store.newToken(user)).put("token_type", "Bearer").put("school", school);
            String message = "false".equals(user.optString("verified")) ? "Please verify your mobile number" : "Login Successful";
            return ok().put("message", message).put("data", data);
        });
        Backend.route("POST", "/api/v1/registerschool", call -> {
            if (Store.find("users", "email", call.param("school_email")) != null) {
                return new JSONObject().put("Status", "false").put("Message", "The school email has already been taken.");
            }
            String schoolId = Store.nextId("schools");
            Store.list("schools").put(new JSONObject().put("id", schoolId).put("name", call.param("school_name")).put("city", call.param("school_city")));
            JSONObject user = new JSONObject().put("id", Store.nextId("users")).put("role", "institute")
                    .put("name", call.param("school_name")).put("email", call.param("school_email")).put("password", call.param("password"))
                    .put("mobile", call.param("school_telephone_number")).put("principal", call.param("school_principal"))
                    .put("city", call.param("school_city")).put("school_id", schoolId)
                    .put("registeredAt", Store.today());
            Store.issueOtp(user);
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
            return ok().put("message", "Password changed successfully");
        });
    }

    /** The accounts of a role in the school of the body's school_id (else the caller's school), counted under countKey. */
    static JSONObject members(Call call, String role, String countKey) throws Exception {
        String school = call.param("school_id");
        if (school == null && call.user() != null) school = call.user().optString("school_id");
        if (school == null) return refuse("Unauthenticated");
        JSONArray data = new JSONArray();
        for (JSONObject u : Store.accounts(role, school)) data.put(Store.fields(u, "id", "name", "email", "mobile", "created_at"));
        return ok().put(countKey, data.length()).put("data", data);
    }
}
