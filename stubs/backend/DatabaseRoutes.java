package backend;

/**
 * Part of the backend replacement: the realtime database over HTTP, for every path ending in .json
 * (GET reads; the app sends no other request there, and the Firebase stand-ins write to the tree).
 */
public class DatabaseRoutes {

    public static void register() {
        String json = "(.*)\\.json";
        // Only GET is routed here, so a PUT, PATCH or DELETE on a .json path gets the 404 refusal,
        // unlike the Firebase Realtime Database REST API, which writes with them.
        Backend.route("GET", json, call -> RealtimeDb.json(call.group(1)));
    }
}
