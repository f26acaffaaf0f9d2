/*
 * Drives SplashActivity through a refused location request and checks the cooldown kept in shared
 * preferences. The refusal writes a timestamp, and a relaunch within the window makes no request.
 * A timestamp pushed back past a day brings the request back. Each launch is carried on to
 * MainActivity before the next one starts.
 */
package com.lanvito.takeoutfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Refusing location stores request_permission_time; no new ask until a day has passed. */
public class LocationPermissionTest extends AppTestBase {
    @Test
    public void refusingStoresTimeAndSkipsTheNextAsk() throws Exception {
        // With is_first_use false, the launch reaches the permission request with no privacy
        // dialog in between.
        prefs().edit().putBoolean("is_first_use", false).commit();
        SplashActivity splash = launch(launcher());
        ShadowActivity.PermissionsRequest ask = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, ask.requestedPermissions[0]);
        // refused, and Android would ask again
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        long before = System.currentTimeMillis();
        // The result carries one denial per entry. The timestamp check below only needs the stored
        // time to be no earlier than the time read just before this call.
        splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(prefs().getLong("request_permission_time", 0) >= before);
        waitForAnswers();
        advance(2600);
        follow(MainActivity.class);

        SplashActivity again = launch(launcher());
        // Within the day no request is made at all, so there is none to report.
        assertNull(shadowOf(again).getLastRequestedPermission());
        waitForAnswers();
        advance(2600);
        follow(MainActivity.class);

        // a day later it asks again
        prefs().edit().putLong("request_permission_time", System.currentTimeMillis() - 86400001L).commit();
        SplashActivity nextDay = launch(launcher());
        assertNotNull(shadowOf(nextDay).getLastRequestedPermission());
    }
}
