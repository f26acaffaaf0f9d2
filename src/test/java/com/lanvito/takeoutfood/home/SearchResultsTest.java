/*
 * Drives a search from the home tab into AllSearchActivity and checks the result lists under its
 * content view. search() types a word on SearchHomeActivity and taps search, and shown() waits
 * until a list holds a given text and checks that the list and the row are laid out. Each test
 * then picks a tab by its position in the Rl_type strip: 1 for packages and 2 for goods. allText
 * flattens a view tree's texts into one string.
 */
package com.lanvito.takeoutfood.home;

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

/** The result screen lists matching restaurants, and its packages tab their set meals. */
public class SearchResultsTest extends HomeTestBase {
    /**
     * Starts from the home tab, opens the search screen, types the word into et_search and taps
     * tv_search, then returns the result screen that the tap started.
     */
    AllSearchActivity search(String word) throws Exception {
        startHome();
        click(main, R.id.search);
        SearchHomeActivity home = follow(SearchHomeActivity.class);
        ((android.widget.EditText) home.findViewById(R.id.et_search)).setText(word);
        click(home, R.id.tv_search);
        return follow(AllSearchActivity.class);
    }

    /** The result list of this id under root once it shows text, with room for it. */
    static RecyclerView shown(View root, int id, String text) throws Exception {
        RecyclerView list = root.findViewById(id);
        // Results arrive after the screen opens, so this polls until the adapter is set and some
        // view under the list carries the text.
        waitFor("the results", () -> list.getAdapter() != null && find(list, text) != null);
        View row = find(list, text);
        // The text is the assertion message, so a failure names the missing row. A nonzero size
        // shows the row was actually laid out, not just attached with no room.
        assertTrue(text, list.getHeight() > 0 && row.getHeight() > 0 && row.getWidth() > 0);
        return list;
    }

    @Test
    public void restaurantsThenPackages() throws Exception {
        AllSearchActivity results = search("汉堡");
        RecyclerView rests = shown(results.findViewById(R.id.content), R.id.rv, "汉堡工坊");
        assertEquals(1, rests.getAdapter().getItemCount());
        screenshot(results, "search-restaurants");

        RecyclerView types = results.findViewById(R.id.Rl_type);
        // Position 1 of the type strip switches the content to the packages list
        // (restrecyclerview).
        click(types.getChildAt(1));
        RecyclerView packs = shown(results.findViewById(R.id.content), R.id.restrecyclerview, "汉堡双人餐");
        assertEquals(1, packs.getAdapter().getItemCount());
        assertTrue(find(packs, "¥69").getHeight() > 0);
        // The restaurant's tag: at how many of its branches its set meals are taken.
        View tag = find(packs, "1家门店可用");
        assertTrue(tag.getId() == R.id.tv_available_tag && tag.getHeight() > 0);
        // The row is a white card, so its green texts (the matched word, the tag) stand out.
        View card = packs.getChildAt(0);
        // The cast fails the test outright if the card's background is not a GradientDrawable.
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.GradientDrawable) card.getBackground()).getColor().getDefaultColor());
        screenshot(results, "search-packages");
    }

    @Test
    public void goodsTabSearchesTheOnlineShop() throws Exception {
        AllSearchActivity results = search("曲奇");
        RecyclerView types = results.findViewById(R.id.Rl_type);
        // Position 2 of the type strip is the goods tab, whose list is rv_good_list.
        click(types.getChildAt(2));
        shown(results.findViewById(R.id.content), R.id.rv_good_list, "黄油曲奇");
        screenshot(results, "search-goods");
    }

    /**
     * Depth-first: a TextView yields its text plus "|", a group concatenates its children, and any
     * other view yields "". For example, a group holding the texts A and B gives "A|B|".
     */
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
