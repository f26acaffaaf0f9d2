package com.lanvito.takeoutfood.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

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

        // a word no dish of the restaurant holds: the no-result view
        Thread.sleep(1100); // RateLimiter: one tap per view a second
        ((EditText) search.findViewById(R.id.et_search)).setText("披萨");
        click(search, R.id.tv_search);
        TextView none = search.findViewById(R.id.no_data);
        waitFor("the no-result view", () -> search.findViewById(R.id.no_data_layout).isShown());
        assertEquals(search.getString(R.string.no_result), none.getText().toString());
        assertTrue(none.getHeight() > 0);
        screenshot(search, "p03-search-no-result");
    }
}
