package backend;

import static backend.Backend.ok;
import static backend.Backend.refuse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement: the learning endpoints. Courses, belts, levels and chapters with
 * their videos; level quizzes, whose reported score becomes the level's percentage of its stored
 * questions; course progress computed from those results; certificates; the spoken description
 * (the tts path /Dev); the student's projects.
 */
public class LearnRoutes {

    static final String[] PROJECT_KEYS = {"project_type", "name_of_project", "area_of_project", "description_of_project",
            "school_name", "git_url", "problem_statement", "solution_approach", "technology_stack", "techniques_used",
            "target_audience", "business_logic", "expected_output", "testing", "tools_used", "page_ranking",
            "measure_of_success", "proof_of_concept", "proof_of_revenue", "days", "help", "white_paper"};
    static final String[] PROJECT_REPLY = {"id", "name_of_project", "area_of_project", "description_of_project", "school_name",
            "git_url", "created_at"};
    /** The project each account last opened (projectbyid): the one updateproject changes. */
    static final Map<String, String> editing = new HashMap<>();

    public static void register() {
        editing.clear();
        Backend.route("GET", "/api/v1/courses", call -> Store.list("courses"));
        Backend.route("POST", "/api/v1/belts", call -> ok().put("data", new JSONArray(Store.where("belts", "course_id", call.param("course_id")))));
        Backend.route("POST", "/api/v1/levels", call -> {
            JSONObject user = call.user();
            JSONObject belt = Store.find("belts", "id", call.param("class_id"));
            if (user == null || belt == null) return refuse(user == null ? "Unauthenticated" : "Belt not found");
            List<JSONObject> belts = Store.where("belts", "course_id", belt.getString("course_id"));
            int at = belts.indexOf(belt);
            if (at > 0 && beltPct(user, belts.get(at - 1)) < 40) return refuse("Please Score Above 40% In Previous Belt");
            JSONArray levels = new JSONArray();
            for (JSONObject level : Store.where("levels", "class_id", belt.getString("id"))) {
                levels.put(new JSONObject(level.toString()).put("name", belt.getString("name"))
                        .put("percentage_completed", pct(levelPct(user, level.getString("level_id")))));
            }
            return levels;
        });
        Backend.route("POST", "/api/v1/chapters", call -> {
            JSONObject level = Store.find("levels", "level_id", call.param("level_id"));
            JSONObject belt = level == null ? null : Store.find("belts", "id", level.getString("class_id"));
            if (belt == null) return refuse("Level not found");
            JSONArray chapters = new JSONArray();
            for (JSONObject c : Store.where("chapters", "level_id", level.getString("level_id"))) chapters.put(pick(c, "id", "name"));
            return ok().put("Level", new JSONObject().put("course_id", belt.getString("course_id")).put("class_id", belt.getString("id"))
                    .put("level_id", level.getString("level_id"))).put("BeltName", belt.getString("name")).put("Chapters", chapters);
        });
        Backend.route("GET", "/api/v1/chapter/([^/]+)", call -> {
            JSONObject c = Store.find("chapters", "id", call.group(1));
            if (c == null) return refuse("Chapter not found");
            return ok().put("data", pick(c, "name", "description", "video").put("chapter_id", c.getString("id")));
        });
        Backend.route("POST", "/api/v1/contents", call -> {
            JSONObject c = Store.find("chapters", "id", call.param("chapter_id"));
            if (c == null) return refuse("Chapter not found");
            return ok().put("chapter_id", c.getString("id")).put("video", c.getJSONArray("video"));
        });
        Backend.route("POST", "/Dev", call -> JSONObject.quote(call.param("voice") + "-" + Integer.toHexString(call.param("text").hashCode())));

        Backend.route("POST", "/api/v1/quiz", call -> {
            JSONArray data = new JSONArray();
            for (JSONObject q : Store.where("quiz", "level_id", call.param("level_id"))) data.put(pick(q, "id", "question", "paragraph", "options", "answer"));
            if (data.length() == 0) return new JSONObject().put("Status", "Failed").put("message", "No quiz for this level yet");
            return new JSONObject().put("Status", "Success").put("Data", data);
        });
        Backend.route("POST", "/api/v1/quizevaluate", call -> {
            JSONObject user = call.user();
            String levelId = call.param("level_id");
            int total = Store.where("quiz", "level_id", levelId).size(), score = call.json().optInt("score", -1);
            if (user == null || total == 0 || score < 0 || score > total) {
                return new JSONObject().put("Status", "Failed").put("message", user == null ? "Unauthenticated" : "Invalid quiz result");
            }
            JSONObject row = mine("progress", user, "level_id", levelId);
            if (row == null) Store.list("progress").put(row = new JSONObject().put("user_id", user.getString("id")).put("level_id", levelId));
            row.put("percentage_completed", pct(score * 100.0 / total));
            return new JSONObject().put("Status", "Success").put("message", "Quiz evaluated")
                    .put("Response", new JSONObject().put("percentage_completed", row.getString("percentage_completed")));
        });

        Backend.route("GET", "/api/v1/course-progress", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            JSONArray data = new JSONArray();
            for (JSONObject course : Store.where("courses", null, null)) {
                JSONArray belts = new JSONArray();
                for (JSONObject belt : Store.where("belts", "course_id", course.getString("id"))) {
                    JSONArray levels = new JSONArray();
                    for (JSONObject level : Store.where("levels", "class_id", belt.getString("id"))) {
                        levels.put(pick(level, "level_id", "level_name").put("percentage_completed", pct(levelPct(user, level.getString("level_id")))));
                    }
                    belts.put(new JSONObject().put("belt_id", belt.getString("id")).put("belt_name", belt.getString("name"))
                            .put("belt_completed", pct(beltPct(user, belt))).put("levels", levels));
                }
                data.put(new JSONObject().put("course_id", course.getString("id")).put("course_name", course.getString("name"))
                        .put("course_completed", pct(coursePct(user, course))).put("course_image", course.getString("image"))
                        .put("applied_certificate", mine("certificates", user, "course_id", course.getString("id")) == null ? "False" : "True").put("belts", belts));
            }
            return ok().put("data", data);
        });
        Backend.route("POST", "/api/v1/apply-certificate", call -> {
            JSONObject user = call.user();
            JSONObject course = Store.find("courses", "id", call.param("course_id"));
            if (user == null || course == null) return refuse(user == null ? "Unauthenticated" : "Course not found");
            if (mine("certificates", user, "course_id", course.getString("id")) != null) return refuse("You have already applied for this course's certificate");
            Store.list("certificates").put(new JSONObject().put("id", Store.nextId("certificates")).put("user_id", user.getString("id"))
                    .put("course_id", course.getString("id")).put("course", course.getString("name"))
                    .put("score", pct(coursePct(user, course))).put("hash", "Pending").put("link", ""));
            return ok().put("message", "Your application for the certificate is submitted");
        });
        Backend.route("GET", "/api/v1/usercertificate", call -> {
            JSONObject user = call.user();
            if (user == null) return new JSONObject().put("Status", "false").put("Response", "Unauthenticated");
            JSONArray data = new JSONArray();
            for (JSONObject c : mine("certificates", user)) data.put(pick(c, "course", "score", "hash"));
            return new JSONObject().put("Status", "true").put("Data", data);
        });
        Backend.route("GET", "/api/v1/certificates", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            JSONArray data = new JSONArray();
            for (JSONObject c : mine("certificates", user)) {
                if (!c.optString("link").isEmpty()) data.put(new JSONObject().put("class", new JSONObject().put("name", c.getString("course"))).put("link", c.getString("link")));
            }
            return ok().put("data", data);
        });

        Backend.route("GET", "/api/v1/projecttypes", call -> {
            JSONObject data = new JSONObject();
            for (JSONObject type : Store.where("projecttypes", null, null)) data.put(type.getString("id"), type.getString("name"));
            return ok().put("data", data);
        });
        Backend.route("GET", "/api/v1/projectdetails", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            JSONArray projects = new JSONArray();
            for (JSONObject p : mine("projects", user)) {
                projects.put(pick(p, "id", "name_of_project", "area_of_project", "project_type", "days", "white_paper", "created_at"));
            }
            return new JSONObject().put("Message", "Show what you have learnt").put("Description", "Submit a project of your own; "
                    + "it is complete once its white paper is in.").put("Link", "https://learning.example/project-guide").put("Projects", projects);
        });
        Backend.route("POST", "/api/v1/projectsubmission", call -> {
            JSONObject user = call.user(), in = call.json();
            String error = user == null ? "Unauthenticated" : invalid(in);
            if (error != null) return refuse(error);
            JSONObject p = new JSONObject().put("id", Store.nextId("projects")).put("user_id", user.getString("id"))
                    .put("created_at", Store.now());
            Store.list("projects").put(fill(p, in));
            return ok().put("message", "Project submitted successfully").put("project", pick(p, PROJECT_REPLY));
        });
        Backend.route("POST", "/api/v1/projectbyid", call -> {
            JSONObject p = project(call.user(), call.param("project_id"));
            if (p == null) return refuse("Project not found");
            editing.put(p.getString("user_id"), p.getString("id"));
            return ok().put("data", pick(p, PROJECT_KEYS));
        });
        Backend.route("POST", "/api/v1/updateproject", call -> {
            JSONObject user = call.user(), in = call.json();
            JSONObject p = project(user, user == null ? null : editing.get(user.getString("id")));
            String error = p == null ? "Open the project before updating it" : invalid(in);
            if (error != null) return refuse(error);
            return ok().put("message", "Project updated successfully").put("project", pick(fill(p, in), PROJECT_REPLY));
        });
        Backend.route("POST", "/api/v1/deleteproject", call -> {
            JSONObject p = project(call.user(), call.param("project_id"));
            if (p == null) return refuse("Project not found");
            JSONArray all = Store.list("projects");
            for (int i = 0; i < all.length(); i++) if (all.get(i) == p) all.remove(i--);
            return ok().put("message", "Project deleted successfully");
        });
    }

    static List<JSONObject> mine(String list, JSONObject user) throws Exception {
        return Store.where(list, "user_id", user.getString("id"));
    }

    /** The user's first item of a list whose field equals value, or null. */
    static JSONObject mine(String list, JSONObject user, String field, String value) throws Exception {
        for (JSONObject item : mine(list, user)) if (item.optString(field).equals(value)) return item;
        return null;
    }

    /** A new object with the given keys of item (absent ones stay absent). */
    static JSONObject pick(JSONObject item, String... keys) throws Exception {
        JSONObject out = new JSONObject();
        for (String key : keys) out.putOpt(key, item.opt(key));
        return out;
    }

    static double levelPct(JSONObject user, String levelId) throws Exception {
        JSONObject p = mine("progress", user, "level_id", levelId);
        return p == null ? 0 : p.optDouble("percentage_completed", 0);
    }

    static double beltPct(JSONObject user, JSONObject belt) throws Exception {
        List<JSONObject> levels = Store.where("levels", "class_id", belt.getString("id"));
        double sum = 0;
        for (JSONObject level : levels) sum += levelPct(user, level.getString("level_id"));
        return levels.isEmpty() ? 0 : sum / levels.size();
    }

    static double coursePct(JSONObject user, JSONObject course) throws Exception {
        List<JSONObject> belts = Store.where("belts", "course_id", course.getString("id"));
        double sum = 0;
        for (JSONObject belt : belts) sum += beltPct(user, belt);
        return belts.isEmpty() ? 0 : sum / belts.size();
    }

    static String pct(double value) {
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    static JSONObject project(JSONObject user, String id) throws Exception {
        return user == null || id == null ? null : mine("projects", user, "id", id);
    }

    /** Why a submitted or updated project is refused (a known type and a name are required), or null. */
    static String invalid(JSONObject in) {
        if (Store.find("projecttypes", "name", in.optString("project_type")) == null) return "Please Select Project Type";
        return in.optString("name_of_project").trim().isEmpty() ? "Please Enter Name of project" : null;
    }

    /** Copies the project fields sent; an empty days or white paper keeps what the project has. */
    static JSONObject fill(JSONObject p, JSONObject in) throws Exception {
        for (String key : PROJECT_KEYS) {
            String value = in.optString(key, null);
            if (value != null && !(value.isEmpty() && (key.equals("days") || key.equals("white_paper")))) p.put(key, value);
        }
        return p;
    }
}
