/*
 * Puts one line in the carts of two branches, opens the cart list from the home tab of an app
 * placed in Beijing, and drives the bin's confirm dialog. Cancel leaves the server carts alone and
 * Confirm empties both. The test then checks that the empty-cart page replaces the list, and that
 * the city label still sits right of the back button once the bin is hidden.
 */
package com.lanvito.takeoutfood.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;

import org.junit.Test;

/** The bin on the cart list empties every restaurant's cart after confirming. */
public class CartClearTest extends DishTestBase {
    @Test
    public void binEmptiesAllCarts() throws Exception {
        TestLogin.signIn();
        putInCart(MyCartTest.SALAD, "3004", 1);
        // A second branch puts two carts in the list, so the clear has to reach more than one
        // branch.
        putInCart("10041", "4002", 1);
        placeDeviceInBeijing();
        MainActivity main = startApp();
        waitFor("the home tab's header", () -> main.findViewById(R.id.iv_go_to_cart).isShown());
        click(main, R.id.iv_go_to_cart);
        MyCartActivity cart = follow(MyCartActivity.class);
        androidx.recyclerview.widget.RecyclerView list = cart.findViewById(R.id.cart_list);
        // At least two rather than exactly two, since carts other tests left for other branches
        // are not emptied first.
        waitFor("the two carts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // The bin is the view with id iv_search.
        click(cart, R.id.iv_search);
        Dialog ask = dialogShowing("Clear the cart?");
        TextView keep = ask.findViewById(R.id.dialogLeftBtn), clear = ask.findViewById(R.id.dialogRightBtn);
        assertEquals("Cancel", keep.getText().toString());
        assertEquals("Confirm", clear.getText().toString());
        screenshot(cart, ask, "cart-clear-ask");
        click(keep); // nothing is cleared
        assertFalse(ask.isShowing());
        // After Cancel, the single seeded line of branch 10041 must still be on the server.
        assertEquals(1, AddToCartTest.serverCartQuiet("10041").size());
        click(cart, R.id.iv_search);
        ask = dialogShowing("Clear the cart?");
        click(ask.findViewById(R.id.dialogRightBtn));
        waitFor("the bin to hide", () -> cart.findViewById(R.id.iv_search).getVisibility() == View.GONE);
        waitFor("both carts emptied at the stand-in", () -> AddToCartTest.serverCartQuiet(MyCartTest.SALAD).isEmpty()
                && AddToCartTest.serverCartQuiet("10041").isEmpty());
        // the reloaded list is empty: the empty-cart page takes its place
        waitFor("the empty cart page", () -> cart.findViewById(R.id.ord_btn_new_restaurant) != null && cart.findViewById(R.id.ord_btn_new_restaurant).isShown());
        // A view's height is only above zero after layout has run, so the empty view is measured
        // after this point.
        idle();
        View empty = find(cart.getWindow().getDecorView(), "empty");
        assertTrue(empty != null && empty.getHeight() > 0);
        assertFalse(cart.findViewById(R.id.cart_list).isShown());
        // the city stays right of the back button once the bin is gone
        TextView city = cart.findViewById(R.id.tv_address);
        assertEquals("北京", city.getText().toString());
        // Compares laid-out edges: the label's left edge must not fall before the back button's
        // right edge.
        assertTrue(city.getLeft() >= cart.findViewById(R.id.iv_back).getRight());
        screenshot(cart, "cart-cleared");
    }
}
