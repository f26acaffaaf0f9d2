/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * SetMealHandler: set meals (vouchers for a meal at the restaurant): categories, recommended lists,
 * details, the restaurants that accept one, search by category; their orders are in OrderHandler.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class SetMealHandler {
    private final Store store;

    SetMealHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("/LanvitoApi/Basic/getSetMealCategory", this::categories);
        r.on("/LanvitoApi/Preferential/recommends", this::recommends);
        r.on("/LanvitoApi/Basic/getSetMealDetail", this::detail);
        r.on("/LanvitoApi/Basic/applyToStores", this::stores);
        r.on("/LanvitoApi/Basic/getSetMealRestaurant", this::restaurants);
        r.on("/LanvitoApi/Basic/getXKSetMeal", this::more);
    }

    private boolean inCity(Req r, JsonObject meal) {
        String city = r.cityId();
        return city == null || city.equals(Json.string(meal, "cityId"));
    }

    /** The set-meal categories after the "all" entry the list's filter reads at row 0. */
    private JsonObject categories(Req r) {
        JsonArray list = Json.array(Json.object("categoryId", "0", "name", "全部", "desc", "", "subData", new JsonArray()));
        list.addAll(Json.copy(Json.object("l", store.arr("setMealCategories"))).getAsJsonArray("l"));
        return Out.ok(Json.object("count", list.size(), "list", list));
    }

    private JsonObject listBean(JsonObject meal) {
        JsonObject rest = store.restaurant(Json.string(meal, "branchId"));
        return Json.object("rank", 0, "recommendType", 1, "price", Json.number(meal, "price", 0), "originalPrice", Json.number(meal, "originalPrice", 0),
                "setMealId", Json.string(meal, "setMealId"), "brand", rest == null ? "" : Json.string(rest, "rest"), "name", Json.string(meal, "name"),
                "surl", "", "categoryId", Json.string(meal, "categoryId"), "picture", Json.string(meal, "picture"), "branchId", Json.string(meal, "branchId"),
                "fromType", "", "lCityId", Json.string(meal, "cityId"), "setMealType", type(Json.string(meal, "categoryId")));
    }

    /**
     * A category's set-meal type: "1" restaurant packages (its "See more" lists the restaurants offering them),
     * "2" set meals browsed by category (its "See more" opens their list of that category).
     */
    private String type(String categoryId) {
        for (JsonObject cat : Json.objects(store.arr("setMealCategories"))) {
            if (Json.string(cat, "categoryId").equals(categoryId)) {
                return Json.string(cat, "setMealType", "1");
            }
        }
        return "1";
    }

    /** One list per category, holding the city's set meals of that category. */
    private JsonObject recommends(Req r) {
        JsonArray lists = new JsonArray();
        for (JsonObject cat : Json.objects(store.arr("setMealCategories"))) {
            JsonArray meals = new JsonArray();
            for (JsonObject m : Json.objects(store.arr("setMeals"))) {
                if (inCity(r, m) && Json.string(cat, "categoryId").equals(Json.string(m, "categoryId"))) {
                    meals.add(listBean(m));
                }
            }
            if (meals.size() > 0) {
                lists.add(Json.object("name", Json.string(cat, "name"), "categoryLevelOne", Json.string(cat, "categoryId"), "categoryLevelTwo", "",
                        "setMealType", type(Json.string(cat, "categoryId")), "recommendType", 1, "displayPeriod", 0, "setMealList", meals));
            }
        }
        return Out.ok(Json.object("list", lists));
    }

    JsonObject detailOf(JsonObject meal, String location) {
        JsonObject d = Json.copy(meal);
        JsonObject rest = store.restaurant(Json.string(meal, "branchId"));
        JsonArray stores = new JsonArray();
        if (rest != null) {
            d.addProperty("restaurantName", Json.string(rest, "rest"));
            stores.add(Views.summary(store, rest, location, null));
        }
        d.add("applyToStores", stores);
        return clean(d);
    }

    /** A seed set meal without the keys only this server uses. */
    static JsonObject clean(JsonObject meal) {
        JsonObject d = Json.copy(meal);
        d.remove("cityId");
        d.remove("subCategoryId");
        d.remove("categoryId");
        return d;
    }

    private JsonObject detail(Req r) {
        JsonObject meal = store.setMeal(r.string("setMealId"));
        if (meal == null) {
            return Out.fail("This set meal is no longer sold");
        }
        return Out.ok(detailOf(meal, r.location()));
    }

    /** Where a restaurant's packages are used: the merchant's branches (merchant_id is its restId) serving its menu (food_menu_id). */
    private JsonObject stores(Req r) {
        String merchant = r.string("merchant_id");
        String menu = r.string("food_menu_id");
        JsonArray out = new JsonArray();
        for (JsonObject rest : store.restaurants) {
            if (Json.string(rest, "restId").equals(merchant) && (menu == null || menu.equals(Json.string(rest, "foodMenuId")))) {
                out.add(Views.summary(store, rest, r.location(), null));
            }
        }
        return Out.ok(out);
    }

    /** Restaurants offering set meals, with them, filtered by category and keyword. */
    private JsonObject restaurants(Req r) {
        String cat = r.string("categoryId", "category_id");
        String kw = r.string("keyword");
        JsonArray rests = new JsonArray();
        for (JsonObject rest : store.restaurants) {
            JsonArray meals = new JsonArray();
            for (JsonObject m : Json.objects(store.arr("setMeals"))) {
                if (Json.string(rest, "branchId").equals(Json.string(m, "branchId")) && inCity(r, m)
                        && (cat == null || cat.equals(Json.string(m, "categoryId")) || cat.equals(Json.string(m, "subCategoryId")))
                        && (Store.matches(Json.string(m, "name"), kw) || Store.matches(Json.string(rest, "rest"), kw))) {
                    meals.add(detailOf(m, r.location()));
                }
            }
            if (meals.size() > 0) {
                JsonObject s = Views.summary(store, rest, r.location(), store.account(r.user()));
                s.add("setMealList", meals);
                s.add("setMeal", meals); // the package search list (PackageSearchListAdapter) reads this name
                rests.add(s);
            }
        }
        if (rests.size() == 0) {
            return Out.none("No restaurant offers such a set meal");
        }
        int page = Math.max(0, r.integer(0, "offset"));
        JsonArray paged = new JsonArray();
        for (int i = page * HomeHandler.PAGE; i < Math.min(rests.size(), (page + 1) * HomeHandler.PAGE); i++) {
            paged.add(rests.get(i));
        }
        return Out.ok(Json.object("x", 0, "y", 0, "adv", new JsonArray(), "rests", paged, "online", new JsonArray(), "happyHour", 0));
    }

    /** Other set meals, nearest first, excluding the one shown; a keyword matches the name or the restaurant. */
    private JsonObject more(Req r) {
        String except = r.string("setMealId");
        java.util.Set<String> screen = new java.util.HashSet<>(java.util.Arrays.asList(r.str("", "screen", "categoryId").split(",")));
        screen.remove("");
        screen.remove("0");
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(store.arr("setMeals"))) {
            if (Json.string(m, "setMealId").equals(except) || !inCity(r, m)) {
                continue;
            }
            if (!screen.isEmpty() && !screen.contains(Json.string(m, "categoryId")) && !screen.contains(Json.string(m, "subCategoryId", ""))) {
                continue;
            }
            JsonObject rest = store.restaurant(Json.string(m, "branchId"));
            if (!Store.matches(Json.string(m, "name"), r.string("keyword")) && !Store.matches(rest == null ? "" : Json.string(rest, "rest"), r.string("keyword"))) {
                continue;
            }
            list.add(Json.object("addressDetail", rest == null ? "" : Json.string(rest, "address"), "brandName", rest == null ? "" : Json.string(rest, "rest"),
                    "dist", rest == null ? 0 : (int) Math.max(0, store.distanceM(rest, r.location())), "name", Json.string(m, "name"),
                    "originalPrice", Json.number(m, "originalPrice", 0), "picture", Json.string(m, "picture"), "price", Json.number(m, "price", 0),
                    "setMealId", Json.string(m, "setMealId"), "storeId", rest == null ? 0 : Integer.parseInt(Json.string(rest, "branchId"))));
        }
        java.util.List<JsonObject> sorted = Json.objects(list);
        if (sorted.isEmpty()) {
            return Out.none("No set meal matches");
        }
        sorted.sort(java.util.Comparator.comparing(o -> Json.integer(o, "dist", 0)));
        int page = Math.max(0, r.integer(0, "offset"));
        JsonArray paged = new JsonArray();
        for (int i = page * HomeHandler.PAGE; i < Math.min(sorted.size(), (page + 1) * HomeHandler.PAGE); i++) {
            paged.add(sorted.get(i));
        }
        return Out.ok(Json.object("list", paged));
    }
}
