/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * MovieHandler: movie tickets. The cinema partner's seat page (epiao/seat.html, opened in the app's
 * web view) books seats of one of the seed cinemas' shows for the signed-in user and ends on the
 * app's callbackUrl (the app's createMovieOrder address when it hands none); the booking is kept with the user's orders (source type 4)
 * unsubmitted. The app's movie order screen quotes it (getEViewOrder), submits it for payment with
 * a provider (submitOrder) and reads it (getEOrderDetail). It stays unpaid: the payment stand-ins
 * never pay, and an unpaid booking lapses with the 10-minute payment window like every order.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonObject;

import java.util.Date;

public class MovieHandler {
    static final int UNPAID = 2;
    static final int ISSUED = 4;
    static final int CLOSED = 5;

    private final Store store;

    MovieHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("/epiao/seat.html", this::bookSeats);
        r.on("/LanvitoApi/Order/getEViewOrder", this::view);
        r.on("/LanvitoApi/Order/submitOrder", this::submit);
        r.on("/LanvitoApi/Order/getEOrderDetail", this::detail);
    }

    /** Where the seat page ends: the callbackUrl the app hands it, else its own createMovieOrder return, with the booking's number. */
    private static JsonObject endsOn(Req r, String epiaoNo) {
        return Json.object("errorCode", 0, "location", r.str("lanvito://createMovieOrder?orderId=", "callbackUrl") + epiaoNo);
    }

    /** The seat page: seats (e.g. "5排6座,5排7座") of a show for the user of login_token. */
    private JsonObject bookSeats(Req r) {
        JsonObject user = store.userByToken(r.string("login_token"));
        Store.Account a = user == null ? null : store.account(user);
        JsonObject cinema = null;
        JsonObject show = null;
        for (JsonObject c : Json.objects(store.arr("cinemas"))) {
            for (JsonObject s : Json.objects(Json.arr(c, "shows"))) {
                if (s.get("showId").getAsString().equals(r.str("", "showId"))) {
                    cinema = c;
                    show = s;
                }
            }
        }
        String seats = r.str("", "seats").trim();
        if (a == null || show == null || seats.isEmpty()) {
            return endsOn(r, "");
        }
        int count = seats.split(",").length;
        long now = System.currentTimeMillis();
        String epiaoNo = store.newId("E");
        JsonObject o = Json.object("orderNo", store.newId("M"), "epiaoOrderNo", epiaoNo, "sourceType", 4, "isAlreadySubmit", 0,
                "branchId", Json.string(cinema, "restaurantId"), "restId", Json.string(cinema, "restaurantId"), "rest", Json.string(cinema, "sCinemaName"),
                "sCinemaName", Json.string(cinema, "sCinemaName"), "sCinemaAddress", Json.string(cinema, "sCinemaAddress"), "show", show,
                "sMovieName", Json.string(show, "sMovieName"), "iSeatCount", count, "sSeatInfo", seats,
                "orderTotal", Json.money(Json.number(show, "mPrice", 0) * count), "paid", false, "stage", OrderHandler.WAIT_PAY,
                "isOnLinePayment", 0, "orderTime", OrderHandler.TIME.format(new Date(now)), "placedAt", now,
                "dEndBuyDate", (int) ((now + 10 * 60000L) / 1000));
        a.orders.add(o);
        return endsOn(r, epiaoNo);
    }

    private JsonObject order(Store.Account a, String key, String value) {
        if (a == null || value == null) {
            return null;
        }
        for (JsonObject o : a.orders) {
            if (Json.integer(o, "sourceType", 0) == 4 && value.equals(Json.string(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** The movie order's status as its screen reads it: 2 to be paid, 4 paid and its tickets issued, 5 lapsed. */
    static int status(JsonObject o) {
        int stage = OrderHandler.stage(o);
        return stage == OrderHandler.WAIT_PAY ? UNPAID : CartHandler.bool(o, "paid") ? ISSUED : CLOSED;
    }

    /** What EViewOrderResp and MoviesDetailResp share: the booking, its show and the user as its contact. */
    private JsonObject describe(Store.Account a, JsonObject o) {
        JsonObject show = Json.obj(o, "show");
        boolean issued = status(o) == ISSUED;
        double total = Json.number(o, "orderTotal", 0);
        JsonObject ticket = Json.object("sMoviePoster", Json.string(show, "sMoviePoster"), "sMovieName", Json.string(show, "sMovieName"),
                "sDimensional", Json.string(show, "sDimensional"), "mPrice", Json.number(show, "mPrice", 0), "mTotalPrice", total,
                "dBeginTime", Json.string(show, "dBeginTime"), "movieTime", Json.string(show, "movieTime"), "sCinemaAddress", Json.string(o, "sCinemaAddress"),
                "sCinemaName", Json.string(o, "sCinemaName"), "sSeatInfo", Json.string(o, "sSeatInfo"), "sRoomName", Json.string(show, "sRoomName"),
                "iSeatCount", Json.integer(o, "iSeatCount", 1), "ticketCode", issued ? Json.string(o, "orderNo").replaceAll("\\D", "") + "|" + Json.string(o, "epiaoOrderNo") : "",
                "qrCode", issued ? Json.string(o, "epiaoOrderNo") : "", "qrCodeImg", issued ? store.baseUrl + "img/qr-" + Json.string(o, "epiaoOrderNo") + ".png" : "");
        return Json.object("orderNo", Json.string(o, "orderNo"), "restaurantId", Json.string(o, "branchId"), "cityId", 1, "orderStatus", status(o),
                "orderStatusDesc", OrderHandler.stageText(o, OrderHandler.stage(o)), "is_already_submit", Json.integer(o, "isAlreadySubmit", 0),
                "orderPrice", total, "createTime", Json.string(o, "orderTime"), "nowTime", (int) (System.currentTimeMillis() / 1000),
                "dEndBuyDate", Json.integer(o, "dEndBuyDate", 0), "ePiaoInfo", ticket, "sRoomName", Json.string(show, "sRoomName"), "sSeatInfo", Json.string(o, "sSeatInfo"),
                "contactsInfo", Json.object("name", Json.string(a.user, "fullName", ""), "phone", Json.string(a.user, "mobile", ""), "email", Json.string(a.user, "mail", "")),
                "lastDesc", "", "isEnd", 0);
    }

    /** The booking quoted before it is submitted. */
    private JsonObject view(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject o = order(a, "epiaoOrderNo", r.string("epiaoOrderNo"));
        return o == null ? Out.fail("No such movie order") : Out.ok(describe(a, o));
    }

    /** Submits the booking for payment (paymentMode 1 Alipay, 2 WeChat, 50 card): 8003 once submitted, 8005 once lapsed. */
    private JsonObject submit(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject o = order(a, "epiaoOrderNo", r.string("epiaoOrderNo"));
        if (o == null) {
            return Out.fail("No such movie order");
        }
        if (Json.integer(o, "isAlreadySubmit", 0) == 1) {
            return Json.object("errorCode", 8003, "message", "This order has already been submitted", "data", Json.object("orderNo", Json.string(o, "orderNo")));
        }
        if (status(o) != UNPAID) {
            return Out.fail(8005, "The seats are no longer held; please book again");
        }
        int mode = r.integer(0, "paymentMode");
        String provider = mode == 1 ? "Alipay" : mode == 2 ? "WeChat" : mode == 50 ? "Mastercard" : null;
        if (provider == null) {
            return Out.fail("Please choose a way to pay");
        }
        o.addProperty("isAlreadySubmit", 1);
        o.addProperty("provider", provider);
        return Out.ok(Json.object("orderNo", Json.string(o, "orderNo"), "transaction", PaymentHandler.transaction(store, provider, Json.string(o, "orderNo"), Json.number(o, "orderTotal", 0))));
    }

    private JsonObject detail(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject o = order(a, "orderNo", r.string("orderNo"));
        return o == null ? Out.fail("No such movie order") : Out.ok(describe(a, o));
    }
}
