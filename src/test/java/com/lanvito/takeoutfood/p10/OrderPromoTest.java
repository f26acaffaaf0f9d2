package com.lanvito.takeoutfood.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.ChoosePromoActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;

import org.junit.Test;

import java.util.List;

/** P10 job 4: on the order screen the user picks one of the coupons the stand-in offers for the order. */
public class OrderPromoTest extends com.lanvito.takeoutfood.p05.P05Base {
    ChoosePromoActivity openChooser() throws Exception {
        MakeOrderActivity order = openOrder();
        View promos = order.findViewById(R.id.linear_normal_promo_activities);
        waitFor("the promotion row", promos::isShown);
        click(promos);
        ChoosePromoActivity choose = follow(ChoosePromoActivity.class);
        LinearLayout content = choose.findViewById(R.id.linear_promo_content);
        waitFor("the usable coupons", () -> content.getChildCount() > 0);
        return choose;
    }

    @Test
    public void aCouponPickedForTheOrderGoesBack() throws Exception {
        ChoosePromoActivity choose = openChooser();
        LinearLayout content = choose.findViewById(R.id.linear_promo_content);
        screenshot(choose, "p10-choose-promo");
        View name = find(content, "新人立减8元");
        assertTrue(name != null && name.getHeight() > 0 && content.getHeight() > 0);
        click(content.getChildAt(0));
        waitFor("the pick returned", choose::isFinishing);
        assertEquals(103, shadowOf(choose).getResultCode());
        List<?> picked = (List<?>) shadowOf(choose).getResultIntent().getSerializableExtra("promoIds");
        assertEquals(1, picked.size());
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
}
