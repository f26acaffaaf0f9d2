/*
 * Drives the app under Robolectric from the Discovery tab into DiscoveryWebActivity, then checks
 * the page's share-to-Moments path. The first test installs WeChat and taps the feed's third
 * module. It follows to the linked page and presses share, then the circle option. It rebuilds the
 * SendMessageToWX request from the intent sent to com.tencent.mm, checks its scene and link, and
 * fetches that link to see the page served. The second test opens a page id the server lacks and
 * expects the error view. With no WeChat installed, sharing must raise a toast and start nothing
 * in WeChat's package.
 */
package com.lanvito.takeoutfood.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.DiscoveryWebActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A module of the Discovery tab's article links to another page, which opens in the
 * discovery page screen; its share button hands WeChat (installed here) a link to that page.
 */
public class DiscoveryShareTest extends AppTestBase {
    @Test
    public void linkedPageOpensAndIsSharedToWeChat() throws Exception {
        installWeChat();
        placeDeviceInBeijing();
        MainActivity main = startApp();
        click(main, R.id.rd_discovery);
        RecyclerView feed = main.findViewById(R.id.rv_show_case_restaurant);
        // The count must be exactly 3 before going on, so that position 2 is the last module; a
        // partly loaded adapter would make the later lookup miss.
        waitFor("the article's modules", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 3);
        // Scrolling comes first because findViewHolderForAdapterPosition returns null for a
        // position the RecyclerView has not laid out and bound yet.
        feed.scrollToPosition(2);
        waitFor("the picture-and-text module", () -> feed.findViewHolderForAdapterPosition(2) != null);
        click(feed.findViewHolderForAdapterPosition(2).itemView); // links to page 2

        // The click starts the page; follow hands it back as a live DiscoveryWebActivity, so its
        // views can be searched.
        DiscoveryWebActivity page = follow(DiscoveryWebActivity.class);
        RecyclerView modules = page.findViewById(R.id.rv_show_case_restaurant);
        waitFor("the linked page", () -> modules.getAdapter() != null);
        assertEquals("Summer drinks", ((TextView) page.findViewById(R.id.title)).getText().toString());
        screenshot(page, "discovery-page");

        click(page, R.id.iv_share);
        // Robolectric's ShadowApplication keeps the most recently shown PopupWindow, which here is
        // the share menu that iv_share just opened.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_share_circle));
        Intent toWeChat = nextStarted();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The opensdk Req can be rebuilt from the extras Bundle, which recovers the scene and
        // message exactly as the app packed them into the intent.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        String link = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        // The check uses startsWith, not equals, so any parameters added after pageID=2 still
        // pass; the link itself is the failure message.
        assertTrue(link, link.startsWith(backend() + "h5/discovery?discoverID=1&pageID=2"));
        // The shared link opens that page at the stand-in.
        String shared = new java.util.Scanner(new java.net.URL(link).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The Scanner on the line above splits on \A (start of input), so next() returns the whole
        // response body as one token, and the heading is searched in it.
        assertTrue(shared, shared.contains("<h1>夏日饮品节</h1>"));
    }

    /** A link to a page the stand-in no longer has shows the empty page; without WeChat, sharing says so and sends nothing. */
    @Test
    public void removedPageIsEmptyAndSharingNeedsWeChat() throws Exception {
        placeDeviceInBeijing();
        startApp();
        // installWeChat is not called, so WeChat is absent. The extras go in as strings: page id
        // 99, which the server lacks, and discover id 1.
        DiscoveryWebActivity page = launch(new Intent(app, DiscoveryWebActivity.class).putExtra("pageId", "99").putExtra("discover_id", "1"));
        // The check needs the view to exist and also to be shown, since the layout may hold tx_err
        // while it is hidden.
        waitFor("the empty page", () -> page.findViewById(R.id.tx_err) != null && page.findViewById(R.id.tx_err).isShown());
        screenshot(page, "discovery-page-empty");
        assertEquals("Nothing to discover here yet.", ((TextView) page.findViewById(R.id.tx_err)).getText().toString());

        click(page, R.id.iv_share);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share_circle));
        // ToastUtils shows every message in one reused toast view.
        assertEquals(page.getString(R.string.discover_common_plugin_wechat_client_inavailable),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString());
        // This drains every started intent until nextStarted returns null. An intent with no
        // component compares as null, so only an explicit intent to WeChat's package fails the
        // test.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            assertNotEquals("com.tencent.mm", i.getComponent() == null ? null : i.getComponent().getPackageName());
        }
    }
}
