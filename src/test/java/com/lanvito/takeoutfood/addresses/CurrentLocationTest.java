/*
 * Covers the home delivery-address screen. With the device placed in Beijing, the screen shows the
 * current position, and tapping it makes that text the cached landmark and the home tab's title.
 * Without a location, the screen shows an open-location prompt until location is allowed and the
 * button is tapped.
 */
package com.lanvito.takeoutfood.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.HomeAddressActivity;
import com.lanvito.takeoutfood.utils.AppCache;

import org.junit.Test;

/** The device's position, shown on the address screen, becomes the home's delivery address. */
public class CurrentLocationTest extends AddressTestBase {
    @Test
    public void currentLocationBecomesTheHomeAddress() throws Exception {
        HomeAddressActivity home = openHomeAddress();
        TextView here = home.findViewById(R.id.tv_current_address);
        // The position text fills in asynchronously, so both visibility and non-empty text are
        // awaited before it is read.
        waitFor("the current location", () -> here.isShown() && here.getText().length() > 0);
        screenshot(home, "current-location");
        String place = here.getText().toString();
        click(here);

        assertTrue(home.isFinishing());
        // The same text must reach the app cache and the main screen's title.
        assertEquals(place, AppCache.getCurrentLandmark().apartment);
        assertEquals(place, ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutPermissionTheScreenAsksToOpenLocation() throws Exception {
        // The device is not placed first, so the app starts without a location and opens the
        // address screen itself; follow picks that screen up.
        startApp(); // location not allowed: the app asks for the delivery address
        HomeAddressActivity home = follow(HomeAddressActivity.class);
        View open = home.findViewById(R.id.ll_open_location);
        waitFor("the open-location prompt", open::isShown);
        assertFalse(home.findViewById(R.id.tv_current_address).isShown()); // nor the nearby places
        assertEquals(View.GONE, home.findViewById(R.id.ll_location_address).getVisibility());

        // Placing the device only after the prompt shows models granting location. The button then
        // triggers a lookup, which fills the position and hides the prompt.
        placeDeviceInBeijing(); // the user allows it
        click(home, R.id.btn_open_location);
        TextView here = home.findViewById(R.id.tv_current_address);
        waitFor("the current location", () -> here.isShown() && here.getText().length() > 0);
        assertEquals(View.GONE, open.getVisibility());
    }
}
