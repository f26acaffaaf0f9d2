/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * CouponHandler: coupons a user holds (new users get the sign-up ones), new ones not yet shown,
 * history (used), redeeming a code, vouchers, and which coupons fit an order.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponHandler {
    private final Store store;

    CouponHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("/LanvitoApi/preferential/list", this::list);
        r.on("/LanvitoApi/preferential/add", this::add);
        r.on("/LanvitoApi/preferential/vouchersInfo", this::voucher);
        r.on("/LanvitoApi/Order/couponList", this::credits);
        r.on("/LanvitoApi/preferential/orderAvailableList", this::forOrder);
        r.on("/LanvitoApi/preferential/orderEAvailableList", this::forOrder);
    }

    /** Gives the user a coupon from the seed template, valid for its days. */
    static JsonObject grant(Store store, Store.Account a, JsonObject template) {
        JsonObject c = Json.copy(template);
        long days = Json.integer(template, "days", 30);
        c.addProperty("promoCodeId", store.newId("pc"));
        c.addProperty("expire", System.currentTimeMillis() + days * 86400000L);
        c.addProperty("daysRemainingStr", days + " days left");
        c.addProperty("shown", false);
        c.remove("code");
        c.remove("grantOnSignUp");
        a.coupons.add(c);
        return c;
    }

    /** Sign-up coupons for accounts that never had them. */
    void ensureWelcome(Store.Account a) {
        if (a.user.has("welcomed")) {
            return;
        }
        a.user.addProperty("welcomed", true);
        for (JsonObject t : Json.objects(store.arr("coupons"))) {
            if (t.has("grantOnSignUp") && t.get("grantOnSignUp").getAsBoolean()) {
                grant(store, a, t);
            }
        }
    }

    static JsonObject model(JsonObject c) {
        long left = ((long) Json.number(c, "expire", 0) - System.currentTimeMillis()) / 86400000L;
        return Json.object("promoId", Json.string(c, "promoId"), "promoCodeId", Json.string(c, "promoCodeId"), "restIds", Json.arr(c, "restIds"),
                "promoName", Json.string(c, "promoName"), "lable", Json.string(c, "lable"), "lableStr", Json.string(c, "lableStr"), "descript", Json.string(c, "descript"),
                "limits", Json.arr(c, "limits"), "tag", Json.string(c, "tag"), "strategyType", Json.string(c, "strategyType"),
                "daysRemainingStr", c.has("usedAt") ? "Used" : Math.max(0, left) + " days left", "derateAmount", Json.integer(c, "derateAmount", 0),
                "derateType", "1");
    }

    /** Whether the coupon is of an asked promType (1 and 2 ordinary coupons, 3 VIP ones; a seed coupon without one is 1). */
    private static boolean ofType(Req r, JsonObject c) {
        boolean wanted = r.arr("promType").size() == 0;
        for (JsonElement t : r.arr("promType")) {
            wanted |= t.getAsInt() == Json.integer(c, "promType", 1);
        }
        return wanted;
    }

    /** type 1 usable, 2 newly obtained (then marked shown), 3 history; of the asked promTypes. */
    private JsonObject list(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.ok(new JsonArray());
        }
        ensureWelcome(a);
        String type = r.str("1", "type");
        JsonArray out = new JsonArray();
        if ("3".equals(type)) {
            for (JsonObject c : a.coupons) {
                if ((long) Json.number(c, "expire", 0) < System.currentTimeMillis() && ofType(r, c)) {
                    JsonObject m = model(c);
                    m.addProperty("daysRemainingStr", "Expired");
                    out.add(m);
                }
            }
            for (JsonObject o : a.orders) {
                JsonObject c = Json.obj(Json.obj(o, "quote"), "coupon");
                if (c != null && ofType(r, c)) {
                    out.add(Json.object("promoId", Json.string(c, "couponId"), "promoName", "-" + Json.number(c, "couponPrice", 0), "descript",
                            "Used on order " + Json.string(o, "orderNo"), "daysRemainingStr", "Used", "tag", "coupon", "lableStr", "优惠券", "lable", "券"));
                }
            }
            return Out.ok(out);
        }
        for (JsonObject c : a.coupons) {
            if ((long) Json.number(c, "expire", 0) < System.currentTimeMillis() || !ofType(r, c)) {
                continue;
            }
            if ("2".equals(type)) {
                if (Json.string(c, "shown").equals("true")) {
                    continue;
                }
                c.addProperty("shown", true);
            }
            out.add(model(c));
        }
        JsonObject resp = Out.ok(out);
        resp.add("extraParams", Json.object("img", store.baseUrl + "img/coupon-banner.png", "validity", true));
        return resp;
    }

    /** Redeems a code: a coupon template's code or a voucher number, once per user. */
    private JsonObject add(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String code = r.str("", "code").trim();
        for (JsonObject t : Json.objects(store.arr("coupons"))) {
            if (code.equalsIgnoreCase(Json.string(t, "code", ""))) {
                for (JsonObject c : a.coupons) {
                    if (Json.string(t, "promoId").equals(Json.string(c, "promoId"))) {
                        return Out.fail("You already have this coupon");
                    }
                }
                grant(store, a, t);
                return Json.object("errorCode", 0, "message", "Coupon added: " + Json.string(t, "promoName"));
            }
        }
        for (JsonObject v : Json.objects(store.arr("vouchers"))) {
            if (code.equalsIgnoreCase(Json.string(v, "couponNumber"))) {
                for (JsonObject have : a.vouchers) {
                    if (code.equalsIgnoreCase(Json.string(have, "couponNumber"))) {
                        return Out.fail("You already have this voucher");
                    }
                }
                a.vouchers.add(Json.copy(v));
                return Json.object("errorCode", 0, "message", "Voucher added");
            }
        }
        return Out.fail("This code is not valid");
    }

    /** A voucher's value for an order total (totolValue), if it applies. */
    private JsonObject voucher(Req r) {
        String number = r.str("", "couponNumber");
        double total = r.number(0, "totolValue", "totalValue");
        for (JsonObject v : Json.objects(store.arr("vouchers"))) {
            if (number.equalsIgnoreCase(Json.string(v, "couponNumber"))) {
                if (total < Json.number(v, "limitAmount", 0)) {
                    return Out.fail("This voucher needs an order of at least " + Json.number(v, "limitAmount", 0));
                }
                JsonObject c = Json.copy(v);
                c.addProperty("usePrice", Math.min(total, Json.number(v, "couponPrice", 0)));
                c.addProperty("isSelect", true);
                return Out.ok(c);
            }
        }
        return Out.fail("No such voucher");
    }

    private JsonObject credits(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonArray out = new JsonArray();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonObject v : a.vouchers) {
            if (Json.string(v, "couponExtDate", "9999").compareTo(today) >= 0) {
                out.add(v);
            }
        }
        return Out.ok(out);
    }

    /** Held coupons of the asked promTypes split into those that fit this restaurant and total, and those that do not. */
    private JsonObject forOrder(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        ensureWelcome(a);
        String branchId = r.string("branchId", "restaurant_id");
        JsonObject rest = store.restaurant(branchId);
        double total = r.number(-1, "totalAmount", "total", "orderTotal");
        if (total < 0) {
            total = Views.goods(a.carts.getOrDefault(branchId, new java.util.ArrayList<>()));
        }
        JsonArray ok = new JsonArray();
        JsonArray bad = new JsonArray();
        for (JsonObject c : a.coupons) {
            if (!ofType(r, c)) {
                continue;
            }
            JsonObject m = model(c);
            JsonArray restIds = Json.arr(c, "restIds");
            boolean here = restIds.size() == 0 || (rest != null && restIds.toString().contains(Json.string(rest, "restId")));
            double limit = Json.number(c, "limitAmount", 0);
            if (here && total >= limit && (long) Json.number(c, "expire", 0) > System.currentTimeMillis()) {
                ok.add(m);
            } else {
                m.addProperty("loseMsg", !here ? "Not valid at this restaurant" : total < limit ? "Needs an order of " + limit : "Expired");
                bad.add(m);
            }
        }
        return Out.ok(Json.object("effectivePromos", ok, "invalidPromos", bad, "combinePromos", new JsonArray(), "branchId", branchId));
    }
}
