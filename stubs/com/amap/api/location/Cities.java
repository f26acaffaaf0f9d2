// Stand-in for AMap location (com.amap.api:location 5.3.1), whose positioning service and reverse geocoding need
// AMap's servers: fixes come from the framework's LocationManager (which a Robolectric run sets), the city from
// android.location.Geocoder or else the backend stand-in's city list. Only the members this app calls.
package com.amap.api.location;

import android.location.Location;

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
import java.util.List;

/**
 * Reverse geocoding to a city without AMap's servers: the city of the backend stand-in's data
 * (seed.json "cities": cityName, cityCode, cityCenter "lng,lat", radiusKm) whose centre is nearest
 * to the fix and within its radius.
 */
final class Cities {
    static final String DATA = "com/lanvito/takeoutfood/server/seed.json";

    private static List<JsonObject> cities;

    private Cities() {
    }

    /** {name, code} of the city around the point, or null. */
    static synchronized String[] around(double latitude, double longitude) {
        if (cities == null) {
            cities = load();
        }
        String[] best = null;
        float bestDistance = Float.MAX_VALUE;
        for (JsonObject city : cities) {
            String[] lngLat = text(city, "cityCenter").split(",");
            if (lngLat.length != 2) {
                continue;
            }
            float[] distance = new float[1];
            try {
                Location.distanceBetween(latitude, longitude, Double.parseDouble(lngLat[1].trim()),
                        Double.parseDouble(lngLat[0].trim()), distance);
            } catch (NumberFormatException e) {
                continue;
            }
            JsonElement radius = city.get("radiusKm");
            double radiusMeters = (radius == null || radius.isJsonNull() ? 50 : radius.getAsDouble()) * 1000;
            if (distance[0] <= radiusMeters && distance[0] < bestDistance) {
                bestDistance = distance[0];
                best = new String[] {text(city, "cityName"), text(city, "cityCode")};
            }
        }
        return best;
    }

    private static List<JsonObject> load() {
        List<JsonObject> list = new ArrayList<>();
        try (InputStream in = open(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement all = JsonParser.parseReader(reader).getAsJsonObject().get("cities");
            if (all != null && all.isJsonArray()) {
                for (JsonElement e : all.getAsJsonArray()) {
                    list.add(e.getAsJsonObject());
                }
            }
        } catch (Exception ignored) {
            // no data: no city
        }
        return list;
    }

    private static InputStream open() throws Exception {
        InputStream in = Cities.class.getClassLoader().getResourceAsStream(DATA);
        return in != null ? in : new FileInputStream(new File("stubs", DATA));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
