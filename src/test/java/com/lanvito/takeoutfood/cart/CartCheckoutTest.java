/*
 * Seeds the salad branch's server cart with one of item 3002 and two of 3003, opens the cart list,
 * taps pay and inspects the intent started next. That intent must target MakeOrderActivity and
 * carry a Cart extra for the same branch holding all three units, while the server cart still
 * holds the same three.
 */
package com.lanvito.takeoutfood.cart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;

import org.junit.Test;

/** "go pay" on a restaurant's cart checks it with the stand-in and opens the order screen with it. */
public class CartCheckoutTest extends DishTestBase {
    @Test
    public void goPayOpensTheOrderScreenWithTheCheckedCart() throws Exception {
        TestLogin.signIn();
        emptyCart(MyCartTest.SALAD);
        putInCart(MyCartTest.SALAD, "3002", 1);
        putInCart(MyCartTest.SALAD, "3003", 2);
        MyCartActivity cart = launch(new Intent(app, MyCartActivity.class));
        MyCartTest.line(cart, "橙汁");
        TextView pay = cart.findViewById(R.id.tv_go_2pay);
        click(pay);
        Intent[] next = new Intent[1];
        // A lambda can only write through an effectively final reference, so the polled intent is
        // kept in a one-element array.
        waitFor("the order screen", () -> (next[0] = nextStarted()) != null);
        assertEquals(MakeOrderActivity.class.getName(), next[0].getComponent().getClassName());
        Cart checked = (Cart) next[0].getSerializableExtra("cart");
        assertEquals(MyCartTest.SALAD, checked.branchId);
        // 3 = 1 of 3002 + 2 of 3003 as seeded; countOf sums count over lines, so a dish split over
        // several lines still adds up.
        assertEquals(3, countOf(checked.foods, "3002") + countOf(checked.foods, "3003"));
        assertEquals(3, countOf(AddToCartTest.serverCartQuiet(MyCartTest.SALAD), "3002") + countOf(AddToCartTest.serverCartQuiet(MyCartTest.SALAD), "3003"));
    }
}
