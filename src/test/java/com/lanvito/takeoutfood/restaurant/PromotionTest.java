/*
 * Finds the promotion named 小吃特惠 in the menu's promotion list and taps its see-items button. The
 * SeeFoodItemActivity that opens must name the promotion and show one of its dishes in a laid-out
 * first row.
 */
package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.SeeFoodItemActivity;

import org.junit.Test;

/** A promotion on the menu opens the list of its dishes. */
public class PromotionTest extends RestaurantTestBase {
    @Test
    public void promotionOpensItsDishes() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        RecyclerView promos = rest.mainRestFragment.getView().findViewById(R.id.rl_activity);
        // The wait lasts until the promotion list has an adapter with at least one item.
        waitFor("the stand-in's promotions", () -> promos.getAdapter() != null && promos.getAdapter().getItemCount() > 0);
        View seeItems = null;
        // Each position is scrolled to and laid out at 720 by 1200 so its view holder exists. The
        // loop stops at the first holder whose name matches, leaving seeItems set to that row's
        // button.
        for (int i = 0; i < promos.getAdapter().getItemCount() && seeItems == null; i++) {
            promos.scrollToPosition(i);
            promos.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            promos.layout(0, 0, 720, 1200);
            RecyclerView.ViewHolder row = promos.findViewHolderForAdapterPosition(i);
            if (row != null && "小吃特惠".equals(((TextView) row.itemView.findViewById(R.id.pro_name)).getText().toString())) {
                seeItems = row.itemView.findViewById(R.id.see_item_btn);
            }
        }
        click(seeItems);
        SeeFoodItemActivity items = follow(SeeFoodItemActivity.class);
        RecyclerView list = items.findViewById(R.id.rest_recyclerview);
        // The wait lasts until the dish list has an adapter holding a row; idle then lays the rows
        // out, so getChildAt(0) has a height.
        waitFor("the promotion's dishes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idle();
        screenshot(items, "promotion");
        assertTrue(((TextView) items.findViewById(R.id.mProName)).getText().toString().contains("小吃特惠"));
        View first = list.getChildAt(0);
        assertTrue(first.isShown() && first.getHeight() > 0);
        // The first row passes if it shows either of the promotion's two dish names.
        assertTrue(find(first, "炸灌肠") != null || find(first, "卤煮火烧") != null);
    }
}
