package com.lanvito.takeoutfood.p04;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.p08.TestLogin;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;

/** P04 jobs 1 and 3 from the app's start: a menu dish opens its detail, is added, and shows in the cart list. */
public class MenuDishFromStartTest extends P04Base {
    @Test
    public void fromTheMenuToTheCartList() throws Exception {
        TestLogin.signIn();
        placeDeviceInBeijing();
        MainActivity main = startApp();
        // As the home list opens a restaurant (CardOrListRestAdapter).
        Intent open = new Intent(app, RestaurantDetailsActivity.class);
        open.putExtra("branchId", BRANCH);
        open.putExtra("res_come_form", 1);
        open.putExtra("fromType", "5");
        RestaurantDetailsActivity rest = launch(open);
        waitFor("the restaurant's menu", () -> rest.mainRestDetils != null && rest.mainRestFragment != null && rest.mainRestFragment.getView() != null);
        click(com.lanvito.takeoutfood.p03.MenuCartTest.menuRow(rest, "1003"));
        FoodDetailActivity dish = follow(FoodDetailActivity.class);
        waitFor("the dish detail", () -> "西红柿鸡蛋面".equals(((TextView) dish.findViewById(R.id.tv_item_dishes_name)).getText().toString()));
        click(dish, R.id.iv_item_add);
        waitFor("the dish in the stand-in cart", () -> countOf(AddToCartTest.serverCartQuiet(BRANCH), "1003") == 1);
        dish.onBackPressed();
        rest.finish();
        settle(null);
        toForeground(main);
        waitFor("the home tab's header", () -> main.findViewById(R.id.iv_go_to_cart).isShown());
        click(main, R.id.iv_go_to_cart);
        MyCartActivity cart = follow(MyCartActivity.class);
        View line = MyCartTest.line(cart, "西红柿鸡蛋面");
        assertEquals("1", ((TextView) line.findViewById(R.id.tvNum)).getText().toString());
        screenshot(cart, "p04-from-start-cart");
    }
}
