/*
 * While logged out, opens dish 1004 from a restaurant, taps its add button and completes the login
 * screen that follows. It then waits until the server's cart for the branch holds that dish
 * exactly once. The order of steps matters: the add tap comes before any login screen exists, and
 * the cart is read back only after the login screen has finished.
 */
package com.lanvito.takeoutfood.cart;

import static com.lanvito.takeoutfood.cart.AddToCartTest.serverCartQuiet;

import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;

import org.junit.Test;

/** Logged out: adding a dish goes through the login screen first, then the dish is added. */
public class LoginFirstTest extends DishTestBase {
    @Test
    public void loggedOutAddGoesThroughLoginThenAdds() throws Exception {
        com.facebook.FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        com.facebook.FacebookSdk.sdkInitialize(app);
        FoodDetailActivity dish = openDish(openRestaurant(), "1004");
        waitFor("the dish detail", () -> "卤煮火烧".equals(((TextView) dish.findViewById(R.id.tv_item_dishes_name)).getText().toString()));
        click(dish, R.id.iv_item_add);
        // Moves the clock 800 ms so that the login screen started by the add tap can be followed.
        advance(800);
        com.lanvito.takeoutfood.ui.activity.LoginActivity login = follow(com.lanvito.takeoutfood.ui.activity.LoginActivity.class);
        login.findViewById(R.id.email_check).performClick(); // the user agreement, asked before any login
        ((android.widget.EditText) login.findViewById(R.id.ed_mobile)).setText(TestLogin.PHONE);
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText(TestLogin.PASSWORD);
        click(login, R.id.btn_login);
        waitFor("the login screen to close", login::isFinishing);
        waitFor("the dish in the user's cart", () -> countOf(serverCartQuiet(BRANCH), "1004") == 1);
    }
}
