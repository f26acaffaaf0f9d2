package com.lanvito.takeoutfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.fragment.tab.DiscoveryFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.MineFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.NewOrderFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.RestaurantFragment;

import org.junit.Test;

/** The four main tabs switch the shown fragment. */
public class MainTabsTest extends AppTestBase {
    @Test
    public void tabsSwitchTheShownFragment() throws Exception {
        // With the device located, the first tab lists the restaurants there (unlocated, the app asks for an address first).
        placeDeviceInBeijing();
        MainActivity main = startApp();
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        waitFor("the restaurant list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        idle();
        check(main, R.id.rd_order, "orderTab", NewOrderFragment.class, "tab-order");
        check(main, R.id.rd_discovery, "discoverTab", DiscoveryFragment.class, "tab-discovery");
        check(main, R.id.rd_mine, "mineTab", MineFragment.class, "tab-mine");
        check(main, R.id.rd_restaurant, "restuarantTab", RestaurantFragment.class, "tab-restaurant");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mineTab").isHidden());
        assertTrue(list.isShown() && list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
    }

    private void check(MainActivity main, int tab, String tag, Class<?> type, String shot) throws Exception {
        click(main, tab);
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(type.isInstance(shown));
        assertFalse(shown.isHidden());
        assertEquals(tag, main.getCurrentTabTag());
        screenshot(main, shot);
        // The tab's page fills the screen above the tab bar, and its tab is the checked one.
        assertTrue(shown.getView().isShown() && shown.getView().getHeight() > 0);
        assertTrue(((android.widget.RadioButton) main.findViewById(tab)).isChecked());
    }
}
