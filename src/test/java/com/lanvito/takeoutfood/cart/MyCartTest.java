/*
 * Drives the cross-restaurant cart screen against the server. Each test signs in, fills a branch's
 * cart through putInCart, launches MyCartActivity and finds rows by dish name through line and
 * find. The tests raise a quantity with a row's plus button, open a restaurant from its name
 * through any warning dialogs, and page the list with the gesture pullUp synthesizes. Results are
 * checked on screen and in the server's copy of the cart.
 */
package com.lanvito.takeoutfood.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.server.Routes;
import com.lanvito.takeoutfood.server.WarningAnswers;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.utils.CartManager;

import org.junit.Test;

/** The cross-restaurant cart lists each restaurant's dishes and changes their quantities. */
public class MyCartTest extends DishTestBase {
    static final String SALAD = "10031";

    @Test
    public void plusOnACartLineRaisesItsQuantity() throws Exception {
        TestLogin.signIn();
        emptyCart(SALAD);
        putInCart(SALAD, "3002", 1);
        putInCart(SALAD, "3003", 2);
        MyCartActivity cart = launch(new Intent(app, MyCartActivity.class));
        View juice = line(cart, "橙汁");
        assertEquals("2", ((TextView) juice.findViewById(R.id.tvNum)).getText().toString());
        click(juice.findViewById(R.id.ivAdd));
        waitFor("three juices at the stand-in", () -> countOf(AddToCartTest.serverCartQuiet(SALAD), "3003") == 3);
        // The row is looked up again instead of reusing juice, because a later load redraws every
        // row and the old view may no longer be the one on screen.
        waitFor("three juices on the line", () -> "3".equals(((TextView) find(cart.getWindow().getDecorView(), "橙汁").findViewById(R.id.tvNum)).getText().toString()));
        // above the minimum, the check-out button is enabled in the theme's colour
        TextView pay = cart.findViewById(R.id.tv_go_2pay);
        assertTrue(pay.isEnabled() && pay.isShown() && "Check out".equals(pay.getText().toString()));
        assertEquals(cart.getColor(R.color.theme_color), ((android.graphics.drawable.GradientDrawable) pay.getBackground()).getColor().getDefaultColor());
        screenshot(cart, "my-cart");
    }

