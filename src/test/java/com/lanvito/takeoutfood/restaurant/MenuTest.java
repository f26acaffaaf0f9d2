/*
 * Checks the restaurant page's menus as the test server fills them. The tests cover the food tab's
 * dishes, a tap on the drinks category, the drinks tab, a dish's order-limit text, a link that
 * scrolls to a dish, and the drinks tab after a configuration change. Each test opens the page
 * through the home list and then reads fragment data, finds views by their text, or compares
 * screen positions.
 */
package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.ui.fragment.DrinkFragment;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;

/** A restaurant's page shows its menu from the stand-in. */
public class MenuTest extends RestaurantTestBase {
    @Test
    public void menuShowsTheStandInsDishes() throws Exception {
        RestaurantDetailsActivity rest = openRestaurantFromHome("老北京炸酱面馆");
        waitFor("the food tab", () -> rest.mainRestFragment != null && rest.mainRestFragment.getView() != null);
        boolean found = false;
        // The fragment's data is checked before the drawn row, so a missing dish fails apart from
        // one that is not laid out.
        for (Object row : rest.mainRestFragment.getAllFood()) {
            if (row instanceof Food && "老北京炸酱面".equals(((Food) row).itemName)) found = true;
        }
        assertTrue("the food tab lists the stand-in's dish", found);
        idle();
        android.view.View dish = find(rest.mainRestFragment.getView(), "老北京炸酱面");
        assertTrue("the dish's row on screen", dish != null && dish.getHeight() > 0);
        // the restaurant's header is white under its dark texts
        assertEquals(android.graphics.Color.WHITE, ((com.google.android.material.shape.MaterialShapeDrawable) rest.findViewById(R.id.app_bar).getBackground()).getFillColor().getDefaultColor());
        screenshot(rest, "menu");
    }

