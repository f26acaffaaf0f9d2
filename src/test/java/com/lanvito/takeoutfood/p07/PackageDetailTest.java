package com.lanvito.takeoutfood.p07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;

import org.junit.Test;

/** P07 job 5: a tapped set meal opens its detail, which shows its name and prices. */
public class PackageDetailTest extends P07Base {
    @Test
    public void tappedSetMealShowsItsDetail() throws Exception {
        MoreSetMealActivity list = openMoreSetMeal("sm1");
        PackageDetailActivity detail = openFirstDetail(list);
        TextView name = detail.findViewById(R.id.package_name);
        waitFor("the set meal's detail", () -> "炸酱面双人套餐".contentEquals(name.getText()));
        screenshot(detail, "p07-package-detail");
        assertEquals("炸酱面双人套餐", name.getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.original_price)).getText().toString().startsWith("¥76"));
    }

    /** Taps the first row of the list and opens what it starts. */
    PackageDetailActivity openFirstDetail(MoreSetMealActivity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.rest_recyclerview);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1200);
        click(rows.getChildAt(0));
        android.content.Intent next = startedOf(PackageDetailActivity.class);
        assertEquals("M1", next.getStringExtra("setMealId"));
        return launch(next);
    }
}
