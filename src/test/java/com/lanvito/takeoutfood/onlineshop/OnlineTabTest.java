/*
 * Puts the app in shop mode through the static SharedState.selectedIndex, then launches it from
 * its launcher and follows into MainActivity. It finds the shop fragment by its tag and checks
 * that the category grid, the adverts list, the recommended list and the goods pager are each
 * shown and laid out. It then collapses the app bar and waits for the first category's products.
 * The @After method puts the index back so later tests start outside shop mode.
 */
package com.lanvito.takeoutfood.onlineshop;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.utils.SharedState;

import org.junit.After;
import org.junit.Test;

/** The shop home as a tab: in shop mode (as the city list switches to it) the first tab is the shop, filled from the stand-in. */
public class OnlineTabTest extends AppTestBase {
    /**
     * selectedIndex is static, so it outlives this test in the same process; resetting it keeps
     * shop mode from leaking into the next test.
     */
    @After
    public void leaveShopMode() {
        SharedState.selectedIndex = 0;
    }

    @Test
    public void shopTabShowsCategoriesAndAdverts() throws Exception {
        SharedState.selectedIndex = 1;
        // Written with commit() before launch, so the values are on disk when the launcher starts
        // reading them.
        prefs().edit().putBoolean("is_first_use", false)
                .putLong("request_permission_time", System.currentTimeMillis()).commit();
        launch(launcher());
        waitForAnswers();
        advance(2600);
        MainActivity main = follow(MainActivity.class);
        // The fragment is added after the activity starts, so the lookup by tag is polled rather
        // than done once.
        waitFor("the shop tab", () -> main.getSupportFragmentManager().findFragmentByTag("restuarantTabonLine") != null);
        Fragment shop = main.getSupportFragmentManager().findFragmentByTag("restuarantTabonLine");
        GridView grid = shop.getView().findViewById(R.id.mgridview);
        RecyclerView ads = shop.getView().findViewById(R.id.recycler_adlist);
        waitFor("the stand-in's categories", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        waitForAnswers(); // the adverts come in an answer of their own
        assertTrue(ads.getAdapter() != null && ads.getAdapter().getItemCount() > 0);
        idle();
        screenshot(main, "shop-tab");
        RecyclerView recommended = shop.getView().findViewById(R.id.recycler_view);
        ViewPager goods = shop.getView().findViewById(R.id.viewpager);
        // isShown alone does not prove a view took space, so each view must also have a height
        // above zero.
        for (View v : new View[] {grid, ads, recommended, goods}) {
            assertTrue(v.isShown() && v.getHeight() > 0);
        }
        // A child count above zero means rows were actually bound and laid out, not just that the
        // adapter holds items.
        assertTrue(ads.getChildCount() > 0 && recommended.getChildCount() > 0);
        ((AppBarLayout) shop.getView().findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        // Lets the collapse take effect before the second screenshot.
        idle();
        screenshot(main, "shop-tab-goods");
        // The products list is looked up inside the pager, which holds the first category's page.
        RecyclerView products = goods.findViewById(R.id.rl_ad);
        waitFor("the first category's products", () -> products.getChildCount() > 0);
        assertTrue(products.isShown() && products.getHeight() > 0);
    }
}
