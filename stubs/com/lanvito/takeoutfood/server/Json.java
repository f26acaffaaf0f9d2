/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * Json: JSON helpers used by the stand-in's handlers (Gson trees).
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** Builds an object from key, value pairs. */
    public static JsonObject object(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add(String.valueOf(kv[i]), element(kv[i + 1]));
        }
        return o;
    }

    public static JsonArray array(Object... items) {
        JsonArray a = new JsonArray();
        for (Object it : items) {
            a.add(element(it));
        }
        return a;
    }

    public static JsonArray list(Collection<? extends Object> items) {
        JsonArray a = new JsonArray();
        for (Object it : items) {
            a.add(element(it));
        }
        return a;
    }

    public static JsonElement element(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            return list((Collection<?>) v);
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), element(e.getValue()));
            }
            return o;
        }
        return GSON.toJsonTree(v);
    }

    public static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    public static String string(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String string(JsonObject o, String key, String def) {
        String v = string(o, key);
        return v == null ? def : v;
    }

    public static double number(JsonObject o, String key, double def) {
        String v = string(o, key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int integer(JsonObject o, String key, int def) {
        return (int) Math.round(number(o, key, def));
    }

    public static JsonArray arr(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return new JsonArray();
        }
        JsonElement e = o.get(key);
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        if (e.isJsonPrimitive()) {
            JsonElement p = parse(e.getAsString());
            if (p != null && p.isJsonArray()) {
                return p.getAsJsonArray();
            }
        }
        return new JsonArray();
    }

    public static JsonObject obj(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        if (e.isJsonPrimitive()) {
            JsonElement p = parse(e.getAsString());
            if (p != null && p.isJsonObject()) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonElement parse(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        if (!(t.startsWith("{") || t.startsWith("["))) {
            return null;
        }
        try {
            return JsonParser.parseString(t);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** Money rounded to two places, as the app shows it. */
    public static double money(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
