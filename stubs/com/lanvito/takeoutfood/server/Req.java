/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * Req: one request as the app's api/ApiClient sends it. POST bodies arrive as the form field
 * "data" holding the JSON built by ApiClient.ParamsInterceptor (DES-encrypted when ENCRY_TYPE is
 * 1, with "sign"); the "data" header holds device, session, login token and city
 * (ApiClient.EncryptInterceptor); GET requests carry query parameters. Bodies the interceptor
 * could not turn into JSON (multipart uploads) arrive as they were built.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    public final String method;
    public final String path;
    /** Every parameter of the request: query, form fields and the decoded "data" JSON. */
    public final JsonObject params = new JsonObject();
    /** The decoded "data" header. */
    public JsonObject head = new JsonObject();
    /** Uploaded multipart files by part name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public boolean signChecked;
    public boolean signOk = true;
    final Store store;

    Req(String method, String path, Store store) {
        this.method = method;
        this.path = path;
        this.store = store;
    }

    static Req read(HttpExchange ex, Store store) throws IOException {
        Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), store);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            r.putForm(query);
        }
        String header = ex.getRequestHeaders().getFirst("data");
        if (header != null && !header.isEmpty()) {
            JsonObject h = decode(header);
            if (h != null) {
                r.head = h;
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                r.putMultipart(body, type);
            } else if (type.contains("json")) {
                r.putJson(new String(body, StandardCharsets.UTF_8));
            } else {
                r.putForm(new String(body, StandardCharsets.UTF_8));
            }
        }
        return r;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Plain JSON, or the DES text of it. */
    static JsonObject decode(String text) {
        JsonElement e = Json.parse(text);
        if (e == null) {
            try {
                e = Json.parse(Crypto.decryptDes(text));
            } catch (Exception ignored) {
                e = null;
            }
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private void putForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = urlDecode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : urlDecode(pair.substring(eq + 1));
            if ("data".equals(k)) {
                String plain = Json.parse(v) != null ? v : null;
                if (plain == null) {
                    try {
                        plain = Crypto.decryptDes(v);
                    } catch (Exception e) {
                        plain = null;
                    }
                }
                if (plain != null && Json.parse(plain) != null) {
                    checkSign(plain.trim());
                    putJson(plain);
                    continue;
                }
            }
            params.addProperty(k, v);
        }
    }

    private void putJson(String json) {
        JsonElement e = Json.parse(json);
        if (e != null && e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                params.add(en.getKey(), en.getValue());
            }
        }
    }

    /** ApiClient signs md5(json + salt) and then appends "sign" as the last key. */
    private void checkSign(String plain) {
        JsonElement e = Json.parse(plain);
        if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has("sign")) {
            return;
        }
        String sign = e.getAsJsonObject().get("sign").getAsString();
        String tail = ",\"sign\":\"" + sign + "\"}";
        String original = plain.endsWith(tail) ? plain.substring(0, plain.length() - tail.length()) + "}" : null;
        if (plain.equals("{\"sign\":\"" + sign + "\"}")) {
            original = "{}";
        }
        signChecked = true;
        signOk = original != null && Crypto.md5(original + Crypto.SIGN_SALT).equals(sign);
    }

    private void putMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) {
                continue;
            }
            String heads = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(heads);
            if (!m.find()) {
                continue;
            }
            String name = m.group(1);
            if (heads.contains("filename=")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- reading parameters ----

    /** The first non-empty value among the keys, from the parameters and then the header. */
    public String string(String... keys) {
        for (String k : keys) {
            String v = Json.string(params, k);
            if (v != null && !v.isEmpty() && !"null".equals(v)) {
                return v;
            }
        }
        for (String k : keys) {
            String v = Json.string(head, k);
            if (v != null && !v.isEmpty() && !"null".equals(v)) {
                return v;
            }
        }
        return null;
    }

    public String str(String def, String... keys) {
        String v = string(keys);
        return v == null ? def : v;
    }

    public int integer(int def, String... keys) {
        String v = string(keys);
        if (v == null) {
            return def;
        }
        try {
            return (int) Math.round(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double number(double def, String... keys) {
        String v = string(keys);
        if (v == null) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public JsonArray arr(String key) {
        return Json.arr(params, key);
    }

    public JsonObject obj(String key) {
        return Json.obj(params, key);
    }

    /** The signed-in user: by login token (header or body), else null. */
    public JsonObject user() {
        String token = string("login_token", "loginToken", "token");
        JsonObject u = store.userByToken(token);
        if (u == null) {
            u = store.userByToken(Json.string(head, "login_token"));
        }
        return u;
    }

    /** The user's location as "lng,lat": gLocation, else the header's. */
    public String location() {
        return string("gLocation", "location", "wLocation");
    }

    /** The city asked about: named in the body, else where gLocation lies, else the header's city. */
    public String cityId() {
        for (String k : new String[]{"city_id", "cityId", "pCity_id", "paymentCityId", "vCity_id"}) {
            String v = Json.string(params, k);
            if (v != null && !v.isEmpty() && !"0".equals(v) && !"null".equals(v)) {
                return v;
            }
        }
        JsonObject city = store.cityAt(location());
        if (city != null) {
            return Json.string(city, "cityId");
        }
        String h = Json.string(head, "city_id");
        return h == null || h.isEmpty() ? null : h;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params + " head=" + head;
    }
}
