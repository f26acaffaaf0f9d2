package com.lanvito.takeoutfood.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Limit;
import com.lanvito.takeoutfood.bean.PromoCombine;
import com.lanvito.takeoutfood.bean.PromoModel;
import com.lanvito.takeoutfood.ui.activity.ChoosePromoActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.widget.PromoCombineView;
import com.lanvito.takeoutfood.widget.PromoInvalidView;

import org.junit.Test;

import java.util.List;

/** On the order screen the promotions reached show, and the user picks one of the coupons the stand-in offers for the order. */
public class OrderPromoTest extends com.lanvito.takeoutfood.checkout.CheckoutTestBase {
    MakeOrderActivity order;
    android.content.Intent opened;

    ChoosePromoActivity openChooser() throws Exception {
        order = openOrder();
        View promos = order.findViewById(R.id.linear_normal_promo_activities);
        waitFor("the promotion row", promos::isShown);
        click(promos);
        opened = startedOf(ChoosePromoActivity.class);
        ChoosePromoActivity choose = launch(opened);
        LinearLayout content = choose.findViewById(R.id.linear_promo_content);
        waitFor("the usable coupons", () -> content.getChildCount() > 0);
        return choose;
    }

    @Test
    public void aCouponPickedForTheOrderGoesBack() throws Exception {
        ChoosePromoActivity choose = openChooser();
        LinearLayout content = choose.findViewById(R.id.linear_promo_content);
        screenshot(choose, "choose-promo");
        View name = find(content, "新人立减8元");
        assertTrue(name != null && name.getHeight() > 0 && content.getHeight() > 0);
        click(content.getChildAt(0));
        waitFor("the pick returned", choose::isFinishing);
        assertEquals(103, shadowOf(choose).getResultCode());
        List<?> picked = (List<?>) shadowOf(choose).getResultIntent().getSerializableExtra("promoIds");
        assertEquals(1, picked.size());
        // The order screen quotes the order with the coupon (the welcome coupon: 8 off the 82).
        shadowOf(order).receiveResult(opened, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        waitFor("the coupon taken off the total", () -> text(order, R.id.tv_pay_total_price).endsWith("¥74"));
        waitForAnswers();
        // No VIP coupon is held: no VIP-coupon row (it read "8.0 · 1 offer available", the discount and the ordinary coupon).
        assertFalse(vipCouponRow(order).isShown());
        screenshot(order, "coupon-applied");
    }

    /** The VIP-coupon row (under the fee rows, scrolled into view). */
    static com.lanvito.takeoutfood.widget.ItemOrderView vipCouponRow(MakeOrderActivity order) {
        int[] fees = new int[2], top = new int[2];
        order.findViewById(R.id.tv_cutlery_pack_price).getLocationInWindow(fees);
        order.findViewById(R.id.scrollView).getLocationInWindow(top);
        order.findViewById(R.id.scrollView).scrollBy(0, fees[1] - top[1]);
        return order.findViewById(R.id.normal_tv_vip_coupon);
    }

    /** A VIP coupon the user holds is offered in the VIP-coupon row, under its name; picked there, it comes off the total. */
    @Test
    public void aHeldVipCouponIsOfferedInItsRow() throws Exception {
        com.lanvito.takeoutfood.account.TestLogin.signIn();
        await(com.lanvito.takeoutfood.api.ApiClient.getInstance().fetchBaseC("VIP5"));
        order = openOrder();
        com.lanvito.takeoutfood.widget.ItemOrderView vip = vipCouponRow(order);
        waitFor("the VIP-coupon row", vip::isShown);
        assertEquals("VIP coupons", vip.getName());
        assertEquals("1 offer available", vip.getValue());
        screenshot(order, "vip-coupon-row");
        click(vip);
        opened = startedOf(ChoosePromoActivity.class);
        ChoosePromoActivity choose = launch(opened);
        LinearLayout content = choose.findViewById(R.id.linear_promo_content);
        waitFor("the VIP coupons", () -> find(content, "会员专享5元") != null);
        click(content.getChildAt(0));
        waitFor("the pick returned", choose::isFinishing);
        shadowOf(order).receiveResult(opened, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        waitFor("the VIP coupon taken off the total", () -> text(order, R.id.tv_pay_total_price).endsWith("¥77"));
        assertEquals("-¥5.0", vipCouponRow(order).getValue());
        screenshot(order, "vip-coupon-applied");
    }

    /** Where a 满减 and a 满赠 are reached (two noodles at the noodle shop), the order screen lists them and offers the gift. */
    @Test
    public void reachedPromotionsShowOnTheOrderScreen() throws Exception {
        MakeOrderActivity noodles = confirmAddress(orderScreen("10011", "老北京炸酱面", "1001", 2));
        View promos = noodles.findViewById(R.id.linear_normal_promo_activities);
        waitFor("the promotions", () -> find(promos, "满30减5") != null);
        assertTrue(promos.isEnabled());
        assertTrue(find(promos, "-¥5") != null && find(promos, "满50送饮品") != null);
        View gift = noodles.findViewById(R.id.iv_make_choose_item);
        assertTrue(gift.isShown() && gift.getHeight() > 0);
        screenshot(noodles, "order-promotions");
        assertFalse(vipCouponRow(noodles).isShown()); // no VIP coupon held: no VIP-coupon row (it read "5.0")
    }

    @Test
    public void notUsingACouponGoesBackWithNone() throws Exception {
        ChoosePromoActivity choose = openChooser();
        click(choose, R.id.tv_notusecoupon);
        assertEquals(103, shadowOf(choose).getResultCode());
        assertEquals(0, ((List<?>) shadowOf(choose).getResultIntent().getSerializableExtra("promoIds")).size());
    }

    @Test
    public void aCodeTypedAtTheChooserAddsItsCouponOnlyIfValid() throws Exception {
        ChoosePromoActivity choose = openChooser();
        LinearLayout content = choose.findViewById(R.id.linear_promo_content);
        int before = content.getChildCount();
        ((android.widget.EditText) choose.findViewById(R.id.edit_ccoupon)).setText("NOSUCHCODE");
        org.robolectric.shadows.ShadowToast.reset();
        click(choose, R.id.btn_add);
        waitFor("the refusal", () -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        idle();
        assertEquals(before, content.getChildCount());
        ((android.widget.EditText) choose.findViewById(R.id.edit_ccoupon)).setText("SICHUAN10");
        click(choose, R.id.btn_add);
        waitFor("the added coupon in the chooser", () -> content.getChildCount() > before);
    }

    /** Adds a row built in the test to the chooser's list. */
    static View shown(ChoosePromoActivity choose, View row) {
        ((LinearLayout) choose.findViewById(R.id.linear_promo_content)).addView(row);
        idle();
        return row;
    }

    /** The row of a combination as the chooser shows it. */
    static View combination(ChoosePromoActivity choose, PromoCombine combine) {
        PromoCombineView row = new PromoCombineView(choose);
        row.setOnPromoCallBack(choose);
        row.setData(0, combine, null);
        return shown(choose, row.getView());
    }

    /** A combination sent without its promos list: tapped, it goes back with no promo. */
    @Test
    public void aCombinationWithoutPromosGoesBackWithNone() throws Exception {
        ChoosePromoActivity choose = openChooser();
        click(combination(choose, new PromoCombine()));
        assertEquals(103, shadowOf(choose).getResultCode());
        assertEquals(0, ((List<?>) shadowOf(choose).getResultIntent().getSerializableExtra("promoIds")).size());
    }

    /** A promo of a combination picked by two taps on its single-use label goes back once. */
    @Test
    public void aPromoOfACombinationTappedTwiceGoesBackOnce() throws Exception {
        ChoosePromoActivity choose = openChooser();
        PromoCombine combine = new PromoCombine();
        combine.promos = java.util.Collections.singletonList(new PromoModel());
        View single = combination(choose, combine).findViewById(R.id.tv_single_use);
        click(single);
        click(single);
        assertEquals(1, ((List<?>) shadowOf(choose).getResultIntent().getSerializableExtra("promoIds")).size());
    }

    /** An unusable coupon limited to goods whose list is missing still shows its row. */
    @Test
    public void anUnusableCouponWithAGoodsLimitButNoListShows() throws Exception {
        ChoosePromoActivity choose = openChooser();
        Limit goods = new Limit();
        goods.type = "3";
        goods.name = "Goods";
        PromoModel promo = new PromoModel();
        promo.promoName = "Noodles 3 off";
        promo.limits = java.util.Collections.singletonList(goods);
        PromoInvalidView row = new PromoInvalidView(choose);
        row.setData(promo);
        assertTrue(find(shown(choose, row.getView()), "Noodles 3 off") != null);
    }
}
