/*
 * Drives the cart from a menu row's plus and minus buttons and checks the result two ways: through
 * the server's cart list for the signed-in customer, and through CartManager's stored foods for
 * the branch. menuRow finds the row of a dish by laying the food list out tall enough to hold
 * every row. foodList searches the fragment's view tree for the RecyclerView backed by
 * RestDetailsAdapter. MenuTest and SearchTest reuse these helpers.
 */
package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.RestDetailsAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.resp.CartListResp;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.server.Json;
import com.lanvito.takeoutfood.server.Routes;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Plus and minus on a menu row change the signed-in user's cart at the stand-in. */
public class MenuCartTest extends RestaurantTestBase {
    /**
     * Item id of the dish that the cart tests add and remove; SearchTest adds the same dish.
     */
    static final String DISH = "1003";

    @Test
    public void plusAndMinusOnTheMenuChangeTheCart() throws Exception {
        TestLogin.signIn();
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        // The starting count comes from the server, so the expectations are relative: with 0
        // before, one plus expects 1 and one minus expects 0 again.
        int before = countInCart(DISH);
        View row = menuRow(rest, DISH);
        click(row.findViewById(R.id.iv_add));
        waitFor("the dish in the stand-in's cart", () -> countInCartQuiet(DISH) == before + 1);
        // The row is fetched again so its count is read from the list as laid out after the add.
        row = menuRow(rest, DISH);
        assertEquals(String.valueOf(before + 1), ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        screenshot(rest, "menu-add");
        click(menuRow(rest, DISH).findViewById(R.id.iv_reduce));
        waitFor("the dish back out of the cart", () -> countInCartQuiet(DISH) == before);
    }

    /** The drinks a partner delivers come apart in the cart's answers, with their own flat packing fee: the stored cart keeps that fee. */
    @Test
    public void partnerDishesKeepTheirPackingFeeAfterPlusAndMinus() throws Exception {
        // Both the add and the remove answers are wrapped. Each first runs through the server's
        // own handler, then its first cart gets partner drink 1007 with packing fee type 1 and an
        // order packing fee of 2.5.
        for (String path : new String[] {"/SherpasApi/Order/increaseFood380", "/SherpasApi/Order/reduceFood380"}) {
            Routes.around(server(), path, stand -> r -> {
                JsonObject answer = stand.handle(r);
                JsonObject cart = answer.getAsJsonObject("data").getAsJsonArray("cart").get(0).getAsJsonObject();
                cart.add("sherpaFoods", Json.array(Json.object("itemId", "1007", "itemName", "北冰洋汽水", "categoryId", "c1003", "count", 1, "itemPrice", 6)));
                cart.addProperty("sherpa_package_fee_type", 1);
                cart.addProperty("sherpa_order_package_fee", 2.5);
                return answer;
            });
        }
        TestLogin.signIn();
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        click(menuRow(rest, DISH).findViewById(R.id.iv_add));
        // Drink 1007 can only reach the stored cart through the wrapped answer, so its presence
        // shows that the answer was stored.
        waitFor("the drink in the stored cart", () -> CartManager.getShopFoods(BRANCH).containsKey("1007"));
        assertEquals(2.5f, CartManager.getShopFoods(BRANCH).get("1007").orderPackageFee, 0f);
        click(menuRow(rest, DISH).findViewById(R.id.iv_reduce));
        // After the minus the dish leaves the stored cart, but the drink's fee must still read
        // 2.5, so the remove answer kept it too.
        waitFor("the dish out of the stored cart", () -> !CartManager.getShopFoods(BRANCH).containsKey(DISH));
        assertEquals(2.5f, CartManager.getShopFoods(BRANCH).get("1007").orderPackageFee, 0f);
    }

    /** The food list's row of the dish, laid out as the screen shows it. */
    public static View menuRow(RestaurantDetailsActivity rest, String itemId) throws Exception {
        // The fragment's view must exist and be shown before its food list can be searched.
        waitFor("the menu on screen", () -> rest.mainRestFragment.getView() != null && rest.mainRestFragment.getView().isShown());
        RecyclerView list = foodList((ViewGroup) rest.mainRestFragment.getView());
        // indexOfFood gives the dish's adapter position; the row is matched by that position, not
        // by its text.
        int position = ((RestDetailsAdapter) list.getAdapter()).indexOfFood(itemId);
        idle();
        // Tall enough for every row of the menu.
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 40000);
        list.layout(0, 0, 540, 40000);
        // Only a child bound to the dish's position matches; if there is none, the AssertionError
        // names the item id.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) == position) return list.getChildAt(i);
        }
        throw new AssertionError("no row for " + itemId);
    }

    /**
     * Depth-first search of the view tree. It returns the first RecyclerView whose adapter is a
     * RestDetailsAdapter, or null if the tree has none.
     */
    static RecyclerView foodList(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof RestDetailsAdapter) return (RecyclerView) v;
            if (v instanceof ViewGroup) {
                RecyclerView r = foodList((ViewGroup) v);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Sums the count of every line for the item across this branch's carts in the server's cart
     * list. Carts of other branches or with no foods are skipped, and a null data list gives 0.
     */
    static int countInCart(String itemId) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("customerId", UserPrefs.getCustomerId());
        CartListResp r = await(ApiClient.getInstance().getCartList(p));
        int n = 0;
        if (r.data != null) {
            for (Cart c : r.data) {
                if (!BRANCH.equals(c.branchId) || c.foods == null) continue;
                for (Food f : c.foods) if (itemId.equals(f.itemId)) n += f.count;
            }
        }
        return n;
    }

    /**
     * Checked exceptions from the server call become AssertionErrors, so the count can be polled
     * inside waitFor conditions.
     */
    static int countInCartQuiet(String itemId) {
        try {
            return countInCart(itemId);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
