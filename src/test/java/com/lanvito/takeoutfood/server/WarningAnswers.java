package com.lanvito.takeoutfood.server;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

/**
 * Test only: the stand-in's answer to the restaurant warning check (errorCode, message and its data,
 * the warnings), changed before the app reads it, for warnings the seed never gives.
 */
public final class WarningAnswers {
    private static final String PATH = "/LanvitoApi/Basic/restaurantWarning";

    private WarningAnswers() {
    }

    /** From now on each answer the stand-in gives goes through change first. */
    public static void change(BackendServer server, Consumer<JsonObject> change) throws Exception {
        Routes.around(server, PATH, given -> req -> {
            JsonObject out = given.handle(req);
            change.accept(out);
            return out;
        });
    }

    /** change's step that adds one more warning after those the stand-in gives. */
    public static Consumer<JsonObject> plus(int code, String desc) {
        return out -> out.getAsJsonArray("data").add(Json.object("waringCode", code, "waringDesc", desc));
    }
}
