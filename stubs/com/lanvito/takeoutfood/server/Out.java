/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * Out: the response envelope of bean/resp/BaseResp (errorCode 0 is success, message, session_id)
 * plus "data".
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonObject;

public final class Out {
    public static final int ERROR = 1;
    public static final int NOT_LOGGED_IN = 401;

    private Out() {
    }

    public static JsonObject ok(Object data) {
        JsonObject o = Json.object("errorCode", 0, "message", "success");
        if (data != null) {
            o.add("data", Json.element(data));
        }
        return o;
    }

    public static JsonObject ok() {
        return ok(null);
    }

    /** A list with nothing in it: no data, which the app's lists read as their empty state, and the message they show. */
    public static JsonObject none(String message) {
        return Json.object("errorCode", 0, "message", message);
    }

    public static JsonObject fail(int code, String message) {
        return Json.object("errorCode", code, "message", message);
    }

    public static JsonObject fail(String message) {
        return fail(ERROR, message);
    }

    public static JsonObject needLogin() {
        return fail(NOT_LOGGED_IN, "Please log in first");
    }
}
