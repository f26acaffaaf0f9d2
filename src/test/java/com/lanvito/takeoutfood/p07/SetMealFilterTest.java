package com.lanvito.takeoutfood.p07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.adapter.MoreSetMealListAdapter;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;

import org.junit.Test;

/** P07 job 2: a sub-category chip narrows the set-meal list to that sub-category. */
public class SetMealFilterTest extends P07Base {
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
    }
}
