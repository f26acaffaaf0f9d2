/*
 * Seeds the salad branch with one unit each of 3002 and 3003, taps reduce on the 3002 line in the
 * cart list and confirms the dialog that appears. The server must then hold no 3002 and still one
 * 3003, and the list's adapter must drop to a single row.
 */
package com.lanvito.takeoutfood.cart;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;

import org.junit.Test;

/** Taking a line below one asks first, then deletes it from the cart. */
public class CartDeleteTest extends DishTestBase {
    @Test
    public void minusOnTheLastOneDeletesTheLineAfterConfirming() throws Exception {
        TestLogin.signIn();
        emptyCart(MyCartTest.SALAD);
        putInCart(MyCartTest.SALAD, "3002", 1);
        putInCart(MyCartTest.SALAD, "3003", 1);
        MyCartActivity cart = launch(new Intent(app, MyCartActivity.class));
        click(MyCartTest.line(cart, "牛油果虾仁沙拉").findViewById(R.id.ivReduce));
        Dialog ask = latestDialog();
        screenshot(ask, "cart-delete-confirm");
        click(ask.findViewById(R.id.dialogRightBtn));
        waitFor("the salad gone at the stand-in", () -> countOf(AddToCartTest.serverCartQuiet(MyCartTest.SALAD), "3002") == 0);
        // Only the reduced line goes; the other line's single unit stays as seeded.
        assertEquals(1, countOf(AddToCartTest.serverCartQuiet(MyCartTest.SALAD), "3003"));
        waitFor("the row to go from the list", () ->
                ((androidx.recyclerview.widget.RecyclerView) cart.findViewById(R.id.rl_nor_res_cart_list)).getAdapter().getItemCount() == 1);
    }
}
