package com.lanvito.takeoutfood.p07;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanvito.takeoutfood.adapter.PackageListAdapter;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.activity.RestaurantPackageActivity;
import com.lanvito.takeoutfood.utils.AppCache;

import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

/** P07 job 4: the dine-in restaurants list shows the restaurants that sell set meals in the city. */
public class PackageRestaurantsTest extends P07Base {
    @Test
    public void listsTheRestaurantsSellingSetMeals() throws Exception {
        startApp();
        Intent i = new Intent(app, RestaurantPackageActivity.class); // as SetMealListAdapter opens it
        i.putExtra("address", AppCache.getCurrentLandmark());
        i.putExtra("fromType", "8");
        RestaurantPackageActivity a = launch(i);
        PackageListAdapter list = (PackageListAdapter) field(a, "adapter");
        waitFor("the restaurants", () -> { advance(300); return list.getItemCount() > 0; });
        Set<String> branches = new TreeSet<>();
        for (Restaurant r : list.getDatas()) branches.add(r.branchId);
        // The restaurants' rows show their names, with room.
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(com.lanvito.takeoutfood.R.id.rest_recyclerview);
        waitFor("the rows", () -> rows.getChildCount() > 0);
        android.view.View name = find(rows, list.getDatas().get(0).rest);
        org.junit.Assert.assertTrue(name != null && name.getHeight() > 0);
        screenshot(a, "p07-package-restaurants");
        assertEquals("[10011, 10021, 10031, 10041]", branches.toString());
    }
}
