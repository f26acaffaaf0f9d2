package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanvito.takeoutfood.adapter.PackageListAdapter;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.server.Json;
import com.lanvito.takeoutfood.server.Routes;
import com.lanvito.takeoutfood.ui.activity.RestaurantPackageActivity;
import com.lanvito.takeoutfood.utils.AppCache;

import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

/** The dine-in restaurants list shows the restaurants that sell set meals in the city. */
public class PackageRestaurantsTest extends SetMealTestBase {
    @Test
    public void listsTheRestaurantsSellingSetMeals() throws Exception {
        RestaurantPackageActivity a = open(false);
        PackageListAdapter list = (PackageListAdapter) field(a, "adapter");
        waitFor("the restaurants", () -> { advance(300); return list.getItemCount() > 0; });
        Set<String> branches = new TreeSet<>();
        for (Restaurant r : list.getDatas()) branches.add(r.branchId);
        // The restaurants' rows show their names, with room.
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(com.lanvito.takeoutfood.R.id.rest_recyclerview);
        waitFor("the rows", () -> rows.getChildCount() > 0);
        android.view.View name = find(rows, list.getDatas().get(0).rest);
        org.junit.Assert.assertTrue(name != null && name.getHeight() > 0);
        // Under it the tag of where its set meals are taken: its one branch.
        android.view.View tag = find(rows, "1家门店可用");
        org.junit.Assert.assertTrue(tag.getId() == com.lanvito.takeoutfood.R.id.avai_res_tag && tag.getHeight() > 0);
        screenshot(a, "package-restaurants");
        assertEquals("[10011, 10021, 10031, 10041]", branches.toString());

        // A restaurant out of range warns first and opens on Confirm.
        click(rows.getChildAt(0));
        waitFor("the warning", () -> dialogWith(com.lanvito.takeoutfood.R.id.dialogRightBtn) != null);
        android.app.Dialog warning = dialogWith(com.lanvito.takeoutfood.R.id.dialogRightBtn);
        android.widget.TextView confirm = warning.findViewById(com.lanvito.takeoutfood.R.id.dialogRightBtn);
        assertEquals(a.getString(com.lanvito.takeoutfood.R.string.confirm), confirm.getText().toString());
        click(confirm);
        assertEquals(list.getDatas().get(0).branchId, startedOf(com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity.class).getStringExtra("branchId"));
    }

    @Test
    public void tappingTheErrorPageLoadsTheFirstPageAgain() throws Exception {
        RestaurantPackageActivity a = open(true);
        waitFor("the error page", () -> { advance(300); return a.findViewById(com.lanvito.takeoutfood.R.id.tx_err) != null; });
        click((android.view.View) a.findViewById(com.lanvito.takeoutfood.R.id.tx_err).getParent());
        waitForAnswers();
        screenshot(a, "package-restaurants-reloaded");
        assertEquals(4, ((PackageListAdapter) field(a, "adapter")).getItemCount());
    }

    /** The dine-in list as SetMealListAdapter opens it, at the airport (still Beijing, outside every delivery area); failFirst: its first load fails. */
    private RestaurantPackageActivity open(boolean failFirst) throws Exception {
        placeDevice(40.0799, 116.6031, "北京", "010");
        startApp();
        boolean[] failed = {!failFirst};
        Routes.around(server(), "/LanvitoApi/Basic/checkCity", stand -> r -> {
            if (failed[0]) return stand.handle(r);
            failed[0] = true;
            return Json.object("errorCode", "unreadable"); // an answer the app cannot read: the request fails
        });
        Intent i = new Intent(app, RestaurantPackageActivity.class);
        i.putExtra("address", AppCache.getCurrentLandmark());
        i.putExtra("fromType", "8");
        return launch(i);
    }
}
