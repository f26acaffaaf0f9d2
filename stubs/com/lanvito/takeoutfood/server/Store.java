/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * Store: all state, in memory, seeded from seed.json beside this class (cities, restaurants with
 * menus, categories, options and promotions, banners, set meals, shop goods, coupons, articles,
 * messages), plus what users do: accounts and login codes, carts, orders, addresses and
 * recipients, favourites, feedback, reviews and invoices.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {
    /** One signed-up user and everything they own. */
    public static class Account {
        public JsonObject user;
        public String password;
        public final List<JsonObject> addresses = new ArrayList<>();
        public final Set<String> favourites = new LinkedHashSet<>();
        /** branchId to cart lines (Food-shaped, with cartId and count). */
        public final Map<String, List<JsonObject>> carts = new LinkedHashMap<>();
        public final List<JsonObject> orders = new ArrayList<>();
        public final List<JsonObject> invoices = new ArrayList<>();
        public final List<JsonObject> memos = new ArrayList<>();
        /** Coupons held (CouponModel/PromoModel shaped, with promoCodeId). */
        public final List<JsonObject> coupons = new ArrayList<>();
        /** Vouchers held (Coupon shaped). */
        public final List<JsonObject> vouchers = new ArrayList<>();
        public final Set<Integer> readMessages = new LinkedHashSet<>();
        public final Set<Integer> deletedMessages = new LinkedHashSet<>();
        public final List<JsonObject> feedback = new ArrayList<>();

        public String id() {
            return Json.string(user, "customerId");
        }
    }

    public final JsonObject seed;
    public final String baseUrl;
    public final List<JsonObject> cities;
    public final List<JsonObject> restaurants;
    private final Map<String, JsonObject> restByBranch = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** phone to the code last issued. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, List<JsonObject>> reviews = new HashMap<>();
    public final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();

    public Store(JsonObject seed, String baseUrl) {
        this.baseUrl = baseUrl;
        this.seed = Json.parse(seed.toString().replace("${base}", baseUrl.replaceAll("/$", ""))).getAsJsonObject();
        cities = Json.objects(this.seed.getAsJsonArray("cities"));
        restaurants = Json.objects(this.seed.getAsJsonArray("restaurants"));
        for (JsonObject r : restaurants) {
            restByBranch.put(Json.string(r, "branchId"), r);
        }
        JsonObject seller = shopSeller();
        if (seller != null) {
            restByBranch.put(Json.string(seller, "branchId"), seller);
        }
        for (JsonObject rv : Json.objects(arr("reviews"))) {
            reviews.computeIfAbsent(Json.string(rv, "branchId"), k -> new ArrayList<>()).add(rv);
        }
        for (JsonObject u : Json.objects(arr("users"))) {
            Account a = new Account();
            a.user = Json.copy(u);
            a.password = Json.string(u, "password");
            a.user.remove("password");
            for (JsonObject ad : Json.objects(Json.arr(u, "addresses"))) {
                a.addresses.add(Json.copy(ad));
            }
            a.user.remove("addresses");
            accounts.put(a.id(), a);
        }
    }

    /** The online shop as a seller whose "menu" is the shop's products, so carts and orders work alike. */
    private JsonObject shopSeller() {
        JsonObject shop = Json.obj(seed, "shop");
        JsonObject seller = Json.copy(Json.obj(shop, "seller"));
        if (seller == null) {
            return null;
        }
        Map<String, JsonArray> byCat = new LinkedHashMap<>();
        for (JsonObject p : Json.objects(Json.arr(shop, "products"))) {
            double price = Json.number(p, "itemPrice", 0);
            double promo = Json.number(p, "promotionPrice", price);
            byCat.computeIfAbsent(Json.string(p, "categoryId"), k -> new JsonArray()).add(Json.object("itemId", Json.string(p, "itemId"),
                    "itemName", Json.string(p, "itemName"), "nameCn", Json.string(p, "itemName"), "itemPrice", price, "originalPrice", price,
                    "isPromotion", promo < price ? 1 : 0, "promotionPrice", promo < price ? promo : 0, "images", Json.array(Json.string(p, "picture")),
                    "categoryId", Json.string(p, "categoryId"), "status", 0, "minQuantity", 1, "maxQuantity", 99, "optionFlg", 0,
                    "itemType", Json.string(p, "itemType"), "foodSpecsAll", Json.arr(p, "foodSpecsAll"), "description", Json.string(p, "itemName"),
                    "require", new JsonArray(), "optional", new JsonArray(), "boxPrice", 0));
        }
        JsonArray cats = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byCat.entrySet()) {
            cats.add(Json.object("categoryId", e.getKey(), "categoryName", e.getKey(), "foods", e.getValue()));
        }
        seller.add("itemsCategory", cats);
        return seller;
    }

    /** Reads seed.json: from the path in system property lanvito.seed, else beside this class. */
    public static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("lanvito.seed");
        byte[] bytes;
        if (path != null && !path.isEmpty()) {
            bytes = Files.readAllBytes(Paths.get(path));
        } else {
            InputStream in = Store.class.getResourceAsStream("seed.json");
            if (in == null) {
                java.nio.file.Path p = Paths.get("stubs/com/lanvito/takeoutfood/server/seed.json");
                if (!Files.exists(p)) {
                    p = Paths.get(System.getProperty("user.dir"), "stubs/com/lanvito/takeoutfood/server/seed.json");
                }
                bytes = Files.readAllBytes(p);
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                bytes = out.toByteArray();
            }
        }
        return Json.parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public JsonArray arr(String key) {
        JsonArray a = Json.arr(seed, key);
        return a;
    }

    public JsonArray inCity(Req r, String key) {
        return inCity(r, arr(key));
    }

    /** Seed entries of the request's city (entries without a city are everywhere), without their cityId. */
    public JsonArray inCity(Req r, JsonArray entries) {
        String cityId = r.cityId();
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(entries)) {
            String c = Json.string(o, "cityId");
            if (c == null || cityId == null || c.equals(cityId)) {
                JsonObject copy = Json.copy(o);
                copy.remove("cityId");
                out.add(copy);
            }
        }
        return out;
    }

    public JsonObject cfg(String key) {
        JsonObject o = Json.obj(seed, key);
        return o == null ? new JsonObject() : o;
    }

    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    // ---- accounts ----

    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = tokens.get(token);
        Account a = id == null ? null : accounts.get(id);
        return a == null ? null : a.user;
    }

    public Account account(JsonObject user) {
        return user == null ? null : accounts.get(Json.string(user, "customerId"));
    }

    private final Map<String, Account> guests = new HashMap<>();

    /** A guest's cart holder, by device id, for carts filled before login. */
    public Account guest(String deviceId) {
        String key = deviceId == null ? "" : deviceId;
        return guests.computeIfAbsent(key, k -> {
            Account a = new Account();
            a.user = Json.object("customerId", "");
            return a;
        });
    }

    public Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone != null && phone.equals(Json.string(a.user, "mobile"))) {
                return a;
            }
        }
        return null;
    }

    public Account signUp(String phone, String regionsCode) {
        Account a = new Account();
        String id = String.valueOf(ids.incrementAndGet() + 200000);
        a.user = Json.object("customerId", id, "fullName", "", "mobile", phone, "mail", "", "avatar", "",
                "regionsCode", regionsCode == null ? "+86" : regionsCode, "foodSet", "", "restSet", "",
                "orderNotify", Json.array(), "address", Json.array(), "restMemo", Json.array());
        accounts.put(id, a);
        return a;
    }

    public String issueToken(Account a) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        tokens.put(sb.toString(), a.id());
        return sb.toString();
    }

    public void revoke(Account a) {
        tokens.values().removeIf(v -> v.equals(a.id()));
    }

    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    // ---- places ----

    public JsonObject restaurant(String branchId) {
        return branchId == null ? null : restByBranch.get(branchId);
    }

    public JsonObject city(String cityId) {
        for (JsonObject c : cities) {
            if (Json.string(c, "cityId").equals(cityId) || Json.string(c, "cityCode", "").equals(cityId)) {
                return c;
            }
        }
        return null;
    }

    /** The city whose centre is nearest the location, within its delivery radius. */
    public JsonObject cityAt(String location) {
        double[] ll = lngLat(location);
        if (ll == null) {
            return null;
        }
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject c : cities) {
            double km = distanceKm(ll, lngLat(Json.string(c, "cityCenter")));
            if (km < bestKm && km <= Json.number(c, "radiusKm", 60)) {
                best = c;
                bestKm = km;
            }
        }
        return best;
    }

    public static double[] lngLat(String location) {
        if (location == null) {
            return null;
        }
        String[] parts = location.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static double distanceKm(double[] a, double[] b) {
        if (a == null || b == null) {
            return Double.MAX_VALUE;
        }
        double r = 6371.0;
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** Distance in metres from the location to the restaurant, -1 when unknown. */
    public double distanceM(JsonObject rest, String location) {
        double km = distanceKm(lngLat(location), lngLat(Json.string(rest, "ampLocation")));
        return km == Double.MAX_VALUE ? -1 : Math.round(km * 1000);
    }

    /** A seed promotion by its id, or null. */
    public JsonObject promotion(String promoId) {
        for (JsonObject p : Json.objects(arr("promotions"))) {
            if (Json.string(p, "promoId").equals(promoId)) {
                return p;
            }
        }
        return null;
    }

    /** Every food of a restaurant, across its menu categories. */
    public List<JsonObject> foods(JsonObject rest) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cat : Json.objects(Json.arr(rest, "itemsCategory"))) {
            for (JsonObject f : Json.objects(Json.arr(cat, "foods"))) {
                out.add(f);
            }
        }
        // The drinks menu (the restaurant page's drinks tab) is sold under the same branch.
        for (JsonObject cat : Json.objects(Json.arr(rest, "drinkCategories"))) {
            out.addAll(Json.objects(Json.arr(cat, "foods")));
        }
        return out;
    }

    public JsonObject food(JsonObject rest, String itemId) {
        if (rest == null || itemId == null) {
            return null;
        }
        for (JsonObject f : foods(rest)) {
            if (itemId.equals(Json.string(f, "itemId"))) {
                return f;
            }
        }
        return null;
    }

    public JsonObject findFood(String itemId) {
        for (JsonObject r : restaurants) {
            JsonObject f = food(r, itemId);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    public JsonObject setMeal(String id) {
        for (JsonObject m : Json.objects(arr("setMeals"))) {
            if (Json.string(m, "setMealId").equals(id)) {
                return m;
            }
        }
        return null;
    }

    public JsonObject product(String itemId) {
        for (JsonObject p : Json.objects(Json.arr(cfg("shop"), "products"))) {
            if (Json.string(p, "itemId").equals(itemId)) {
                return p;
            }
        }
        return null;
    }

    public static boolean matches(String text, String kw) {
        return kw == null || kw.isEmpty() || (text != null && text.toLowerCase().contains(kw.toLowerCase()));
    }
}
