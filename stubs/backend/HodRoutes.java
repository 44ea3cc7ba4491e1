package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
            JSONArray schools = Store.list("schools");
            for (int i = 0; i < schools.length(); i++) {
                data.put(new JSONObject().put("id", schools.getJSONObject(i).optString("id")).put("name", schools.getJSONObject(i).optString("name")));
            }
            return new JSONObject().put("data", data);
        });
        Backend.route("POST", "/api/v1/registerteacher", call -> {
            String email = call.param("teacher_email"), school = call.param("school_id");
            String refusal = Store.find("users", "email", email) != null ? "The email has already been taken."
                    : school == null || Store.find("schools", "id", school) == null ? "Please select your school." : null;
            if (refusal != null) return new JSONObject().put("Status", "false").put("Message", refusal);
            JSONArray users = Store.list("users");
            int id = 0;
            for (int i = 0; i < users.length(); i++) id = Math.max(id, users.getJSONObject(i).optInt("id"));
            users.put(new JSONObject().put("id", String.valueOf(id + 1)).put("role", "hod").put("name", call.param("teacher_name"))
                    .put("email", email).put("password", call.param("password")).put("mobile", call.param("teacher_telephone_number"))
                    .put("school_id", school).put("registeredAt", today()).put("verified", "false"));
            return new JSONObject().put("Status", "true").put("Message", "Registration successful. Please sign in.");
        });
        Backend.route("POST", "/api/teacher/login", call -> {
            JSONObject hod = Store.find("users", "email", call.param("email"));
            if (hod == null || !"hod".equals(hod.optString("role")) || !hod.optString("password").equals(call.param("password"))) {
                return refuse("Invalid email or password");
            }
            if ("false".equals(hod.optString("verified"))) EntryRoutes.issueOtp(hod);
            JSONObject teacher = new JSONObject().put("id", hod.optString("id")).put("name", hod.optString("name"))
                    .put("mobile", hod.optString("mobile")).put("email", hod.optString("email"))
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
            JSONArray certificates = Store.list("certificates");
            for (int i = 0; i < certificates.length(); i++) {
                if (students(hod).contains(Store.find("users", "id", certificates.getJSONObject(i).optString("user_id")))) count++;
            }
            return count == 0 ? refuse("No Data Found") : ok().put("data", new JSONObject().put("name", String.valueOf(count)));
        });
        Backend.route("GET", "/api/teacher/students", call -> {
            JSONObject hod = hod(call);
            if (hod == null) return refuse("Unauthenticated");
            JSONArray data = new JSONArray();
            for (JSONObject s : students(hod)) {
                data.put(new JSONObject().put("id", s.optString("id")).put("name", s.optString("name")).put("email", s.optString("email"))
                        .put("mobile", s.optString("mobile")).put("created_at", s.optString("created_at")).put("school_name", school(hod).optString("name")));
            }
            return new JSONObject().put("studentscount", data.length()).put("data", data);
        });
        Backend.route("POST", "/api/teacher/studentscourses", call -> {
            JSONObject hod = hod(call), student = Store.find("users", "id", call.param("student_id"));
            if (hod == null) return refuse("Unauthenticated");
            JSONArray data = new JSONArray();
            if (student == null || !students(hod).contains(student)) return new JSONObject().put("data", data);
            JSONArray subscriptions = Store.list("subscriptions");
            for (int i = 0; i < subscriptions.length(); i++) {
                JSONObject sub = subscriptions.getJSONObject(i);
                JSONObject course = Store.find("courses", "id", sub.optString("course_id"));
                if (sub.optString("user_id").equals(student.optString("id"))) {
                    data.put(new JSONObject().put("course_id", sub.optString("course_id")).put("coursename", course == null ? "" : course.optString("name"))
                            .put("payed", sub.optString("payed")).put("subcribed_on", sub.optString("subcribed_on")));
                }
            }
            return new JSONObject().put("data", data);
        });
        Backend.route("GET", "/api/teacher/ratings", call -> {
            JSONObject hod = hod(call);
            if (hod == null) return refuse("Unauthenticated");
            JSONArray data = new JSONArray(), ratings = Store.list("ratings");
            for (int i = 0; i < ratings.length(); i++) {
                JSONObject r = ratings.getJSONObject(i), student = Store.find("users", "id", r.optString("user_id"));
                if (r.optString("teacher_id").equals(hod.optString("id")) && student != null) {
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
        List<JSONObject> list = new ArrayList<>();
        JSONArray users = Store.list("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.optJSONObject(i);
            if ("student".equals(u.optString("role")) && u.optString("school_id").equals(hod.optString("school_id"))) list.add(u);
        }
        return list;
    }

    static JSONObject school(JSONObject user) {
        JSONObject school = Store.find("schools", "id", user.optString("school_id"));
        return school == null ? new JSONObject() : school;
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("status", "true");
    }

    static JSONObject refuse(String message) throws Exception {
        return new JSONObject().put("status", "false").put("message", message);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
