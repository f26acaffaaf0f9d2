package com.lanvito.takeoutfood.p07;

import static org.junit.Assert.assertEquals;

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
        // The second chip, 西式 (the first stands for the whole category), bound as the chip row binds it (each chip fills the row's width).
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> chipAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) chips.getAdapter();
        RecyclerView.ViewHolder chip = chipAdapter.createViewHolder(chips, chipAdapter.getItemViewType(1));
        chipAdapter.bindViewHolder(chip, 1);
        chip.itemView.performClick();
        waitFor("the narrowed list", () -> { advance(300); return list.getItemCount() == 1; });
        assertEquals("M3", list.getDatas().get(0).setMealId);
    }
}
