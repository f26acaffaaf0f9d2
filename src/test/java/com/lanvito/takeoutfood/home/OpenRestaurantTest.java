/*
 * Checks how a restaurant opens from the home list and from search results, and which warning
 * dialogs come first. list() and opened() wrap the lookup of laid-out rows and a wait for
 * RestaurantDetailsActivity. At the airport position, tapping a restaurant must show one or two
 * PublicDialog warnings before anything opens. Confirming opens the restaurant; cancelling opens
 * nothing. The search tests share searchFromTheAirport. The last one changes the server's warning
 * answers between two taps, so the second tap opens the restaurant with no dialog.
 */
package com.lanvito.takeoutfood.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.server.WarningAnswers;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.widget.PublicDialog;

import org.junit.Test;

/** A restaurant opens from the home list; out of range, the stand-in's warning comes first. */
public class OpenRestaurantTest extends HomeTestBase {
    /**
     * names() is called for its layout side effect, so every row exists as a child before the
     * caller picks one.
     */
    RecyclerView list() {
        RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        names(list);
        return list;
    }

    Intent opened() throws Exception {
        Intent[] open = new Intent[1];
        // The intent is caught inside the poll through a one-slot array, because a lambda cannot
        // assign a local variable.
        waitFor("the restaurant page", () -> (open[0] = startedOf(RestaurantDetailsActivity.class)) != null);
        return open[0];
    }

    @Test
    public void nearbyRestaurantOpensAtOnce() throws Exception {
        startHome();
        // Child 0 is the nearest open restaurant in Beijing, whose branch id is 10011.
        click(list().getChildAt(0));
        assertEquals("10011", opened().getStringExtra("branchId"));
    }

