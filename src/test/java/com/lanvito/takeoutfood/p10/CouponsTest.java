package com.lanvito.takeoutfood.p10;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.p08.P08TestBase;
import com.lanvito.takeoutfood.p08.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MyCouponActivity;

import org.junit.Test;

/** P10 jobs 1 and 2: my coupons from the Mine tab, and a coupon added by its code. */
public class CouponsTest extends P08TestBase {

    private RecyclerView openCoupons() throws Exception {
        openMine();
        click(main, R.id.item_coupon);
        MyCouponActivity coupons = follow(MyCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_coupons);
        waitFor("the coupon list", () -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void aCodeAddsItsCouponToMyList() throws Exception {
        TestLogin.signUp("13900000101", "pass01");
        RecyclerView list = openCoupons();
        MyCouponActivity coupons = (MyCouponActivity) list.getContext();
        int before = list.getAdapter().getItemCount();
        ((EditText) coupons.findViewById(R.id.et_coupon)).setText("SICHUAN10");
        click(coupons, R.id.btn_addCoupon);
        waitFor("the added coupon in the list", () -> list.getAdapter().getItemCount() == before + 1);
        screenshot(coupons, "p10-my-coupons");
    }

    @Test
    public void anUnknownCodeAddsNothing() throws Exception {
        TestLogin.signUp("13900000102", "pass01");
        RecyclerView list = openCoupons();
        MyCouponActivity coupons = (MyCouponActivity) list.getContext();
        int before = list.getAdapter().getItemCount();
        ((EditText) coupons.findViewById(R.id.et_coupon)).setText("NOSUCHCODE");
        click(coupons, R.id.btn_addCoupon);
        advance(1500);
        assertEquals(before, list.getAdapter().getItemCount());
    }
}
