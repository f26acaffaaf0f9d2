package com.lanvito.takeoutfood.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.utils.SharedState;

import org.junit.After;
import org.junit.Test;

/** The home tab checks the city first; where the stand-in has no takeout (Guangzhou) it turns to the online shop. */
public class CityCheckTest extends HomeTestBase {
    @After
    public void backToTakeout() {
        SharedState.selectedIndex = 0; // a static of the app, kept by the test process
    }

    @Test
    public void aCityWithoutTakeoutTurnsTheTabToTheOnlineShop() throws Exception {
        placeDevice(23.1198, 113.3245, "广州", "020");
        startApp();
        Intent[] again = new Intent[1];
        waitFor("the app to reopen its first tab", () -> (again[0] = startedOf(MainActivity.class)) != null);
        assertEquals("restuarantTab", again[0].getStringExtra("TabName"));
        assertEquals(1, SharedState.selectedIndex);
    }
}