    @Test
    public void outOfRangeWarnsAndOpensOnlyAfterConfirming() throws Exception {
        // at the airport (a stand-in place), 20 km from the restaurants: still Beijing, outside every delivery area
        placeDevice(40.0799, 116.6031, "北京", "010");
        main = startApp();
        RecyclerView rows = main.findViewById(R.id.rest_recyclerview);
        waitFor("the restaurant list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        // This restaurant is both resting and out of range, so two warnings chain: the closed
        // notice first, then the delivery-area notice after confirming.
        View row = find(list(), "早茶点心铺"); // resting today: closed first, then out of range
        while (row.getParent() != rows) row = (View) row.getParent();
        click(row);
        // The wait ends only when the dialog holding dialogRightBtn is a PublicDialog, not on
        // other dialogs.
        waitFor("the warning", () -> dialogWith(R.id.dialogRightBtn) instanceof PublicDialog);
        Dialog closed = dialogWith(R.id.dialogRightBtn);
        assertTrue(SearchResultsTest.allText(closed.getWindow().getDecorView()).contains("is closed now"));
        confirm(closed);
        waitFor("the second warning", () -> dialogWith(R.id.dialogRightBtn) instanceof PublicDialog);
        Dialog warning = dialogWith(R.id.dialogRightBtn);
        screenshot(main, warning, "out-of-range-warning");
        assertTrue(SearchResultsTest.allText(warning.getWindow().getDecorView()).contains("outside this restaurant's delivery area"));
        // The out-of-range warning must not offer the clear-cart-and-buy choice.
        assertFalse(SearchResultsTest.allText(warning.getWindow().getDecorView()).contains(main.getString(R.string.clear_cart_and_buy)));
        // Nothing may have opened yet; only the second confirmation opens the restaurant.
        assertEquals(null, startedOf(RestaurantDetailsActivity.class));

        confirm(warning);
        assertFalse(warning.isShowing());
        assertEquals("10051", opened().getStringExtra("branchId"));
    }

    @Test
    public void aRestingRestaurantWarnsItIsClosedAndOpensForOrdersAhead() throws Exception {
        startHome();
        RecyclerView rows = list();
        // The last child is the resting restaurant, because names() laid out all rows and resting
        // ones sort after open ones.
        click(rows.getChildAt(rows.getChildCount() - 1)); // 早茶点心铺, resting today
        waitFor("the warning", () -> dialogWith(R.id.dialogRightBtn) instanceof PublicDialog);
        Dialog warning = dialogWith(R.id.dialogRightBtn);
        assertTrue(SearchResultsTest.allText(warning.getWindow().getDecorView()).contains("早茶点心铺 is closed now; opening hours 06:30-11:00."));
        android.widget.TextView cancel = warning.findViewById(R.id.dialogLeftBtn);
        assertEquals(main.getString(R.string.cancel), cancel.getText().toString());
        click(cancel); // nothing opens
        assertEquals(null, startedOf(RestaurantDetailsActivity.class));

        // The second tap must come more than a second after the first; the comment's RateLimiter
        // drops repeat taps within that time.
        Thread.sleep(1100); // RateLimiter: one tap per view a second
        click(rows.getChildAt(rows.getChildCount() - 1));
        // The new dialog must differ from the first warning, so the old, cancelled instance cannot
        // satisfy the wait.
        waitFor("the warning again", () -> dialogWith(R.id.dialogRightBtn) != warning && dialogWith(R.id.dialogRightBtn) instanceof PublicDialog);
        confirm(dialogWith(R.id.dialogRightBtn));
        assertEquals("10051", opened().getStringExtra("branchId"));
    }

    /** The search results for 汉堡, searched from the home list at the airport, out of the restaurants' range. */
    private com.lanvito.takeoutfood.ui.activity.AllSearchActivity searchFromTheAirport() throws Exception {
        // Both search tests start at the airport, so each search result is out of range.
        placeDevice(40.0799, 116.6031, "北京", "010"); // the airport
        main = startApp();
        RecyclerView rows = main.findViewById(R.id.rest_recyclerview);
        waitFor("the restaurant list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        click(main, R.id.search);
        com.lanvito.takeoutfood.ui.activity.SearchHomeActivity home = follow(com.lanvito.takeoutfood.ui.activity.SearchHomeActivity.class);
        ((android.widget.EditText) home.findViewById(R.id.et_search)).setText("汉堡");
        click(home, R.id.tv_search);
        com.lanvito.takeoutfood.ui.activity.AllSearchActivity results = follow(com.lanvito.takeoutfood.ui.activity.AllSearchActivity.class);
        return results;
    }

    @Test
    public void aSearchResultOutOfRangeWarnsThenOpens() throws Exception {
        com.lanvito.takeoutfood.ui.activity.AllSearchActivity results = searchFromTheAirport();
        // SearchResultsTest.shown is used to find the results list under the content view, here
        // the one showing 汉堡工坊.
        RecyclerView rests = SearchResultsTest.shown(results.findViewById(R.id.content), R.id.rv, "汉堡工坊");
        click(rests.getChildAt(0));
        waitFor("the warning", () -> dialogWith(R.id.dialogRightBtn) instanceof PublicDialog);
        assertTrue(SearchResultsTest.allText(dialogWith(R.id.dialogRightBtn).getWindow().getDecorView()).contains("outside this restaurant's delivery area"));
        click(dialogWith(R.id.dialogRightBtn).findViewById(R.id.dialogRightBtn));
        Intent open = opened();
        assertEquals("10041", open.getStringExtra("branchId"));
        // The extra res_come_form is 2 when the restaurant opens from search; the default of 0
        // would mean it was never set.
        assertEquals(2, open.getIntExtra("res_come_form", 0));

        // Child 1 of the type bar is its packages tab, whose rows go through the same range check.
        click(((RecyclerView) results.findViewById(R.id.Rl_type)).getChildAt(1)); // its packages tab: the same warning
        RecyclerView packs = SearchResultsTest.shown(results.findViewById(R.id.content), R.id.restrecyclerview, "汉堡双人餐");
        View row = find(packs, "汉堡双人餐");
        while (row.getParent() != packs) row = (View) row.getParent();
        click(row);
        waitFor("the package's warning", () -> dialogWith(R.id.dialogRightBtn) instanceof PublicDialog);
        confirm(dialogWith(R.id.dialogRightBtn));
        assertEquals("10041", opened().getStringExtra("branchId"));
    }

    @Test
    public void aSearchResultOpensWhenTheCheckAnswersNoWarningsAfterOneWasLeft() throws Exception {
        com.lanvito.takeoutfood.ui.activity.AllSearchActivity results = searchFromTheAirport();
        RecyclerView rests = SearchResultsTest.shown(results.findViewById(R.id.content), R.id.rv, "汉堡工坊");
        click(rests.getChildAt(0));
        waitFor("the warning", () -> dialogWith(R.id.dialogLeftBtn) instanceof PublicDialog);
        // The left button leaves the warning without opening anything.
        click(dialogWith(R.id.dialogLeftBtn).findViewById(R.id.dialogLeftBtn)); // left there: nothing opens
        assertEquals(null, startedOf(RestaurantDetailsActivity.class));

        // Removing data from the warning response makes the next check report no warnings, so the
        // tap should open the restaurant directly.
        WarningAnswers.change(server(), answer -> answer.remove("data")); // the check now answers no warnings at all
        Thread.sleep(1100); // RateLimiter: one tap per view a second
        click(rests.getChildAt(0));
        // The restaurant opens with no dialog at all, confirming that an answer with no warnings
        // skips the prompt.
        assertEquals("10041", opened().getStringExtra("branchId"));
    }
}
