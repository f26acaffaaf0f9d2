package com.lanvito.takeoutfood.p10;


import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseRestaurantListActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseSaleListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** P10 job 7: the home tab's showcase blocks open the showcase restaurants and the sale items, listed from the stand-in. */
public class ShowcaseListsTest extends AppTestBase {

    static void clickables(View v, List<View> out) {
        if (v instanceof ImageView && v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickables(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Start in Beijing, tap each showcase block of the home tab; the screen of the given class it opens. */
    <T extends android.app.Activity> T openBlock(Class<T> screen) throws Exception {
        placeDeviceInBeijing();
        MainActivity main = startApp();
        View showcase = main.findViewById(R.id.show_case_layout);
        List<View> blocks = new ArrayList<>();
        waitFor("the showcase blocks", () -> {
            blocks.clear();
            clickables(showcase, blocks);
            return blocks.size() == 3;
        });
        for (View block : blocks) {
            block.performClick();
            idle();
            Intent next = nextStarted();
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return launch(next);
        }
        throw new AssertionError("no block opens " + screen.getSimpleName());
    }

    @Test
    public void showcaseRestaurantsAreListed() throws Exception {
        ShowCaseRestaurantListActivity near = openBlock(ShowCaseRestaurantListActivity.class);
        RecyclerView list = near.findViewById(R.id.rv_shop_recommend);
        waitFor("the showcase restaurants", () -> list.getAdapter().getItemCount() > 0);
        screenshot(near, "p10-showcase-restaurants");
    }

    @Test
    public void saleItemsAreListed() throws Exception {
        ShowCaseSaleListActivity sale = openBlock(ShowCaseSaleListActivity.class);
        RecyclerView list = sale.findViewById(R.id.can_content_view);
        waitFor("the sale items", () -> list.getAdapter().getItemCount() > 0);
        screenshot(sale, "p10-showcase-sale");
    }
}
