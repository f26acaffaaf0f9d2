/*
 * Opens the shop home directly, waits for its search bar and taps it to reach SearchHomeActivity.
 * It types a term there and submits, then follows into AllSearchActivity. It expects exactly one
 * result row, laid out and holding the matching product's name.
 */
package com.lanvito.takeoutfood.onlineshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.AllSearchActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineHomeActivity;
import com.lanvito.takeoutfood.ui.activity.SearchHomeActivity;

import org.junit.Test;

/** Searching the shop from its home's search bar lists the stand-in's matching products. */
public class ShopSearchTest extends AppTestBase {
    @Test
    public void shopSearchListsMatchingProducts() throws Exception {
        startApp();
        OnlineHomeActivity home = launch(new Intent(app, OnlineHomeActivity.class));
        // Tapping before the bar is shown would leave no SearchHomeActivity to follow.
        waitFor("the shop home", () -> home.findViewById(R.id.search_group).isShown()); // shown once its lists have loaded
        click(home, R.id.search_group);
        SearchHomeActivity search = follow(SearchHomeActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("曲奇");
        click(search, R.id.tv_search);
        AllSearchActivity results = follow(AllSearchActivity.class);
        RecyclerView rows = results.findViewById(R.id.rv_good_list);
        waitFor("the stand-in's products", () -> rows.getChildCount() > 0);
        screenshot(results, "shop-search");
        // Only one product in the test server's data matches the term, so the adapter must hold
        // exactly one item.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        // A height above zero shows the row was really laid out, not only counted.
        assertTrue(rows.isShown() && row.getHeight() > 0);
        assertNotNull(find(row, "黄油曲奇"));
    }
}
