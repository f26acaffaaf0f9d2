/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * Views: shapes shared by several handlers (a restaurant in a list, its promotions, a cart), with
 * what is computed: open or closed by its hours, distance from the user, cart totals.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.List;

public final class Views {
    private Views() {
    }

    /**
     * "01" open now, "02" closed now but taking orders ahead (preOrderFlag), "03" closed, from openTimes like
     * "10:00-21:30"; a restaurant on its rest day (seed "resting": 1) is closed whatever its hours.
     */
    public static String status(JsonObject rest) {
        LocalTime now = LocalTime.now().withSecond(0).withNano(0);
        for (JsonElement e : Json.integer(rest, "resting", 0) == 1 ? new JsonArray() : Json.arr(rest, "openTimes")) {
            String[] span = e.getAsString().split("-");
            if (span.length == 2) {
                try {
                    LocalTime from = LocalTime.parse(span[0].trim());
                    LocalTime to = LocalTime.parse(span[1].trim());
                    if (!now.isBefore(from) && !now.isAfter(to)) {
                        return "01";
                    }
                } catch (RuntimeException ignored) {
                    return "01";
                }
            }
        }
        return Json.integer(rest, "preOrderFlag", 0) == 1 ? "02" : "03"; // closed now: resting (orders ahead) or closed
    }

    /** Promotions (ActiviteResp.Activite) of a restaurant, from the seed. */
    public static JsonArray promotions(Store store, JsonObject rest) {
        JsonArray out = new JsonArray();
        String restId = Json.string(rest, "restId");
        for (JsonObject p : Json.objects(store.arr("promotions"))) {
            for (JsonElement id : Json.arr(p, "restIds")) {
                if (id.getAsString().equals(restId)) {
                    JsonObject a = Json.copy(p);
                    a.remove("giftItems");
                    a.remove("costValue");
                    out.add(a);
                    break;
                }
            }
        }
        return out;
    }

    /** A restaurant as lists show it: no menu, with distance, status and favourite flag. */
    public static JsonObject summary(Store store, JsonObject rest, String location, Store.Account account) {
        JsonObject r = Json.copy(rest);
        r.remove("itemsCategory");
        r.remove("drinkCategories");
        double m = store.distanceM(rest, location);
        r.addProperty("distance", m < 0 ? 0 : m);
        r.addProperty("status", status(rest));
        r.addProperty("fav", account != null && account.favourites.contains(Json.string(rest, "branchId")) ? 1 : 0);
        r.addProperty("currentTime", System.currentTimeMillis());
        JsonArray promoFoods = new JsonArray();
        for (JsonObject f : store.foods(rest)) {
            if (Json.integer(f, "isPromotion", 0) == 1) {
                promoFoods.add(f);
            }
        }
        r.add("promotions", promoFoods);
        JsonArray descr = new JsonArray();
        for (JsonObject p : Json.objects(promotions(store, rest))) {
            descr.add(Json.object("promoId", Json.string(p, "promoId"), "promoName", Json.string(p, "promoName"), "descript", Json.string(p, "descript"),
                    "strategyImgSrc", Json.string(p, "strategyImgSrc"), "strategyType", Json.string(p, "strategyType")));
        }
        r.add("promoBranchDescript", descr);
        r.remove("cityId");
        r.addProperty("generalStore", generalStore(store, rest));
        return r;
    }

    /** The set-meal list rows' tag: how many of the merchant's branches serving this menu take its set meals (none when it sells none). */
    static String generalStore(Store store, JsonObject rest) {
        boolean sells = false;
        for (JsonObject m : Json.objects(store.arr("setMeals"))) {
            sells |= Json.string(rest, "branchId").equals(Json.string(m, "branchId"));
        }
        int branches = 0;
        for (JsonObject b : store.restaurants) {
            if (Json.string(b, "restId").equals(Json.string(rest, "restId")) && Json.string(b, "foodMenuId").equals(Json.string(rest, "foodMenuId"))) {
                branches++;
            }
        }
        return sells ? branches + "家门店可用" : "";
    }

