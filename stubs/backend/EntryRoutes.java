package backend;

import static backend.Backend.ok;
import static backend.Backend.refuse;

import org.json.JSONObject;

/**
 * Part of the backend replacement: the student entry endpoints: registration, social login, login,
 * OTP verification and resend, forgot and reset password. An account waiting for its OTP has
 * "verified":"false" and the issued code in "otp" (nothing is sent: the code stays in the store).
 * Social tokens are checked against "socialTokens" (what Google or Facebook would say the token names).
 */
public class EntryRoutes {

    public static void register() {
        Backend.route("POST", "/api/v1/register", call -> {
            String email = call.param("email"), password = call.param("password");
            String refusal = Store.find("users", "email", email) != null ? "The email has already been taken."
                    : empty(call.param("name")) || empty(email) || empty(password) ? "The name, email and password fields are required."
                    : !password.equals(call.param("c_password")) ? "The c password and password must match." : null;
            if (refusal != null) return new JSONObject().put("httpStatusCode", "422").put("message", refusal);
            JSONObject user = newStudent(call, call.param("name"), email).put("password", password).put("mobile", call.json().optString("mobile"));
            return new JSONObject().put("httpStatusCode", "200").put("message", "Registration successful").put("appSpecificCode", "otp")
                    .put("data", new JSONObject().put("token", Store.newToken(user)).put("profile", Store.fields(user, PROFILE)));
        });
        Backend.route("POST", "/api/v1/register/social", call -> {
            // The token is looked up only in the socialTokens list of the store, not checked with
            // Google or Facebook, so only a token already listed there with a matching type and
            // email passes.
            JSONObject who = Store.find("socialTokens", "token", call.param("token"));
            if (who == null || !who.optString("type").equals(call.param("type"))) return refuse("Invalid " + call.param("type") + " token");
            JSONObject user = Store.find("users", "email", who.optString("email"));
            if (user == null) user = newStudent(call, who.optString("name"), who.optString("email"));
            else if ("false".equals(user.optString("verified"))) Store.issueOtp(user);
            return ok().put("appSpecificCode", "false".equals(user.optString("verified")) ? "otp" : "done")
                    .put("data", new JSONObject().put("token", Store.newToken(user)).put("user", Store.fields(user, "id", "name", "walletAddress", "ethAddress", "referURL")));
        });
        Backend.route("POST", "/api/v1/login", call -> {
            JSONObject user = Store.account("student", call.param("email"), call.param("password"));
            if (user == null) return refuse("Invalid email or password");
            return ok().put("data", new JSONObject().put("token", Store.newToken(user)).put("profile", Store.fields(user, PROFILE)));
        });
        Backend.route("POST", "/api/v1/otp/verify", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            if (!user.has("otp") || !user.optString("otp").equals(call.param("otp"))) return refuse("Invalid OTP");
            user.remove("otp");
            user.put("verified", "true");
            return ok();
        });
        Backend.route("POST", "/api/v1/otp/resend", call -> {
            JSONObject user = call.user();
            if (user == null) return refuse("Unauthenticated");
            Store.issueOtp(user);
            return ok();
        });
        Backend.route("POST", "/api/v1/password/forgot", call -> {
            JSONObject user = Store.find("users", "email", call.param("email"));
            if (user == null) return refuse("We can't find a user with that email address.");
            user.put("reset_code", Store.code());
            return ok();
        });
        Backend.route("POST", "/api/v1/password/reset", call -> {
            JSONObject user = Store.find("users", "email", call.param("email"));
            String password = call.param("password");
            if (user == null || !user.has("reset_code") || !user.optString("reset_code").equals(call.param("otp"))) {
                return refuse("Invalid verification code");
            }
            if (empty(password) || !password.equals(call.param("c_password"))) return refuse("The c password and password must match.");
            user.remove("reset_code");
            user.put("password", password);
            return ok();
        });
    }

    /** A new student account, unverified with an OTP issued, referred by the body's referredBy. */
    static JSONObject newStudent(Call call, String name, String email) throws Exception {
        String id = Store.nextId("users");
        JSONObject user = new JSONObject().put("id", id).put("role", "student").put("name", name).put("email", email)
                .put("mobile", "").put("profileUrl", "").put("cryptoBalance", "0").put("walletAddress", "").put("ethAddress", "")
                .put("referURL", "https://app.example/register?refer=" + id).put("referred_by", call.param("referredBy"))
                .put("deviceId", call.param("deviceId"));
        Store.issueOtp(user);
        Store.list("users").put(user);
        return user;
    }

    /** The keys RegisterActivity and LoginActivity read from data.profile. */
    static final String[] PROFILE = {"id", "name", "mobile", "email", "profileUrl", "cryptoBalance", "walletAddress", "ethAddress", "referURL"};

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
