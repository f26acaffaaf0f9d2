package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.SearchActivity;

import org.junit.Test;

/** The search icon on a restaurant's page searches its dishes at the stand-in; a word that matches none says so. */
public class SearchTest extends RestaurantTestBase {
    @Test
    public void searchShowsTheMatchingDishThenNoResult() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("炸灌肠");
        click(search, R.id.tv_search);
        RecyclerView results = search.findViewById(R.id.rest_recyclerview);
        waitFor("the stand-in's results", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        idle();
        assertEquals(1, results.getAdapter().getItemCount());
        View row = results.getChildAt(0);
        assertNotNull("the dish's row on screen", row);
        assertTrue(row.isShown() && row.getHeight() > 0);
        assertNotNull(find(row, "炸灌肠"));
        assertFalse(search.findViewById(R.id.no_data_layout).isShown());
        screenshot(search, "search");

        Thread.sleep(1100); // RateLimiter: one tap per view a second
        ((EditText) search.findViewById(R.id.et_search)).setText("不存在的菜");
        click(search, R.id.tv_search);
        View none = search.findViewById(R.id.no_data_layout);
        waitFor("the empty result", none::isShown);
        idle();
        TextView says = search.findViewById(R.id.no_data);
        assertTrue(says.getHeight() > 0);
        assertEquals(search.getString(R.string.no_result), says.getText().toString());
        assertFalse(results.isShown());
        screenshot(search, "search-none");
    }
}
