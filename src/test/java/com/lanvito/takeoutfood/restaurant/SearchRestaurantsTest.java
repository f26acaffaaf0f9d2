/*
 * Walks a user's path from a device placed outside every delivery area. The home list's 阳光沙拉 row
 * first shows a warning, and that warning's right button opens the page. The page's search is then
 * reached with the header collapsed and a tap on the search control, and it searches for
 * restaurants. The result 早茶点心铺 shows a closed warning and then an out-of-range one, and the
 * second warning's OK starts RestaurantDetailsActivity for branch 10051.
 */
package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.SearchActivity;

import org.junit.Test;

/**
 * From a restaurant's packages tab: the search looks for restaurants; one resting and out of range
 * warns twice and opens after the second warning's OK.
 */
public class SearchRestaurantsTest extends RestaurantTestBase {
    @Test
    public void aRestingFarRestaurantWarnsTwiceThenOpensOnOk() throws Exception {
        placeDevice(40.0799, 116.6031, "北京", "010"); // the airport: outside every delivery area
        com.lanvito.takeoutfood.ui.activity.MainActivity main = startApp();
        RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        waitFor("the home list of restaurants", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        idle();
        // find gives the matching text view; the climb below stops at the list's direct child, the
        // row that takes the click.
        View row = find(list, "阳光沙拉");
        while (row.getParent() != list) row = (View) row.getParent();
        click(row);
        // Far from every delivery area, the tap on the row brings a warning dialog before the page
        // can open.
        waitFor("the warning", () -> dialogWith(R.id.dialogRightBtn) != null);
        click(dialogWith(R.id.dialogRightBtn).findViewById(R.id.dialogRightBtn));
        Intent[] open = new Intent[1];
        // The started intent is kept in open[0] from inside the condition, so it can be launched
        // once the wait ends.
        waitFor("the restaurant page to open", () -> (open[0] = startedOf(RestaurantDetailsActivity.class)) != null);
        RestaurantDetailsActivity rest = launch(open[0]);
        waitFor("the restaurant's menu", () -> rest.mainRestDetils != null);
        ((ViewPager) rest.findViewById(R.id.view_pager)).setCurrentItem(1, false); // its packages
        // The header is collapsed before an ACTION_UP touch at (1,1) is dispatched straight to the
        // search control.
        rest.appBarLayout.setExpanded(false, false);
        idle();
        long t = SystemClock.uptimeMillis();
        rest.findViewById(R.id.tv_search).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        SearchActivity search = follow(SearchActivity.class);

        ((EditText) search.findViewById(R.id.et_search)).setText("点心");
        // The search starts from a tap on the page's search button once the text is set.
        click(search, R.id.tv_search);
        RecyclerView results = search.findViewById(R.id.rest_recyclerview);
        waitFor("the restaurant found", () -> results.getAdapter() != null && find(results, "早茶点心铺") != null);
        // The result row is found again by name and climbed to its direct child of results before
        // it is tapped.
        row = find(results, "早茶点心铺");
        while (row.getParent() != results) row = (View) row.getParent();
        click(row);
        // The first warning says the restaurant is closed; its right button leads to the second
        // warning, not to the page.
        waitFor("the closed warning", () -> dialogWith(search, R.id.dialogRightBtn) != null);
        click(dialogWith(search, R.id.dialogRightBtn).findViewById(R.id.dialogRightBtn));
        waitFor("the out-of-range warning", () -> dialogWith(search, R.id.dialogRightBtn) != null);
        TextView ok = dialogWith(search, R.id.dialogRightBtn).findViewById(R.id.dialogRightBtn);
        // The screenshot is taken of the second warning's dialog, passed along with the search
        // page.
        screenshot(search, dialogWith(search, R.id.dialogRightBtn), "search-restaurant-warning");
        // The second warning's right button reads the app's ok string; tapping it must start the
        // page for branch 10051.
        assertEquals(search.getString(R.string.ok), ok.getText().toString());
        click(ok);
        waitFor("the restaurant page", () -> (open[0] = startedOf(RestaurantDetailsActivity.class)) != null);
        assertEquals("10051", open[0].getStringExtra("branchId"));
    }
}
