package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;

import org.junit.Test;

/** A tapped set meal opens its detail, which shows its name and prices. */
public class PackageDetailTest extends SetMealTestBase {
    @Test
    public void tappedSetMealShowsItsDetail() throws Exception {
        MoreSetMealActivity list = openMoreSetMeal("sm1");
        PackageDetailActivity detail = openFirstDetail(list);
        TextView name = detail.findViewById(R.id.package_name);
        waitFor("the set meal's detail", () -> "炸酱面双人套餐".contentEquals(name.getText()));
        // The page shows once its reviews are in as well (its loading state covers it until then).
        waitForAnswers();
        screenshot(detail, "package-detail");
        assertTrue(name.isShown() && name.getHeight() > 0);
        android.view.View buy = detail.findViewById(R.id.go_order);
        assertTrue(buy.isShown() && buy.getHeight() > 0);
        assertEquals("炸酱面双人套餐", name.getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.original_price)).getText().toString().startsWith("¥76"));
    }
}
