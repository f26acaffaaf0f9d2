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
        return city == null || city.equals(J.s(meal, "cityId"));
    }

    /** The set-meal categories after the "all" entry the list's filter reads at row 0. */
    private JsonObject categories(Req r) {
        JsonArray list = J.a(J.o("categoryId", "0", "name", "全部", "desc", "", "subData", new JsonArray()));
        list.addAll(J.copy(J.o("l", store.arr("setMealCategories"))).getAsJsonArray("l"));
        return Out.ok(J.o("count", list.size(), "list", list));
    }

    private JsonObject listBean(JsonObject meal) {
        JsonObject rest = store.restaurant(J.s(meal, "branchId"));
        return J.o("rank", 0, "recommendType", 1, "price", J.d(meal, "price", 0), "originalPrice", J.d(meal, "originalPrice", 0),
                "setMealId", J.s(meal, "setMealId"), "brand", rest == null ? "" : J.s(rest, "rest"), "name", J.s(meal, "name"),
                "surl", "", "categoryId", J.s(meal, "categoryId"), "picture", J.s(meal, "picture"), "branchId", J.s(meal, "branchId"),
                "fromType", "", "lCityId", J.s(meal, "cityId"), "setMealType", type(J.s(meal, "categoryId")));
    }

    /**
     * A category's set-meal type: "1" restaurant packages (its "See more" lists the restaurants offering them),
     * "2" set meals browsed by category (its "See more" opens their list of that category).
     */
    private String type(String categoryId) {
        for (JsonObject cat : J.objects(store.arr("setMealCategories"))) {
            if (J.s(cat, "categoryId").equals(categoryId)) {
                return J.s(cat, "setMealType", "1");
            }
        }
        return "1";
    }

    /** One list per category, holding the city's set meals of that category. */
    private JsonObject recommends(Req r) {
        JsonArray lists = new JsonArray();
        for (JsonObject cat : J.objects(store.arr("setMealCategories"))) {
            JsonArray meals = new JsonArray();
            for (JsonObject m : J.objects(store.arr("setMeals"))) {
                if (inCity(r, m) && J.s(cat, "categoryId").equals(J.s(m, "categoryId"))) {
                    meals.add(listBean(m));
                }
            }
            if (meals.size() > 0) {
                lists.add(J.o("name", J.s(cat, "name"), "categoryLevelOne", J.s(cat, "categoryId"), "categoryLevelTwo", "",
                        "setMealType", type(J.s(cat, "categoryId")), "recommendType", 1, "displayPeriod", 0, "setMealList", meals));
            }
        }
        return Out.ok(J.o("list", lists));
    }

    JsonObject detailOf(JsonObject meal, String location) {
        JsonObject d = J.copy(meal);
        JsonObject rest = store.restaurant(J.s(meal, "branchId"));
        JsonArray stores = new JsonArray();
        if (rest != null) {
            d.addProperty("restaurantName", J.s(rest, "rest"));
            stores.add(Views.summary(store, rest, location, null));
        }
        d.add("applyToStores", stores);
        return clean(d);
    }

    /** A seed set meal without the keys only this server uses. */
    static JsonObject clean(JsonObject meal) {
        JsonObject d = J.copy(meal);
        d.remove("cityId");
        d.remove("subCategoryId");
        d.remove("categoryId");
        return d;
    }

    private JsonObject detail(Req r) {
        JsonObject meal = store.setMeal(r.s("setMealId"));
        if (meal == null) {
            return Out.fail("This set meal is no longer sold");
        }
        return Out.ok(detailOf(meal, r.location()));
    }

    /** Where a restaurant's packages are used: the merchant's branches (merchant_id is its restId) serving its menu (food_menu_id). */
    private JsonObject stores(Req r) {
        String merchant = r.s("merchant_id");
        String menu = r.s("food_menu_id");
        JsonArray out = new JsonArray();
        for (JsonObject rest : store.restaurants) {
            if (J.s(rest, "restId").equals(merchant) && (menu == null || menu.equals(J.s(rest, "foodMenuId")))) {
                out.add(Views.summary(store, rest, r.location(), null));
            }
        }
        return Out.ok(out);
    }

    /** Restaurants offering set meals, with them, filtered by category and keyword. */
    private JsonObject restaurants(Req r) {
        String cat = r.s("categoryId", "category_id");
        String kw = r.s("keyword");
        JsonArray rests = new JsonArray();
        for (JsonObject rest : store.restaurants) {
            JsonArray meals = new JsonArray();
            for (JsonObject m : J.objects(store.arr("setMeals"))) {
                if (J.s(rest, "branchId").equals(J.s(m, "branchId")) && inCity(r, m)
                        && (cat == null || cat.equals(J.s(m, "categoryId")) || cat.equals(J.s(m, "subCategoryId")))
                        && (Store.matches(J.s(m, "name"), kw) || Store.matches(J.s(rest, "rest"), kw))) {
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
        int page = Math.max(0, r.i(0, "offset"));
        JsonArray paged = new JsonArray();
        for (int i = page * HomeHandler.PAGE; i < Math.min(rests.size(), (page + 1) * HomeHandler.PAGE); i++) {
            paged.add(rests.get(i));
        }
        return Out.ok(J.o("x", 0, "y", 0, "adv", new JsonArray(), "rests", paged, "online", new JsonArray(), "happyHour", 0));
    }

    /** Other set meals, nearest first, excluding the one shown; a keyword matches the name or the restaurant. */
    private JsonObject more(Req r) {
        String except = r.s("setMealId");
        java.util.Set<String> screen = new java.util.HashSet<>(java.util.Arrays.asList(r.str("", "screen", "categoryId").split(",")));
        screen.remove("");
        screen.remove("0");
        JsonArray list = new JsonArray();
        for (JsonObject m : J.objects(store.arr("setMeals"))) {
            if (J.s(m, "setMealId").equals(except) || !inCity(r, m)) {
                continue;
            }
            if (!screen.isEmpty() && !screen.contains(J.s(m, "categoryId")) && !screen.contains(J.s(m, "subCategoryId", ""))) {
                continue;
            }
            JsonObject rest = store.restaurant(J.s(m, "branchId"));
            if (!Store.matches(J.s(m, "name"), r.s("keyword")) && !Store.matches(rest == null ? "" : J.s(rest, "rest"), r.s("keyword"))) {
                continue;
            }
            list.add(J.o("addressDetail", rest == null ? "" : J.s(rest, "address"), "brandName", rest == null ? "" : J.s(rest, "rest"),
                    "dist", rest == null ? 0 : (int) Math.max(0, store.distanceM(rest, r.location())), "name", J.s(m, "name"),
                    "originalPrice", J.d(m, "originalPrice", 0), "picture", J.s(m, "picture"), "price", J.d(m, "price", 0),
                    "setMealId", J.s(m, "setMealId"), "storeId", rest == null ? 0 : Integer.parseInt(J.s(rest, "branchId"))));
        }
        java.util.List<JsonObject> sorted = J.objects(list);
        if (sorted.isEmpty()) {
            return Out.none("No set meal matches");
        }
        sorted.sort(java.util.Comparator.comparing(o -> J.i(o, "dist", 0)));
        int page = Math.max(0, r.i(0, "offset"));
        JsonArray paged = new JsonArray();
        for (int i = page * HomeHandler.PAGE; i < Math.min(sorted.size(), (page + 1) * HomeHandler.PAGE); i++) {
            paged.add(sorted.get(i));
        }
        return Out.ok(J.o("list", paged));
    }
}
