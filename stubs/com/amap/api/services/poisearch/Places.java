// Replacement for AMap search (com.amap.api:search 7.9.0), whose place search needs AMap's servers: it searches a
// small place list held by the backend stand-in's data (seed.json). Only the members this app calls.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The place list: the data file's "places" (poiId, title, snippet, location "lng,lat", cityCode,
 * cityName), its restaurants (name and address), its users' addresses and its city centres.
 */
final class Places {
    static final String DATA = "com/lanvito/takeoutfood/server/seed.json";

    private static List<PoiItem> places;

    private Places() {
    }

    /**
     * Unlike AMap, whose place search asks its servers on each search, the list here is read once
     * and kept for the life of the process; if the data file cannot be opened or parsed, the empty
     * list is kept instead, so a search finds nothing and later calls never read the file again.
     */
    static synchronized List<PoiItem> all() {
        if (places == null) {
            places = load();
        }
        return places;
    }

    private static List<PoiItem> load() {
        List<PoiItem> list = new ArrayList<>();
        JsonObject data = read();
        if (data == null) {
            return list;
        }
        Map<String, JsonObject> cities = new HashMap<>();
        for (JsonElement e : array(data, "cities")) {
            JsonObject city = e.getAsJsonObject();
            cities.put(text(city, "cityId"), city);
        }
        for (JsonElement e : array(data, "places")) {
            JsonObject p = e.getAsJsonObject();
            add(list, text(p, "poiId"), text(p, "location"), text(p, "title"), text(p, "snippet"),
                    text(p, "cityCode"), text(p, "cityName"));
        }
        for (JsonElement e : array(data, "restaurants")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject city = cities.get(text(r, "cityId"));
            add(list, "R" + text(r, "branchId"), text(r, "location"), text(r, "branch"), text(r, "address"),
                    city == null ? "" : text(city, "cityCode"), city == null ? "" : text(city, "cityName"));
        }
        for (JsonElement u : array(data, "users")) {
            for (JsonElement e : array(u.getAsJsonObject(), "addresses")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject city = cities.get(text(a, "cityId"));
                add(list, "A" + text(a, "addrId"), text(a, "location"), text(a, "addrRoad"), text(a, "detailAddress"),
                        city == null ? "" : text(city, "cityCode"), text(a, "city"));
            }
        }
        for (JsonObject city : cities.values()) {
            add(list, "C" + text(city, "cityId"), text(city, "cityCenter"), text(city, "cityName"), text(city, "sCityName"),
                    text(city, "cityCode"), text(city, "cityName"));
        }
        return list;
    }

    private static void add(List<PoiItem> list, String id, String location, String title, String snippet,
                            String cityCode, String cityName) {
        String[] lngLat = location.split(",");
        if (lngLat.length != 2 || title.isEmpty()) {
            return;
        }
        try {
            PoiItem item = new PoiItem(id, new LatLonPoint(Double.parseDouble(lngLat[1].trim()),
                    Double.parseDouble(lngLat[0].trim())), title, snippet);
            item.setCityCode(cityCode);
            item.setCityName(cityName);
            list.add(item);
        } catch (NumberFormatException ignored) {
            // a place without a position cannot be found by position or shown on the map
        }
    }

    private static JsonObject read() {
        try (InputStream in = open(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static InputStream open() throws Exception {
        InputStream in = Places.class.getClassLoader().getResourceAsStream(DATA);
        return in != null ? in : new FileInputStream(new File("stubs", DATA));
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
