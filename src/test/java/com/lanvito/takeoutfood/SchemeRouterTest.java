package com.lanvito.takeoutfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lanvito.takeoutfood.ui.activity.GoodListActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;

import org.junit.Test;

/** A lanvito:// link starts the app, which keeps it as scheme_url and opens its page. */
public class SchemeRouterTest extends AppTestBase {
    @Test
    public void linkThatStartsTheAppOpensItsPage() throws Exception {
        prefs().edit().putBoolean("is_first_use", false)
                .putLong("request_permission_time", System.currentTimeMillis()).commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lanvito://goToPackagelist"));
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity takes lanvito:// links", handler);
        // Targeting the resolved component explicitly makes launch start exactly the activity the
        // manifest picks for the link.
        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        launch(link);
        assertEquals("lanvito://goToPackagelist", prefs().getString("scheme_url", ""));
        waitForAnswers();
        advance(2600);
        follow(MainActivity.class);
        Intent opened = startedOf(MoreSetMealActivity.class);
        assertNotNull("the link's page was not opened", opened);
        // The opened page must carry fromType "8", and the empty scheme_url afterwards shows the
        // link is used only once.
        assertEquals("8", opened.getStringExtra("fromType"));
        assertEquals("", prefs().getString("scheme_url", ""));
    }

    @Test
    public void productListLinkWithoutComeTypeOpensTheList() throws Exception {
        prefs().edit().putBoolean("is_first_use", false)
                .putLong("request_permission_time", System.currentTimeMillis()).commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lanvito://shopProductionlist?favoriteId=f1"));
        // This link has a favoriteId parameter and no comeType; if no activity takes the link,
        // resolveActivity returns null and this line throws.
        link.setClassName(app.getPackageName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        launch(link);
        waitForAnswers();
        advance(2600);
        follow(MainActivity.class);
        // follow returns the started GoodListActivity, which must still be running rather than
        // closed right after opening.
        assertFalse(follow(GoodListActivity.class).isFinishing());
    }
}
