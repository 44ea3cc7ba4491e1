package backend;

import static backend.Backend.ok;
import static backend.Backend.refuse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Part of the backend replacement: the HOD (teacher) endpoints: login, registration with the school
 * list, profile, wallet, certificates, the students of the HOD's school with their courses
 * ("subscriptions"), the HOD's ratings ("ratings") and the password change.
 */
public class HodRoutes {

    public static void register() {
        Backend.route("GET", "/api/v1/get_schools", call -> {
            JSONArray data = new JSONArray();
            for (JSONObject school : Store.where("schools", null, null)) data.put(Store.fields(school, "id", "name"));
            return new JSONObject().put("data", data);
        });
        Backend.route("POST", "/api/v1/registerteacher", call -> {
            String email = call.param("teacher_email"), school = call.param("school_id");
            String refusal = Store.find("users", "email", email) != null ? "The email has already been taken."
                    : school == null || Store.find("schools", "id", school) == null ? "Please select your school." : null;
            if (refusal != null) return new JSONObject().put("Status", "false").put("Message", refusal);
            Store.list("users").put(new JSONObject().put("id", Store.nextId("users")).put("role", "hod").put("name", call.param("teacher_name"))
                    .put("email", email).put("password", call.param("password")).put("mobile", call.param("teacher_telephone_number"))
                    .put("school_id", school).put("registeredAt", Store.today()).put("verified", "false"));
            return new JSONObject().put("Status", "true").put("Message", "Registration successful. Please sign in.");
        });
        Backend.route("POST", "/api/teacher/login", call -> {
            JSONObject hod = Store.account("hod", call.param("email"), call.param("password"));
            if (hod == null) return refuse("Invalid email or password");
            if ("false".equals(hod.optString("verified"))) Store.issueOtp(hod);
            JSONObject teacher = Store.fields(hod, "id", "name", "mobile", "email")
                    .put("institute", school(hod).optString("name")).put("registeredAt", hod.optString("registeredAt"));
            return ok().put("message", "false".equals(hod.optString("verified")) ? "Please verify your mobile number" : "Login Successful")
                    .put("data", new JSONObject().put("token", Store.newToken(hod)).put("token_type", "Bearer").put("teacher", teacher));
        });
        Backend.route("GET", "/api/teacher/profile", call -> {
            JSONObject hod = hod(call);
            return hod == null ? refuse("Unauthenticated") : ok().put("data", new JSONObject().put("profileUrl", hod.optString("profileUrl")));
        });
        Backend.route("GET", "/api/teacher/wallet", call -> {
            JSONObject hod = hod(call);
            return hod == null ? refuse("Unauthenticated") : new JSONObject().put("boa", hod.optString("boa", "0"));
        });
        Backend.route("GET", "/api/teacher/studentcertificates", call -> {
            JSONObject hod = hod(call);
            if (hod == null) return refuse("Unauthenticated");
            int count = 0;
            List<JSONObject> students = students(hod);
            for (JSONObject certificate : Store.where("certificates", null, null)) {
                if (students.contains(Store.find("users", "id", certificate.optString("user_id")))) count++;
            }
            return count == 0 ? refuse("No Data Found") : ok().put("data", new JSONObject().put("name", String.valueOf(count)));
        });
        Backend.route("GET", "/api/teacher/students", call -> {
            JSONObject hod = hod(call);
            if (hod == null) return refuse("Unauthenticated");
            JSONArray data = new JSONArray();
            for (JSONObject s : students(hod)) {
                data.put(Store.fields(s, "id", "name", "email", "mobile", "created_at").put("school_name", school(hod).optString("name")));
            }
            return new JSONObject().put("studentscount", data.length()).put("data", data);
        });
        Backend.route("POST", "/api/teacher/studentscourses", call -> {
            JSONObject hod = hod(call), student = Store.find("users", "id", call.param("student_id"));
            if (hod == null) return refuse("Unauthenticated");
            JSONArray data = new JSONArray();
            if (student == null || !students(hod).contains(student)) return new JSONObject().put("data", data);
            for (JSONObject sub : Store.where("subscriptions", "user_id", student.optString("id"))) {
                JSONObject course = Store.find("courses", "id", sub.optString("course_id"));
                data.put(new JSONObject().put("course_id", sub.optString("course_id")).put("coursename", course == null ? "" : course.optString("name"))
                        .put("payed", sub.optString("payed")).put("subcribed_on", sub.optString("subcribed_on")));
            }
            return new JSONObject().put("data", data);
        });
        Backend.route("GET", "/api/teacher/ratings", call -> {
            JSONObject hod = hod(call);
            if (hod == null) return refuse("Unauthenticated");
            JSONArray data = new JSONArray();
            for (JSONObject r : Store.where("ratings", "teacher_id", hod.optString("id"))) {
                JSONObject student = Store.find("users", "id", r.optString("user_id"));
                if (student != null) {
                    data.put(new JSONObject().put("name", student.optString("name")).put("rating", r.optString("rating")).put("feedback", r.optString("feedback")));
                }
            }
            return new JSONObject().put("students_count", students(hod).size()).put("ratings", data);
        });
        Backend.route("POST", "/api/teacher/changepassword", call -> {
            JSONObject hod = hod(call);
            String next = call.param("new_password");
            if (hod == null) return refuse("Unauthenticated");
            if (!hod.optString("password").equals(call.param("current_password"))) return refuse("Current password is incorrect");
            if (next == null || next.isEmpty()) return refuse("The new password field is required.");
            if (!next.equals(call.param("confirm_new_password"))) return refuse("The new password confirmation does not match.");
            hod.put("password", next).remove("token");
            return ok().put("message", "Password changed successfully. Please login again.");
        });
    }

    /** The HOD the bearer token names, or null. */
    static JSONObject hod(Call call) {
        JSONObject user = call.user();
        return user != null && "hod".equals(user.optString("role")) ? user : null;
    }

    /** The students of the HOD's school. */
    static List<JSONObject> students(JSONObject hod) {
        return Store.accounts("student", hod.optString("school_id"));
    }

    static JSONObject school(JSONObject user) {
        JSONObject school = Store.find("schools", "id", user.optString("school_id"));
        return school == null ? new JSONObject() : school;
    }
}