    /** Unit price of a cart line: base (or promotion) price plus chosen garnishes. */
    public static double unitPrice(JsonObject line) {
        double base = Json.integer(line, "isPromotion", 0) == 1 && Json.number(line, "promotionPrice", 0) > 0
                ? Json.number(line, "promotionPrice", 0) : Json.number(line, "itemPrice", 0);
        return base + garnishTotal(Json.arr(line, "selectedGarnishs"));
    }

    /** A cart line at its original price (with its options), struck through beside the line at its sale price. */
    static double originalTotal(JsonObject line) {
        return Json.money((Json.number(line, "itemPrice", 0) + garnishTotal(Json.arr(line, "selectedGarnishs"))) * Json.integer(line, "count", 0));
    }

    static double garnishTotal(JsonArray garnishes) {
        double sum = 0;
        for (JsonObject g : Json.objects(garnishes)) {
            int n = Math.max(1, Json.integer(g, "garnishCount", 1));
            sum += Json.number(g, "garnishPrice", 0) * n;
            sum += garnishTotal(Json.arr(g, "garnish")) + garnishTotal(Json.arr(g, "garnishes"));
        }
        return sum;
    }

    /** Goods total of a list of cart lines. */
    public static double goods(List<JsonObject> lines) {
        double sum = 0;
        for (JsonObject l : lines) {
            sum += unitPrice(l) * Json.integer(l, "count", 0);
        }
        return Json.money(sum);
    }

    public static double boxes(List<JsonObject> lines) {
        double sum = 0;
        for (JsonObject l : lines) {
            sum += Json.number(l, "boxPrice", 0) * Json.integer(l, "count", 0);
        }
        return Json.money(sum);
    }

    /** The Cart bean of one restaurant for a user, with its totals. */
    public static JsonObject cart(Store store, Store.Account account, String branchId) {
        JsonObject rest = store.restaurant(branchId);
        List<JsonObject> lines = account == null ? new java.util.ArrayList<>()
                : account.carts.getOrDefault(branchId, new java.util.ArrayList<>());
        JsonArray foods = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject f = Json.copy(l);
            f.addProperty("totalPrice", Json.money(unitPrice(l) * Json.integer(l, "count", 0)));
            f.addProperty("cartOrgItemPrice", unitPrice(l));
            foods.add(f);
        }
        double goods = goods(lines);
        double box = boxes(lines);
        double minCharge = rest == null ? 0 : Json.number(rest, "minCharge", 0);
        double fee = rest == null || lines.isEmpty() ? 0 : Json.number(rest, "deliveryFee", 0);
        double pack = rest == null || lines.isEmpty() ? 0 : Json.number(rest, "orderPackageFee", 0);
        JsonObject c = Json.object("customerId", account == null ? "" : account.id(), "branchType", rest == null ? 0 : Json.integer(rest, "branchType", 0),
                "branchId", branchId, "restName", rest == null ? "" : Json.string(rest, "rest"), "branchName", rest == null ? "" : Json.string(rest, "branch"),
                "minConsumption", minCharge, "totalPrice", goods, "deliveryFee", fee, "foods", foods,
                "deliveryTime", rest == null ? "" : String.valueOf(Json.integer(rest, "deliveryTime", 30)), "showFlag", 1,
                "banlance", Json.money(Math.max(0, minCharge - goods)), "dealPrice", Json.money(goods + box + pack + fee),
                "cartType", 1, "autoDistr", rest == null ? 1 : Json.integer(rest, "autoDistr", 1), "happyHour", 0, "noFapiao", 0,
                "crossRiver", 0, "order_package_fee", pack, "total_box_price", box, "package_fee_type", 1,
                "preferential", rest == null ? new JsonArray() : promotions(store, rest), "errorItems", new JsonArray(),
                "branchStatus", rest == null ? "01" : status(rest), "csrBranchId", branchId);
        return c;
    }
}
