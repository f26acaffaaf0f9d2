package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.server.Json;
import com.lanvito.takeoutfood.server.Outside;
import com.lanvito.takeoutfood.ui.activity.MoviesOrderDetail;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;

/**
 * Seats booked on the cinema partner's page wait in the orders tab as a movie order; its
 * screen shows the film, seats and price and pays with Alipay, whose stand-in answers unpaid.
 */
public class MovieOrderTest extends OrdersTestBase {
    /** Two seats of the seed cinema's 3D show (45 each) booked on the stand-in's seat page; the booking's number. */
    static String bookSeats() throws Exception {
        TestLogin.signIn();
        java.net.URL page = new java.net.URL(backend() + "epiao/seat.html?showId=S1&seats=" + java.net.URLEncoder.encode("5排6座,5排7座", "utf-8")
                + "&login_token=" + java.net.URLEncoder.encode(UserPrefs.getUserToken(), "utf-8"));
        String body;
        try (java.io.InputStream in = page.openStream()) {
            body = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        String location = com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("location").getAsString();
        return android.net.Uri.parse(location).getQueryParameter("orderId");
    }

    /** From the app's start, the orders tab's only row (film and cinema): the movie order's screen, once its film shows. */
    MoviesOrderDetail openFromOrdersTab() throws Exception {
        View row = orderRows(1).getChildAt(0);
        assertTrue(find(row, "流浪地球") != null && find(row, "东四工人影城") != null);
        click(row);
        Intent[] next = new Intent[1];
        waitFor("the movie order", () -> (next[0] = startedOf(MoviesOrderDetail.class)) != null);
        MoviesOrderDetail movie = launch(next[0]);
        TextView name = movie.findViewById(R.id.movies_name);
        waitFor("the film", () -> name.getText().toString().startsWith("流浪地球"));
        return movie;
    }

    JsonObject stored() throws Exception {
        return server().store.accountByPhone("13800138000").orders.get(0);
    }

    @Test
    public void aBookedMovieOrderIsPaidWithAlipay() throws Exception {
        String booking = bookSeats();
        JsonObject o = stored();
        MoviesOrderDetail movie = openFromOrdersTab();
        assertEquals(booking, movie.getIntent() == null ? null : ((com.lanvito.takeoutfood.bean.OrderListBean)
                movie.getIntent().getSerializableExtra("intent_moviesbean")).epiaoOrderNo);
        for (String shown : new String[] {"5排6座,5排7座", "90.0"}) {
            View v = find(movie.getWindow().getDecorView(), shown);
            assertTrue(shown, v != null && v.getHeight() > 0);
        }
        screenshot(movie, "movie-order");
        Dialog[] d = new Dialog[1];
        waitFor("the payment methods", () -> {
            if ((d[0] = dialogWith(R.id.rv_pay_lib_payment_method)) == null) click(movie, R.id.tv_pay);
            return d[0] != null;
        });
        View[] row = new View[1];
        waitFor("Alipay's row", () -> (row[0] = find(d[0].getWindow().getDecorView(), movie.getString(R.string.make_order_alipay_option))) != null);
        View item = row[0];
        while (item.getId() != R.id.paymentLayout) item = (View) item.getParent();
        click(item);
        // Submitted, Alipay's stand-in answers unpaid: the screen reads the order again, still to be paid.
        waitFor("the submitted order", () -> Json.integer(o, "isAlreadySubmit", 0) == 1);
        waitFor("the order read again", () -> movie.getString(R.string.pay_detail).contentEquals(((TextView) movie.findViewById(R.id.title)).getText()));
        assertEquals("Alipay", Json.string(o, "provider"));
        assertEquals("false", Json.string(o, "paid"));
        assertTrue(movie.findViewById(R.id.pay_view).isShown());
    }

    /** Once paid (the payment provider's notice, test-only), the order shows its pick-up code. */
    @Test
    public void aPaidMovieOrderShowsItsPickUpCode() throws Exception {
        bookSeats();
        JsonObject o = stored();
        o.addProperty("isAlreadySubmit", 1);
        assertTrue(Outside.paid(server().store, Json.string(o, "orderNo"), "Alipay"));
        MoviesOrderDetail movie = openFromOrdersTab();
        TextView code = movie.findViewById(R.id.pick_up_code);
        waitFor("the pick-up code", () -> code.getText().toString().contains(Json.string(o, "epiaoOrderNo")) == false
                && code.getText().toString().contains(Json.string(o, "orderNo").replaceAll("\\D", "")));
        assertTrue(code.isShown() && code.getHeight() > 0);
        screenshot(movie, "movie-paid");
        assertTrue(!movie.findViewById(R.id.pay_view).isShown());
    }

    /** Seats held past the 10-minute payment window are let go: the order shows no pay bar and cannot be submitted. */
    @Test
    public void aLapsedBookingCannotBePaid() throws Exception {
        bookSeats();
        stored().addProperty("placedAt", System.currentTimeMillis() - 11 * 60000L);
        MoviesOrderDetail movie = openFromOrdersTab();
        waitFor("the order read as closed", () -> movie.getString(R.string.pay_detail).contentEquals(((TextView) movie.findViewById(R.id.title)).getText())
                && find(movie.getWindow().getDecorView(), "90.0") != null);
        assertTrue(!movie.findViewById(R.id.pay_view).isShown());
        assertEquals("0", Json.string(stored(), "isAlreadySubmit"));
    }

    /** Alipay's stand-in answers cancelled: the movie order's screen tells the user the payment failed. */
    @Test
    public void anUnpaidAlipayAnswerIsToldToTheUser() throws Exception {
        bookSeats();
        MoviesOrderDetail movie = openFromOrdersTab();
        Dialog[] d = new Dialog[1];
        waitFor("the payment methods", () -> {
            if ((d[0] = dialogWith(R.id.rv_pay_lib_payment_method)) == null) click(movie, R.id.tv_pay);
            return d[0] != null;
        });
        View[] row = new View[1];
        waitFor("Alipay's row", () -> (row[0] = find(d[0].getWindow().getDecorView(), movie.getString(R.string.make_order_alipay_option))) != null);
        while (row[0].getId() != R.id.paymentLayout) row[0] = (View) row[0].getParent();
        click(row[0]);
        waitFor("Alipay's answer told", () -> movie.getString(R.string.pay_fail).equals(lastToast()));
    }
}
