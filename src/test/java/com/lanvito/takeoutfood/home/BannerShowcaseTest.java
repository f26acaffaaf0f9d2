/*
 * Checks where the home tab's banner and showcase blocks lead, using the intents their taps start.
 * The banner test gathers the pager's tappable images and checks that the first opens an article
 * URL. The showcase tests tap the three blocks through HomeTestBase.tapShowcaseBlocks and pick out
 * each intent by target class with opening. One of them first edits the server's stored showCase
 * data. A last test taps the list's advert, then its close button, and checks that the advert row
 * is gone.
 */
package com.lanvito.takeoutfood.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseRestaurantListActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseSaleListActivity;
import com.lanvito.takeoutfood.widget.viewpager.BannerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home tab's banners and showcase blocks (from the stand-in) open their targets. */
public class BannerShowcaseTest extends HomeTestBase {
    @Test
    public void bannerOpensItsPage() throws Exception {
        startHome();
        BannerView banner = main.findViewById(R.id.bannerView);
        List<View> pages = new ArrayList<>();
        // The list is cleared on each poll, so images found on an earlier, partial layout are not
        // counted twice.
        waitFor("the banners", () -> {
            pages.clear();
            clickables(banner.getViewPager(), pages);
            return !pages.isEmpty();
        });
        click(pages.get(0));
        // The loadUrl pattern [12] accepts article 1 or 2, because either Beijing banner may be
        // first in the pager.
        Intent web = startedOf(LanvitoWebViewActivity.class);
        // one of the city's two banners (Shanghai's is not shown in Beijing)
        assertTrue(web.getStringExtra("loadUrl"), web.getStringExtra("loadUrl").matches(".*/h5/article/[12]"));
    }

    @Test
    public void showcaseBlocksOpenTheirLists() throws Exception {
        startHome();
        List<Intent> opened = tapShowcaseBlocks();
        Intent near = opening(opened, ShowCaseRestaurantListActivity.class);
        // The nearby-shops block passes its restaurant ids as one comma-joined string, here three
        // branches.
        assertEquals("10011,10021,10031", near.getStringExtra("showcase_restaurant_ids"));
        assertEquals("附近好店", near.getStringExtra("web_title"));
        assertEquals("特价美食", opening(opened, ShowCaseSaleListActivity.class).getStringExtra("web_title"));
        assertTrue(opening(opened, LanvitoWebViewActivity.class).getStringExtra("loadUrl").endsWith("/h5/article/2"));
    }

    /** A block of the native type (2) with an ordinary link opens nothing; the home tab stays up. */
    @Test
    public void aNativeTypeBlockWithALinkOpensNothing() throws Exception {
        // This edits the server's stored data before startHome, so the app's first request already
        // sees the third block, index 2, as type 2.
        server().store.arr("showCase").get(2).getAsJsonObject().addProperty("type", 2);
        startHome();
        List<Intent> opened = tapShowcaseBlocks();
        assertEquals("附近好店", opening(opened, ShowCaseRestaurantListActivity.class).getStringExtra("web_title"));
        assertEquals("特价美食", opening(opened, ShowCaseSaleListActivity.class).getStringExtra("web_title"));
        // Only intents with a component are counted, so the third tap must have produced null or
        // an implicit intent; exactly the two list screens were opened.
        assertEquals(2, opened.stream().filter(i -> i != null && i.getComponent() != null).count());
    }

    @Test
    public void theListsAdvertOpensItsPageAndItsCloseRemovesIt() throws Exception {
        startHome();
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        // names() measures and lays out the list, so that getChildAt reaches rows past the first
        // screen.
        names(list);
        // the stand-in's home advert sits after the second restaurant
        View ad = list.getChildAt(2).findViewById(R.id.course_img);
        click(ad);
        assertTrue(startedOf(LanvitoWebViewActivity.class).getStringExtra("loadUrl").endsWith("/h5/article/1"));

        // Row 2 is still the advert here, because opening the article did not change the list.
        click(list.getChildAt(2).findViewById(R.id.course_delete));
        names(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(null, list.getChildAt(i).findViewById(R.id.course_img));
        }
        // Five names means every restaurant is still listed; only the advert row was removed.
        assertEquals(5, names(list).size());
    }
}
