package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.MoreSetMealListAdapter;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;

import org.junit.Test;

/** A sub-category chip narrows the set-meal list to that sub-category; the filter's first row widens it to all. */
public class SetMealFilterTest extends SetMealTestBase {
    @Test
    public void subCategoryChipNarrowsTheList() throws Exception {
        MoreSetMealActivity a = openMoreSetMeal("sm1");
        MoreSetMealListAdapter list = adapter(a);
        assertEquals(3, list.getItemCount());
        RecyclerView chips = (RecyclerView) field(a, "mSubFliter");
        // The second chip, 西式 (the first stands for the whole category), side by side with the first.
        waitFor("the chips", () -> chips.getChildCount() > 1);
        android.view.View western = chips.getChildAt(1);
        assertTrue(find(western, "西式") != null && western.getHeight() > 0);
        click(western);
        waitFor("the narrowed list", () -> { advance(300); return list.getItemCount() == 1; });
        assertEquals("M3", list.getDatas().get(0).setMealId);
        RecyclerView rows = a.findViewById(com.lanvito.takeoutfood.R.id.rest_recyclerview);
        waitFor("the row", () -> rows.getChildCount() == 1 && find(rows, "汉堡双人餐") != null);

        // the filter's first row, all categories, lists every set meal of the city
        click(a, R.id.filter);
        advance(300);
        RecyclerView filters = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.title_filter_list);
        filters.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        filters.layout(0, 0, 720, 600);
        assertEquals("全部", ((TextView) filters.getChildAt(0).findViewById(R.id.tv_fliter)).getText().toString());
        click(filters.getChildAt(0));
        waitFor("every set meal", () -> { advance(300); return list.getItemCount() == 4; });
        assertEquals(a.getString(R.string.all_categorys), ((TextView) field(a, "mTvFliter")).getText().toString());
    }
}
