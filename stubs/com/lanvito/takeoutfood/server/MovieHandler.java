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
        return J.o("errorCode", 0, "location", r.str("lanvito://createMovieOrder?orderId=", "callbackUrl") + epiaoNo);
    }

    /** The seat page: seats (e.g. "5排6座,5排7座") of a show for the user of login_token. */
    private JsonObject bookSeats(Req r) {
        JsonObject user = store.userByToken(r.s("login_token"));
        Store.Account a = user == null ? null : store.account(user);
        JsonObject cinema = null;
        JsonObject show = null;
        for (JsonObject c : J.objects(store.arr("cinemas"))) {
            for (JsonObject s : J.objects(J.arr(c, "shows"))) {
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
        JsonObject o = J.o("orderNo", store.newId("M"), "epiaoOrderNo", epiaoNo, "sourceType", 4, "isAlreadySubmit", 0,
                "branchId", J.s(cinema, "restaurantId"), "restId", J.s(cinema, "restaurantId"), "rest", J.s(cinema, "sCinemaName"),
                "sCinemaName", J.s(cinema, "sCinemaName"), "sCinemaAddress", J.s(cinema, "sCinemaAddress"), "show", show,
                "sMovieName", J.s(show, "sMovieName"), "iSeatCount", count, "sSeatInfo", seats,
                "orderTotal", J.money(J.d(show, "mPrice", 0) * count), "paid", false, "stage", OrderHandler.WAIT_PAY,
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
            if (J.i(o, "sourceType", 0) == 4 && value.equals(J.s(o, key))) {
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
        JsonObject show = J.obj(o, "show");
        boolean issued = status(o) == ISSUED;
        double total = J.d(o, "orderTotal", 0);
        JsonObject ticket = J.o("sMoviePoster", J.s(show, "sMoviePoster"), "sMovieName", J.s(show, "sMovieName"),
                "sDimensional", J.s(show, "sDimensional"), "mPrice", J.d(show, "mPrice", 0), "mTotalPrice", total,
                "dBeginTime", J.s(show, "dBeginTime"), "movieTime", J.s(show, "movieTime"), "sCinemaAddress", J.s(o, "sCinemaAddress"),
                "sCinemaName", J.s(o, "sCinemaName"), "sSeatInfo", J.s(o, "sSeatInfo"), "sRoomName", J.s(show, "sRoomName"),
                "iSeatCount", J.i(o, "iSeatCount", 1), "ticketCode", issued ? J.s(o, "orderNo").replaceAll("\\D", "") + "|" + J.s(o, "epiaoOrderNo") : "",
                "qrCode", issued ? J.s(o, "epiaoOrderNo") : "", "qrCodeImg", issued ? store.baseUrl + "img/qr-" + J.s(o, "epiaoOrderNo") + ".png" : "");
        return J.o("orderNo", J.s(o, "orderNo"), "restaurantId", J.s(o, "branchId"), "cityId", 1, "orderStatus", status(o),
                "orderStatusDesc", OrderHandler.stageText(o, OrderHandler.stage(o)), "is_already_submit", J.i(o, "isAlreadySubmit", 0),
                "orderPrice", total, "createTime", J.s(o, "orderTime"), "nowTime", (int) (System.currentTimeMillis() / 1000),
                "dEndBuyDate", J.i(o, "dEndBuyDate", 0), "ePiaoInfo", ticket, "sRoomName", J.s(show, "sRoomName"), "sSeatInfo", J.s(o, "sSeatInfo"),
                "contactsInfo", J.o("name", J.s(a.user, "fullName", ""), "phone", J.s(a.user, "mobile", ""), "email", J.s(a.user, "mail", "")),
                "lastDesc", "", "isEnd", 0);
    }

    /** The booking quoted before it is submitted. */
    private JsonObject view(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject o = order(a, "epiaoOrderNo", r.s("epiaoOrderNo"));
        return o == null ? Out.fail("No such movie order") : Out.ok(describe(a, o));
    }

    /** Submits the booking for payment (paymentMode 1 Alipay, 2 WeChat, 50 card): 8003 once submitted, 8005 once lapsed. */
    private JsonObject submit(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject o = order(a, "epiaoOrderNo", r.s("epiaoOrderNo"));
        if (o == null) {
            return Out.fail("No such movie order");
        }
        if (J.i(o, "isAlreadySubmit", 0) == 1) {
            return J.o("errorCode", 8003, "message", "This order has already been submitted", "data", J.o("orderNo", J.s(o, "orderNo")));
        }
        if (status(o) != UNPAID) {
            return Out.fail(8005, "The seats are no longer held; please book again");
        }
        int mode = r.i(0, "paymentMode");
        String provider = mode == 1 ? "Alipay" : mode == 2 ? "WeChat" : mode == 50 ? "Mastercard" : null;
        if (provider == null) {
            return Out.fail("Please choose a way to pay");
        }
        o.addProperty("isAlreadySubmit", 1);
        o.addProperty("provider", provider);
        return Out.ok(J.o("orderNo", J.s(o, "orderNo"), "transaction", PaymentHandler.transaction(store, provider, J.s(o, "orderNo"), J.d(o, "orderTotal", 0))));
    }

    private JsonObject detail(Req r) {
        Store.Account a = store.account(r.user());
        if (a == null) {
            return Out.needLogin();
        }
        JsonObject o = order(a, "orderNo", r.s("orderNo"));
        return o == null ? Out.fail("No such movie order") : Out.ok(describe(a, o));
    }
}
