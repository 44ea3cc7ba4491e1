package backend;

import static backend.Backend.ok;
import static backend.Backend.refuse;

import org.json.JSONArray;
import org.json.JSONObject;

/** Part of the backend replacement: the community endpoints (chat broadcast, charity voting forms, scholarship test). */
public class CommunityRoutes {

    static final String FORM = "The scholarship test has multiple choice questions and lasts 15 minutes. Register, book a slot "
            + "and take the test once: your score decides your scholarship coupon.";
    static final String[] FORM_KEYS = {"id", "user_id", "name", "email", "mobile_number", "description", "id_proof", "verified", "created_at"};

    public static void register() {
        // The recipient of a chat message gets it as a notification.
        Backend.route("POST", "/api/v1/chat/broadcast", call -> {
            JSONObject user = call.user(), to = Store.find("users", "email", call.param("emailId"));
            if (user == null || to == null) return refuse(user == null ? "Unauthenticated" : "No such user");
            HomeRoutes.notify(to.optString("id"), "New message from " + user.optString("name"), call.param("message"), "");
            return ok().put("message", "Message sent");
        });
        Backend.route("GET", "/api/v1/votingforms", call -> {
            JSONObject user = call.user();
            JSONArray data = new JSONArray();
            for (JSONObject form : Store.where("votingforms", null, null)) {
                if (user != null) data.put(Store.fields(form, FORM_KEYS).put("votes", String.valueOf(form.getJSONArray("voters").length())));
            }
            return new JSONObject().put("Forms Count", String.valueOf(data.length())).put("Data", data)
                    .put("Message", user == null ? "Unauthenticated" : "No Forms Available");
        });
        Backend.route("POST", "/api/v1/uploadvotingform", call -> {
            JSONObject user = call.user(), in = call.json();
            if (user == null) return new JSONObject().put("Status", "false").put("Response", "Unauthenticated");
            JSONArray forms = Store.list("votingforms");
            forms.put(new JSONObject().put("id", String.valueOf(forms.length() + 1)).put("user_id", user.optString("id"))
                    .put("name", user.optString("name")).put("email", user.optString("email"))
                    .put("mobile_number", in.optString("mobile_number")).put("description", in.optString("description"))
                    .put("id_proof", in.optString("id_proof")).put("verified", "false").put("voters", new JSONArray()).put("created_at", Store.now()));
            return new JSONObject().put("Status", "Created").put("Response", "Your form has been submitted for voting");
        });
        // One vote per user and form; the answer carries the form's vote count.
        Backend.route("POST", "/api/v1/vote", call -> {
            JSONObject user = call.user(), form = Store.find("votingforms", "id", call.param("form_id"));
            if (user == null || form == null) return new JSONObject().put("Response", user == null ? "Unauthenticated" : "No such form");
            JSONArray voters = form.getJSONArray("voters");
            boolean again = voters.toString().contains("\"" + user.optString("id") + "\"");
            if (!again) voters.put(user.optString("id"));
            return new JSONObject().put("Response", (again ? "You have already voted. Votes: " : "Thank you for voting. Votes: ") + voters.length())
                    .put("votes", String.valueOf(voters.length()));
        });
        Backend.route("GET", "/api/v1/profilecheck", call -> {
            JSONObject user = call.user();
            boolean complete = user != null;
            for (String key : new String[]{"name", "mobile", "dob", "city"}) complete = complete && !user.optString(key).isEmpty();
            return new JSONObject().put("Status", complete ? 1 : 0);
        });
        // Status 0: register and book a slot; 1: the slot is open, take the test; 2: slot ahead or test taken.
        Backend.route("GET", "/api/v1/getscholarship", call -> {
            JSONObject reg = registration(call);
            int status = status(reg);
            return new JSONObject().put("Status", status).put("FormData", reg != null && reg.has("score")
                    ? "You scored " + reg.getString("score") + " % in the scholarship test."
                    : status == 2 ? "Your test slot starts at " + reg.getString("slot_start") + "." : FORM);
        });
        Backend.route("POST", "/api/v1/testregister", call -> {
            JSONObject user = call.user(), in = call.json(), reg = registration(call);
            if (user == null) return scholarship("false", "Unauthenticated");
            if (in.optString("branch").isEmpty() || in.optString("parents_email").isEmpty() || in.optString("parents_mobile").isEmpty())
                return scholarship("false", "Please fill in all the details");
            if (reg == null) Store.list("scholarships").put(reg = new JSONObject().put("user_id", user.optString("id")));
            if (reg.has("score")) return scholarship("false", "You have already taken the test");
            reg.put("branch", in.optString("branch")).put("parents_email", in.optString("parents_email"))
                    .put("parents_mobile", in.optString("parents_mobile"));
            return scholarship("Success", "Registered for the scholarship test");
        });
        Backend.route("POST", "/api/v1/timeslot", call -> {
            JSONObject reg = registration(call), in = call.json();
            String start = in.optString("slot_start"), end = in.optString("slot_end");
            if (reg == null || reg.has("score")) return scholarship("false", reg == null ? "Please register for the test first" : "You have already taken the test");
            if (!start.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d") || end.compareTo(start) <= 0 || end.compareTo(Store.now()) <= 0)
                return scholarship("false", "Please select a valid slot");
            reg.put("slot_start", start).put("slot_end", end);
            return scholarship("Success", "Your test slot is booked from " + start + " to " + end);
        });
        Backend.route("GET", "/api/v1/testquestion", call -> status(registration(call)) != 1
                ? scholarship("false", "The test is open only during your booked slot")
                : new JSONObject().put("Status", "Success").put("Data", questions()));
        // The app sends its choice under each question's id; the score is the share of stored answers it matches.
        Backend.route("POST", "/api/v1/submittest", call -> {
            JSONObject reg = registration(call), choices = call.json().optJSONObject("answers");
            if (status(reg) != 1) return new JSONObject().put("Status", "false").put("message", "The test is open only during your booked slot");
            int total = Store.list("scholarship_questions").length(), correct = 0;
            for (JSONObject q : Store.where("scholarship_questions", null, null)) {
                if (choices != null && q.getString("answer").equalsIgnoreCase(choices.optString(q.getString("id")))) correct++;
            }
            long score = Math.round(correct * 100.0 / total);
            String coupon = score > 0 ? "SCHOLAR" + score : "";
            reg.put("score", String.valueOf(score)).put("coupon_code", coupon);
            return new JSONObject().put("Status", "Success").put("Data", new JSONObject().put("score", String.valueOf(score)).put("coupon_code", coupon)
                    .put("correct", String.valueOf(correct)))
                    .put("Reponse", score > 0 ? "You scored " + score + " % and won the coupon " + coupon + "."
                            : "You scored 0 %. You are not eligible for the scholarship.");
        });
    }

    static JSONObject registration(Call call) {
        JSONObject user = call.user();
        return user == null ? null : Store.find("scholarships", "user_id", user.optString("id"));
    }

    /** The test's questions without their answers. */
    static JSONArray questions() {
        JSONArray data = new JSONArray();
        for (JSONObject q : Store.where("scholarship_questions", null, null)) data.put(Store.fields(q, "id", "question", "options"));
        return data;
    }

    static int status(JSONObject reg) {
        if (reg == null || !reg.has("slot_start")) return 0;
        if (reg.has("score") || reg.optString("slot_start").compareTo(Store.now()) > 0) return 2;
        return reg.optString("slot_end").compareTo(Store.now()) < 0 ? 0 : 1;
    }

    static JSONObject scholarship(String status, String response) throws Exception {
        return new JSONObject().put("Status", status).put("Response", response);
    }
}
