/*
 * Runs the salad bar's gift promotion from the order screen through to the placed order.
 * openOrder(3) gives a cart over the threshold, so the gift row appears. Tapping it starts the
 * gift chooser, which the test launches itself from the captured intent, then adds the dish and
 * confirms. The chooser's result code and intent are handed back to the order screen through its
 * Robolectric shadow, since no real activity stack links the two screens. The placed order's first
 * branch lines are then scanned for the line marked as a gift.
 */
package com.lanvito.takeoutfood.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.ChooseGiftsActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;

import org.junit.Test;

/** The salad bar's gift promotion on the order screen; the user picks the gift dish and confirms; the order carries it. */
public class OrderGiftTest extends com.lanvito.takeoutfood.checkout.CheckoutTestBase {

    @Test
    public void aGiftPickedForTheOrderGoesBack() throws Exception {
        // over 100 of goods: the salad bar's gift promotion applies
        MakeOrderActivity order = openOrder(3);
        // A one-element array lets the lambda keep the view it found for use after the wait, since
        // a lambda cannot assign a local variable.
        View[] choose = new View[1];
        waitFor("the gift row", () -> (choose[0] = order.findViewById(R.id.iv_make_choose_item)) != null && choose[0].isShown());
        click(choose[0]);
        android.content.Intent opened = startedOf(ChooseGiftsActivity.class);
        ChooseGiftsActivity gifts = launch(opened);
        RecyclerView list = gifts.findViewById(R.id.recyclerView);
        View[] add = new View[1];
        // The wait also needs a laid-out child and a shown add button, so the click below lands on
        // a bound row.
        waitFor("the gift dishes", () -> list.getAdapter() != null && list.getChildCount() > 0
                && (add[0] = list.findViewById(R.id.iv_add)) != null && add[0].isShown());
        click(add[0]);
        screenshot(gifts, "choose-gifts");
        View dish = find(list, "鸡胸肉沙拉");
        assertTrue(dish != null && dish.getHeight() > 0 && list.getHeight() > 0);
        // Above the gifts: the promotion, and the rule of its choice.
        assertEquals("满100元送鸡胸肉沙拉一份", ((android.widget.TextView) gifts.findViewById(R.id.tv_gift_hint)).getText().toString());
        View rule = find(list, "满100元可选1份");
        assertTrue(rule != null && rule.getHeight() > 0);
        // "1/1" is one gift chosen out of the one the rule allows.
        assertEquals("1/1", ((android.widget.TextView) gifts.findViewById(R.id.tv_chooseNum)).getText().toString());
        click(gifts, R.id.tv_confim);
        waitFor("the pick returned", gifts::isFinishing);
        // On confirm the chooser finishes with code 105 and the picked promotion's id as
        // gift_promo_id; both are passed back to the order screen unchanged below.
        assertEquals(105, shadowOf(gifts).getResultCode());
        assertEquals("P5", shadowOf(gifts).getResultIntent().getStringExtra("gift_promo_id"));
        // Back on the order screen the gift is the order's, and the placed order carries it.
        shadowOf(order).receiveResult(opened, shadowOf(gifts).getResultCode(), shadowOf(gifts).getResultIntent());
        View[] name = new View[1];
        waitFor("the gift on the order", () -> (name[0] = order.findViewById(R.id.make_order_gift_name)) != null && name[0].isShown());
        assertEquals("鸡胸肉沙拉", ((android.widget.TextView) name[0]).getText().toString());
        assertEquals("x1", text(order, R.id.make_order_gift_counts));
        assertTrue(name[0].getHeight() > 0);
        // Scrolls the gift row into view so the screenshot shows it.
        name[0].requestRectangleOnScreen(new android.graphics.Rect(0, 0, name[0].getWidth(), name[0].getHeight()), true);
        screenshot(order, "gift-on-order");
        com.lanvito.takeoutfood.bean.PromoCartBean gift = null;
        // Only the first branch is searched, and if several of its lines are gifts the last one is
        // kept.
        for (com.lanvito.takeoutfood.bean.PromoCartBean line : placed(payCash(order)).promoOrderApply.branchApply.get(0).promoCart) {
            if (line.isLargess) gift = line;
        }
        assertEquals("鸡胸肉沙拉", gift.itemName);
    }

    @Test
    public void underTheThresholdThereIsNoGiftToChoose() throws Exception {
        MakeOrderActivity order = openOrder(1);
        // With one item the order stays under the threshold, so the layout holds no gift row to
        // find.
        assertEquals(null, order.findViewById(R.id.iv_make_choose_item));
    }
}
