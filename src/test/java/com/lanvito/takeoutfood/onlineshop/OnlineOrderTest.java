package com.lanvito.takeoutfood.onlineshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.bean.resp.ExpressBean;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.server.Json;
import com.lanvito.takeoutfood.ui.activity.DelInfoActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineOrderDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A shop order's page, opened from the orders tab: paying, cancelling, confirming receipt. */
public class OnlineOrderTest extends AppTestBase {
    /** The product ordered: jasmine tea, or another the test names. */
    String product = "9003";

    /** An order of one product from the shop to the user's home, placed at the stand-in through the app's own client. */
    void placeOrder(String provider) throws Exception {
        JsonObject food = new JsonObject();
        food.addProperty("itemId", product);
        food.addProperty("count", 1);
        JsonArray foods = new JsonArray();
        foods.add(food);
        JsonObject cart = new JsonObject();
        cart.addProperty("branchId", "90001");
        cart.add("foods", foods);
        JsonObject order = new JsonObject();
        order.add("cart", cart);
        // The seed user's saved home address, with its recipient, as the checkout sends it.
        order.add("address", server().store.accountByPhone("13800138000").addresses.get(0));
        order.addProperty("provider", provider);
        order.addProperty("isOnLinePayment", "Cash".equals(provider) ? 1 : 0);
        JsonObject body = new JsonObject();
        body.add("order", order);
        Object[] out = new Object[1];
        ApiClient.getInstance().fetchOrderSubmit(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .subscribe(r -> out[0] = r, e -> out[0] = e);
        waitFor("the order at the stand-in", () -> out[0] != null);
        assertEquals("0", ((OrderSubmitResp) out[0]).errorCode);
    }

    /** The seed user's only order as the stand-in keeps it. */
    JsonObject stored;

    /** From the app's start: the orders tab, the shop order's row, its page once loaded. */
    OnlineOrderDetail openOrder(String provider) throws Exception {
        return openOrder(provider, 0);
    }

    /** The same for an order placed this many minutes ago. */
    OnlineOrderDetail openOrder(String provider, int minutesAgo) throws Exception {
        signIn();
        placeOrder(provider);
        stored = server().store.accountByPhone("13800138000").orders.get(0);
        long placed = System.currentTimeMillis() - minutesAgo * 60000L;
        stored.addProperty("placedAt", placed);
        stored.addProperty("orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(placed)));
        MainActivity main = startApp();
        click(main, R.id.rd_order);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("orderTab").getView().findViewById(R.id.rv_new_order);
        until("the order row", () -> list.getAdapter() != null && list.getChildCount() == 1);
        click(list.getChildAt(0));
        // The page's weather map animates clouds for as long as it shows: frames wait for the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        OnlineOrderDetail detail = follow(OnlineOrderDetail.class);
        TextView shop = detail.findViewById(R.id.tv_res_name);
        until("the order from the stand-in", () -> "蓝维严选".contentEquals(shop.getText()));
        return detail;
    }


    /** Waits as the page's answers arrive, the clock moving on (the page's countdown runs meanwhile). */
    static void until(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        waitFor(what, () -> {
            advance(100);
            return condition.getAsBoolean();
        });
    }

    /** The shown view with exactly this text. */
    static View text(View v, String s) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(s)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = text(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Opens the payment-method list (the first tap fetches the shop's methods) and taps a method's row. */
    void payWith(OnlineOrderDetail detail, int methodTitle, int taps) throws Exception {
        String method = detail.getString(methodTitle);
        Dialog[] d = new Dialog[1];
        until("the payment methods", () -> {
            if ((d[0] = dialogWith(R.id.rv_pay_lib_payment_method)) == null) click(detail, R.id.tv_go_on_pay);
            return d[0] != null;
        });
        for (int i = 0; i < taps; i++) {
            View[] row = new View[1];
            until("the row " + method, () -> (row[0] = text(d[0].getWindow().getDecorView(), method)) != null);
            View item = row[0];
            while (item.getId() != R.id.paymentLayout) item = (View) item.getParent();
            click(item);
        }
    }

    @Test
    public void payingWithAlipayLeavesTheOrderUnpaid() throws Exception {
        OnlineOrderDetail detail = openOrder("Alipay");
        // The page lists what was ordered, and offers to pay it.
        until("the ordered product's row", () -> text(detail.getWindow().getDecorView(), "茉莉花茶") != null);
        assertTrue(detail.findViewById(R.id.tv_go_on_pay).isShown());
        assertPayment(detail, R.string.payunpaid);
        // Each amount beside its label: the delivery fee and the total; no coupon row, as none was used.
        com.lanvito.takeoutfood.widget.ItemOrderView fee = detail.findViewById(R.id.tv_drink_delivery_fee_price);
        assertEquals(detail.getString(R.string.delivery_fee) + "¥8", fee.getName() + fee.getValue());
        assertTrue(text(fee, fee.getName()).getHeight() > 0);
        assertFalse(detail.findViewById(R.id.item_coupon).isShown());
        View total = (View) detail.findViewById(R.id.item_total).getParent();
        assertTrue(text(total, detail.getString(R.string.shop_order_total)).getHeight() > 0 && text(total, "¥56.0") != null);
        payWith(detail, R.string.make_order_alipay_option, 1);
        // The payment stand-in answers unpaid: the app says so and the order still waits for payment.
        until("the payment's answer", () -> ShadowToast.getLatestToast() != null
                && detail.getString(R.string.payment_pay_failure).contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText()));
        advance(1000);
        assertEquals(0, Json.integer(stored, "stage", -1));
        assertTrue(detail.findViewById(R.id.tv_go_on_pay).isShown());
        screenshot(detail, "order-unpaid");
    }

    /** A product on sale (每日坚果, 59 for 49) shows its sale price beside its own price struck through (both read ¥49). */
    @Test
    public void aProductOnSaleShowsItsPriceStruckThrough() throws Exception {
        product = "9001";
        OnlineOrderDetail detail = openOrder("Alipay");
        until("the ordered product's row", () -> text(detail.getWindow().getDecorView(), "每日坚果") != null);
        View row = text(detail.getWindow().getDecorView(), "每日坚果");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(text(row, detail.getString(R.string.sale)) != null && text(row, "¥49").getWidth() > 0);
        TextView was = row.findViewById(R.id.price);
        assertEquals("¥59", was.getText().toString());
        assertTrue(was.isShown() && was.getWidth() > 0 && (was.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        screenshot(detail, "order-sale");
    }

    @Test
    public void anOrderLeftUnpaidTenMinutesCanNoLongerBePaidOrCancelled() throws Exception {
        OnlineOrderDetail detail = openOrder("Alipay", 11);
        assertEquals("已取消", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertFalse(detail.findViewById(R.id.tv_go_on_pay).isShown());
        assertFalse(detail.findViewById(R.id.tv_cancel_order).isShown());
    }

    @Test
    public void payingOnDeliveryPlacesTheOrder() throws Exception {
        OnlineOrderDetail detail = openOrder("Alipay");
        payWith(detail, R.string.order_label_cash_on_delivery, 2);
        until("the order placed at the stand-in", () -> Json.integer(stored, "stage", -1) == 1);
        until("the pay bar gone", () -> !detail.findViewById(R.id.tv_go_on_pay).isShown());
        assertTrue(detail.findViewById(R.id.confirm_delivery_group).isShown());
        until("the page reloaded", () -> detail.getString(R.string.offline_pay).contentEquals(((TextView) detail.findViewById(R.id.tv_or_payment)).getText()));
        assertPayment(detail, R.string.offline_pay);
    }

    /** The order's payment line reads this, on screen with room. */
    static void assertPayment(OnlineOrderDetail detail, int label) {
        TextView payment = detail.findViewById(R.id.tv_or_payment);
        assertTrue(payment.isShown() && payment.getHeight() > 0);
        assertEquals(detail.getString(label), payment.getText().toString());
    }

    @Test
    public void cancellingWithAReasonCancelsTheOrder() throws Exception {
        OnlineOrderDetail detail = openOrder("Alipay");
        click(detail, R.id.tv_cancel_order);
        Dialog[] d = new Dialog[1];
        View[] reason = new View[1];
        until("the stand-in's reasons", () -> (d[0] = dialogWith(R.id.rv_remark)) != null
                && (reason[0] = text(d[0].getWindow().getDecorView(), "不想要了")) != null);
        screenshot(detail, d[0], "order-cancel-reasons");
        click((View) reason[0].getParent());
        click(d[0].findViewById(R.id.tv_submit));
        until("the order cancelled at the stand-in", () -> Json.integer(stored, "stage", -1) == 5);
        assertEquals("不想要了", Json.string(stored, "cancelReason"));
        until("the cancel button gone", () -> !detail.findViewById(R.id.tv_cancel_order).isShown());
    }

    @Test
    public void confirmingReceiptFinishesTheOrderWhichCanBeOrderedAgain() throws Exception {
        OnlineOrderDetail detail = openOrder("Cash");
        click(detail, R.id.confirm_delivery_group);
        until("the order delivered at the stand-in", () -> Json.integer(stored, "stage", 0) == 4);
        until("the order-again button", () -> detail.findViewById(R.id.tv_order_again).isShown());
        click(detail, R.id.tv_order_again);
        // The tea goes back into the shop's cart at the stand-in, and the app returns to its home.
        until("the app's home", () -> startedOf(MainActivity.class) != null);
        assertEquals("9003", Json.string(server().store.accountByPhone("13800138000").carts.get("90001").get(0), "itemId"));
    }

    /** A picture in a parcel's row of foods bound again (as the row recycles it) shows the placeholder while loading, and keeps its new food's picture. */
    @Test
    public void aParcelsReboundPictureKeepsItsNewPicture() throws Exception {
        startApp();
        ExpressBean parcel = new ExpressBean();
        parcel.foods = new java.util.ArrayList<>();
        for (int i = 0; i < 12; i++) {
            PromoCartBean food = new PromoCartBean();
            food.picture = backend() + "img/f-" + i + ".png";
            parcel.foods.add(food);
        }
        Intent intent = new Intent(app, DelInfoActivity.class);
        intent.putExtra("ExpressBeans", new java.util.ArrayList<>(java.util.Collections.singletonList(parcel)));
        RecyclerView foods = launch(intent).findViewById(R.id.food_list);
        waitFor("the parcel's foods", () -> foods.getChildCount() > 0);
        OnlineHomeTest.reboundRowKeepsItsPicture(foods, R.id.rol_view);
    }
}
