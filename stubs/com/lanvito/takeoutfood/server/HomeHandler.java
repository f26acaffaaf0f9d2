/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * HomeHandler: the home tab and search: banners, showcases, the paged restaurant list with its
 * filters (near 0, free delivery 1, discount 2) and sorts (discount 0, nearest 1, rating 2, price
 * up 4, price down 5), restaurant and food search, suggestions, hot words, promotion items and the
 * restaurant warnings shown before opening one.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeHandler {
    static final int PAGE = 10;
    private final Store store;

    HomeHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("/LanvitoApi/Basic/getBannerList", req -> Out.ok(store.inCity(req, "banners")));
        r.on("/LanvitoApi/Basic/getShowCase", req -> Out.ok(Json.object("showCase", store.inCity(req, "showCase"), "showForm", 1)));
        r.on("/LanvitoApi/Basic/getRestaurantList", this::restaurantList);
        r.on("/LanvitoApi/Basic/getPmsRestaurantList", this::restaurantList);
        r.on("/LanvitoApi/Basic/searchFood", this::searchFood);
        r.on("/LanvitoApi/Basic/getSuggest", this::suggest);
        r.on("/LanvitoApi/Basic/getHotSearchWord", this::hotWords);
        r.on("/LanvitoApi/Basic/getPromotionItems", this::promotionItems);
        r.on("/LanvitoApi/Basic/restaurantWarning", this::warning);
        r.on("/LanvitoApi/Order/getRestaurantStatu", this::available);
    }

    /** Restaurants of the user's city, or those named in restaurant_ids. */
    List<JsonObject> candidates(Req r) {
        String ids = r.string("restaurant_ids", "restaurantIDs", "restaurantIds");
        List<JsonObject> out = new ArrayList<>();
        if (ids != null) {
            Set<String> wanted = new HashSet<>(Arrays.asList(ids.replaceAll("[\\[\\]\" ]", "").split(",")));
            for (JsonObject rest : store.restaurants) {
                if (wanted.contains(Json.string(rest, "branchId")) || wanted.contains(Json.string(rest, "restId"))) {
                    out.add(rest);
                }
            }
            return out;
        }
        String cityId = r.cityId();
        for (JsonObject rest : store.restaurants) {
            if (cityId == null || cityId.equals(Json.string(rest, "cityId"))) {
                out.add(rest);
            }
        }
        return out;
    }

    static boolean restaurantMatches(Store store, JsonObject rest, String kw) {
        if (kw == null || kw.isEmpty()) {
            return true;
        }
        if (Store.matches(Json.string(rest, "rest"), kw) || Store.matches(Json.string(rest, "branchEn"), kw) || Store.matches(Json.string(rest, "cuisine"), kw)
                || Store.matches(Json.string(rest, "cuisineEn"), kw)) {
            return true;
        }
        for (JsonObject f : store.foods(rest)) {
            if (Store.matches(Json.string(f, "itemName"), kw) || Store.matches(Json.string(f, "nameEn"), kw)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject restaurantList(Req r) {
        String location = r.location();
        Store.Account account = store.account(r.user());
        String kw = r.string("keyword", "kw");
        Set<String> screen = new HashSet<>(Arrays.asList(r.str("", "screen").split(",")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rest : candidates(r)) {
            if (!restaurantMatches(store, rest, kw)) {
                continue;
            }
            JsonObject s = Views.summary(store, rest, location, account);
            double dist = Json.number(s, "distance", 0);
            if (screen.contains("0") && dist > 3000) {
                continue;
            }
            if (screen.contains("1") && Json.number(rest, "deliveryFee", 0) > 0) {
                continue;
            }
            if (screen.contains("2") && Json.integer(rest, "promotionFlg", 0) != 1) {
                continue;
            }
            list.add(s);
        }
        if (list.isEmpty()) {
            // Nothing matches: no data, the lists' empty state (the search screens show it on an error code).
            return Out.fail(kw != null && !kw.isEmpty() ? "No restaurant or dish matches " + kw
                    : r.string("screen") != null ? "No restaurant matches the chosen filter" : "No restaurant delivers here yet");
        }
        String sort = r.str("", "sort");
        Comparator<JsonObject> open = Comparator.comparing(o -> "01".equals(Json.string(o, "status")) ? 0 : 1);
        Comparator<JsonObject> by;
        switch (sort) {
            case "0":
                by = Comparator.comparing(o -> -Json.integer(o, "promotionFlg", 0));
                break;
            case "2":
                by = Comparator.comparing(o -> -Json.number(o, "restaurantScore", 0));
                break;
            case "4":
                by = Comparator.comparing(o -> Json.number(o, "personConsume", 0));
                break;
            case "5":
                by = Comparator.comparing(o -> -Json.number(o, "personConsume", 0));
                break;
            default:
                by = Comparator.comparing(o -> Json.number(o, "distance", 0));
        }
        list.sort(open.thenComparing(by));
        int size = Math.max(1, r.integer(PAGE, "size", "limit"));
        int page = Math.max(0, r.integer(0, "offset"));
        JsonArray rests = new JsonArray();
        for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
            rests.add(list.get(i));
        }
        JsonObject address = null;
        if (account != null && location != null) {
            for (JsonObject a : account.addresses) {
                if (location.equals(Json.string(a, "location"))) {
                    address = a;
                }
            }
        }
        JsonObject data = Json.object("x", 0, "y", 0, "adv", new JsonArray(), "rests", rests, "online", new JsonArray(), "happyHour", 0);
        if (address != null) {
            data.add("address", address);
        }
        return Out.ok(data);
    }

    /** SearchFood rows: foods of one restaurant (branchId) or of the city, matching keyword. */
    private JsonObject searchFood(Req r) {
        String kw = r.string("keyword", "kw", "keyWord");
        String branchId = r.string("branchId");
        JsonArray out = new JsonArray();
        List<JsonObject> rests = branchId != null && store.restaurant(branchId) != null
                ? java.util.Collections.singletonList(store.restaurant(branchId)) : candidates(r);
        for (JsonObject rest : rests) {
            for (JsonObject cat : Json.objects(Json.arr(rest, "itemsCategory"))) {
                for (JsonObject f : Json.objects(Json.arr(cat, "foods"))) {
                    if (!(Store.matches(Json.string(f, "itemName"), kw) || Store.matches(Json.string(f, "nameEn"), kw))) {
                        continue;
                    }
                    out.add(Json.object("itemId", Json.string(f, "itemId"), "restId", Json.string(rest, "restId"), "branchId", Json.string(rest, "branchId"),
                            "itemPrice", Json.number(f, "itemPrice", 0), "itemName", Json.string(f, "itemName"), "itemMemo", Json.string(f, "itemMemo", ""),
                            "nameCh", Json.string(f, "nameCn"), "nameEn", Json.string(f, "nameEn"), "categoryId", Json.string(cat, "categoryId"),
                            "categoryName", Json.string(cat, "categoryName"), "desc", Json.string(f, "description"), "imagepath",
                            Json.arr(f, "images").size() > 0 ? Json.arr(f, "images").get(0).getAsString() : "", "images", Json.arr(f, "images"),
                            "require", Json.arr(f, "require"), "optional", Json.arr(f, "optional"), "status", String.valueOf(Json.integer(f, "status", 0)),
                            "supplyTime", Json.string(f, "supplyTime"), "optionFlg", Json.integer(f, "optionFlg", 0), "stockFlg", 0, "nonSupplyTime", 0,
                            "isPromotion", Json.integer(f, "isPromotion", 0), "promotionPrice", Json.number(f, "promotionPrice", 0),
                            "minQuantity", Json.integer(f, "minQuantity", 1), "lowPrice", Json.number(f, "lowPrice", 0), "bwic", 0, "count", 0));
                }
            }
        }
        int page = Math.max(0, r.integer(0, "offset"));
        if (page > 0 && branchId != null) {
            int from = page * 20;
            JsonArray paged = new JsonArray();
            for (int i = from; i < out.size(); i++) {
                paged.add(out.get(i));
            }
            out = paged;
        }
        return out.size() == 0 ? Out.none("No dish matches " + kw) : Out.ok(out);
    }

    /**
     * Restaurants (type 2 rows, opened directly) and dishes (type 1 keyword rows, one per name) whose names contain
     * the typed word; a keyword row counts the restaurants its search finds.
     */
    private JsonObject suggest(Req r) {
        String kw = r.string("kw", "keyword");
        JsonArray info = new JsonArray();
        if (kw != null && !kw.isEmpty()) {
            String location = r.location();
            List<JsonObject> rests = candidates(r);
            Set<String> words = new HashSet<>();
            for (JsonObject rest : rests) {
                if (Store.matches(Json.string(rest, "rest"), kw) || Store.matches(Json.string(rest, "branchEn"), kw)) {
                    info.add(Json.object("branch", Json.string(rest, "rest"), "keyword", Json.string(rest, "rest"), "count", "1", "type", 2,
                            "deliveryFee", Json.integer(rest, "deliveryFee", 0), "deliveryTime", String.valueOf(Json.integer(rest, "deliveryTime", 30)),
                            "onlyEatin", Json.string(rest, "onlyEatin"), "crossRiver", 0, "isEmtyWord", false,
                            "distance", (int) Math.max(0, store.distanceM(rest, location)), "branchId", Json.string(rest, "branchId")));
                }
                for (JsonObject f : store.foods(rest)) {
                    if (Store.matches(Json.string(f, "itemName"), kw) && words.add(Json.string(f, "itemName"))) {
                        long found = rests.stream().filter(o -> restaurantMatches(store, o, Json.string(f, "itemName"))).count();
                        info.add(Json.object("branch", Json.string(rest, "rest"), "keyword", Json.string(f, "itemName"), "count", String.valueOf(found), "type", 1,
                                "isEmtyWord", false, "branchId", Json.string(rest, "branchId"),
                                "distance", (int) Math.max(0, store.distanceM(rest, location))));
                    }
                }
            }
        }
        return Out.ok(Json.object("status", 1, "sign", "", "ip", "", "cache", false, "info", info));
    }

    private JsonObject hotWords(Req r) {
        String type = r.str("1", "wordType");
        String key = "2".equals(type) ? "setMeal" : "3".equals(type) ? "shop" : "restaurant";
        return Out.ok(Json.arr(store.cfg("hotWords"), key));
    }

    /** Discounted foods of the city's restaurants, as Promotion rows; lowPrice is the deal price (an int in the bean). */
    private JsonObject promotionItems(Req r) {
        JsonArray out = new JsonArray();
        String location = r.location();
        for (JsonObject rest : candidates(r)) {
            for (JsonObject f : store.foods(rest)) {
                if (Json.integer(f, "isPromotion", 0) != 1) {
                    continue;
                }
                out.add(Json.object("itemId", Long.parseLong(Json.string(f, "itemId")), "itemName", Json.string(f, "itemName"), "itemPrice", Json.number(f, "itemPrice", 0),
                        "promotionPrice", Json.number(f, "promotionPrice", 0), "isPromotion", 1, "preferential",
                        Json.money(Json.number(f, "itemPrice", 0) - Json.number(f, "promotionPrice", 0)), "restName", Json.string(rest, "rest"),
                        "restId", Long.parseLong(Json.string(rest, "restId")), "branchId", Json.string(rest, "branchId"), "itemImg", Json.arr(f, "images"),
                        "addrName", Json.string(rest, "address"), "location", Json.string(rest, "ampLocation"), "deliveryFee", Json.number(rest, "deliveryFee", 0),
                        "deliveryTime", Json.integer(rest, "deliveryTime", 30), "distance", Math.max(0, store.distanceM(rest, location)),
                        "status", "01".equals(Views.status(rest)) ? 1 : 0, "isValid", 1, "optionFlg", Json.integer(f, "optionFlg", 0),
                        "orderLimit", 0, "lowPrice", Json.number(f, "promotionPrice", 0), "newFlg", "0", "stockFlg", "0"));
            }
        }
        return Out.ok(out);
    }

    /**
     * Warning before ordering: closed now (code 2, pre-order) or out of range (code 4). The warning dialogs skip
     * code 1, offer to clear the cart or choose a store for code 3, and show a second warning only of another code.
     */
    private JsonObject warning(Req r) {
        JsonObject rest = store.restaurant(r.string("branchId", "branch_id"));
        if (rest == null) {
            return Out.fail("No such restaurant");
        }
        JsonArray out = new JsonArray();
        if (!"01".equals(Views.status(rest))) {
            out.add(Json.object("waringCode", 2, "delayType", "1", "delayTime", Json.arr(rest, "openTimes").toString(),
                    "waringDesc", Json.string(rest, "rest") + " is closed now; opening hours " + String.join(", ", strings(Json.arr(rest, "openTimes")))
                            + ". You can order ahead."));
        }
        double m = store.distanceM(rest, r.location());
        if (m > 10000) {
            out.add(Json.object("waringCode", 4, "delayType", "0", "delayTime", "", "waringDesc",
                    "Your address is " + Math.round(m / 100) / 10.0 + " km away, outside this restaurant's delivery area."));
        }
        return Out.ok(out);
    }

    /** Whether the restaurant takes orders now (ResponseResult of RestAvailableResp.Data). */
    private JsonObject available(Req r) {
        JsonObject rest = store.restaurant(r.string("branchId", "branch_id"));
        if (rest == null) {
            return Out.fail("No such restaurant");
        }
        return Out.ok(Json.object("isAvailable", "01".equals(Views.status(rest))));
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return out;
    }
}
