package com.lanvito.takeoutfood.p03;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.SearchActivity;

import org.junit.Test;

/** P03 job 7: the search icon on a restaurant's page searches its dishes at the stand-in. */
public class SearchTest extends P03Base {
    @Test
    public void searchFindsTheRestaurantsDish() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("炸灌肠");
        click(search, R.id.tv_search);
        RecyclerView results = search.findViewById(R.id.rest_recyclerview);
        waitFor("the stand-in's results", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        screenshot(search, "p03-search");
    }
}
