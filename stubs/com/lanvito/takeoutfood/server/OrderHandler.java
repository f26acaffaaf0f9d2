/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * OrderHandler: checkout and orders. Quotes the cart with promotions and coupons (viewOrder),
 * places orders (cash on delivery is accepted at once; online payments wait for a payment the
 * payment stand-ins never make), lists them, shows details, cancels (optionally back to the cart),
 * re-orders, confirms receipt, refunds, takes feedback, and does the same for set-meal orders.
 * An accepted order moves on with time: accepted after 1 minute, on its way after 15, delivered
 * after 35.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderHandler {
    static final int WAIT_PAY = 0;
    static final int PLACED = 1;
    static final int ACCEPTED = 2;
    static final int DELIVERING = 3;
    static final int DELIVERED = 4;
    static final int CANCELLED = 5;
    static final int REFUNDED = 6;
    static final String[] STAGE_TEXT = {"待支付", "已下单，等待商家接单", "商家已接单，正在备餐", "骑手配送中", "已送达", "已取消", "已退款"};
    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final CartHandler carts;

    OrderHandler(Store store) {
        this.store = store;
        this.carts = new CartHandler(store);
    }

    void register(Router r) {
        r.on("/LanvitoApi/Order/viewOrder", this::viewOrder);
        r.on("/LanvitoApi/Order/orderSubmit", this::submit);
        r.on("/LanvitoApi/Order/rePayment", this::rePayment);
        r.on("/LanvitoApi/Order/getPaymentMethods", this::paymentMethods);
        r.on("/LanvitoApi/Order/getDeliveryTime", this::deliveryTimes);
        r.on("/LanvitoApi/Order/getOrders", this::orders);
        r.on("/LanvitoApi/Order/getOrderList", this::orderInfos);
        r.on("/LanvitoApi/Order/getOrderDetail", this::detail);
        r.on("/LanvitoApi/Order/cancelOrderByUser", this::cancel);
        r.on("/LanvitoApi/Order/cancelOrderRemark", req -> Out.ok(Json.object("remark", reasons())));
        r.on("/LanvitoApi/Order/againOrder", this::again);
        r.on("/LanvitoApi/Taobao/againOrder", this::again); // a shop order's page orders again the same way
        r.on("/LanvitoApi/Order/updateOrderStatus", this::updateStatus);
        r.on("/LanvitoApi/Order/applyRefund", this::refund);
        r.on("/LanvitoApi/Order/getOrderFeedBack", this::feedback);
        r.on("/LanvitoApi/Order/createWork", this::createWork);
        r.on("/LanvitoApi/Order/statHits", req -> Out.ok());
        r.on("/LanvitoApi/Order/operateOrder", this::operate);
        r.on("/LanvitoApi/Order/payCcbCard", req -> Out.fail("Card payment is not available here; please choose another way to pay"));
        r.on("/LanvitoApi/Basic/campTree", this::tree);
        r.on("/LanvitoApi/Basic/getTreeimg", req -> Out.ok(Json.object("campSharePic", Json.string(store.cfg("tree"), "campSharePic"))));
        r.on("/LanvitoApi/Order/arriveViewOrder", this::mealView);
        r.on("/LanvitoApi/Order/arriveOrderSubmit", this::mealSubmit);
        r.on("/LanvitoApi/Order/getArriveOrderDetail", this::mealDetail);
    }

    private JsonArray reasons() {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : store.arr("cancelReasons")) {
            out.add(Json.object("memoDesc", e.getAsString()));
        }
        return out;
    }

    // ---- quoting ----

    /** The coupons and promotions the app chose: couponInfo (or order.coupons) and the promoIds of promoSelected. */
    private static JsonArray picks(JsonArray coupons, JsonArray promoSelected) {
        JsonArray out = new JsonArray();
        out.addAll(coupons);
        for (JsonObject s : Json.objects(promoSelected)) {
            out.addAll(Json.arr(s, "promoIds"));
        }
        return out;
    }

    /** The held coupon the request names (couponInfo or order.coupons), if its threshold is met. */
    private JsonObject heldCoupon(Store.Account a, JsonArray named) {
        for (JsonObject n : Json.objects(named)) {
            String code = Json.string(n, "promoCodeId", Json.string(n, "couponId", Json.string(n, "couponNumber")));
            for (JsonObject c : a.coupons) {
                if (code != null && (code.equals(Json.string(c, "promoCodeId")) || code.equals(Json.string(c, "promoId")))) {
                    return c;
                }
            }
            for (JsonObject v : a.vouchers) {
                if (code != null && code.equals(Json.string(v, "couponNumber"))) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * PromoOrderApplyBean for the user's cart at a restaurant: the best 满减 its goods reach, the
     * coupon picked, and each 满赠 reached, listed among the selected promotions with the strategy
     * the user picked in the gift chooser, whose gifts then join the cart as free lines; and the
     * VIP coupon picked (vipPicks), returned in deliveryPromoInfo with what it takes off.
     */
    JsonObject quote(Store.Account a, String branchId, JsonArray picks, JsonArray vipPicks, String location) {
        JsonObject rest = store.restaurant(branchId);
        List<JsonObject> lines = a.carts.getOrDefault(branchId, new ArrayList<>());
        double goods = Views.goods(lines);
        double box = Views.boxes(lines);
        double pack = lines.isEmpty() ? 0 : Json.number(rest, "orderPackageFee", 0);
        double fee = lines.isEmpty() ? 0 : Json.number(rest, "deliveryFee", 0);
        JsonObject best = null;
        for (JsonObject p : Json.objects(Views.promotions(store, rest))) {
            if (Json.integer(p, "strategyType", 0) == 1 && goods >= Json.number(p, "limitAmount", 0)
                    && (best == null || Json.number(p, "derateAmount", 0) > Json.number(best, "derateAmount", 0))) {
                best = p;
            }
        }
        double derate = best == null ? 0 : Json.number(best, "derateAmount", 0);
        JsonObject coupon = heldCoupon(a, picks);
        double couponFee = 0;
        if (coupon != null) {
            double limit = Json.number(coupon, "limitAmount", 0);
            JsonArray restIds = Json.arr(coupon, "restIds");
            boolean here = restIds.size() == 0 || restIds.toString().contains(Json.string(rest, "restId"));
            if (goods >= limit && here) {
                couponFee = Json.number(coupon, "derateAmount", Json.number(coupon, "couponPrice", 0));
            } else {
                coupon = null;
            }
        }
        JsonObject vip = heldCoupon(a, vipPicks);
        double vipFee = vip == null || goods < Json.number(vip, "limitAmount", 0) ? 0 : Json.number(vip, "derateAmount", 0);
        double total = Json.money(Math.max(0, goods + box + pack + fee - derate - couponFee - vipFee));
        JsonArray promoCart = new JsonArray();
        for (JsonObject l : lines) {
            // price: the line at its original price, struck through beside promotionPrice, the line at its sale price
            promoCart.add(Json.object("cartId", Json.string(l, "cartId"), "count", Json.integer(l, "count", 0),
                    "price", Views.originalTotal(l),
                    "promotionPrice", Json.money(Views.unitPrice(l) * Json.integer(l, "count", 0)), "itemId", Json.string(l, "itemId"), "itemName", Json.string(l, "itemName"),
                    "itemPrice", Views.unitPrice(l), "itemMemo", Json.string(l, "itemMemo", ""), "desc", Json.string(l, "description", ""),
                    "picture", Json.arr(l, "images").size() > 0 ? Json.arr(l, "images").get(0).getAsString() : "",
                    "isPromotion", Json.integer(l, "isPromotion", 0), "isLargess", false, "promoStatus", "0"));
        }
        JsonArray promoApply = new JsonArray();
        JsonArray selected = new JsonArray();
        if (best != null) {
            promoApply.add(Json.object("promoId", Json.string(best, "promoId"), "promoCodeId", "", "promoName", Json.string(best, "promoName"),
                    "derateAmount", derate, "strategyType", Json.string(best, "strategyType"), "strategyImgSrc", Json.string(best, "strategyImgSrc"),
                    "restaurantId", Json.string(rest, "restId"), "strategyId", 1, "descript", Json.string(best, "descript"), "derateType", "1"));
            selected.add(Json.object("strategyId", "1", "promoId", Json.string(best, "promoId"), "strategyType", Json.string(best, "strategyType"),
                    "promoName", Json.string(best, "promoName"), "promoCodeId", "", "promoPrice", derate));
        }
        JsonObject next = null;
        for (JsonObject p : Json.objects(Views.promotions(store, rest))) {
            int type = Json.integer(p, "strategyType", 0);
            if ((type == 1 || type == 2) && goods < Json.number(p, "limitAmount", 0) && (next == null || Json.number(p, "limitAmount", 0) < Json.number(next, "limitAmount", 0))) {
                next = p;
            }
            if (type == 2 && !lines.isEmpty() && goods >= Json.number(p, "limitAmount", 0)) {
                promoApply.add(Json.object("promoId", Json.string(p, "promoId"), "promoCodeId", "", "promoName", Json.string(p, "promoName"), "derateAmount", 0,
                        "strategyType", "50", "strategyImgSrc", Json.string(p, "strategyImgSrc"), "restaurantId", Json.string(rest, "restId"), "descript", Json.string(p, "descript")));
                String strategy = "";
                for (JsonObject n : Json.objects(picks)) {
                    if (Json.string(p, "promoId").equals(Json.string(n, "promoId")) && !Json.string(n, "strategyId", "").isEmpty()) {
                        strategy = Json.string(n, "strategyId");
                    }
                }
                selected.add(Json.object("strategyId", strategy, "promoId", Json.string(p, "promoId"), "strategyType", "50",
                        "promoName", Json.string(p, "promoName"), "promoCodeId", "", "promoPrice", 0));
                for (com.google.gson.JsonElement id : strategy.isEmpty() ? new JsonArray() : Json.arr(store.promotion(Json.string(p, "promoId")), "giftItems")) {
                    JsonObject gift = store.food(rest, id.getAsString());
                    if (gift != null) {
                        promoCart.add(Json.object("cartId", "gift-" + Json.string(gift, "itemId"), "count", 1, "price", 0, "promotionPrice", 0,
                                "itemId", Json.string(gift, "itemId"), "itemName", Json.string(gift, "itemName"), "itemPrice", 0, "itemMemo", "",
                                "desc", Json.string(gift, "description", ""), "isPromotion", 0, "isLargess", true, "promoStatus", "2"));
                    }
                }
            }
        }
        if (coupon != null) {
            selected.add(Json.object("strategyId", "", "promoId", Json.string(coupon, "promoId"), "strategyType", Json.string(coupon, "strategyType", "1"),
                    "promoName", Json.string(coupon, "promoName"), "promoCodeId", Json.string(coupon, "promoCodeId", ""), "promoPrice", couponFee));
        }
        // "1" (with the reason) only when no promotion applies and no held coupon could.
        boolean none = promoApply.size() == 0 && coupon == null && !couponUsable(a, rest, goods);
        String reason = next == null ? "No promotion applies to this order"
                : "¥" + Json.money(Json.number(next, "limitAmount", 0) - goods) + " more for " + Json.string(next, "promoName");
        JsonObject branch = Json.object("branchId", branchId, "branchName", Json.string(rest, "rest"), "branchCardItemTotal", String.valueOf(goods),
                "deliveryFee", fee, "cutleryPackFee", Json.money(pack + box), "branchType", "10", "branchPromoStatus", none ? "1" : "0",
                "crossRiver", 0, "cutleryPackStr", "餐盒费", "deliveryStr", "配送费", "branchPromoStr", none ? reason : "",
                "preOrderFlag", Json.integer(rest, "preOrderFlag", 0), "branchTotal", Json.money(goods + box + pack + fee - derate),
                "promoCart", promoCart, "promoApply", promoApply);
        JsonObject out = Json.object("paymentAmount", total, "branchApply", Json.array(branch), "afterPayment", total,
                // promotions: the name of the order screen's VIP-coupon row
                "promotions", "VIP coupons", "deliveryDesc", "", "delivery_fee", fee, "kkPromo", 0,
                "couponFee", couponFee, "promoApplyStatus", best == null ? "0" : "1", "afterPaymentStr", "",
                "promoSelected", Json.array(Json.object("branchId", branchId, "branchType", "10", "promoIds", selected)),
                "deliveryPromoInfo", vipFee == 0 ? new JsonArray() : Json.array(Json.object("strategyId", "", "promoId", Json.string(vip, "promoId"),
                        "strategyType", Json.string(vip, "strategyType", "1"), "promoName", Json.string(vip, "promoName"),
                        "promoCodeId", Json.string(vip, "promoCodeId", ""), "promoPrice", vipFee)), "delivery_time", Json.integer(rest, "deliveryTime", 30),
                // The shop (branch type 1) delivers by courier: its order screen shows when.
                "onlineRetailersDesc", Json.integer(rest, "branchType", 0) == 1 ? "Delivered within " + (Json.integer(rest, "deliveryTime", 1440) + 1439) / 1440 + " days" : "",
                "goods", goods, "box", box, "pack", pack, "derate", derate);
        if (coupon != null) {
            out.add("coupon", Json.object("couponPrice", couponFee, "couponExtPrice", Json.number(coupon, "couponExtPrice", Json.number(coupon, "derateAmount", 0)),
                    "couponExtDate", Json.string(coupon, "couponExtDate", ""), "couponId", Json.string(coupon, "promoCodeId", Json.string(coupon, "couponId")),
                    "couponNumber", Json.string(coupon, "couponNumber", Json.string(coupon, "promoCodeId")), "isSelect", true, "usePrice", couponFee));
        }
        return out;
    }

    /** Whether a coupon the user holds could be used on these goods here. */
    private boolean couponUsable(Store.Account a, JsonObject rest, double goods) {
        new CouponHandler(store).ensureWelcome(a);
        for (JsonObject c : a.coupons) {
            JsonArray restIds = Json.arr(c, "restIds");
            if ((restIds.size() == 0 || restIds.toString().contains(Json.string(rest, "restId"))) && goods >= Json.number(c, "limitAmount", 0)
                    && (long) Json.number(c, "expire", 0) > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject clean(JsonObject quote) {
        JsonObject q = Json.copy(quote);
        q.remove("goods");
        q.remove("box");
        q.remove("pack");
        q.remove("derate");
        return q;
    }

    private JsonObject viewOrder(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String branchId = r.string("branchId");
        if (store.restaurant(branchId) == null) {
            return Out.fail("Unknown restaurant");
        }
        if (a.carts.getOrDefault(branchId, new ArrayList<>()).isEmpty()) {
            return Out.fail("Your cart is empty");
        }
        return Out.ok(clean(quote(a, branchId, picks(r.arr("couponInfo"), r.arr("promoSelected")), r.arr("deliveryInfo"), r.location())));
    }

    // ---- placing ----

    private static JsonObject submitFail(String code, String message) {
        return Json.object("errorCode", code, "message", message);
    }

    private JsonObject submit(Req r) {
        Store.Account a = store.account(r.user());
        JsonObject order = r.obj("order");
        if (a == null) {
            return submitFail("401", "Please log in first");
        }
        if (order == null) {
            return submitFail("1", "No order");
        }
        JsonObject sentCart = Json.obj(order, "cart");
        String branchId = sentCart == null ? r.string("branchId") : Json.string(sentCart, "branchId");
        JsonObject rest = store.restaurant(branchId);
        if (rest == null) {
            return submitFail("1", "Unknown restaurant");
        }
        List<JsonObject> lines = a.carts.getOrDefault(branchId, new ArrayList<>());
        if (lines.isEmpty() && sentCart != null) {
            for (JsonObject f : Json.objects(Json.arr(sentCart, "foods"))) {
                if (CartHandler.pseudo(f)) {
                    continue;
                }
                JsonObject l = carts.line(rest, f);
                if (l != null && Json.integer(f, "count", 0) > 0) {
                    carts.add(a, branchId, l, Json.integer(f, "count", 1));
                }
            }
            lines = a.carts.getOrDefault(branchId, new ArrayList<>());
        }
        List<String> soldOut = new ArrayList<>();
        for (JsonObject l : lines) {
            if (Json.integer(l, "status", 0) != 0) {
                soldOut.add(Json.string(l, "itemName"));
            }
        }
        if (lines.isEmpty()) {
            return submitFail("1", "Your cart is empty");
        }
        if (!soldOut.isEmpty()) {
            JsonObject f = submitFail("1001", "Sold out: " + String.join(", ", soldOut));
            f.add("data", Json.object("errorItems", Json.list(soldOut)));
            return f;
        }
        JsonObject address = Json.obj(order, "address");
        if (address == null || Json.string(address, "location") == null) {
            return submitFail("1", "Please choose a delivery address");
        }
        List<JsonObject> recipients = Json.objects(Json.arr(address, "recipients"));
        if (recipients.isEmpty() || Json.string(recipients.get(0), "number1", "").isEmpty()) {
            return submitFail("1", "Please confirm the delivery address and choose who receives the order");
        }
        JsonObject quote = quote(a, branchId, picks(Json.arr(order, "coupons"), Json.arr(Json.obj(order, "applyPromo"), "promoSelected")), Json.arr(order, "delivery_promo_list"), Json.string(address, "location"));
        if (Json.number(quote, "goods", 0) < Json.number(rest, "minCharge", 0)) {
            return submitFail("1003", "The minimum order here is " + Json.number(rest, "minCharge", 0));
        }
        String provider = Json.string(order, "provider", "Cash");
        boolean cash = Json.integer(order, "isOnLinePayment", 1) == 1 || "Cash".equals(provider) || Json.number(quote, "paymentAmount", 0) == 0;
        String orderNo = newOrderNo();
        Date now = new Date();
        JsonObject o = Json.object("orderNo", orderNo, "sourceType", Json.integer(rest, "branchType", 0) == 1 ? 7 : 2, "branchId", branchId, "restId", Json.string(rest, "restId"),
                "rest", Json.string(rest, "rest"), "merchantLogoUrl", Json.string(rest, "logo"), "cart", Views.cart(store, a, branchId),
                "address", address, "provider", cash ? "Cash" : provider, "paymentMethod", Json.integer(PaymentHandler.method(store, cash ? "Cash" : provider), "ID", 1),
                "isOnLinePayment", cash ? 1 : 0, "paid", false, "stage", cash ? PLACED : WAIT_PAY,
                "orderTime", TIME.format(now), "placedAt", now.getTime(), "preOrderTime", Json.string(order, "preOrderTime", ""),
                "restMemo", Json.arr(order, "restMemo"), "quote", quote, "orderTotal", Json.number(quote, "paymentAmount", 0),
                "invoiceFlg", String.valueOf(Json.integer(order, "invoiceFlg", 0)), "invoiceNumber", Json.string(order, "invoiceNumber", ""),
                "invoiceiTitle", Json.string(order, "invoiceiTitle", ""), "reviewed", "0", "customerId", a.id());
        a.orders.add(o);
        AccountHandler.keepInvoice(store, a, o);
        JsonObject coupon = Json.obj(quote, "coupon");
        if (coupon != null) {
            String used = Json.string(coupon, "couponId");
            a.coupons.removeIf(c -> used != null && used.equals(Json.string(c, "promoCodeId")));
            a.vouchers.removeIf(c -> used != null && used.equals(Json.string(c, "couponNumber")));
        }
        for (JsonObject v : Json.objects(Json.arr(quote, "deliveryPromoInfo"))) {
            a.coupons.removeIf(c -> Json.string(v, "promoCodeId").equals(Json.string(c, "promoCodeId")));
        }
        if (r.integer(1, "isClearCart") == 1) {
            a.carts.remove(branchId);
        }
        return Json.object("errorCode", "0", "message", "success", "data", Json.object("errorItems", new JsonArray(), "bwic", "0",
                "minCharge", (int) Json.number(rest, "minCharge", 0), "orderNo", orderNo, "transaction", transaction(o)));
    }

    /** What the payment stand-ins receive: an online order stays unpaid. */
    private JsonObject transaction(JsonObject o) {
        return PaymentHandler.transaction(store, Json.string(o, "provider"), Json.string(o, "orderNo"), Json.number(o, "orderTotal", 0));
    }

    private String newOrderNo() {
        return new SimpleDateFormat("yyMMddHHmm").format(new Date()) + store.ids.incrementAndGet();
    }

    private JsonObject find(Store.Account a, String orderNo) {
        if (a == null || orderNo == null) {
            return null;
        }
        for (JsonObject o : a.orders) {
            if (orderNo.equals(Json.string(o, "orderNo"))) {
                return o;
            }
        }
        return null;
    }

    /** Pay again for an unpaid order, possibly choosing cash this time. */
    private JsonObject rePayment(Req r) {
        Store.Account a = store.account(r.user());
        JsonObject o = find(a, r.string("orderNo", "order_no"));
        if (o == null) {
            return submitFail("1", "No such order");
        }
        if (stage(o) != WAIT_PAY) {
            return submitFail("1", "This order does not need payment");
        }
        String provider = r.str(Json.string(o, "provider"), "provider", "Provider", "paymentProvider");
        o.addProperty("provider", provider);
        o.addProperty("paymentMethod", Json.integer(PaymentHandler.method(store, provider), "ID", 1));
        if ("Cash".equals(provider)) {
            o.addProperty("isOnLinePayment", 1);
            o.addProperty("stage", PLACED);
            o.addProperty("placedAt", System.currentTimeMillis());
        }
        return Json.object("errorCode", "0", "message", "success", "data", Json.object("orderNo", Json.string(o, "orderNo"), "transaction", transaction(o)));
    }

    private JsonObject paymentMethods(Req r) {
        JsonArray out = new JsonArray();
        JsonObject city = store.city(r.string("paymentCityId"));
        for (JsonObject m : Json.objects(store.arr("paymentMethods"))) {
            // crossRiver "2" is sent for orders paid before use (set meals, tickets): no cash there.
            boolean prepaid = "2".equals(r.string("crossRiver"));
            if ("Cash".equals(Json.string(m, "Provider")) && (prepaid || city != null && Json.integer(city, "takeoutStatus", 1) == 0)) {
                continue;
            }
            out.add(m);
        }
        return Out.ok(out);
    }

    /** Delivery slots: today from now + delivery time, then tomorrow, every 30 minutes in opening hours. */
    private JsonObject deliveryTimes(Req r) {
        JsonObject rest = store.restaurant(r.string("branchId"));
        if (rest == null) {
            return Out.fail("Unknown restaurant");
        }
        int lead = Json.integer(rest, "deliveryTime", 30) + r.integer(0, "extraTime");
        JsonArray days = new JsonArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        for (int d = 0; d < 2; d++) {
            Calendar c = Calendar.getInstance();
            if (d == 0) {
                c.add(Calendar.MINUTE, lead);
            } else {
                c.add(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
            }
            c.set(Calendar.MINUTE, (c.get(Calendar.MINUTE) + 29) / 30 * 30 % 60 == 0 && c.get(Calendar.MINUTE) > 30
                    ? 60 : (c.get(Calendar.MINUTE) + 29) / 30 * 30);
            int today = c.get(Calendar.DAY_OF_MONTH);
            JsonArray times = new JsonArray();
            while (c.get(Calendar.DAY_OF_MONTH) == today) {
                String t = hm.format(c.getTime());
                for (String span : HomeHandler.strings(Json.arr(rest, "openTimes"))) {
                    String[] p = span.split("-");
                    if (p.length == 2 && t.compareTo(p[0].trim()) >= 0 && t.compareTo(p[1].trim()) <= 0) {
                        times.add(t);
                        break;
                    }
                }
                c.add(Calendar.MINUTE, 30);
            }
            c.add(Calendar.MINUTE, -30);
            days.add(Json.object("day", d == 0 ? "今天" : "明天", "date", day.format(c.getTime()), "time", times));
        }
        return Out.ok(days);
    }

    // ---- reading orders ----

    static int stage(JsonObject o) {
        int s = Json.integer(o, "stage", PLACED);
        if (s == WAIT_PAY && System.currentTimeMillis() - (long) Json.number(o, "placedAt", 0) > 10 * 60000L) {
            // Unpaid orders lapse after the app's 10-minute payment countdown.
            return CANCELLED;
        }
        if (s != PLACED && s != ACCEPTED && s != DELIVERING) {
            return s;
        }
        if (Json.integer(o, "sourceType", 2) == 6) {
            return s;
        }
        long minutes = (System.currentTimeMillis() - (long) Json.number(o, "placedAt", 0)) / 60000;
        int byTime = minutes < 1 ? PLACED : minutes < 15 ? ACCEPTED : minutes < 35 ? DELIVERING : DELIVERED;
        return Math.max(s, byTime);
    }

    private JsonObject listBean(JsonObject o) {
        int stage = stage(o);
        JsonArray items = new JsonArray();
        int count = 0;
        for (JsonObject f : Json.objects(Json.arr(Json.obj(o, "cart"), "foods"))) {
            items.add(Json.object("itemId", Json.string(f, "itemId"), "itemName", Json.string(f, "itemName"), "imagepath",
                    Json.arr(f, "images").size() > 0 ? Json.arr(f, "images").get(0).getAsString() : "",
                    "price", Views.originalTotal(f),
                    "count", Json.integer(f, "count", 0), "promotionPrice", Json.number(f, "totalPrice", 0), "isPromotion", Json.integer(f, "isPromotion", 0),
                    "isLargess", 0));
            count += Json.integer(f, "count", 0);
        }
        JsonObject setMeal = Json.obj(o, "setMeal");
        if (setMeal != null) {
            items.add(Json.object("itemId", Json.string(setMeal, "setMealId"), "itemName", Json.string(setMeal, "name"), "imagepath", Json.string(setMeal, "picture"),
                    "price", Json.number(o, "orderTotal", 0), "count", 1));
            count = 1;
        }
        JsonObject rest = store.restaurant(Json.string(o, "branchId"));
        return Json.object("autoDistr", Json.integer(rest, "autoDistr", 1), "sourceType", Json.integer(o, "sourceType", 2), "cityId", "1", "crossRiver", 0, "orderNo", Json.string(o, "orderNo"),
                "merchantLogoUrl", Json.string(o, "merchantLogoUrl"), "rest", Json.string(o, "rest"), "merchantName", Json.string(o, "rest"),
                "merchantId", Json.string(o, "branchId"), "restId", Json.string(o, "restId"), "verifyBranchId", Json.string(o, "branchId"),
                "orderStatus", stageText(o, stage), "orderStatusCode", stage, "orderTime", Json.string(o, "orderTime"),
                "orderTotal", Json.number(o, "orderTotal", 0), "customerAccept", stage == DELIVERING ? "1" : "0", "reviewed", Json.string(o, "reviewed", "0"),
                "itemlist", items, "itemCount", count, "paySucc", payStatus(o) != 1,
                "deliverManStatus", stage == DELIVERING ? "骑手配送中" : "", "deliverManRangeDesc", riderRange(o, rest, stage),
                "deliverManDis", riderRange(o, rest, stage).replace("距您", ""), "deliverManCoordinate", rider(o, rest, stage),
                "isAlreadySubmit", Json.integer(o, "isAlreadySubmit", 1), "serverDateTime", TIME.format(new Date()), "address", Json.obj(o, "address"),
                "paymentMode", Json.integer(o, "paymentMethod", 1), "payStatus", payStatus(o),
                "nowTime", (int) (System.currentTimeMillis() / 1000), "sMovieName", Json.string(o, "sMovieName"), "iSeatCount", Json.integer(o, "iSeatCount", 0),
                "sCinemaName", Json.string(o, "sCinemaName"), "epiaoOrderNo", Json.string(o, "epiaoOrderNo"), "dEndBuyDate", Json.integer(o, "dEndBuyDate", 0));
    }

    /**
     * Where the rider of an order on its way is ("longitude,latitude"): riders are sent only by
     * restaurants whose delivery the platform does (autoDistr "0"); one rides from the restaurant
     * to the order's address between minute 15 and 35 after the order. Empty when no rider rides.
     */
    static String rider(JsonObject o, JsonObject rest, int stage) {
        double[] from = Store.lngLat(Json.string(rest, "ampLocation"));
        double[] to = Store.lngLat(Json.string(Json.obj(o, "address"), "location"));
        if (stage != DELIVERING || from == null || to == null) {
            return "";
        }
        if (Json.integer(rest, "autoDistr", 1) != 0) {
            return Json.string(rest, "ampLocation");
        }
        double done = Math.max(0, Math.min(1, ((System.currentTimeMillis() - (long) Json.number(o, "placedAt", 0)) / 60000.0 - 15) / 20));
        return String.format(java.util.Locale.US, "%.6f,%.6f", from[0] + (to[0] - from[0]) * done, from[1] + (to[1] - from[1]) * done);
    }

    /** How far the rider still is from the order's address, as the rider's marker says it. */
    static String riderRange(JsonObject o, JsonObject rest, int stage) {
        String at = rider(o, rest, stage);
        if (at.isEmpty() || Json.integer(rest, "autoDistr", 1) != 0) {
            return "";
        }
        double km = Store.distanceKm(Store.lngLat(at), Store.lngLat(Json.string(Json.obj(o, "address"), "location")));
        return String.format(java.util.Locale.US, "距您%.1fkm", km);
    }

    /**
     * The payStatus the app reads: 1 waiting for payment, 999 cancelled, 0 finished or to be paid in
     * cash on delivery and under way, 2 paid online and under way.
     */
    static int payStatus(JsonObject o) {
        int stage = stage(o);
        switch (stage) {
            case WAIT_PAY:
                return 1;
            case CANCELLED:
            case REFUNDED:
                return 999;
            case DELIVERED:
                return 0;
            default:
                return Json.integer(o, "isOnLinePayment", 1) == 1 ? 0 : 2;
        }
    }

    /** How the shop order page reads paymentMethod: 0 unpaid, 1 paid online, 3 (none of 0-2) paid on delivery. */
    static int shopPayment(JsonObject o) {
        return Json.integer(o, "isOnLinePayment", 1) == 1 ? 3 : CartHandler.bool(o, "paid") ? 1 : 0;
    }

    /** The tip under an order's status (the restaurant's own delivery puts its way first): how it is paid and what comes next. */
    static String statusTip(JsonObject o, int stage) {
        String total = "¥" + java.math.BigDecimal.valueOf(Json.money(Json.number(o, "orderTotal", 0))).stripTrailingZeros().toPlainString();
        String reason = Json.string(o, "cancelReason", "");
        switch (stage) {
            case WAIT_PAY:
                return "请在10分钟内支付" + total;
            case CANCELLED:
                return reason.isEmpty() ? "订单已取消" : "订单已取消：" + reason;
            case REFUNDED:
                return "已退款" + total;
            case DELIVERED:
                return "订单已送达，祝您用餐愉快";
            default:
                return Json.integer(o, "isOnLinePayment", 1) == 1 ? "货到付款，请准备现金" + total : "已在线支付" + total;
        }
    }

    /** A package order's status as its screens read it: 0 unpaid, 3 paid and to be used (its code shows), 4 used. */
    static int mealCode(int stage) {
        return stage == PLACED ? 3 : stage;
    }

    static String stageText(JsonObject o, int stage) {
        if (Json.integer(o, "sourceType", 2) == 6) {
            return stage == WAIT_PAY ? "待支付" : stage == CANCELLED ? "已取消" : stage == REFUNDED ? "已退款"
                    : stage == DELIVERED ? "已使用" : "待使用";
        }
        return STAGE_TEXT[Math.max(0, Math.min(stage, STAGE_TEXT.length - 1))];
    }

    /** All orders of the user, newest first, of the asked source types, 10 a page. */
    private JsonObject orders(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonArray types = r.arr("sourceType");
        List<JsonObject> list = new ArrayList<>();
        for (int i = a.orders.size() - 1; i >= 0; i--) {
            JsonObject o = a.orders.get(i);
            boolean wanted = types.size() == 0 || types.toString().matches(".*\\b" + Json.integer(o, "sourceType", 2) + "\\b.*");
            if (wanted && !"1".equals(Json.string(o, "removed"))) {
                list.add(listBean(o));
            }
        }
        int offset = Math.max(0, r.integer(0, "offset"));
        int limit = Math.max(1, r.integer(10, "limit"));
        int from = offset * limit;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + limit); i++) {
            page.add(list.get(i));
        }
        return Out.ok(page);
    }

    private JsonObject orderInfos(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String source = r.string("sourceType");
        JsonArray out = new JsonArray();
        int offset = Math.max(0, r.integer(0, "offset"));
        int limit = Math.max(1, r.integer(20, "limit"));
        int n = 0;
        for (int i = a.orders.size() - 1; i >= 0; i--) {
            JsonObject o = a.orders.get(i);
            if (source != null && !source.equals(String.valueOf(Json.integer(o, "sourceType", 2)))) {
                continue;
            }
            if (n++ < offset || out.size() >= limit) {
                continue;
            }
            int stage = stage(o);
            out.add(Json.object("orderNo", Json.string(o, "orderNo"), "historyNo", Json.string(o, "orderNo"), "payStatus", payStatus(o),
                    "rest", Json.string(o, "rest"), "isAlreadySubmit", 1, "orderTime", Json.string(o, "orderTime"), "orderListStatus", stageText(o, stage),
                    "sourceType", Json.integer(o, "sourceType", 2), "orderStatusCode", Json.integer(o, "sourceType", 2) == 6 ? mealCode(stage) : stage, "orderStatusCodeStr", stageText(o, stage),
                    "serverDateTime", TIME.format(new Date()), "autoDistr", Json.string(store.restaurant(Json.string(o, "branchId")), "autoDistr", "1")));
        }
        return Out.ok(out);
    }

    private JsonObject detail(Req r) {
        Store.Account a = store.account(r.user());
        JsonObject o = find(a, r.string("orderNo", "order_no"));
        if (o == null) {
            return a == null ? Out.needLogin() : Out.fail("No such order");
        }
        JsonObject rest = store.restaurant(Json.string(o, "branchId"));
        int stage = stage(o);
        JsonArray history = new JsonArray();
        long placed = (long) Json.number(o, "placedAt", 0);
        int[] at = {0, 0, 1, 15, 35};
        for (int s = Json.integer(o, "isOnLinePayment", 1) == 0 ? WAIT_PAY : PLACED; s <= Math.min(stage, DELIVERED); s++) {
            history.add(Json.object("status", String.valueOf(s), "name", STAGE_TEXT[s], "updateDate", TIME.format(new Date(placed + at[s] * 60000L))));
        }
        if (stage == CANCELLED || stage == REFUNDED) {
            // An order left unpaid was cancelled when its ten minutes ran out.
            history.add(Json.object("status", String.valueOf(stage), "name", STAGE_TEXT[stage], "updateDate", Json.string(o, "cancelTime", TIME.format(new Date(placed + 10 * 60000L)))));
        }
        JsonObject q = Json.obj(o, "quote");
        // The timeline oldest first; the delivery status (the map's restaurant marker) the latest first.
        JsonArray latest = new JsonArray();
        for (int i = history.size() - 1; i >= 0; i--) {
            latest.add(history.get(i));
        }
        JsonObject method = PaymentHandler.method(store, Json.string(o, "provider"));
        return Out.ok(Json.object("targetDeliveryTime", TIME.format(new Date(placed + Json.integer(rest, "deliveryTime", 30) * 60000L)),
                "orderCagetory", 0, "showFlag", 1, "orderFeedBack", stage == WAIT_PAY ? 0 : 1,
                "sourceType", Json.integer(o, "sourceType", 2), "rest", Json.string(o, "rest"), "restId", Json.string(o, "restId"), "cart", Json.obj(o, "cart"),
                "orderTime", Json.string(o, "orderTime"), "address", Json.obj(o, "address"), "addrId", Json.string(Json.obj(o, "address"), "addrId"),
                "autoDistrStr", Json.string(rest, "autoDistrStr"), "autoDistr", Json.string(rest, "autoDistr", "1"), "branchId", Json.string(o, "branchId"), "customerId", a.id(),
                "orderNo", Json.string(o, "orderNo"), "orderCancelTime", 0, "orderCancelDesc", Json.string(o, "cancelReason", ""),
                "deliverManStatus", stage == DELIVERING ? "骑手配送中" : "", "deliverManCoordinate", rider(o, rest, stage),
                "deliverManRangeDesc", riderRange(o, rest, stage), "deliverManDis", riderRange(o, rest, stage).replace("距您", ""),
                "shopPhone", Json.string(rest, "shopPhone"), "backupShopPhone", Json.string(rest, "backupShopPhone"), "orderDetailStatus", stageText(o, stage),
                "promoOrderApply", q == null ? null : clean(q), "restMemo", Json.arr(o, "restMemo"),
                "allOrderDetailStatus", history, "deliveryDetailStatus", latest, "subOrderDetailStatus", new JsonArray(),
                "afterPayment", Json.number(o, "orderTotal", 0), "customerAccept", stage == DELIVERING ? "1" : "0", "historyNo", Json.string(o, "orderNo"),
                "invoiceFlg", Json.string(o, "invoiceFlg", "0"), "invoiceNumber", Json.string(o, "invoiceNumber", ""), "invoiceiTitle", Json.string(o, "invoiceiTitle", ""),
                "isOnLinePayment", Json.integer(o, "isOnLinePayment", 1), "merchantLogoUrl", Json.string(o, "merchantLogoUrl"), "merchant_id", Json.string(o, "branchId"),
                "payStatus", payStatus(o), "paymentMethod", Json.integer(o, "sourceType", 2) == 7 ? shopPayment(o) : Json.integer(o, "paymentMethod", 1), "placeOrderTime", Json.string(o, "orderTime"),
                "masterCardServiceCharge", Json.money(Json.number(o, "orderTotal", 0) * PaymentHandler.rate(store, Json.string(o, "provider"))),
                "masterCardServiceChargeInfo", Json.string(method, "Name", "") + " " + Json.string(method, "rate", ""),
                "preOrderTime", Json.string(o, "preOrderTime", ""), "receivableOrderTotal", Json.number(o, "orderTotal", 0),
                "restaurantCoordinate", Json.string(rest, "ampLocation"), "serverDateTime", TIME.format(new Date()),
                "refundMessage", stage == REFUNDED ? Json.string(o, "refundReason", "") : "",
                "newCashDesc", statusTip(o, stage), "selfDeliveryStr", Json.string(rest, "autoDistrStr", "") + "，" + statusTip(o, stage),
                // The online shop's order page: its number, confirm-receipt button (1 shown) and status list.
                "billNo", Json.string(o, "orderNo"), "orderDetail", history, "button", Json.array(stage <= PLACED ? "Normal" : "Group"),
                "popup", Json.object("confirmReceiptStatus", stage >= PLACED && stage <= DELIVERING ? 1 : 0, "delayStatus", 0, "msg", "")));
    }

    // ---- changing orders ----

    private JsonObject cancel(Req r) {
        Store.Account a = store.account(r.user());
        JsonObject o = find(a, r.string("orderNo", "order_no"));
        if (o == null) {
            return a == null ? Out.needLogin() : Out.fail("No such order");
        }
        int stage = stage(o);
        if (stage > PLACED) {
            return Out.fail(stage >= DELIVERED ? "This order is finished and cannot be cancelled"
                    : "The restaurant has accepted this order; please call it to cancel");
        }
        o.addProperty("stage", CANCELLED);
        o.addProperty("cancelReason", r.str("", "remark", "value"));
        o.addProperty("cancelTime", TIME.format(new Date()));
        if (r.integer(0, "isAddToCart") == 1) {
            putBack(a, o);
        }
        return Out.ok();
    }

    /** Puts an order's dishes back into the cart, skipping what is no longer sold. */
    private List<String> putBack(Store.Account a, JsonObject o) {
        List<String> missing = new ArrayList<>();
        String branchId = Json.string(o, "branchId");
        JsonObject rest = store.restaurant(branchId);
        a.carts.remove(branchId);
        for (JsonObject f : Json.objects(Json.arr(Json.obj(o, "cart"), "foods"))) {
            JsonObject l = carts.line(rest, f);
            if (l == null || Json.integer(l, "status", 0) != 0) {
                missing.add(Json.string(f, "itemName"));
            } else {
                carts.add(a, branchId, l, Json.integer(f, "count", 1));
            }
        }
        return missing;
    }

    /** CartResp.Data.Warning: dishes gone, and dishes whose menu price changed since the order. */
    private JsonObject reorderWarning(JsonObject o, List<String> missing) {
        JsonArray gone = new JsonArray();
        for (JsonObject f : Json.objects(Json.arr(Json.obj(o, "cart"), "foods"))) {
            if (missing.contains(Json.string(f, "itemName"))) {
                gone.add(Json.object("foodId", Json.string(f, "itemId"), "foodName", Json.string(f, "itemName"), "foodPriceChanged", 0));
            }
        }
        JsonArray changed = new JsonArray();
        for (JsonObject c : Json.objects(priceChanges(o))) {
            changed.add(Json.object("food", c, "type", 1, "name", Json.string(c, "foodName"), "nameEn", Json.string(c, "foodName"), "restDeleted", 0));
        }
        String text = gone.size() > 0 ? "Some dishes are no longer sold" : changed.size() > 0 ? "Some prices have changed" : "";
        return Json.object("itemsNotAvailable", gone, "itemsPriceChanged", changed, "checkoutWarning", text);
    }

    /** Dishes of the order whose unit price on today's menu differs from what the order paid. */
    private JsonArray priceChanges(JsonObject o) {
        JsonArray out = new JsonArray();
        JsonObject rest = store.restaurant(Json.string(o, "branchId"));
        for (JsonObject f : Json.objects(Json.arr(Json.obj(o, "cart"), "foods"))) {
            JsonObject now = carts.line(rest, f);
            if (now != null && Math.abs(Views.unitPrice(now) - Json.number(f, "cartOrgItemPrice", Views.unitPrice(now))) > 0.001) {
                out.add(Json.object("foodId", Json.string(f, "itemId"), "foodName", Json.string(f, "itemName"), "foodPriceChanged", (float) Views.unitPrice(now)));
            }
        }
        return out;
    }

    /** Order again: the dishes go back into the cart (code 3 when some are gone, 4 when the shop is closed). */
    private JsonObject again(Req r) {
        Store.Account a = store.account(r.user());
        JsonObject o = find(a, r.string("orderNo", "order_no"));
        if (o == null) {
            return a == null ? Out.needLogin() : Out.fail("No such order");
        }
        JsonObject rest = store.restaurant(Json.string(o, "branchId"));
        if (rest == null) {
            return Out.fail(4, "This restaurant no longer exists");
        }
        List<String> missing = putBack(a, o);
        JsonObject cart = Views.cart(store, a, Json.string(o, "branchId"));
        JsonObject data = Json.object("happyHour", 0, "totalPrice", Json.number(cart, "totalPrice", 0), "dealPrice", Json.number(cart, "dealPrice", 0),
                "deliveryFee", (int) Json.number(cart, "deliveryFee", 0), "branchId", Json.string(o, "branchId"), "customerId", a.id(),
                "deliveryTime", Json.string(cart, "deliveryTime"), "restName", Json.string(rest, "rest"), "foods", Json.arr(cart, "foods"),
                "banlance", Json.number(cart, "banlance", 0), "cardCategoryType", 0, "csrBranchId", Json.string(o, "branchId"),
                "warning", reorderWarning(o, missing), "foodRecalcPrice", Json.object("foods", priceChanges(o)));
        JsonObject out = Out.ok(data);
        if (!"01".equals(Views.status(rest))) {
            out.addProperty("errorCode", 4);
            out.addProperty("message", Json.string(rest, "rest") + " is closed now");
        } else if (!missing.isEmpty()) {
            out.addProperty("errorCode", 3);
            out.addProperty("message", "No longer sold: " + String.join(", ", missing));
        }
        return out;
    }

    /**
     * type 1: a finished (or, as the list row offers it, delivering) order is removed from the list, an order not yet accepted is cancelled;
     * type 2: cancel an order not yet accepted.
     */
    private JsonObject updateStatus(Req r) {
        Store.Account a = store.account(r.user());
        JsonObject o = find(a, r.string("orderNo", "order_no"));
        if (o == null) {
            return a == null ? Out.needLogin() : Out.fail("No such order");
        }
        String type = r.str("1", "type");
        int stage = stage(o);
        if (stage == WAIT_PAY || stage == PLACED) {
            o.addProperty("stage", CANCELLED);
            o.addProperty("cancelTime", TIME.format(new Date()));
            return Out.ok();
        }
        if ("1".equals(type) && (stage == DELIVERING || stage == DELIVERED || stage == CANCELLED || stage == REFUNDED)) {
            o.addProperty("removed", "1");
            return Out.ok();
        }
        return Out.fail(stage == CANCELLED ? "This order is already cancelled"
                : "The restaurant has accepted this order; please call it to cancel");
    }

    /** type 2: the user confirms the order arrived; type 0 or 1 (1: the user also leaves word): cancel, value the reason. */
    private JsonObject operate(Req r) {
        Store.Account a = store.account(r.user());
        JsonObject o = find(a, r.string("orderNo", "order_no"));
        if (o == null) {
            return a == null ? Out.needLogin() : Out.fail("No such order");
        }
        int stage = stage(o);
        if (r.integer(0, "type") == 2) {
            if (stage == ACCEPTED || stage == DELIVERING || stage == PLACED) {
                o.addProperty("stage", DELIVERED);
                return Out.ok();
            }
            return Out.fail("This order cannot be confirmed now");
        }
        if (r.integer(-1, "type") == 0 || r.integer(-1, "type") == 1) {
            return cancel(r);
        }
        return Out.fail("Unknown operation");
    }

    private JsonObject refund(Req r) {
        Store.Account a = store.account(r.user());
        JsonObject o = find(a, r.string("orderNo", "order_no"));
        if (o == null) {
            return a == null ? Out.needLogin() : Out.fail("No such order");
        }
        int stage = stage(o);
        if (!CartHandler.bool(o, "paid") || stage == REFUNDED || stage == CANCELLED) {
            return Out.fail("Only paid orders can be refunded");
        }
        o.addProperty("stage", REFUNDED);
        o.addProperty("refundReason", r.str("", "remark"));
        o.addProperty("cancelTime", TIME.format(new Date()));
        return Out.ok();
    }

    private JsonObject feedback(Req r) {
        Store.Account a = store.account(r.user());
        String orderNo = r.string("order_no", "orderNo");
        JsonObject o = find(a, orderNo);
        if (o == null) {
            return a == null ? Out.needLogin() : Out.fail("No such order");
        }
        JsonObject mine = null;
        for (JsonObject f : a.feedback) {
            if (orderNo.equals(Json.string(f, "order_no"))) {
                mine = f;
            }
        }
        JsonObject phone = a.user;
        // The types, and the order's dishes the food type (id 9, the form's first choice) picks from; once sent, the chosen ones.
        JsonArray types = new JsonArray();
        for (JsonObject t : Json.objects(store.arr("feedbackTypes"))) {
            if (mine == null || Json.string(t, "id").equals(Json.string(mine, "type"))) {
                types.add(t);
            }
        }
        JsonArray dishes = new JsonArray();
        for (JsonObject f : Json.objects(Json.arr(Json.obj(o, "cart"), "foods"))) {
            if (mine == null || HomeHandler.strings(Json.arr(mine, "select_item")).contains(Json.string(f, "itemId"))) {
                dishes.add(Json.object("item_id", Json.integer(f, "itemId", 0), "name", Json.string(f, "itemName")));
            }
        }
        return Out.ok(Json.object("order_create_time", Json.string(o, "orderTime"), "link_man", mine == null ? Json.string(phone, "fullName", "") : Json.string(mine, "link_man"),
                "link_phone", mine == null ? Json.string(phone, "mobile", "") : Json.string(mine, "link_phone"), "rest", Json.string(o, "rest"),
                "is_done", mine == null ? 2 : 1, "content", mine == null ? "" : Json.string(mine, "content"),
                "type", types, "select_item", dishes,
                "img_list", mine == null ? new JsonArray() : Json.arr(mine, "img_list")));
    }

    /** Feedback on an order (FeedBackRequest). */
    private JsonObject createWork(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        String content = r.str("", "content");
        if (content.trim().isEmpty() && r.arr("select_item").size() == 0) {
            return Out.fail("Please describe the problem");
        }
        JsonArray images = r.arr("img_list");
        for (int i = 1; i <= 9; i++) {
            if (r.string("img" + i) != null) {
                images.add(r.string("img" + i));
            }
        }
        a.feedback.add(Json.object("type", r.str("", "type"), "select_item", r.arr("select_item"), "content", content,
                "img_list", images, "link_man", r.str("", "link_man"), "link_phone", r.str("", "link_phone"),
                "order_no", r.str("", "order_no", "orderNo"), "time", TIME.format(new Date())));
        return Out.ok();
    }

    private JsonObject tree(Req r) {
        Store.Account a = store.account(r.user());
        JsonObject t = Json.copy(store.cfg("tree"));
        int done = 0;
        if (a != null) {
            for (JsonObject o : a.orders) {
                if (stage(o) == DELIVERED) {
                    done++;
                }
            }
        }
        t.addProperty("campTreeCount", String.valueOf(done));
        return Out.ok(t);
    }

    // ---- set-meal orders ----

    private JsonObject mealView(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject meal = store.setMeal(r.string("setMealId"));
        if (meal == null) {
            return Out.fail("This set meal is no longer sold");
        }
        JsonObject coupon = heldCoupon(a, r.arr("couponInfo"));
        double price = Json.number(meal, "price", 0);
        double off = coupon != null && price >= Json.number(coupon, "limitAmount", 0) ? Json.number(coupon, "derateAmount", 0) : 0;
        JsonObject rest = store.restaurant(Json.string(meal, "branchId"));
        JsonObject data = Json.object("setMealInfo", new SetMealHandler(store).detailOf(meal, r.location()),
                "branchApply", Json.array(Json.object("branchId", Json.string(meal, "branchId"), "branchName", rest == null ? "" : Json.string(rest, "rest"),
                        "address", rest == null ? "" : Json.string(rest, "address"))),
                "paymentAmount", Json.money(Math.max(0, price - off)));
        if (off > 0) {
            data.add("coupon", Json.object("couponPrice", off, "couponId", Json.string(coupon, "promoCodeId"), "isSelect", true, "usePrice", off));
        }
        return Out.ok(data);
    }

    private JsonObject mealSubmit(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return submitFail("401", "Please log in first");
        }
        JsonObject meal = store.setMeal(r.string("setMealId"));
        if (meal == null) {
            return submitFail("1", "This set meal is no longer sold");
        }
        if (Json.integer(meal, "soldOut", 0) == 1) {
            return submitFail("1001", "Sold out");
        }
        double price = Json.number(meal, "price", 0);
        String orderNo = newOrderNo();
        Date now = new Date();
        JsonObject rest = store.restaurant(Json.string(meal, "branchId"));
        String provider = r.str("Alipay", "provider");
        JsonObject o = Json.object("orderNo", orderNo, "sourceType", 6, "branchId", Json.string(meal, "branchId"), "restId", rest == null ? "" : Json.string(rest, "restId"),
                "rest", rest == null ? "" : Json.string(rest, "rest"), "merchantLogoUrl", rest == null ? "" : Json.string(rest, "logo"), "setMeal", SetMealHandler.clean(meal),
                "provider", provider, "paymentMethod", r.integer(2, "paymentMode"), "isOnLinePayment", 0, "paid", false, "stage", WAIT_PAY,
                "orderTime", TIME.format(now), "placedAt", now.getTime(), "orderTotal", price, "reviewed", "0", "customerId", a.id(),
                "arriveQrCode", "QR" + orderNo);
        a.orders.add(o);
        return Json.object("errorCode", "0", "message", "success", "data", Json.object("orderNo", orderNo, "transaction", transaction(o)));
    }

    private JsonObject mealDetail(Req r) {
        Store.Account a = store.account(r.user());
        JsonObject o = find(a, r.string("orderNo"));
        if (o == null || Json.obj(o, "setMeal") == null) {
            return a == null ? Out.needLogin() : Out.fail("No such order");
        }
        JsonObject rest = store.restaurant(Json.string(o, "branchId"));
        double[] ll = Store.lngLat(Json.string(rest, "ampLocation"));
        int stage = stage(o);
        return Out.ok(Json.object("reviewed", Json.string(o, "reviewed", "0"), "phone", Json.string(a.user, "mobile"), "shopPhone", Json.string(rest, "shopPhone"),
                "backupShopPhone", "", "setMeal", Json.obj(o, "setMeal"), "sourceType", 6, "rest", Json.string(o, "rest"),
                "restId", Integer.parseInt(Json.string(o, "restId", "0")), "restLogo", Json.string(rest, "logo"), "ampLocation", Json.string(rest, "ampLocation"),
                "orderNo", Json.string(o, "orderNo"), "orderTime", Json.string(o, "orderTime"), "serverDateTime", TIME.format(new Date()),
                "restAddress", Json.string(rest, "address"), "gdCode", Json.string(rest, "gdCode"), "qrCodeImg", store.baseUrl + "img/qr-" + Json.string(o, "orderNo") + ".png",
                "payStatus", payStatus(o), "merchantLogoUrl", Json.string(rest, "logo"), "orderStatusStr", stageText(o, stage),
                "orderStatus", mealCode(stage), "orderTotal", String.valueOf(Json.number(o, "orderTotal", 0)), "checkoutTime", Json.string(o, "usedTime", ""), "refundStatus", stage == REFUNDED ? 2 : 0,
                "arriveQrCode", stage == WAIT_PAY ? "" : Json.string(o, "arriveQrCode"), "couponFee", "0", "xkMessage", "",
                "cancelledStr", stage == CANCELLED || stage == REFUNDED ? stageText(o, stage) : "", "refundStr", stage == REFUNDED ? "已退款" : "",
                "refundButton", CartHandler.bool(o, "paid") && stage != REFUNDED && stage != DELIVERED ? "1" : "0", "foodMenuId", Json.string(rest, "foodMenuId"),
                "bottomMessage", "", "cityId", Integer.parseInt(Json.string(rest, "cityId", "1")), "lon", ll == null ? 0 : ll[0], "lat", ll == null ? 0 : ll[1],
                "verifyBranchId", Json.string(o, "branchId"), "branchId", Json.string(o, "branchId")));
    }
}
