/*
 * Checks the coupon history screen that is reached from the footer of a new account's coupon list.
 * expireTheFirstCoupon signs up, opens the list and scrolls to its footer so the history link is
 * laid out. It then edits the server's stored copy of the account's first coupon so that it reads
 * as expired, and only the history screen opened afterwards loads that change. The second test
 * also rewrites that coupon's limits before opening the history, to check how long limit texts are
 * cut on the card and opened in a dialog.
 */
package com.lanvito.takeoutfood.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.AccountTestBase;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MyCouponActivity;
import com.lanvito.takeoutfood.ui.activity.MyHistoryCouponActivity;

import org.junit.Test;

/** An expired coupon leaves my list and shows in the history the list's footer opens. */
public class HistoryTest extends AccountTestBase {

    /** A new user's coupon list, scrolled to its footer, once the first coupon has expired. */
    private MyCouponActivity expireTheFirstCoupon(String phone) throws Exception {
        // Each caller passes its own phone number, so each test starts from a new account that
        // holds only the sign-up coupon.
        TestLogin.signUp(phone, "pass01");
        openMine();
        click(main, R.id.item_coupon);
        MyCouponActivity coupons = follow(MyCouponActivity.class);
        RecyclerView mine = coupons.findViewById(R.id.rv_coupons);
        waitFor("the coupon list", () -> mine.getAdapter() != null);
        // the user scrolls down to the footer
        mine.scrollToPosition(mine.getAdapter().getItemCount() - 1);
        waitFor("the coupon list footer", () -> coupons.findViewById(R.id.tv_history) != null);
        // Setting expire to 0 changes only the server's record. The list already on screen keeps
        // showing the coupon, and the history loaded next picks up the change.
        server().store.accountByPhone(phone).coupons.get(0).addProperty("expire", 0);
        return coupons;
    }

    @Test
    public void anExpiredCouponIsInTheHistory() throws Exception {
        MyCouponActivity coupons = expireTheFirstCoupon("13900000103");
        click(coupons, R.id.tv_history);
        MyHistoryCouponActivity history = follow(MyHistoryCouponActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_coupons);
        waitFor("the history", () -> list.getAdapter() != null);
        // its header, then the expired coupon
        assertEquals(2, list.getAdapter().getItemCount());
        screenshot(history, "coupon-history");
        android.view.View expired = find(list, "新人立减8元");
        assertTrue(expired != null && expired.getHeight() > 0);
    }

    /** Limits too long for the card (the restaurants of type 2, the areas of type 3) show on one line with an arrow, and a tap lists them. */
    @Test
    public void longLimitsShowOnOneLineWithAnArrow() throws Exception {
        MyCouponActivity coupons = expireTheFirstCoupon("13900000104");
        JsonObject held = server().store.accountByPhone("13900000104").coupons.get(0);
        StringBuilder values = new StringBuilder();
        // Builds twelve entries, each with a leading comma. substring(1) then drops the first
        // comma, so two entries ",{a},{b}" would become "{a},{b}", a valid JSON array body.
        for (int i = 1; i <= 12; i++) values.append(",{\"value\":\"Restaurant number ").append(i).append("\"}");
        // Type 2 lists the twelve restaurants directly, while type 3 nests the same twelve as
        // subData of one area, so both limit layouts get a text too long for the card.
        held.add("limits", com.google.gson.JsonParser.parseString("[{\"type\":\"2\",\"name\":\"Restaurants\",\"data\":["
                + values.substring(1) + "]},{\"type\":\"3\",\"name\":\"Areas\",\"data\":[{\"value\":\"Beijing\",\"subData\":["
                + values.substring(1) + "]}]}]"));
        click(coupons, R.id.tv_history);
        MyHistoryCouponActivity history = follow(MyHistoryCouponActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_coupons);
        // Waiting for the "Restaurants:" label as well as the adapter makes sure the rewritten
        // limits were loaded and bound, not the coupon as first stored.
        waitFor("the history", () -> list.getAdapter() != null && find(list, "Restaurants:") != null);
        idle();
        screenshot(history, "coupon-history-limits");
        for (String limit : new String[] {"Restaurants:", "Areas:"}) {
            android.widget.TextView text = (android.widget.TextView) find(list, limit);
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the arrow drawn
            // at the label's right end.
            assertEquals(limit, android.text.TextUtils.TruncateAt.END, text.getEllipsize());
            assertTrue(limit, text.getCompoundDrawables()[2] != null);
            click(text);
            assertTrue(limit, dialogWith(R.id.rv_limit_list).isShowing());
            // The dialog is dismissed so that the second limit's check starts with no dialog left
            // over from the first.
            dialogWith(R.id.rv_limit_list).dismiss();
        }
    }
}
