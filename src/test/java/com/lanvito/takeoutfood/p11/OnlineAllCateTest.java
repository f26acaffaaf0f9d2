package com.lanvito.takeoutfood.p11;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.ui.activity.OnlineAllCateActivity;

import org.junit.Test;

/** P11 job 2: all categories (as the shop home's last grid entry opens it) shows the stand-in's groups and their sub-categories. */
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
        startApp();
        Intent i = new Intent(app, OnlineAllCateActivity.class);
        i.putExtra("surl", "全部-7");
        i.putExtra("fromType", "17");
        Activity all = launch(i);
        View root = all.getWindow().getDecorView();
        waitFor("the stand-in's categories", () -> texts(root).contains("坚果"));
        assertTrue(texts(root), texts(root).contains("零食"));
    }
}
