/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * StartHandler: what the app asks at start (SplashActivity, MainActivity): cities, POI search
 * settings, share and app configuration, version check with the APK it serves, launch dialog,
 * launch adverts and home adverts, city check, weather and push registration.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StartHandler {
    private final Store store;
    private final BackendServer server;

    StartHandler(Store store, BackendServer server) {
        this.store = store;
        this.server = server;
    }

    void register(Router r) {
        r.on("/LanvitoApi/Basic/getNewCityList", this::cities);
        r.on("/LanvitoApi/Basic/poiParam", req -> Out.ok(store.cfg("poi")));
        r.on("/LanvitoApi/Basic/getConfigInfo", req -> Out.ok(store.cfg("config")));
        r.on("/LanvitoApi/Basic/checkVersion", this::checkVersion);
        r.on("/LanvitoApi/Basic/checkCity", this::checkCity);
        r.on("/LanvitoApi/preferential/dialog", this::dialog);
        r.on("/LanvitoApi/Basic/getFiveLaunchAds", this::launchAds);
        r.on("/LanvitoApi/Preferential/getHomeAdList", req -> Out.ok(store.inCity(req, "homeAds")));
        r.on("/LanvitoApi/Preferential/getOrderAdList", this::orderAds);
        r.on("/LanvitoApi/Basic/getGuidWeather", this::weather);
    }

    /** Cities grouped by index letter, as NewCityResp. */
    private JsonObject cities(Req r) {
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject c : store.cities) {
            JsonObject city = Json.copy(c);
            city.remove("radiusKm");
            groups.computeIfAbsent(Json.string(c, "section", "#"), k -> new JsonArray()).add(city);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            data.add(Json.object("section", e.getKey(), "list", e.getValue()));
        }
        return Out.ok(data);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Compares the app's version (header "version") with the newest one; the APK is served here. */
    private JsonObject checkVersion(Req r) throws Exception {
        JsonObject up = store.cfg("upgrade");
        String newest = Json.string(up, "newestVersion", "1.0.0");
        String current = Json.string(r.head, "version");
        if (current == null || current.isEmpty() || "null".equals(current)) {
            current = r.string("version");
        }
        boolean older = current != null && !current.isEmpty() && compareVersions(current, newest) < 0;
        String sign = Crypto.md5Bytes(server.apk());
        return Out.ok(Json.object("prompt", Json.string(up, "prompt"), "isForce", Json.integer(up, "isForce", 0), "dayTip", Json.integer(up, "dayTip", 1),
                "downloadUrl", server.url().replaceAll("/$", "") + Json.string(up, "downloadPath"), "apkSign", sign,
                "needUpgrade", older ? "1" : "0", "remindTitle", Json.string(up, "remindTitle"), "buttonTitle", Json.string(up, "buttonTitle"),
                "promptButton", older ? 1 : 0, "newestVersion", newest));
    }

    /** Whether the location lies in a city that delivers. */
    private JsonObject checkCity(Req r) {
        JsonObject city = store.cityAt(r.location());
        if (city == null) {
            return Out.ok(Json.object("isTakeOutArea", 0));
        }
        return Out.ok(Json.object("isTakeOutArea", Json.integer(city, "takeoutStatus", 0), "cityCenter", Json.string(city, "cityCenter"),
                "cityCode", Json.string(city, "cityCode"), "cityName", Json.string(city, "cityName"), "csrPhone", Json.string(city, "csrPhone"),
                "takeoutStatus", Json.integer(city, "takeoutStatus", 0), "showIosAppEvaluateAlert", 0, "cityId", Json.integer(city, "cityId", 0)));
    }

    /** The launch dialog; needLogin entries only for a signed-in user. */
    private JsonObject dialog(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(store.inCity(r, "dialogs"))) {
            if (Json.integer(o, "needLogin", 0) == 1 && r.user() == null) {
                continue;
            }
            out.add(o);
        }
        return Out.ok(out);
    }

    private JsonObject launchAds(Req r) {
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject o : Json.objects(store.inCity(r, "launchAds"))) {
            ads.add(o);
        }
        return Out.ok(ads);
    }

    private JsonObject orderAds(Req r) {
        int type = r.integer(0, "ad_type");
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(store.inCity(r, "homeAds"))) {
            if (type == 0 || Json.integer(o, "position", 0) == type) {
                out.add(o);
            }
        }
        return Out.ok(out);
    }

    private JsonObject weather(Req r) {
        JsonObject w = store.cfg("weather");
        JsonObject city = store.cityAt(r.location());
        return Out.ok(Json.object("weatherType", Json.string(w, "weatherType"), "worning",
                city == null ? "" : Json.string(w, "worning", "")));
    }
}
