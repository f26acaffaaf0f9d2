package com.lanvito.takeoutfood.p12;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;

import org.junit.Test;

/** P12 job 3: a page opened in the app's web view hands the app's own lanvito:// links to their screens. */
public class WebPageSchemeTest extends AppTestBase {
    @Test
    public void appLinkInPageOpensItsScreen() throws Exception {
        placeDeviceInBeijing();
        MainActivity main = startApp();
        click(main, R.id.rd_discovery);
        RecyclerView list = main.findViewById(R.id.rv_show_case_restaurant);
        waitFor("the article", () -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        LanvitoWebViewActivity page = follow(LanvitoWebViewActivity.class);
        android.webkit.WebView web = systemWebView(page.findViewById(R.id.wv_content));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/h5/article/1"));

        // The page's link to the set-meal list is the app's, not the web's.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "lanvito://goToPackagelist"));
        idle();
        assertNotNull(startedOf(MoreSetMealActivity.class));
    }

    /** The X5 web view runs on the system WebView inside it. */
    static android.webkit.WebView systemWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = systemWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
