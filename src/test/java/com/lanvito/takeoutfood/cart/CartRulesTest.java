/*
 * Covers cart rules on several screens. Two tests go through the server: a cart below the branch's
 * minimum shows a disabled pay button that names the missing amount, and a note sent for a cart
 * line already deleted is refused with a toast while the note screen stays open. The other tests
 * fill the branch's local cart through promoDishes and open SeeFoodItemActivity with promotion
 * extras. They then check the happy-hour tip, the total under a 5-off-at-20 reduction limited to
 * item 1005, and the shortfall text.
 */
package com.lanvito.takeoutfood.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.AddDishesMemoActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.ui.activity.SeeFoodItemActivity;
import com.lanvito.takeoutfood.utils.CartManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/** Rules the cart rests on: the minimum order and a note on a line that is no longer there. */
public class CartRulesTest extends DishTestBase {
    @Test
    public void belowTheMinimumOrderPayIsOffAndSaysHowMuchIsMissing() throws Exception {
        TestLogin.signIn();
        emptyCart(MyCartTest.SALAD);
        putInCart(MyCartTest.SALAD, "3004", 1);
        MyCartActivity cart = launch(new Intent(app, MyCartActivity.class));
        // The name is read from the server, so the wait targets whatever name the server gives
        // item 3004.
        MyCartTest.line(cart, serverCart(MyCartTest.SALAD).get(0).itemName);
        TextView pay = cart.findViewById(R.id.tv_go_2pay);
        assertFalse(pay.isEnabled());
        // The expected text comes from the app's own format string, so only the missing amount,
        // 10, is pinned.
        assertEquals(app.getString(R.string.pay_enough_more_money, "10"), pay.getText().toString());
    }

    @Test
    public void noteOnALineGoneFromTheCartIsRefused() throws Exception {
        TestLogin.signIn();
        emptyCart(BRANCH);
        putInCart(BRANCH, "1004", 1);
        // The line is read while it still exists so its cartId can go into the note intent;
        // emptying the cart afterwards leaves that id pointing at nothing.
        Food line = serverCart(BRANCH).get(0);
        emptyCart(BRANCH);
        AddDishesMemoActivity memo = launch(new DishMemoTest().memoIntentFor(app, line));
        ((EditText) memo.findViewById(R.id.et_dishes_memo)).setText("不要香菜");
        click(memo, R.id.tv_ensure);
        // ToastUtils shows every message in one reused toast view.
        waitFor("the stand-in's refusal shown", () -> ShadowToast.getLatestToast() != null
                && "This dish is no longer in your cart".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString()));
        // A refused note keeps the screen open and adds nothing to the cart.
        assertFalse(memo.isFinishing());
        assertEquals(0, serverCart(BRANCH).size());
    }

    @Test
    public void happyHourTipCountsUpToADecimalThreshold() throws Exception {
        openRestaurant();
        // 2 × 15 = 30 against a 30.5 threshold leaves 0.5, so the tip must show a decimal gap
        // rather than round it away.
        Intent i = promoDishes(dish("1005", 15f, 2)).putExtra("happyHourPrice", "30.5").putExtra("happySalePrice", "5");
        SeeFoodItemActivity items = launch(i);
        String tip = ((TextView) items.findViewById(R.id.happy_time_tips)).getText().toString();
        assertTrue(tip, tip.startsWith(app.getString(R.string.so_close_one_more, "0.5")));
    }

    @Test
    public void reductionNoLongerReachedIsNotTakenOffTheTotal() throws Exception {
        openRestaurant();
        Food stew = dish("1004", 26f, 1);
        SeeFoodItemActivity items = launch(promoDishes(stew, dish("1005", 25f, 1)).putExtra("ActiviteResp", fiveOffTwentyOnDish1005()));
        TextView money = items.findViewById(R.id.tv_money);
        // 26 + 25 = 51, and dish 1005's own 25 reaches the 20 limit, so 5 comes off: 46.
        assertEquals("\u00a5 46", money.getText().toString());
        // the reduced dish leaves the cart; the other dish alone is still above the old limit
        LinkedHashMap<String, Food> left = new LinkedHashMap<>();
        left.put(CartManager.getFoodKey(stew), stew);
        items.getCartView().setCartFood(left);
        // Without 1005 nothing counts toward the reduction, so no 5 comes off: 26, not 21.
        assertEquals("\u00a5 26", money.getText().toString());
    }

    @Test
    public void reductionOnOneDishCountsOnlyThatDish() throws Exception {
        openRestaurant();
        // dish 1005 alone (15) is short of the limit (20), whatever the other dish adds
        SeeFoodItemActivity items = launch(promoDishes(dish("1004", 26f, 1), dish("1005", 15f, 1))
                .putExtra("ActiviteResp", fiveOffTwentyOnDish1005()));
        // 26 + 15 = 41 with nothing off, since only 1005's 15 is weighed against the limit of 20.
        assertEquals("\u00a5 41", ((TextView) items.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void reductionShortfallCountsTheDishPriceCents() throws Exception {
        openRestaurant();
        // 19.5 against a limit of 20 is short by 0.5, and 5 comes off once the limit is reached;
        // the promId extra names J1 for the tip.
        SeeFoodItemActivity items = launch(promoDishes(dish("1005", 19.5f, 1)).putExtra("ActiviteResp", fiveOffTwentyOnDish1005()).putExtra("promId", "J1"));
        String tip = ((TextView) items.findViewById(R.id.show_privilege)).getText().toString();
        screenshot(items, "promotion-shortfall");
        assertTrue(tip, tip.startsWith(app.getString(R.string.jian_result_text_2, "0.5", "5")));
    }

    /**
     * Builds one promotion, J1, with a limit of 20, 5 off, and item 1005 as its only item. Its
     * lists are wrapped in ArrayList so they can be changed.
     */
    static ActiviteResp fiveOffTwentyOnDish1005() {
        ActiviteResp promos = new ActiviteResp();
        ActiviteResp.Activite off = new ActiviteResp.Activite();
        off.promoId = "J1";
        off.strategyType = 10;
        off.limitAmount = 20;
        off.derateAmount = 5;
        off.buyItemType = "10";
        off.itemIds = new ArrayList<>(Collections.singletonList("1005"));
        off.userType = "0";
        promos.data = new ArrayList<>(Collections.singletonList(off));
        return promos;
    }

    static Food dish(String itemId, float price, int count) {
        Food f = new Food();
        f.itemId = itemId;
        // The name equals the id, so a row shows the id as its name.
        f.itemName = itemId;
        f.itemPrice = price;
        f.count = count;
        return f;
    }

    /** The branch's cart held locally, and the extras the restaurant page puts when it opens a promotion's dishes. */
    Intent promoDishes(Food... cart) {
        LinkedHashMap<String, Food> foods = new LinkedHashMap<>();
        // Keyed by CartManager.getFoodKey, the same key the reduction test uses for the map it
        // passes to setCartFood.
        for (Food f : cart) foods.put(CartManager.getFoodKey(f), f);
        CartManager.putShopFoods(BRANCH, foods);
        return new Intent(app, SeeFoodItemActivity.class).putExtra("addCartBranchId", BRANCH).putExtra("promName", "");
    }
}
