package com.lanvito.takeoutfood.p02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.AllSearchActivity;
import com.lanvito.takeoutfood.ui.activity.SearchHomeActivity;

import org.junit.Test;

/** P02 job 6: the result screen lists matching restaurants, and its packages tab their set meals. */
public class SearchResultsTest extends P02Base {
    AllSearchActivity search(String word) throws Exception {
        startHome();
        click(main, R.id.search);
        SearchHomeActivity home = follow(SearchHomeActivity.class);
        ((android.widget.EditText) home.findViewById(R.id.et_search)).setText(word);
        click(home, R.id.tv_search);
        return follow(AllSearchActivity.class);
    }

    static RecyclerView shown(View root, int id) throws Exception {
        RecyclerView list = root.findViewById(id);
        waitFor("the results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int pass = 0; pass < 2; pass++, idle()) { // the second pass lays out lists the rows filled
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, list.getMeasuredHeight());
        }
        return list;
    }

    @Test
    public void restaurantsThenPackages() throws Exception {
        AllSearchActivity results = search("汉堡");
        RecyclerView rests = shown(results.findViewById(R.id.content), R.id.rv);
        assertEquals(1, rests.getAdapter().getItemCount());
        assertEquals("汉堡工坊", ((TextView) rests.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        screenshot(results, "p02-search-restaurants");

        RecyclerView types = results.findViewById(R.id.Rl_type);
        types.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 720, types.getMeasuredHeight());
        click(types.getChildAt(1));
        RecyclerView packs = shown(results.findViewById(R.id.content), R.id.restrecyclerview);
        assertEquals(1, packs.getAdapter().getItemCount());
        RecyclerView meals = packs.getChildAt(0).findViewById(R.id.rel_meal);
        assertEquals(1, meals.getAdapter().getItemCount());
        assertTrue(allText(packs.getChildAt(0)), allText(packs.getChildAt(0)).contains("汉堡双人餐"));
        screenshot(results, "p02-search-packages");
    }

    @Test
    public void goodsTabSearchesTheOnlineShop() throws Exception {
        AllSearchActivity results = search("曲奇");
        RecyclerView types = results.findViewById(R.id.Rl_type);
        types.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 720, types.getMeasuredHeight());
        click(types.getChildAt(2));
        RecyclerView goods = shown(results.findViewById(R.id.content), R.id.rv_good_list);
        assertTrue(allText(goods), allText(goods).contains("曲奇"));
        screenshot(results, "p02-search-goods");
    }

    static String allText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(allText(g.getChildAt(i)));
        }
        return b.toString();
    }
}
