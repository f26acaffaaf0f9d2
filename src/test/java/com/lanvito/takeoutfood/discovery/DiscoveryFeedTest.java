/*
 * Checks the Discovery tab of the main screen with the device placed in Beijing. The article's
 * data must show as the title, a full-width picture module and a text module rendered in a
 * WebView. Tapping the picture starts the web view activity on the article's page. One test
 * detaches and reattaches the tab's fragment and checks that its rebuilt view is filled again.
 * Another edits the stored article's link before start and checks the parameters the app adds.
 */
package com.lanvito.takeoutfood.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;

import org.junit.Test;

/** The Discovery tab shows the stand-in's article for the city; its picture opens the article's page. */
public class DiscoveryFeedTest extends AppTestBase {
    @Test
    public void feedShowsArticleAndOpensItsPage() throws Exception {
        placeDeviceInBeijing();
        MainActivity main = startApp();
        click(main, R.id.rd_discovery);
        RecyclerView list = main.findViewById(R.id.rv_show_case_restaurant);
        // The wait needs more than one row both in the adapter and laid out, since the checks read
        // the first two child views.
        waitFor("the article's modules", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        screenshot(main, "discovery");
        // What the user reads: the article's title, its picture across the page, the text module's words.
        assertEquals("New shops: 20% off", ((TextView) main.getSupportFragmentManager().findFragmentByTag("discoverTab").getView().findViewById(R.id.title)).getText().toString());
        ImageView picture = list.getChildAt(0).findViewById(R.id.mImage);
        waitFor("the article's picture", () -> picture.getDrawable() != null);
        assertTrue(picture.isShown() && picture.getHeight() > 0 && picture.getWidth() == list.getWidth());
        // The text module renders its words in a WebView, so its content is read from the last
        // loadDataWithBaseURL call rather than from a TextView.
        android.webkit.WebView text = findWebView(list.getChildAt(1).findViewById(R.id.tv_text));
        assertTrue(text.isShown());
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("New restaurants this week: 20% off."));

        click(list.getChildAt(0));
        Intent page = startedOf(LanvitoWebViewActivity.class);
        assertTrue(page.getStringExtra("loadUrl"), page.getStringExtra("loadUrl").endsWith("/h5/article/1"));
        launch(page);
    }

    /** The tab's view taken down and made again, with the fragment kept (as a pager does), shows the article again. */
    @Test
    public void aViewMadeAgainShowsTheArticle() throws Exception {
        placeDeviceInBeijing();
        MainActivity main = startApp();
        click(main, R.id.rd_discovery);
        androidx.fragment.app.FragmentManager fm = main.getSupportFragmentManager();
        androidx.fragment.app.Fragment tab = fm.findFragmentByTag("discoverTab");
        waitForAnswers();
        // Detaching and then attaching destroys and recreates the fragment's view while keeping
        // the fragment itself; commitNow applies each step at once.
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        waitForAnswers();
        // The list is looked up in the new view, because views held from before the detach belong
        // to the discarded hierarchy.
        RecyclerView list = tab.getView().findViewById(R.id.rv_show_case_restaurant);
        waitFor("the article's modules", () -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals("New shops: 20% off", ((TextView) tab.getView().findViewById(R.id.title)).getText().toString());
    }

    /** A picture linking to the magazine's transfer page (no query of its own) opens it with the app's parameters readable. */
    @Test
    public void aTransferPageLinkOpensWithItsParameters() throws Exception {
        // The article data is changed in the server store before the app starts, so the app
        // receives the edited link on its first load.
        for (com.google.gson.JsonObject a : com.lanvito.takeoutfood.server.Json.objects(server().store.arr("articles"))) {
            if ("1".equals(com.lanvito.takeoutfood.server.Json.string(a, "id"))) {
                a.getAsJsonArray("modules").get(1).getAsJsonObject().getAsJsonObject("content")
                        .addProperty("href", "https://www.thatsmags.com/usercenter/transfer");
            }
        }
        placeDeviceInBeijing();
        MainActivity main = startApp();
        click(main, R.id.rd_discovery);
        RecyclerView list = main.findViewById(R.id.rv_show_case_restaurant);
        waitFor("the article's modules", () -> list.getAdapter() != null && list.getChildCount() > 1);
        click(list.getChildAt(0));
        android.net.Uri page = android.net.Uri.parse(startedOf(LanvitoWebViewActivity.class).getStringExtra("loadUrl"));
        assertEquals("/usercenter/transfer", page.getPath());
        // The link had no query of its own, so these parameters must have been added by the app
        // when it opened the page.
        assertEquals("12", page.getQueryParameter("tpSource"));
        assertEquals("5", page.getQueryParameter("tpType"));
    }
}
