package com.lanvito.takeoutfood.onlineshop;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.OnlineHomeActivity;

import org.junit.Test;

/** The shop home (as the eshopHomepage link opens it) shows the stand-in's categories and adverts. */
public class OnlineHomeTest extends AppTestBase {
    @Test
    public void shopHomeShowsCategoriesAndAdverts() throws Exception {
        startApp();
        OnlineHomeActivity home = launch(new Intent(app, OnlineHomeActivity.class));
        GridView grid = home.findViewById(R.id.mgridview);
        RecyclerView ads = home.findViewById(R.id.RlAdList);
        waitFor("the stand-in's categories", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        waitForAnswers(); // the adverts come in an answer of their own
        assertTrue(ads.getAdapter() != null && ads.getAdapter().getItemCount() > 0);
        idle();
        RecyclerView recommended = home.findViewById(R.id.recyContentView);
        for (View v : new View[] {grid, ads, recommended, home.findViewById(R.id.mViewPager)}) {
            assertTrue(v.isShown() && v.getHeight() > 0);
        }
        assertTrue(ads.getChildCount() > 0 && recommended.getChildCount() > 0);
        // Under the banner (as tall as the screen) the app bar scrolls away to the category tabs and their products.
        ((AppBarLayout) home.findViewById(R.id.appbar)).setExpanded(false, false);
        RecyclerView products = home.findViewById(R.id.mViewPager).findViewById(R.id.rl_ad);
        waitFor("the first category's products", () -> products.getChildCount() > 0);
        idle();
        screenshot(home, "shop-home-goods");
        assertTrue(products.isShown() && products.getHeight() > 0);
    }
}
