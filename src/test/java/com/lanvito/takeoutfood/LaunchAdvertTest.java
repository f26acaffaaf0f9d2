/*
 * Tests when LaunchAdvertiseActivity appears. Each test grants storage reading, places the device
 * in Beijing and starts the app. This first start fetches the adverts from the test server into
 * preferences and their images into AppConstants.cacheDir. A later cold start or a return from the
 * background then opens the advert, and tapping it must start LanvitoWebViewActivity with that
 * advert's article URL. An advert whose date range is inverted, and a change of screen
 * orientation, must not start it.
 */
package com.lanvito.takeoutfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.LaunchAdvertiseActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;

import org.junit.Test;

/** At a cold start and back from the background, a launch advert shows; tapping it opens its target. */
public class LaunchAdvertTest extends AppTestBase {
    @Test
    public void returningFromBackgroundShowsTheAdvertAndOpensItsTarget() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        placeDeviceInBeijing();
        MainActivity main = startApp();
        // The key becomes non-empty once the fetched adverts' image URLs are stored.
        waitFor("the launch adverts from the stand-in", () -> !prefs().getString("launchAdvertiseUrls", "").isEmpty());
        java.io.File cache = new java.io.File(com.lanvito.takeoutfood.config.AppConstants.cacheDir);
        waitFor("the advert images in the cache", () -> { // copied there after their download
            // Exactly two images are expected, and the filter accepts .jpg or .gif files.
            String[] images = cache.list((dir, name) -> name.endsWith(".jpg") || name.endsWith(".gif"));
            return images != null && images.length == 2;
        });
        toBackground();
        toForeground(main);
        LaunchAdvertiseActivity ad = follow(LaunchAdvertiseActivity.class);
        // True marks a return from the background; the cold-start test expects false.
        assertTrue(ad.getIntent().getBooleanExtra("isBackCheckIn", false));
        // An advert activity that finishes at once had no cached image to show.
        assertFalse("the advert was not cached", ad.isFinishing());
        assertNotNull(((android.widget.ImageView) ad.findViewById(R.id.iv_advertise)).getDrawable());
        screenshot(ad, "launch-advert");
        click(ad, R.id.iv_advertise);
        Intent target = nextStarted();
        assertEquals(LanvitoWebViewActivity.class.getName(), target.getComponent().getClassName());
        // The advert shown after the background return targets article 1, and the one shown at a
        // cold start targets article 2.
        assertEquals(backend() + "h5/article/1", target.getStringExtra("loadUrl"));
        // Tapping the advert also closes it.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void aColdStartShowsTheDaysAdvertAndOpensItsTarget() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        placeDeviceInBeijing();
        startApp(); // the first start fetches the adverts and caches their images
        java.io.File cache = new java.io.File(com.lanvito.takeoutfood.config.AppConstants.cacheDir);
        waitFor("both advert images in the cache", () -> {
            // Only .jpg files count here, unlike the other tests, which also accept .gif.
            String[] images = cache.list((dir, name) -> name.endsWith(".jpg"));
            return images != null && images.length == 2;
        });
        // Acts as the next cold start, now with the images cached.
        startApp(); // the next start
        LaunchAdvertiseActivity ad = follow(LaunchAdvertiseActivity.class);
        assertFalse(ad.getIntent().getBooleanExtra("isBackCheckIn", false));
        assertNotNull(((android.widget.ImageView) ad.findViewById(R.id.iv_advertise)).getDrawable());
        assertTrue(ad.findViewById(R.id.btn_skip).isShown()); // the day's advert stays 5 s: it can be skipped
        screenshot(ad, "launch-advert-cold-start");
        click(ad, R.id.iv_advertise);
        Intent target = nextStarted();
        assertEquals(LanvitoWebViewActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(backend() + "h5/article/2", target.getStringExtra("loadUrl"));
    }

    @Test
    public void anAdvertWhoseStartIsAfterItsEndIsNotShown() throws Exception {
        // Wraps the server's handler for this route. The normal answer is built first, then each
        // advert gets a start date after its end date, so no moment lies inside its range.
        com.lanvito.takeoutfood.server.Routes.around(server(), "/LanvitoApi/Basic/getFiveLaunchAds", stand -> r -> {
            com.google.gson.JsonObject answer = stand.handle(r);
            for (com.google.gson.JsonElement ad : answer.getAsJsonArray("data")) {
                ad.getAsJsonObject().addProperty("dateStart", "2099-12-31 00:00:00");
                ad.getAsJsonObject().addProperty("dateEnd", "2020-01-01 00:00:00");
            }
            return answer;
        });
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        placeDeviceInBeijing();
        startApp();
        // The adverts are still fetched and stored despite their dates, so the test checks that
        // the next start skips them rather than that nothing was fetched.
        waitFor("the launch adverts from the stand-in", () -> !prefs().getString("launchAdvertiseUrls", "").isEmpty());
        startApp();
        // No advert activity may have been started on the second start.
        assertEquals(null, startedOf(LaunchAdvertiseActivity.class));
    }

    @Test
    public void turningTheDeviceShowsNoAdvert() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        placeDeviceInBeijing();
        MainActivity main = startApp();
        java.io.File cache = new java.io.File(com.lanvito.takeoutfood.config.AppConstants.cacheDir);
        waitFor("the advert images in the cache", () -> {
            String[] images = cache.list((dir, name) -> name.endsWith(".jpg") || name.endsWith(".gif"));
            return images != null && images.length == 2;
        });
        // The Mine tab leads to the settings screen, so a different activity is in front when the
        // device turns.
        click(main, R.id.rd_mine);
        click(main, R.id.msettins);
        android.app.Activity settings = follow(com.lanvito.takeoutfood.ui.activity.SettingActivity.class);
        // A copy of the current configuration in which only the orientation changes.
        android.content.res.Configuration turned = new android.content.res.Configuration(settings.getResources().getConfiguration());
        turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // The keys of state are the controllers of the started activities; only the one holding
        // the settings screen receives the change.
        for (org.robolectric.android.controller.ActivityController<? extends android.app.Activity> c : state.keySet()) {
            if (c.get() == settings) c.configurationChange(turned); // the screen is made again, the app stays in front
        }
        // Runs the work queued by the recreation before the check.
        idle();
        assertEquals(null, startedOf(LaunchAdvertiseActivity.class));
    }
}
