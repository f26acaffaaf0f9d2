/*
 * Runs the launch with the device placed in Beijing and checks the state it leaves: a non-empty
 * city list in CityManager, POI parameters under mypoiparma, and MainActivity showing
 * RestaurantFragment with the Restaurants tab checked and its list filled. A second test signs in
 * first, then reads JPush's private static alias field by reflection and checks it equals the
 * signed-in customer id.
 */
package com.lanvito.takeoutfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.fragment.tab.RestaurantFragment;
import com.lanvito.takeoutfood.utils.CityManager;

import org.junit.Test;

/** Splash, SDK init, city list and config from the stand-in, then MainActivity. */
public class StartAppTest extends AppTestBase {
    @Test
    public void splashLoadsCitiesAndConfigThenOpensMain() throws Exception {
        placeDeviceInBeijing();
        MainActivity main = startApp();
        // These waits poll until the requests the launch sent in the background have answered.
        waitFor("the city list", () -> CityManager.getCityList() != null && !CityManager.getCityList().isEmpty());
        assertFalse(CityManager.getCityList().get(0).cityName.isEmpty());
        waitFor("the POI parameters", () -> !prefs().getString("mypoiparma", "").isEmpty());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("restuarantTab") instanceof RestaurantFragment);
        // What the user sees: the tab bar, its first tab checked and labelled.
        android.widget.RadioButton first = main.findViewById(R.id.rd_restaurant);
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        // An adapter count above 1 is the sign that data arrived; idle then lets the rows lay out
        // before the screenshot and size checks.
        waitFor("the restaurant list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        idle();
        screenshot(main, "start-main");
        assertTrue(first.isShown() && first.getHeight() > 0 && first.isChecked());
        assertEquals("Restaurants", first.getText().toString());
    }

    @Test
    public void theSignedInUserIsTheDevicesPushAlias() throws Exception {
        signIn();
        startApp();
        // What the app last handed JPush as this device's alias.
        java.lang.reflect.Field alias = cn.jpush.android.api.JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        assertEquals(com.lanvito.takeoutfood.utils.UserPrefs.getCustomerId(), alias.get(null));
        // The non-empty check keeps the equality above from passing on two empty ids.
        assertFalse(com.lanvito.takeoutfood.utils.UserPrefs.getCustomerId().isEmpty());
    }
}
