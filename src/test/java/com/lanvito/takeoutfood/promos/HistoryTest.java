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

    @Test
    public void anExpiredCouponIsInTheHistory() throws Exception {
        TestLogin.signUp("13900000103", "pass01");
        openMine();
        click(main, R.id.item_coupon);
        MyCouponActivity coupons = follow(MyCouponActivity.class);
        RecyclerView mine = coupons.findViewById(R.id.rv_coupons);
        waitFor("the coupon list", () -> mine.getAdapter() != null);
        // the user scrolls down to the footer
        mine.scrollToPosition(mine.getAdapter().getItemCount() - 1);
        waitFor("the coupon list footer", () -> coupons.findViewById(R.id.tv_history) != null);
        JsonObject held = server().store.accountByPhone("13900000103").coupons.get(0);
        held.addProperty("expire", 0);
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
}
