package com.lanvito.takeoutfood.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The home list's filter and sort popups reload the list from the stand-in. */
public class FilterSortTest extends HomeTestBase {
    PopupWindow popup(int bar) throws Exception {
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        click(main, bar);
        advance(300); // the popup drops 200 ms later, once the page has scrolled
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        if (p == null || p == before && !p.isShowing()) throw new AssertionError("no popup");
        return p;
    }

    List<String> listAfter(List<String> expected) throws Exception {
        advance(1100); // the list refreshes a second after the choice
        RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        try {
            waitFor("the list " + expected, () -> expected.equals(names(list)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shows " + names(list) + " filter " + prefs().getString("restaurantFilter", "?"));
        }
        return names(list);
    }

    @Test
    public void ratingSortThenDiscountFilter() throws Exception {
        startHome();
        PopupWindow sort = popup(R.id.sort);
        click(sort.getContentView().findViewById(R.id.haoping));
        assertEquals("2", prefs().getString("restaurantSort", ""));
        listAfter(Arrays.asList("阳光沙拉", "老北京炸酱面馆", "川味小厨", "汉堡工坊", "早茶点心铺")); // rated 4.8, 4.7, 4.5, 4.3; the resting one after the open ones

        PopupWindow filter = popup(R.id.filter);
        screenshot(filter.getContentView(), "filter-popup");
        click(filter.getContentView().findViewById(R.id.cb_discount));
        click(filter.getContentView().findViewById(R.id.sure));
        assertEquals("2", prefs().getString("restaurantFilter", ""));
        listAfter(Arrays.asList("老北京炸酱面馆", "川味小厨"));

        // free delivery too: no restaurant here delivers free, the list's empty state says so
        filter = popup(R.id.filter);
        click(filter.getContentView().findViewById(R.id.cb_delivery_free));
        click(filter.getContentView().findViewById(R.id.sure));
        advance(1100);
        waitFor("the empty state", () -> main.findViewById(R.id.tx_err) != null && main.findViewById(R.id.tx_err).isShown());
        android.widget.TextView none = main.findViewById(R.id.tx_err);
        assertEquals("No restaurant matches the chosen filter", none.getText().toString());
        screenshot(main, "filter-no-result");

        // clearing the filter keeps the sort
        filter = popup(R.id.filter);
        click(filter.getContentView().findViewById(R.id.clear));
        assertEquals("", prefs().getString("restaurantFilter", ""));
        listAfter(Arrays.asList("阳光沙拉", "老北京炸酱面馆", "川味小厨", "汉堡工坊", "早茶点心铺"));
    }
}
