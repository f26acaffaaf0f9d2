/*
 * Signs a user in, puts two of dish 1003 in one branch's cart, starts the app with the device
 * placed in Beijing, taps the home tab's cart button and checks that the cart screen's row for
 * that dish shows a quantity of 2.
 */
package com.lanvito.takeoutfood.cart;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;

import org.junit.Test;

/** From the app's start: the home tab's cart button opens the cross-restaurant cart. */
public class FromStartTest extends DishTestBase {
    @Test
    public void homeTabCartButtonOpensTheCartList() throws Exception {
        TestLogin.signIn();
        emptyCart(BRANCH);
        putInCart(BRANCH, "1003", 2);
        placeDeviceInBeijing();
        MainActivity main = startApp();
        waitFor("the home tab's header", () -> main.findViewById(R.id.iv_go_to_cart).isShown());
        click(main, R.id.iv_go_to_cart);
        MyCartActivity cart = follow(MyCartActivity.class);
        // line waits for the cart list's loads to settle before it looks for the row.
        View line = MyCartTest.line(cart, "西红柿鸡蛋面");
        assertEquals("2", ((TextView) line.findViewById(R.id.tvNum)).getText().toString());
    }
}
