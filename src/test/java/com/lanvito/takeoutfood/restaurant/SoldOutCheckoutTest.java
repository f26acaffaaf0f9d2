/*
 * Signs in, adds dishes 1003 and 1005 from the branch's menu rows, then sets 1005's status to 1 in
 * the server's store before tapping the order button, so the app finds the sold-out dish only at
 * checkout. The test waits for the "Sold out: 炸灌肠" question, takes its delete-and-pay choice and
 * reads the Cart serialized into the MakeOrderActivity intent. Only the noodles should be left in
 * it.
 */
package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;

/** Checkout from the restaurant page's cart bar while a dish in the cart has sold out since it was added. */
public class SoldOutCheckoutTest extends RestaurantTestBase {
    @Test
    public void removeAndPayDropsTheSoldOutDishAndOpensTheOrder() throws Exception {
        TestLogin.signIn();
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        click(MenuCartTest.menuRow(rest, "1003").findViewById(R.id.iv_add));
        // Each add is awaited before the next tap, so both dishes are in the cart before the store
        // is changed.
        waitFor("the noodles in the cart", () -> MenuCartTest.countInCartQuiet("1003") == 1);
        click(MenuCartTest.menuRow(rest, "1005").findViewById(R.id.iv_add));
        waitFor("the 炸灌肠 in the cart", () -> MenuCartTest.countInCartQuiet("1005") == 1);
        // The restaurant marks the 炸灌肠 sold out meanwhile.
        server().store.food(server().store.restaurant(BRANCH), "1005").addProperty("status", 1);
        click(rest, R.id.tv_order);
        // A one-element array lets the waiting lambda keep the dialog it finds, since lambdas
        // capture only effectively final locals.
        Dialog[] d = new Dialog[1];
        waitFor("the sold-out question", () -> (d[0] = dialogShowing("Sold out: 炸灌肠")) != null);
        screenshot(rest, d[0], "sold-out-checkout");
        View pay = find(d[0].getWindow().getDecorView(), rest.getString(R.string.delete_and_pay));
        // A positive height shows the button is laid out with room, not merely present in the view
        // tree.
        assertTrue(pay.getHeight() > 0);
        click(pay);
        Intent[] next = new Intent[1];
        waitFor("the order screen", () -> (next[0] = startedOf(MakeOrderActivity.class)) != null);
        Cart checked = (Cart) next[0].getSerializableExtra("cart");
        // Counts are summed over entries, so two entries with the same itemId still add up; one
        // noodle entry of count 1 gives noodles = 1.
        int noodles = 0, soldOut = 0;
        for (Food f : checked.foods) {
            if ("1003".equals(f.itemId)) noodles += f.count;
            if ("1005".equals(f.itemId)) soldOut += f.count;
        }
        assertEquals(1, noodles);
        assertEquals(0, soldOut);
    }
}