    @Test
    public void colaStandsUnderTheDrinks() throws Exception {
        RestaurantDetailsActivity rest = openRestaurantFromHome("川味小厨");
        waitFor("the food tab", () -> rest.mainRestFragment != null && rest.mainRestFragment.getView() != null);
        idle();
        // The app bar is collapsed without animation, so the menu has the screen before the
        // category entry is found and tapped.
        rest.appBarLayout.setExpanded(false, false);
        android.view.View menu = rest.mainRestFragment.getView(), entry = find(menu, "饮品"); // the category list's entry
        while (!(entry.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) entry = (android.view.View) entry.getParent();
        // The climb above stops at the list's direct child, the category row that takes the click.
        click(entry);
        // Advancing 1000 ms lets the scroll to the drinks section run before the screenshot and
        // position checks.
        advance(1000);
        screenshot(rest, "menu-drinks");
        // 可乐 stands under the 饮品 (Drinks) heading; it stood under 主食
        android.view.View heading = find(menu, "Drinks"), cola = find(menu, "可乐");
        int[] h = new int[2], c = new int[2];
        heading.getLocationOnScreen(h);
        cola.getLocationOnScreen(c);
        // Screen tops are compared: the cola's top must lie below the heading's top, and the cola
        // row must have a height.
        assertTrue("可乐 below the Drinks heading", c[1] > h[1] && cola.getHeight() > 0);
    }

    @Test
    public void drinksTabShowsTheDrinksMenu() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        ViewPager pager = rest.findViewById(R.id.view_pager);
        // Pager page 1 is the drinks tab; the page is switched without smooth scrolling, and idle
        // lets it attach before its list is read.
        pager.setCurrentItem(1, false);
        idle();
        DrinkFragment drinks = (DrinkFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        boolean found = false;
        for (Object row : drinks.getAllFood()) {
            if (row instanceof Food && "燕京啤酒".equals(((Food) row).itemName)) found = true;
        }
        assertTrue("the drinks tab lists the stand-in's drinks", found);
        android.view.View beer = find(drinks.getView(), "燕京啤酒");
        assertTrue("the drink's row on screen", beer != null && beer.getHeight() > 0);
        screenshot(rest, "drinks");
    }

    @Test
    public void aDishWithAnOrderLimitAndNoDiscountShowsItsLimit() throws Exception {
        // The restaurant limits the noodles per order, with no discount on them.
        server().store.food(server().store.restaurant(BRANCH), "1003").addProperty("orderLimit", "Max 2 per order");
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        // With no discount on the dish, the row's discount info view carries the order-limit text.
        android.widget.TextView info = MenuCartTest.menuRow(rest, "1003").findViewById(R.id.tv_special_sale_discount_info);
        assertEquals("Max 2 per order", info.getText().toString());
    }

    /** A lanvito:// link that adds a dish opens its restaurant's menu with the dish in the cart, scrolled to its row. */
    @Test
    public void aLinkThatAddsADishOpensTheMenuAtTheDish() throws Exception {
        // The preferences mark first use as done and set the permission request time to now,
        // before the link is launched.
        prefs().edit().putBoolean("is_first_use", false).putLong("request_permission_time", System.currentTimeMillis()).commit();
        placeDeviceInBeijing();
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("lanvito://showshop?branchId=" + BRANCH + "&foodId=1005&isAdd=1"));
        // The link is made explicit by resolving it through the package manager, so launch starts
        // the activity that handles the lanvito scheme.
        link.setClassName(app.getPackageName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        launch(link);
        waitForAnswers();
        advance(2600);
        // After the answers and 2600 ms, the link has led to MainActivity and from there to the
        // restaurant page; each is followed in that order.
        follow(com.lanvito.takeoutfood.ui.activity.MainActivity.class);
        RestaurantDetailsActivity rest = follow(RestaurantDetailsActivity.class);
        waitFor("the food tab", () -> rest.mainRestFragment != null && rest.mainRestFragment.getView() != null);
        advance(1000); // the menu scrolls to the dish
        screenshot(rest, "menu-at-linked-dish");
        androidx.recyclerview.widget.LinearLayoutManager rows = (androidx.recyclerview.widget.LinearLayoutManager) MenuCartTest.foodList((android.view.ViewGroup) rest.mainRestFragment.getView()).getLayoutManager();
        // The linked dish 1005 must be found in the row just after the first visible position, so
        // the scroll left it one row under the top.
        assertTrue("the dish's row under the top one", find(rows.findViewByPosition(rows.findFirstVisibleItemPosition() + 1), "炸灌肠") != null);
        // isAdd=1 in the link means dish 1005 must also sit in the cart view's foods.
        assertTrue("the dish in the cart", rest.getCartView().getCartFood().containsKey("1005"));
    }

    /** The phone turned: the page is built again, and its drinks tab still lists the drinks. */
    @Test
    public void drinksTabStillListsTheDrinksAfterTurningThePhone() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        org.robolectric.android.controller.ActivityController<?> page = null;
        // The controller that built this activity is picked from state's keys, so the
        // configuration change runs on the same page.
        for (org.robolectric.android.controller.ActivityController<?> c : state.keySet()) if (c.get() == rest) page = c;
        android.content.res.Configuration landscape = new android.content.res.Configuration(app.getResources().getConfiguration());
        landscape.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // Changing to landscape rebuilds the page; page.get() then gives the new activity, and
        // turned waits for its menu details.
        page.configurationChange(landscape).visible();
        RestaurantDetailsActivity turned = (RestaurantDetailsActivity) page.get();
        waitFor("the menu again", () -> turned.mainRestDetils != null);
        ((ViewPager) turned.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        idle();
        DrinkFragment drinks = null;
        // The drinks fragment is taken from the fragment manager, so the one attached after the
        // rebuild is the one checked.
        for (androidx.fragment.app.Fragment f : turned.getSupportFragmentManager().getFragments()) if (f instanceof DrinkFragment) drinks = (DrinkFragment) f;
        android.view.View beer = find(drinks.getView(), "燕京啤酒");
        assertTrue("the drink's row on screen", beer != null && beer.getHeight() > 0);
    }
}
