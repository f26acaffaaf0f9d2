/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * PaymentHandler: the pages the app opens in its web view for payment, answered with the address
 * the page ends on (the callbackUrl the app hands it, which its web client routes): binding a
 * Mastercard (masterCard/msdLink.html), the card payment page (masterCard/msdPay.html), which
 * declines, and buying an e-voucher (kk/voucher.html); and the e-voucher (KK) orders themselves,
 * kept with the user's orders (source type 5), listed unsubmitted until the app submits them.
 * The transaction code an online payment hands to the payment SDK is encrypted as the app's
 * PayManager decrypts it. Nothing here pays an order: only a test may mark one paid, standing for
 * the provider's notice to the backend.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PaymentHandler {
    private final Store store;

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
        JsonObject user = store.userByToken(r.string("login_token"));
        return user == null ? store.account(r.user()) : store.account(user);
    }

    /** Where the page goes when it is done: the callback URL the app gave, with the result appended. */
    private static JsonObject endsOn(Req r, String result) {
        return Json.object("errorCode", 0, "location", r.str("", "callbackUrl") + result);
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
        a.user.add("masterCard", Json.object("number", number.replaceAll("\\D", ""), "scheme", "MASTERCARD", "brand", r.str("Mastercard", "brand"),
                "fundingMethod", "CREDIT", "expiry", r.str("", "expiry"), "issuer", r.str("", "issuer")));
        return endsOn(r, "1");
    }

    /** The card payment page: no card is charged here, so it answers the payment declined; the order stays unpaid. */
    private JsonObject payByCard(Req r) {
        return endsOn(r, "0");
    }

    /** The seed's payment method of a provider (its ID is what the order screens read), or an empty one. */
    static JsonObject method(Store store, String provider) {
        for (JsonObject m : Json.objects(store.arr("paymentMethods"))) {
            if (Json.string(m, "Provider", "").equals(provider)) {
                return m;
            }
        }
        return new JsonObject();
    }

    /** The service-charge rate the seed gives a provider's method ("(+2%)" is 0.02). */
    static double rate(Store store, String provider) {
        String percent = Json.string(method(store, provider), "rate", "").replaceAll("[^\\d.]", "");
        return percent.isEmpty() ? 0 : Double.parseDouble(percent) / 100;
    }

    /**
     * The transaction the app hands on to the payment: for an online one its code, and the service
     * charge at the rate the seed gives the chosen method (Mastercard "(+2%)"), added to what is paid.
     */
    static JsonObject transaction(Store store, String provider, String orderNo, double total) {
        boolean cash = "Cash".equals(provider);
        double rate = rate(store, provider);
        double charge = Json.money(total * rate);
        return Json.object("PaymentProvider", provider, "TransactionCode", cash ? "" : payCode(store, provider, orderNo, total),
                "TransactionId", cash ? "" : "T" + orderNo, "PaymentType", cash ? "offline" : "online",
                "pay_amount", String.valueOf(Json.money(total + charge)), "receivable_order_total", String.valueOf(total),
                "master_card_service_charge", String.valueOf(charge), "rate", String.valueOf(rate));
    }

    /**
     * The transaction code of an online payment, encrypted as PayManager decrypts it: WeChat Pay's
     * pay request (what its SDK's PayReq carries), Alipay's order string; a card's plain reference.
     */
    private static String payCode(Store store, String provider, String orderNo, double total) {
        String plain;
        if ("WeChat".equals(provider)) {
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject req = Json.object("appid", Json.string(store.cfg("config"), "releaseWXAppID"), "partnerid", "1900000109", "prepayid", "wx" + orderNo,
                    "noncestr", Crypto.md5(orderNo + stamp).substring(0, 16), "timestamp", stamp, "package", "Sign=WXPay");
            req.addProperty("sign", Crypto.md5(req.toString()).toUpperCase());
            plain = req.toString();
        } else if ("Alipay".equals(provider)) {
            plain = "out_trade_no=" + orderNo + "&total_amount=" + Json.money(total) + "&subject=" + orderNo;
        } else {
            return "TX" + orderNo;
        }
        try {
            return Crypto.encryptPayCode(plain);
        } catch (Exception e) {
            return "";
        }
    }

    private static JsonObject order(Store.Account a, String orderNo) {
        for (JsonObject o : a.orders) {
            if (orderNo != null && orderNo.equals(Json.string(o, "orderNo"))) {
                return o;
            }
        }
        return null;
    }

    /** The voucher page: count vouchers for a dish of a restaurant, ending on the app's callbackUrl with the order's number. */
    private JsonObject buyVoucher(Req r) {
        Store.Account a = byToken(r);
        JsonObject rest = store.restaurant(r.string("branchId"));
        JsonObject food = rest == null ? null : store.food(rest, r.string("itemId"));
        int count = r.integer(1, "count");
        if (a == null || food == null || count < 1) {
            return endsOn(r, "");
        }
        double price = Json.number(food, "itemPrice", 0);
        String orderNo = "KK" + store.newId("");
        JsonObject o = Json.object("orderNo", orderNo, "sourceType", 5, "branchId", Json.string(rest, "branchId"), "branchName", Json.string(rest, "rest"),
                "itemId", Json.string(food, "itemId"), "itemName", Json.string(food, "itemName"), "itemPrice", price, "count", count,
                "total", Json.money(price * count), "isAlreadySubmit", 0, "paid", false, "stage", OrderHandler.WAIT_PAY,
                "rest", Json.string(rest, "rest"), "restId", Json.string(rest, "restId"), "merchantLogoUrl", Json.string(rest, "logo"), "orderTotal", Json.money(price * count),
                "isOnLinePayment", 0, "orderTime", OrderHandler.TIME.format(new java.util.Date()), "placedAt", System.currentTimeMillis());
        a.orders.add(o);
        return endsOn(r, orderNo);
    }

    /** KKOrderApplyBean: the voucher order priced, with the user's first address. */
    private JsonObject viewVoucherOrder(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject o = order(a, r.string("orderNo"));
        if (o == null || Json.integer(o, "sourceType", 0) != 5) {
            return Out.fail("No such voucher order");
        }
        double total = Json.number(o, "total", 0);
        JsonArray cart = Json.array(Json.object("cartId", Json.string(o, "orderNo"), "itemId", Json.string(o, "itemId"), "itemName", Json.string(o, "itemName"),
                "count", Json.integer(o, "count", 1), "itemPrice", Json.number(o, "itemPrice", 0), "price", total, "isLargess", false, "promoStatus", "0"));
        JsonObject branch = Json.object("branchId", Json.string(o, "branchId"), "branchName", Json.string(o, "branchName"), "branchTotal", total,
                "branchCardItemTotal", String.valueOf(total), "deliveryFee", 0, "deliveryStr", "", "branchType", "10",
                "promoCart", cart, "promoApply", new JsonArray());
        return Out.ok(Json.object("branchApply", Json.array(branch), "orderStatus", CartHandler.bool(o, "paid") ? 1 : 0,
                "promoSelected", new JsonArray(), "paymentAmount", total, "kkPromo", 0, "noFapiao", 0,
                "is_already_submit", Json.integer(o, "isAlreadySubmit", 1), "internalRemark", "", "deliveryTime", "",
                "address", a.addresses.isEmpty() ? null : a.addresses.get(0), "kkPromoDesc", ""));
    }

    /** Submits the voucher order for payment with the chosen provider; it stays unpaid until paid. */
    private JsonObject submitVoucherOrder(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject o = order(a, r.string("orderNo"));
        if (o == null || Json.integer(o, "sourceType", 0) != 5) {
            return Out.fail("No such voucher order");
        }
        if (Json.integer(o, "isAlreadySubmit", 1) == 1) {
            return Json.object("errorCode", 8003, "message", "This order has already been submitted", "data", Json.object("orderNo", Json.string(o, "orderNo")));
        }
        String provider = r.str("", "provider");
        o.addProperty("isAlreadySubmit", 1);
        o.addProperty("provider", provider);
        JsonObject invoice = r.obj("order");
        if (invoice != null) {
            o.add("invoice", invoice);
        }
        return Out.ok(Json.object("orderNo", Json.string(o, "orderNo"), "transaction", transaction(store, provider, Json.string(o, "orderNo"), Json.number(o, "total", 0))));
    }
}
