package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.MoreSetMealListAdapter;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;
import com.lanvito.takeoutfood.ui.activity.SetMealSearchActivity;

import org.junit.Test;

/** The set-meal list's search finds the set meals whose name holds the keyword. */
public class SetMealSearchTest extends SetMealTestBase {
    @Test
    public void keywordFindsItsSetMeal() throws Exception {
        MoreSetMealActivity list = openMoreSetMeal("sm1");
        click(list, R.id.search);
        SetMealSearchActivity search = follow(SetMealSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("汉堡");
        click(search, R.id.tv_search);
        MoreSetMealListAdapter results = (MoreSetMealListAdapter) field(search, "adapter");
        waitFor("the results", () -> results.getItemCount() > 0);
        assertEquals(1, results.getItemCount());
        assertEquals("M3", results.getDatas().get(0).setMealId);
        // The result shows in place of the search history, with room.
        android.view.View[] row = new android.view.View[1];
        waitFor("the result row", () -> (row[0] = find(search.findViewById(R.id.can_content_view), "汉堡双人餐")) != null);
        org.junit.Assert.assertTrue(row[0].getHeight() > 0);
        screenshot(search, "set-meal-search");
    }

    /** With nothing searched yet, a keyword typed and cleared leaves no "Clear search history" row. */
    @Test
    public void clearedBoxWithoutHistoryShowsNoHistoryRow() throws Exception {
        MoreSetMealActivity list = openMoreSetMeal("sm1");
        click(list, R.id.search);
        SetMealSearchActivity search = follow(SetMealSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("汉堡");
        click(search, R.id.input_clear);
        advance(300);
        org.junit.Assert.assertNull(find(search.findViewById(R.id.hot_word_layout), search.getString(R.string.f18)));
    }
}
