package com.lanvito.takeoutfood.onlineshop;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.OnlineAllCateActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineHomeActivity;

import org.junit.Test;

/** All categories (as the shop home's last grid entry opens it) shows the stand-in's groups and their sub-categories. */
public class OnlineAllCateTest extends AppTestBase {
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void allCategoriesShowsGroupsAndSubCategories() throws Exception {
        placeDeviceInBeijing();
        startApp();
        OnlineHomeActivity home = launch(new Intent(app, OnlineHomeActivity.class));
        GridView grid = home.findViewById(R.id.mgridview);
        // Beijing's entrances, not Guangzhou's 饼干; the page shows once all its lists have come (it loads under a loading page).
        waitFor("the stand-in's category entrances", () -> grid.getChildCount() == 3 && grid.isShown());
        waitForAnswers();
        idle();
        assertTrue(grid.getChildCount() == 3 && grid.getChildAt(2).getHeight() > 0); // the last entry: all categories
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Activity all = follow(OnlineAllCateActivity.class);
        View root = all.getWindow().getDecorView();
        waitFor("the stand-in's categories", () -> find(root, "坚果") != null);
        idle();
        screenshot(all, "all-categories");
        assertTrue(texts(root), find(root, "零食") != null && find(root, "坚果").getHeight() > 0);
        screenshot(all, "all-categories");
    }
}
