/*
 * Checks SearchHomeActivity's rules. An empty word starts nothing. A word with no match gets a
 * single row offering to search it, which leads to the no-data view. A restaurant suggestion opens
 * RestaurantDetailsActivity with the branch id and source type as string extras. searchScreen and
 * suggestions are the shared steps, and suggestions reuses SearchResultsTest.shown.
 */
package com.lanvito.takeoutfood.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.AllSearchActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.SearchHomeActivity;

import org.junit.Test;

/** The search screen's rules: empty words, unknown words, restaurant suggestions, no results. */
public class SearchRulesTest extends HomeTestBase {
    SearchHomeActivity searchScreen() throws Exception {
        startHome();
        click(main, R.id.search);
        return follow(SearchHomeActivity.class);
    }

    RecyclerView suggestions(SearchHomeActivity s, String typed) throws Exception {
        ((EditText) s.findViewById(R.id.et_search)).setText(typed);
        // The window's decor view is the root, so mSuggestRl is found anywhere on the screen. This
        // waits until a suggestion row shows the typed text.
        return SearchResultsTest.shown(s.getWindow().getDecorView(), R.id.mSuggestRl, typed);
    }

    @Test
    public void anEmptyWordSearchesNothing() throws Exception {
        SearchHomeActivity s = searchScreen();
        click(s, R.id.tv_search);
        // Tapping search with nothing typed must not start the result screen at all.
        assertNull(startedOf(AllSearchActivity.class));
    }

    @Test
    public void anUnknownWordOffersToSearchItAndFindsNothing() throws Exception {
        SearchHomeActivity s = searchScreen();
        RecyclerView list = suggestions(s, "披萨");
        // A word with no match gets exactly one row, the one offering to search the word itself.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Search for\"披萨\"", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sname)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.roor_view));
        AllSearchActivity results = follow(AllSearchActivity.class);
        assertEquals("披萨", results.getIntent().getStringExtra("keyWord"));
        View none = results.findViewById(R.id.no_data);
        // The no-data view appears only once the search answer has come, so it is polled for.
        waitFor("the no-result view", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(results.getString(R.string.search_data_empty), ((TextView) results.findViewById(R.id.tv_no_data)).getText().toString());
    }

    @Test
    public void aRestaurantSuggestionOpensTheRestaurant() throws Exception {
        SearchHomeActivity s = searchScreen();
        RecyclerView list = suggestions(s, "汉堡");
        click(list.getChildAt(0).findViewById(R.id.mroot_view)); // 汉堡工坊, 1.8 km away
        // A one-element array lets the lambda hand back the intent it found, since a lambda cannot
        // assign a local.
        Intent[] open = new Intent[1];
        waitFor("the restaurant page", () -> (open[0] = startedOf(RestaurantDetailsActivity.class)) != null);
        // Both extras are compared as strings, so an int extra with the same value would not
        // match.
        assertEquals("10041", open[0].getStringExtra("branchId"));
        assertEquals("6", open[0].getStringExtra("fromType"));
    }
}
