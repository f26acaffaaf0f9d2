package com.lanvito.takeoutfood.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.AllSearchActivity;
import com.lanvito.takeoutfood.ui.activity.SearchHomeActivity;

import org.junit.Test;

/** Search from the home tab: the stand-in's hot words, live suggestions, history. */
public class SearchHomeTest extends HomeTestBase {
    @Test
    public void hotWordsSuggestionsAndHistory() throws Exception {
        startHome();
        click(main, R.id.search);
        SearchHomeActivity search = follow(SearchHomeActivity.class);
        ViewGroup hot = search.findViewById(R.id.tagFlowlayout);
        waitFor("the hot words", () -> hot.getChildCount() == 4);
        assertEquals("炸酱面", ((TextView) hot.getChildAt(0)).getText().toString());

        ((EditText) search.findViewById(R.id.et_search)).setText("可乐");
        RecyclerView suggest = search.findViewById(R.id.mSuggestRl);
        waitFor("the suggestions", () -> suggest.getVisibility() == View.VISIBLE && suggest.getAdapter() != null
                && suggest.getAdapter().getItemCount() > 0);
        screenshot(search, "search-suggest");
        // one row for the dish, with the number of restaurants its search finds (汉堡工坊 and 川味小厨 sell it)
        assertEquals(1, suggest.getAdapter().getItemCount());
        TextView count = suggest.getChildAt(0).findViewById(R.id.tv_num);
        assertTrue(count.isShown());
        assertEquals("Approximately 2 results", count.getText().toString());

        click(search, R.id.tv_search);
        AllSearchActivity results = follow(AllSearchActivity.class);
        assertEquals("可乐", results.getIntent().getStringExtra("keyWord"));
        assertTrue(prefs().getString("HomesearchWordHistory", "").contains("可乐"));
    }

    @Test
    public void aTappedHotWordIsSearchedAndKeptInHistory() throws Exception {
        startHome();
        click(main, R.id.search);
        SearchHomeActivity search = follow(SearchHomeActivity.class);
        ViewGroup hot = search.findViewById(R.id.tagFlowlayout);
        waitFor("the hot words", () -> hot.getChildCount() == 4);
        click(hot.getChildAt(2));
        assertEquals("沙拉", follow(AllSearchActivity.class).getIntent().getStringExtra("keyWord"));

        // back on the search screen (the result screen closed): the word heads the history list
        search.finish();
        Thread.sleep(1100); // a second tap on the same view within a second is ignored (RateLimiter)
        click(main, R.id.search);
        SearchHomeActivity again = follow(SearchHomeActivity.class);
        RecyclerView history = again.findViewById(R.id.hot_word_recyclerview);
        assertEquals(2, history.getAdapter().getItemCount()); // the clear row, then the word
        waitFor("the history row", () -> find(history, "沙拉") != null);
        assertTrue(find(history, "沙拉").getHeight() > 0);
        screenshot(again, "search-history");
    }
}