    @Test
    public void restaurantNameOpensItsMenuAfterTheWarningCheck() throws Exception {
        TestLogin.signIn();
        putInCart(SALAD, "3002", 1);
        MyCartActivity cart = launch(new Intent(app, MyCartActivity.class));
        line(cart, "牛油果虾仁沙拉");
        click(cart, R.id.tv_nor_res_name);
        Intent[] next = new Intent[1];
        // nextStarted is polled until it yields an intent; the one-element array carries that
        // intent out of the lambda, which can only capture effectively final locals.
        waitFor("the restaurant page", () -> (next[0] = nextStarted()) != null);
        assertEquals(com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(SALAD, next[0].getStringExtra("branchId"));
    }

    @Test
    public void aFarRestaurantWarnsFirstThenOpensOnConfirm() throws Exception {
        TestLogin.signIn();
        putInCart("20011", "5001", 1);
        MyCartActivity cart = launch(new Intent(app, MyCartActivity.class));
        line(cart, serverCart("20011").get(0).itemName);
        click(cart, R.id.tv_nor_res_name);
        waitFor("the warning", () -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.dialogRightBtn) != null);
        assertEquals(null, nextStarted());
        Intent next = null;
        // Closed hours add a second warning (opening times) before the distance one; each is confirmed.
        for (int i = 0; i < 3 && next == null; i++) {
            click(latestDialog().findViewById(R.id.dialogRightBtn));
            next = nextStarted();
        }
        assertEquals(com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20011", next.getStringExtra("branchId"));
    }

    @Test
    public void aSecondWarningFollowedByASkippedOneIsStillAsked() throws Exception {
        // The server's warning answer is changed to carry three warnings in this order; the test
        // expects a dialog for the first two and reaches the restaurant page after confirming the
        // second.
        WarningAnswers.change(server(), WarningAnswers.plus(2, "Closed now").andThen(WarningAnswers.plus(4, "Far away"))
                .andThen(WarningAnswers.plus(1, "Not shown")));
        TestLogin.signIn();
        putInCart(SALAD, "3002", 1);
        MyCartActivity cart = launch(new Intent(app, MyCartActivity.class));
        line(cart, "牛油果虾仁沙拉");
        click(cart, R.id.tv_nor_res_name);
        waitFor("the first warning", () -> dialogShowing("Closed now") != null);
        click(dialogShowing("Closed now").findViewById(R.id.dialogRightBtn));
        assertEquals(null, nextStarted());
        click(dialogShowing("Far away").findViewById(R.id.dialogRightBtn));
        assertEquals(SALAD, nextStarted().getStringExtra("branchId"));
    }

    @Test
    public void pullingUpAddsTheNextRestaurantsBelowTheFirst() throws Exception {
        TestLogin.signIn();
        putInCart(SALAD, "3002", 1);
        putInCart("10011", "1003", 1);
        // A page of one restaurant: the salad bar's cart on the first, the noodle house's on the next.
        Routes.around(server(), "/LanvitoApi/Order/getCartList", stand -> r -> {
            r.params.addProperty("limit", 1);
            return stand.handle(r);
        });
        MyCartActivity cart = launch(new Intent(app, MyCartActivity.class));
        line(cart, "牛油果虾仁沙拉");
        pullUp(cart);
        line(cart, "西红柿鸡蛋面");
        // Two adapter items after the pull-up mean the second page was appended, and finding the
        // salad row still there shows the first page was kept.
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.cart_list)).getAdapter().getItemCount());
        assertTrue(find(cart.getWindow().getDecorView(), "牛油果虾仁沙拉") != null);
    }

    @Test
    public void pullingUpPastTheLastPageKeepsTheCachedCart() throws Exception {
        TestLogin.signIn();
        putInCart(SALAD, "3002", 1);
        MyCartActivity cart = launch(new Intent(app, MyCartActivity.class));
        line(cart, "牛油果虾仁沙拉");
        // With only one restaurant in the cart, the page this pull-up asks for comes back empty.
        pullUp(cart); // the next page is empty
        waitForAnswers();
        // The cached cart for the branch still holds its single dish, so an empty page leaves
        // CartManager's entries in place.
        assertEquals(1, CartManager.getResShopFoods(SALAD).size());
    }

    /**
     * Sends a drag to the refresh layout: down at y 600, a move to y 100 and up there, all at x
     * 300 with one timestamp, so the content is dragged 500 pixels upward to ask for the next
     * page.
     */
    static void pullUp(MyCartActivity cart) {
        View pull = cart.findViewById(R.id.refresh_layout);
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 300, e[1], 0));
        }
    }

    /** The cart row (item_mycart) whose dish name is name, once the list has loaded. */
    static View line(MyCartActivity cart, String name) throws Exception {
        waitForAnswers(); // the screen loads its list twice (on create and on resume): a later load redraws every row
        View[] found = new View[1];
        waitFor("the cart line " + name, () -> (found[0] = find(cart.getWindow().getDecorView(), name)) != null);
        return found[0];
    }

    /**
     * Depth-first search for a tvName TextView whose text equals name exactly; children are
     * searched in order, the first match wins, and null is returned if nothing matches.
     */
    protected static View find(View v, String name) {
        if (v.getId() == R.id.tvName && v instanceof TextView && name.equals(((TextView) v).getText().toString())) {
            // Climbs from the name label, parent by parent, until it reaches a view that contains
            // the ivAdd plus button, and takes that view as the whole cart row.
            View row = (View) v.getParent();
            while (row.findViewById(R.id.ivAdd) == null) row = (View) row.getParent();
            return row;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), name);
                if (f != null) return f;
            }
        }
        return null;
    }
}
