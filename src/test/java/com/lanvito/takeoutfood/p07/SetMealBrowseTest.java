package com.lanvito.takeoutfood.p07;

import static org.junit.Assert.assertEquals;

import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** P07 job 1: the city's set meals of a category are listed, nearest first. */
public class SetMealBrowseTest extends P07Base {
    @Test
    public void categoryListsItsSetMeals() throws Exception {
        MoreSetMealActivity a = openMoreSetMeal("sm1");
        List<String> ids = new ArrayList<>();
        for (MoreSetMealResp.DataBean.ListBean b : adapter(a).getDatas()) ids.add(b.setMealId);
        // Each set meal's row shows its name and price, with room.
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(com.lanvito.takeoutfood.R.id.rest_recyclerview);
        for (String shown : new String[] {"炸酱面双人套餐", "¥58", "汉堡双人餐"}) {
            android.view.View v = find(rows, shown);
            org.junit.Assert.assertTrue(shown, v != null && v.getHeight() > 0);
        }
        screenshot(a, "p07-set-meals");
        assertEquals("[M1, M2, M3]", ids.toString());
    }
}
