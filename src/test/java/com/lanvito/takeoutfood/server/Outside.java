package com.lanvito.takeoutfood.server;

import com.google.gson.JsonObject;

import java.util.Date;

/**
 * Test only: what happens outside the app and reaches the backend by no request of the app, done to
 * the stand-in's state where a test needs it.
 */
public final class Outside {
    private Outside() {
    }

    private static JsonObject order(Store store, String orderNo) {
        for (Store.Account a : store.accounts.values()) {
            for (JsonObject o : a.orders) {
                if (Json.string(o, "orderNo", "").equals(orderNo)) return o;
            }
        }
        return null;
    }

    /** The payment provider's notice that the user paid this order, still waiting for payment, online. */
    public static boolean paid(Store store, String orderNo, String provider) {
        JsonObject o = order(store, orderNo);
        if (o == null || CartHandler.bool(o, "paid") || OrderHandler.stage(o) != OrderHandler.WAIT_PAY) return false;
        o.addProperty("paid", true);
        o.addProperty("provider", provider);
        o.addProperty("isOnLinePayment", 0);
        o.addProperty("stage", OrderHandler.PLACED);
        return true;
    }

    /** The restaurant scanning a paid package order's voucher at dine-in: the order is used. */
    public static boolean voucherScanned(Store store, String orderNo) {
        JsonObject o = order(store, orderNo);
        if (o == null || Json.integer(o, "sourceType", 2) != 6 || !CartHandler.bool(o, "paid") || OrderHandler.stage(o) != OrderHandler.PLACED) return false;
        o.addProperty("stage", OrderHandler.DELIVERED);
        o.addProperty("usedTime", OrderHandler.TIME.format(new Date()));
        return true;
    }
}
