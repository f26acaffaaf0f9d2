package com.lanvito.takeoutfood.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;

import org.junit.Test;

/** A page opened in the app's web view hands the app's own lanvito:// links to their screens and shares itself. */
public class WebPageSchemeTest extends AppTestBase {
    @Test
    public void appLinkInPageOpensItsScreen() throws Exception {
        LanvitoWebViewActivity page = openArticle();
        android.webkit.WebView web = findWebView(page.findViewById(R.id.wv_content));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/h5/article/1"));

        // The page's link to the set-meal list is the app's, not the web's.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "lanvito://goToPackagelist"));
        idle();
        assertNotNull(startedOf(MoreSetMealActivity.class));
    }

    @Test
    public void pageIsSharedToWeChat() throws Exception {
        installWeChat();
        LanvitoWebViewActivity page = openArticle();
        click(page, R.id.iv_right);
        android.widget.TextView friends = (android.widget.TextView) inWindows(R.id.tv_share);
        assertTrue(friends != null && friends.isShown());
        assertEquals(page.getString(R.string.wx_friends), friends.getText().toString());
    }

    /** The Discovery tab's first article, in the app's web view. */
    private LanvitoWebViewActivity openArticle() throws Exception {
        placeDeviceInBeijing();
        MainActivity main = startApp();
        click(main, R.id.rd_discovery);
        RecyclerView list = main.findViewById(R.id.rv_show_case_restaurant);
        waitFor("the article", () -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        return follow(LanvitoWebViewActivity.class);
    }
}
