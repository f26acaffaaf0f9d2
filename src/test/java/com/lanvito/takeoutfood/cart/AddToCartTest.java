/*
 * Drives the detail page of item 1005 for a signed-in user and checks each add and minus tap
 * against the cart the server reports, not only against the on-screen count. serverCartQuiet wraps
 * serverCart and turns any failure into an AssertionError, so callers need no checked exception.
 */
package com.lanvito.takeoutfood.cart;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;

import org.junit.Test;

/** A signed-in user adds a dish to the cart from its detail page (and takes one off again). */
public class AddToCartTest extends DishTestBase {
    @Test
    public void addButtonPutsTheDishInTheServerCart() throws Exception {
        TestLogin.signIn();
        // The server's cart carries over between tests, so a leftover 1005 line would make the
        // counts below start above zero.
        emptyCart(BRANCH);
        FoodDetailActivity dish = openDish(openRestaurant(), "1005");
        TextView count = dish.findViewById(R.id.tv_item_count);
        waitFor("the dish detail", () -> "炸灌肠".equals(((TextView) dish.findViewById(R.id.tv_item_dishes_name)).getText().toString()));
        click(dish, R.id.iv_item_add);
        // Waits on the server's count rather than the view, so each tap has landed before the next
        // tap is made.
        waitFor("the stand-in cart", () -> countOf(serverCartQuiet(BRANCH), "1005") == 1);
        click(dish, R.id.iv_item_add);
        waitFor("the second add", () -> countOf(serverCartQuiet(BRANCH), "1005") == 2);
        // Read only after the server reached 2, so the on-screen count is compared with a settled
        // cart.
        assertEquals("2", count.getText().toString());
        screenshot(dish, "add-to-cart");
        click(dish, R.id.iv_item_minus);
        waitFor("one taken off at the stand-in", () -> countOf(serverCartQuiet(BRANCH), "1005") == 1);
        assertEquals("1", count.getText().toString());
    }

    static java.util.List<com.lanvito.takeoutfood.bean.Food> serverCartQuiet(String branchId) {
        try {
            return serverCart(branchId);
        } catch (Exception e) {
            // Any failure of the server call, checked or not, becomes a test failure here.
            throw new AssertionError(e);
        }
    }
}
