package com.lanvito.takeoutfood.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.home.HomeTestBase;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseRestaurantListActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseSaleListActivity;

import org.junit.Test;

/** The home tab's showcase blocks open the showcase restaurants and the sale items, listed from the stand-in. */
public class ShowcaseListsTest extends HomeTestBase {

    /** Start in Beijing, tap the home tab's showcase blocks; the screen of the given class that one of them opens. */
    private <T extends Activity> T openBlock(Class<T> screen) throws Exception {
        startHome();
        return launch(opening(tapShowcaseBlocks(), screen));
    }

    /** The shown rows of the list that hold these texts, each with room and all on the screen at once. */
    private static void listed(RecyclerView list, String... texts) throws Exception {
        waitFor("the list's rows", () -> find(list, texts[texts.length - 1]) != null);
        assertTrue(list.isShown() && list.getHeight() > 0);
        for (String text : texts) {
            View v = find(list, text);
            assertNotNull(text, v);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(text, v.getHeight() > 0 && at[1] + v.getHeight() <= list.getRootView().getHeight());
        }
    }

    @Test
    public void showcaseRestaurantsAreListed() throws Exception {
        ShowCaseRestaurantListActivity near = openBlock(ShowCaseRestaurantListActivity.class);
        RecyclerView list = near.findViewById(R.id.rv_shop_recommend);
        listed(list, "老北京炸酱面馆", "川味小厨", "阳光沙拉");
        screenshot(near, "showcase-restaurants");
        // A card shows its first promotion; "More" opens the rest.
        View card = find(list, "老北京炸酱面馆");
        while (card.getParent() != list) card = (View) card.getParent();
        assertTrue(find(card, "满30减5").getHeight() > 0);
        assertNull(find(card, "满50送饮品"));
        click(card.findViewById(R.id.tv_show_more));
        assertTrue(find(card, "满50送饮品").getHeight() > 0 && find(card, "小吃特惠").getHeight() > 0);
    }

    @Test
    public void saleItemsAreListed() throws Exception {
        ShowCaseSaleListActivity sale = openBlock(ShowCaseSaleListActivity.class);
        RecyclerView list = sale.findViewById(R.id.can_content_view);
        listed(list, "牛肉拉面", "麻婆豆腐", "¥26", "¥19"); // their deal prices
        screenshot(sale, "showcase-sale");
    }

    @Test
    public void aSaleItemOutOfRangeWarnsAndOpensOnConfirm() throws Exception {
        placeDevice(40.0799, 116.6031, "北京", "010"); // the airport, outside every delivery area
        main = startApp();
        RecyclerView rows = main.findViewById(R.id.rest_recyclerview);
        waitFor("the restaurant list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        idle();
        ShowCaseSaleListActivity sale = launch(opening(tapShowcaseBlocks(), ShowCaseSaleListActivity.class));
        RecyclerView list = sale.findViewById(R.id.can_content_view);
        listed(list, "牛肉拉面");
        View row = find(list, "牛肉拉面");
        while (row.getParent() != list) row = (View) row.getParent();
        click(row);
        waitFor("the warning", () -> dialogWith(R.id.dialogRightBtn) != null);
        assertNull(startedOf(RestaurantDetailsActivity.class));
        screenshot(sale, dialogWith(R.id.dialogRightBtn), "sale-out-of-range");
        confirm(dialogWith(R.id.dialogRightBtn));
        Intent[] open = new Intent[1];
        waitFor("the deal's restaurant", () -> (open[0] = startedOf(RestaurantDetailsActivity.class)) != null);
        assertEquals("10011", open[0].getStringExtra("branchId"));
    }
}
