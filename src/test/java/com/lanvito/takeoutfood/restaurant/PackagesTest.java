/*
 * Opens the default branch's page, checks that the pager has three tabs, and moves to the third.
 * That tab must be a PackageFragment whose list shows the set meal 炸酱面双人套餐. A tap on the first row
 * must start PackageDetailActivity with setMealId M1.
 */
package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.fragment.PackageFragment;

import org.junit.Test;

/** The packages tab: the restaurant's set meals are listed and open their detail. */
public class PackagesTest extends RestaurantTestBase {
    @Test
    public void packagesTabOpensTheSetMeal() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        ViewPager pager = rest.findViewById(R.id.view_pager);
        assertEquals("food, drinks and packages", 3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        idle();
        // getItem(2) must give a PackageFragment, whose view holds the list checked below.
        Fragment tab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        assertEquals(PackageFragment.class, tab.getClass());
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        View meal = find(list, "炸酱面双人套餐");
        assertTrue("the set meal's row on screen", meal != null && meal.getHeight() > 0);
        screenshot(rest, "packages");
        click(list.getChildAt(0));
        Intent detail = null;
        // Polls for up to ten seconds of wall-clock time, idling each round, until an intent for
        // PackageDetailActivity has been started.
        for (long end = System.currentTimeMillis() + 10000; detail == null && System.currentTimeMillis() < end; ) {
            idle();
            detail = startedOf(PackageDetailActivity.class);
        }
        assertEquals("M1", detail.getStringExtra("setMealId"));
    }
}
