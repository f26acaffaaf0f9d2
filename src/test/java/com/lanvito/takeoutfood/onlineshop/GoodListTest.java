/*
 * Opens the shop home, taps the first category in its grid and follows into GoodListActivity. The
 * first test checks that the list holds one laid-out row with the product's name and price. The
 * second test seeds extra products before the app starts, then hands the list to
 * OnlineHomeTest.reboundRowKeepsItsPicture, which rebinds one row between the first and last
 * items. Both tests wait for the grid and then the list to get children, because each fills from a
 * separate answer.
 */
package com.lanvito.takeoutfood.onlineshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.GoodListActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineHomeActivity;

import org.junit.Test;

/** A category's products, as the shop home's category grid opens GoodListActivity. */
public class GoodListTest extends AppTestBase {
    @Test
    public void categoryListsItsProducts() throws Exception {
        startApp();
        OnlineHomeActivity home = launch(new Intent(app, OnlineHomeActivity.class));
        GridView grid = home.findViewById(R.id.mgridview);
        waitFor("the stand-in's categories", () -> grid.getChildCount() > 0);
        // performItemClick calls the grid's item listener directly with position 0 and id 0, with
        // no touch events.
        grid.performItemClick(grid.getChildAt(0), 0, 0); // 坚果
        GoodListActivity list = follow(GoodListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_good_list);
        waitFor("the stand-in's products", () -> rows.getChildCount() > 0);
        screenshot(list, "good-list");
        // The category must hold exactly one product; a second matching product would fail here.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertTrue(row.isShown() && row.getHeight() > 0);
        assertNotNull(find(row, "每日坚果"));
        assertNotNull(find(row, "¥49"));
    }

    /** A row bound again (as the list recycles it) shows the placeholder while its picture loads, and keeps its new product's picture. */
    @Test
    public void aReboundRowKeepsItsNewPicture() throws Exception {
        // The seeding happens before the app starts, so the list it fetches is longer. The twelve
        // copies of the first product get item ids 950 to 9511 and pictures of their own, which
        // leaves the last row off the screen for the rebind check.
        OnlineHomeTest.twelveMoreProducts();
        startApp();
        OnlineHomeActivity home = launch(new Intent(app, OnlineHomeActivity.class));
        GridView grid = home.findViewById(R.id.mgridview);
        waitFor("the stand-in's categories", () -> grid.getChildCount() > 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0); // 坚果
        RecyclerView rows = follow(GoodListActivity.class).findViewById(R.id.rv_good_list);
        waitFor("the stand-in's products", () -> rows.getChildCount() > 0);
        // Pending answers settle before the rebind, so only that check's own image loads are still
        // in flight.
        waitForAnswers();
        // good_image is the id of the picture inside each product row.
        OnlineHomeTest.reboundRowKeepsItsPicture(rows, R.id.good_image);
    }
}
