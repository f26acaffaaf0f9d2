/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * PaymentHandler: the pages the app opens in its web view for payment, answered with the address
 * the page ends on (the app's own return URL, which its web client routes): binding a Mastercard
 * (masterCard/msdLink.html), paying an order with it (masterCard/msdPay.html) and buying an
 * e-voucher (kk/voucher.html, ending on createKKOrder); and the e-voucher (KK) orders themselves.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentHandler {
    private final Store store;
    /** customerId to the e-voucher orders bought on the voucher page. */
    private final Map<String, List<JsonObject>> vouchers = new HashMap<>();

    PaymentHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("/masterCard/msdLink.html", this::bindCard);
        r.on("/masterCard/msdPay.html", this::payByCard);
        r.on("/kk/voucher.html", this::buyVoucher);
        r.on("/LanvitoApi/Order/getKKViewOrder", this::viewVoucherOrder);
        r.on("/LanvitoApi/Order/submitKKOrder", this::submitVoucherOrder);
    }

    private Store.Account byToken(Req r) {
        JsonObject user = store.userByToken(r.s("login_token"));
        return user == null ? store.account(r.user()) : store.account(user);
    }

    /** Where the page goes when it is done: the callback URL the app gave, with the result appended. */
    private static JsonObject endsOn(Req r, String result) {
        return J.o("errorCode", 0, "location", r.str("", "callbackUrl") + result);
    }

    /** The card form: the card typed on the page is kept as the user's bound card. */
    private JsonObject bindCard(Req r) {
        Store.Account a = byToken(r);
        if (a == null) {
            return endsOn(r, "0");
        }
        String number = r.str("", "number", "cardNumber");
        if (number.replaceAll("\\D", "").length() < 12) {
            return endsOn(r, "0");
        }
        a.user.add("masterCard", J.o("number", number.replaceAll("\\D", ""), "scheme", "MASTERCARD", "brand", r.str("Mastercard", "brand"),
                "fundingMethod", "CREDIT", "expiry", r.str("", "expiry"), "issuer", r.str("", "issuer")));
        return endsOn(r, "1");
    }

    /** The card payment page: an unpaid order of the user is paid with the bound card. */
    private JsonObject payByCard(Req r) {
        Store.Account a = byToken(r);
        if (a == null || !a.user.has("masterCard") || a.user.get("masterCard").isJsonNull()) {
            return endsOn(r, "0");
        }
        JsonObject o = order(a, r.s("orderNo"));
        if (o == null || CartHandler.bool(o, "paid")) {
            return endsOn(r, "0");
        }
        o.addProperty("paid", true);
        o.addProperty("provider", "Mastercard");
        o.addProperty("isOnLinePayment", 0);
        if (J.i(o, "stage", OrderHandler.PLACED) == OrderHandler.WAIT_PAY) {
            o.addProperty("stage", OrderHandler.PLACED);
        }
        return endsOn(r, "1");
    }

    private JsonObject order(Store.Account a, String orderNo) {
        List<JsonObject> all = new ArrayList<>(a.orders);
        all.addAll(vouchers.getOrDefault(a.id(), new ArrayList<>()));
        for (JsonObject o : all) {
            if (orderNo != null && orderNo.equals(J.s(o, "orderNo"))) {
                return o;
            }
        }
        return null;
    }

    /** The voucher page: count vouchers for a dish of a restaurant, ending on createKKOrder. */
    private JsonObject buyVoucher(Req r) {
        Store.Account a = byToken(r);
        JsonObject rest = store.restaurant(r.s("branchId"));
        JsonObject food = rest == null ? null : store.food(rest, r.s("itemId"));
        int count = r.i(1, "count");
        if (a == null || food == null || count < 1) {
            return J.o("errorCode", 0, "location", "lanvito://createKKOrder?orderId=");
        }
        double price = J.d(food, "price", 0);
        String orderNo = "KK" + store.newId("");
        JsonObject o = J.o("orderNo", orderNo, "sourceType", 5, "branchId", J.s(rest, "branchId"), "branchName", J.s(rest, "rest"),
                "itemId", J.s(food, "itemId"), "itemName", J.s(food, "itemName"), "itemPrice", price, "count", count,
                "total", J.money(price * count), "submitted", false, "paid", false, "stage", OrderHandler.WAIT_PAY);
        vouchers.computeIfAbsent(a.id(), k -> new ArrayList<>()).add(o);
        return J.o("errorCode", 0, "location", "lanvito://createKKOrder?orderId=" + orderNo);
    }

    /** KKOrderApplyBean: the voucher order priced, with the user's first address. */
    private JsonObject viewVoucherOrder(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject o = order(a, r.s("orderNo"));
        if (o == null || J.i(o, "sourceType", 0) != 5) {
            return Out.fail("No such voucher order");
        }
        double total = J.d(o, "total", 0);
        JsonArray cart = J.a(J.o("cartId", J.s(o, "orderNo"), "itemId", J.s(o, "itemId"), "itemName", J.s(o, "itemName"),
                "count", J.i(o, "count", 1), "itemPrice", J.d(o, "itemPrice", 0), "price", total, "isLargess", false, "promoStatus", "0"));
        JsonObject branch = J.o("branchId", J.s(o, "branchId"), "branchName", J.s(o, "branchName"), "branchTotal", total,
                "branchCardItemTotal", String.valueOf(total), "deliveryFee", 0, "deliveryStr", "", "branchType", "10",
                "promoCart", cart, "promoApply", new JsonArray());
        return Out.ok(J.o("branchApply", J.a(branch), "orderStatus", CartHandler.bool(o, "paid") ? 1 : 0,
                "promoSelected", new JsonArray(), "paymentAmount", total, "kkPromo", 0, "noFapiao", 0,
                "is_already_submit", CartHandler.bool(o, "submitted") ? 1 : 0, "internalRemark", "", "deliveryTime", "",
                "address", a.addresses.isEmpty() ? null : a.addresses.get(0), "kkPromoDesc", ""));
    }

    /** Submits the voucher order for payment with the chosen provider; it stays unpaid until paid. */
    private JsonObject submitVoucherOrder(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject o = order(a, r.s("orderNo"));
        if (o == null || J.i(o, "sourceType", 0) != 5) {
            return Out.fail("No such voucher order");
        }
        if (CartHandler.bool(o, "submitted")) {
            return J.o("errorCode", 8003, "message", "This order has already been submitted", "data", J.o("orderNo", J.s(o, "orderNo")));
        }
        String provider = r.str("", "provider");
        o.addProperty("submitted", true);
        o.addProperty("provider", provider);
        JsonObject invoice = r.obj("order");
        if (invoice != null) {
            o.add("invoice", invoice);
        }
        String total = String.valueOf(J.d(o, "total", 0));
        return Out.ok(J.o("orderNo", J.s(o, "orderNo"), "transaction", J.o("PaymentProvider", provider,
                "TransactionCode", "TX" + J.s(o, "orderNo"), "TransactionId", "T" + J.s(o, "orderNo"), "PaymentType", "online",
                "pay_amount", total, "receivable_order_total", total, "master_card_service_charge", "0", "rate", "0")));
    }
}
