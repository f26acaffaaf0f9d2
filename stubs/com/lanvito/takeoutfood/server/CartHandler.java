/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * CartHandler: carts per user and restaurant (a guest's by device before login): add, reduce,
 * replace, clear and delete lines; every answer carries the cart recomputed from the menu's own
 * prices, options and packing fees.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartHandler {
    private final Store store;

    CartHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("/SherpasApi/Order/increaseFood380", this::increase);
        r.on("/SherpasApi/Order/reduceFood380", this::reduce);
        r.on("/LanvitoApi/Order/operationCart", this::operate);
        r.on("/LanvitoApi/Order/getCart", req -> Out.ok(Views.cart(store, holder(req), branch(req))));
        r.on("/LanvitoApi/Order/getCartList", this::cartList);
        r.on("/LanvitoApi/Order/deleteFood", this::deleteFood);
        r.on("/LanvitoApi/Order/getUnPayment", this::unpaid);
        r.on("/LanvitoApi/Order/getDeliveryFee", this::deliveryFee);
    }

    /** The signed-in user's account, else the device's guest cart holder. */
    Store.Account holder(Req r) {
        Store.Account a = store.account(r.user());
        return a != null ? a : store.guest(Json.string(r.head, "device_id"));
    }

    private static String branch(Req r) {
        return r.string("branchId", "branch_id", "restaurant_id");
    }

    /** Prices of a menu food's option choices, by choiceId. */
    private static void choicePrices(JsonArray groups, Map<String, Double> out) {
        for (JsonObject g : Json.objects(groups)) {
            if (Json.string(g, "choiceId") != null) {
                out.put(Json.string(g, "choiceId"), Json.number(g, "garnishPrice", 0));
            }
            choicePrices(Json.arr(g, "garnish"), out);
        }
    }

    private static JsonArray priced(JsonArray selected, Map<String, Double> prices) {
        JsonArray out = new JsonArray();
        for (JsonObject g : Json.objects(selected)) {
            JsonObject c = Json.copy(g);
            String id = Json.string(c, "choiceId", Json.string(c, "choiceid"));
            if (id != null && prices.containsKey(id)) {
                c.addProperty("garnishPrice", prices.get(id));
            }
            if (c.has("garnish")) {
                c.add("garnish", priced(Json.arr(c, "garnish"), prices));
            }
            if (c.has("garnishes")) {
                c.add("garnishes", priced(Json.arr(c, "garnishes"), prices));
            }
            out.add(c);
        }
        return out;
    }

    /** Lines the app keeps locally and the server does not hold: the packing-fee row and gifts. */
    static boolean pseudo(JsonObject sent) {
        return "dabaofei".equals(Json.string(sent, "itemId")) || bool(sent, "isDaBao") || bool(sent, "isLargess");
    }

    static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() && "true".equals(o.get(key).getAsString());
    }

    /** A cart line built from the menu for the food the app sent; null when not on the menu. */
    JsonObject line(JsonObject rest, JsonObject sent) {
        String itemId = Json.string(sent, "itemId");
        boolean utensil = sent.has("isUtensil") && sent.get("isUtensil").getAsBoolean()
                || (itemId != null && itemId.startsWith("utensil-"));
        if (utensil) {
            return Json.object("itemId", itemId, "itemName", Json.string(sent, "itemName", "餐具"), "itemPrice", 0, "isUtensil", true,
                    "branchId", Json.string(rest, "branchId"), "count", 0, "status", 0, "minQuantity", 0, "selectedGarnishs", new JsonArray());
        }
        JsonObject menu = store.food(rest, itemId);
        if (menu == null) {
            return null;
        }
        JsonObject l = Json.copy(menu);
        Map<String, Double> prices = new HashMap<>();
        choicePrices(Json.arr(menu, "require"), prices);
        choicePrices(Json.arr(menu, "optional"), prices);
        l.add("selectedGarnishs", priced(Json.arr(sent, "selectedGarnishs"), prices));
        l.addProperty("branchId", Json.string(rest, "branchId"));
        l.addProperty("restId", Json.string(rest, "restId"));
        l.addProperty("branchName", Json.string(rest, "branch"));
        l.addProperty("restName", Json.string(rest, "rest"));
        l.addProperty("isFormFood", sent.has("isFormFood") && sent.get("isFormFood").getAsBoolean());
        if (sent.has("itemMemo")) {
            l.addProperty("itemMemo", Json.string(sent, "itemMemo", ""));
        }
        return l;
    }

    static String key(JsonObject l) {
        return Json.string(l, "itemId") + "|" + Json.arr(l, "selectedGarnishs");
    }

    /** Adds count of the line, merging with an equal line; answers the line. */
    JsonObject add(Store.Account a, String branchId, JsonObject line, int count) {
        List<JsonObject> lines = a.carts.computeIfAbsent(branchId, k -> new ArrayList<>());
        for (JsonObject l : lines) {
            if (key(l).equals(key(line))) {
                int n = Json.integer(l, "count", 0) + count;
                int max = Json.integer(l, "maxQuantity", 0);
                l.addProperty("count", max > 0 ? Math.min(n, max) : n);
                return l;
            }
        }
        line.addProperty("cartId", store.newId("cart"));
        line.addProperty("count", count);
        lines.add(line);
        return line;
    }

    private JsonObject handleResp(Req r, Store.Account a, String branchId, String tip) {
        JsonArray carts = new JsonArray();
        carts.add(Views.cart(store, a, branchId));
        return Out.ok(Json.object("promotion_tip", tip, "cart", carts));
    }

    /** Tip for the nearest full-reduction step the cart has not reached. */
    private String tip(JsonObject rest, Store.Account a, String branchId) {
        double goods = Views.goods(a.carts.getOrDefault(branchId, new ArrayList<>()));
        String best = "";
        double need = Double.MAX_VALUE;
        for (JsonObject p : Json.objects(Views.promotions(store, rest))) {
            double limit = Json.number(p, "limitAmount", 0);
            if (limit > goods && limit - goods < need) {
                need = limit - goods;
                best = "Add " + Json.money(need) + " more for: " + Json.string(p, "promoName");
            }
        }
        return best;
    }

    private JsonObject increase(Req r) {
        String branchId = branch(r);
        JsonObject rest = store.restaurant(branchId);
        if (rest == null) {
            return Out.fail("Unknown restaurant");
        }
        Store.Account a = holder(r);
        for (JsonObject sent : Json.objects(r.arr("food"))) {
            if (pseudo(sent)) {
                continue;
            }
            JsonObject l = line(rest, sent);
            if (l == null) {
                return Out.fail("This dish is no longer sold");
            }
            if (Json.integer(l, "status", 0) != 0) {
                return Out.fail(Json.string(l, "itemName") + " is sold out");
            }
            // CartManager.addFood: addCount 0 adds one; otherwise a new line starts at addCount, an
            // existing line is raised to at least addCount (form foods add their count).
            int addCount = r.integer(0, "addCount");
            int min = Math.max(1, Json.integer(l, "minQuantity", 1));
            JsonObject have = null;
            for (JsonObject x : a.carts.getOrDefault(branchId, new ArrayList<>())) {
                if (key(x).equals(key(l))) {
                    have = x;
                }
            }
            if (have == null) {
                add(a, branchId, l, Math.max(min, addCount));
            } else if (addCount <= 0) {
                add(a, branchId, l, 1);
            } else if (bool(sent, "isFormFood")) {
                add(a, branchId, l, addCount);
            } else {
                int now = Json.integer(have, "count", 0);
                add(a, branchId, l, Math.max(now + 1, addCount) - now);
            }
        }
        return handleResp(r, a, branchId, tip(rest, a, branchId));
    }

    private JsonObject reduce(Req r) {
        String branchId = branch(r);
        JsonObject rest = store.restaurant(branchId);
        if (rest == null) {
            return Out.fail("Unknown restaurant");
        }
        Store.Account a = holder(r);
        List<JsonObject> lines = a.carts.getOrDefault(branchId, new ArrayList<>());
        for (JsonObject sent : Json.objects(r.arr("food"))) {
            JsonObject l = line(rest, sent);
            String cartId = Json.string(sent, "cartId");
            for (int i = lines.size() - 1; i >= 0; i--) {
                JsonObject have = lines.get(i);
                boolean same = cartId != null && cartId.equals(Json.string(have, "cartId")) || l != null && key(have).equals(key(l))
                        || cartId == null && l == null && Json.string(have, "itemId").equals(Json.string(sent, "itemId"));
                if (same) {
                    int n = Json.integer(have, "count", 0) - 1;
                    if (n < Json.integer(have, "minQuantity", 1)) {
                        n = 0;
                    }
                    if (n <= 0) {
                        lines.remove(i);
                    } else {
                        have.addProperty("count", n);
                    }
                    break;
                }
            }
        }
        return handleResp(r, a, branchId, tip(rest, a, branchId));
    }

    /**
     * type 0 adds the listed foods (with allDelFood=1 they replace the cart), 1 sets counts (or, with
     * cartId and no foods, one line's count and note), 2 and 3 clear (3 without branchId clears all).
     * Foods sold out or off the menu are left out, and the answer fails (1001) naming them in errorItems.
     */
    private JsonObject operate(Req r) {
        String branchId = branch(r);
        JsonObject rest = store.restaurant(branchId);
        Store.Account a = holder(r);
        String type = r.str("0", "type");
        if ("3".equals(type) && branchId == null) {
            a.carts.clear();
            return Out.ok(Views.cart(store, a, null));
        }
        if (rest == null) {
            return Out.fail("Unknown restaurant");
        }
        String cartId = r.string("cartId");
        if ("1".equals(type) && cartId != null && r.arr("food").size() == 0) {
            List<JsonObject> lines = a.carts.getOrDefault(branchId, new ArrayList<>());
            for (int i = 0; i < lines.size(); i++) {
                JsonObject l = lines.get(i);
                if (cartId.equals(Json.string(l, "cartId"))) {
                    int n = r.integer(Json.integer(l, "count", 1), "modifiedAmount");
                    if (n <= 0) {
                        lines.remove(i);
                    } else {
                        l.addProperty("count", n);
                        if (r.string("modifiedMemo") != null || Json.string(r.params, "modifiedMemo") != null) {
                            l.addProperty("itemMemo", Json.string(r.params, "modifiedMemo", ""));
                        }
                    }
                    return Out.ok(Views.cart(store, a, branchId));
                }
            }
            return Out.fail("This dish is no longer in your cart");
        }
        if ("2".equals(type) || "3".equals(type)) {
            a.carts.remove(branchId);
            return Out.ok(Views.cart(store, a, branchId));
        }
        if ("0".equals(type) && "1".equals(r.string("allDelFood"))) {
            a.carts.remove(branchId);
        }
        List<String> soldOut = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject sent : Json.objects(r.arr("food"))) {
            if (pseudo(sent)) {
                continue;
            }
            JsonObject l = line(rest, sent);
            if (l == null || Json.integer(l, "status", 0) != 0) {
                soldOut.add(Json.string(sent, "itemId"));
                names.add(Json.string(sent, "itemName", Json.string(sent, "itemId")));
                continue;
            }
            int count = Json.integer(sent, "count", 1);
            if ("1".equals(type)) {
                List<JsonObject> lines = a.carts.computeIfAbsent(branchId, k -> new ArrayList<>());
                lines.removeIf(x -> key(x).equals(key(l)));
                if (count > 0) {
                    add(a, branchId, l, count);
                }
            } else if (count > 0 || Json.string(l, "itemId").startsWith("utensil-")) {
                add(a, branchId, l, count);
            }
        }
        JsonObject cart = Views.cart(store, a, branchId);
        if (!soldOut.isEmpty()) {
            // The app removes the cart's lines whose keys end in these item ids (CartManager.removeFoodsBySuffix).
            cart.add("errorItems", Json.list(soldOut));
            JsonObject f = Out.fail(1001, "Sold out: " + String.join(", ", names));
            f.add("data", cart);
            return f;
        }
        return Out.ok(cart);
    }

    private JsonObject cartList(Req r) {
        Store.Account a = holder(r);
        String branchId = branch(r);
        // A page of restaurants' carts: offset is the page (the cart screen's pull up asks for the next).
        int limit = Math.max(1, r.integer(10, "limit"));
        int skip = Math.max(0, r.integer(0, "offset")) * limit;
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : a.carts.entrySet()) {
            if (e.getValue().isEmpty() || (branchId != null && !branchId.equals(e.getKey()))) {
                continue;
            }
            if (skip-- <= 0 && out.size() < limit) {
                out.add(Views.cart(store, a, e.getKey()));
            }
        }
        return Out.ok(out);
    }

    private JsonObject deleteFood(Req r) {
        Store.Account a = holder(r);
        String branchId = branch(r);
        String cartIds = r.string("cartIds", "cartId", "cart_id");
        java.util.Set<String> wanted = new java.util.HashSet<>();
        if (cartIds != null) {
            wanted.addAll(java.util.Arrays.asList(cartIds.replaceAll("[\\[\\]\" ]", "").split(",")));
        }
        String itemId = r.string("itemId", "item_id");
        for (Map.Entry<String, List<JsonObject>> e : a.carts.entrySet()) {
            if (branchId != null && !branchId.equals(e.getKey())) {
                continue;
            }
            boolean removed = e.getValue().removeIf(l -> !wanted.isEmpty() ? wanted.contains(Json.string(l, "cartId"))
                    : itemId != null && itemId.equals(Json.string(l, "itemId")));
            if (removed && branchId == null) {
                branchId = e.getKey();
            }
        }
        return Out.ok(Views.cart(store, a, branchId));
    }

    /** code 1 when the user has an online-paid order still unpaid. */
    private JsonObject unpaid(Req r) {
        Store.Account a = store.account(r.user());
        if (a != null) {
            for (JsonObject o : a.orders) {
                if (OrderHandler.payStatus(o) == 1) {
                    return Out.ok(Json.object("code", 1, "msg", "Order " + Json.string(o, "orderNo") + " is waiting for payment."));
                }
            }
        }
        return Out.ok(Json.object("code", 0, "msg", ""));
    }

    /** Delivery fee for the restaurant, waived once goods reach twice the minimum charge. */
    private JsonObject deliveryFee(Req r) {
        JsonObject rest = store.restaurant(branch(r));
        if (rest == null) {
            return Out.fail("Unknown restaurant");
        }
        double goods = 0;
        JsonArray goodsSent = r.arr("goods").size() > 0 ? r.arr("goods") : r.arr("items").size() > 0 ? r.arr("items") : r.arr("food");
        for (JsonObject i : Json.objects(goodsSent)) {
            goods += Json.number(i, "price", Json.number(i, "itemPrice", 0)) * Json.integer(i, "quantity", Json.integer(i, "count", 1));
        }
        double fee = goods >= 2 * Json.number(rest, "minCharge", 0) && goods > 0 ? 0 : Json.number(rest, "deliveryFee", 0);
        double m = store.distanceM(rest, r.location());
        if (m > 5000) {
            fee += 2;
        }
        return Out.ok(Json.object("delivery_fee", Json.money(fee), "message", fee == 0 ? "Free delivery" : ""));
    }

    static List<JsonElement> elements(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        a.forEach(out::add);
        return out;
    }
}
