/*
 * Drives the app from the home restaurant list to one restaurant's page, switches its pager to the
 * packages tab, and taps that tab's other_view to reach the list of branches where the package can
 * be used. The test reads that screen's branch adapter by reflection, through its private field
 * named "adapter", and expects exactly one branch, 10011. It then checks that the branch's name is
 * laid out with room. placeDeviceInBeijing runs before startApp, so the home list loads for that
 * location.
 */
package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.PackCanUseResListAdapter;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.PackageUseResListActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;

/** The branches where a restaurant's packages can be used, from its page's packages tab. */
public class UsableBranchesTest extends SetMealTestBase {
    @Test
    public void listsTheBranchesThatTakeThePackage() throws Exception {
        placeDeviceInBeijing();
        MainActivity main = startApp();
        RecyclerView rests = main.findViewById(R.id.rest_recyclerview);
        // The home list fills asynchronously, so the restaurant's row is polled for rather than
        // read at once.
        waitFor("the home list", () -> find(rests, "老北京炸酱面馆") != null);
        View row = find(rests, "老北京炸酱面馆");
        while (row.getParent() != rests) row = (View) row.getParent();
        // find returns the label inside the row; the loop above climbs until the parent is the
        // RecyclerView, so the tap lands on the row's own view and not on a child of it.
        click(row);
        waitForAnswers(); // the restaurant's warnings, then its page
        RestaurantDetailsActivity rest = follow(RestaurantDetailsActivity.class);
        waitFor("the restaurant's menu", () -> rest.mainRestDetils != null);
        ViewPager tabs = rest.findViewById(R.id.view_pager);
        tabs.setCurrentItem(2, false); // its packages
        // Idling lets the pager build the third page's fragment view; without it, getView() on the
        // next line could still be null.
        idle();
        click(((androidx.fragment.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(2).getView().findViewById(R.id.other_view));
        PackageUseResListActivity a = follow(PackageUseResListActivity.class);
        waitFor("the branches", () -> { try { // the screen sets its adapter when the answer arrives
            PackCanUseResListAdapter l = (PackCanUseResListAdapter) field(a, "adapter");
            return l != null && l.getItemCount() > 0;
        } catch (Exception e) { throw new RuntimeException(e); } });
        // The adapter is read again here because the one fetched inside the wait lambda is local
        // to it.
        PackCanUseResListAdapter list = (PackCanUseResListAdapter) field(a, "adapter");
        assertEquals(1, list.getItemCount());
        // 10011 is the branch that SetMealTestBase's package order also uses.
        assertEquals("10011", list.getItems().get(0).branchId);
        idle();
        screenshot(a, "usable-branches");
        // The branch's row shows its name, with room.
        android.view.View name = find(a.getWindow().getDecorView(), "老北京炸酱面馆");
        // The search covers the whole decor view, and the non-zero height shows the row was laid
        // out, not only bound.
        assertNotNull(name);
        org.junit.Assert.assertTrue(name.getHeight() > 0);
    }
}
