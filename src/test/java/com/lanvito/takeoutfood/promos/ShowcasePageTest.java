/*
 * Opens a CMS activity page the way a user reaches it from Discovery, and checks what the page
 * builds from the server's modules. openActivityPage is the shared entry. It clicks the second
 * module of the Discovery feed and waits until the page's list holds exactly its three modules.
 * Tests change server data or warning answers before calling it, so the page loads with the
 * change. The last test instead launches the page directly with share extras and reads the
 * thumbnail of the Moments share sent to WeChat.
 */
package com.lanvito.takeoutfood.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.server.WarningAnswers;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.PmsShowCaseActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;

/** A Discovery article's link to a CMS activity page opens the showcase page, built from the stand-in's modules. */
public class ShowcasePageTest extends AppTestBase {

    /** The Discovery article's activity page, once its modules are shown. */
    private PmsShowCaseActivity openActivityPage() throws Exception {
        // The device location is set before the app starts, so the restaurant's distance in its
        // info line is measured from Beijing.
        placeDeviceInBeijing();
        MainActivity main = startApp();
        click(main, R.id.rd_discovery);
        RecyclerView feed = main.findViewById(R.id.rv_show_case_restaurant);
        // More than one child is required because the link sits on the second module.
        waitFor("the article's modules", () -> feed.getAdapter() != null && feed.getChildCount() > 1);
        // the second module, the article's text (shown in a web view), links to the stand-in's activity page 2
        click(feed.getChildAt(1));
        PmsShowCaseActivity page = follow(PmsShowCaseActivity.class);
        RecyclerView modules = page.findViewById(R.id.rvShowCaseRestaurant);
        // the stand-in's activity 2 ("夏日饮品节"): its picture, text and restaurant modules
        waitFor("the page's modules", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 3);
        return page;
    }

    @Test
    public void anActivityLinkOpensTheShowcasePage() throws Exception {
        PmsShowCaseActivity page = openActivityPage();
        RecyclerView modules = page.findViewById(R.id.rvShowCaseRestaurant);
        screenshot(page, "showcase-page");
        for (String text : new String[] {"夏日饮品第二杯半价", "阳光沙拉"}) {
            android.view.View shown = find(modules, text);
            assertTrue(text, shown != null && shown.getHeight() > 0);
        }
        // The restaurant's row: its distance from here, delivery time and fee, as the stand-in keeps the restaurant.
        android.view.View row = find(modules, "阳光沙拉");
        while (row.findViewById(R.id.tv_rest_info) == null) row = (android.view.View) row.getParent();
        org.junit.Assert.assertEquals("1km | 30 min | ¥4 delivery fee", ((android.widget.TextView) row.findViewById(R.id.tv_rest_info)).getText().toString());
        assertTrue(page.findViewById(R.id.mImage).getHeight() > 0);
    }

    @Test
    public void aRestaurantsSecondWarningFollowedByASkippedOneIsStillAsked() throws Exception {
        // Queues three warnings for the restaurant, chained with andThen so they are asked in that
        // order.
        WarningAnswers.change(server(), WarningAnswers.plus(2, "Closed now").andThen(WarningAnswers.plus(4, "Far away"))
                .andThen(WarningAnswers.plus(1, "Not shown")));
        RecyclerView modules = openActivityPage().findViewById(R.id.rvShowCaseRestaurant);
        android.view.View row = find(modules, "阳光沙拉");
        while (!(row.getParent() instanceof RecyclerView)) row = (android.view.View) row.getParent();
        click(row);
        waitFor("the first warning", () -> dialogShowing("Closed now") != null);
        click(dialogShowing("Closed now").findViewById(R.id.dialogRightBtn));
        // After the first confirm the details screen must not open yet, because the second warning
        // still has to be answered.
        assertNull(startedOf(RestaurantDetailsActivity.class));
        click(dialogShowing("Far away").findViewById(R.id.dialogRightBtn));
        // Confirming the second warning opens the restaurant, and the intent carries its branch
        // id.
        assertEquals("10031", startedOf(RestaurantDetailsActivity.class).getStringExtra("branchId"));
    }

    @Test
    public void aPictureLinkWithoutAnAddressDoesNothing() throws Exception {
        // The activity page's picture is set to open a link, but the link's address is missing.
        for (com.google.gson.JsonObject a : com.lanvito.takeoutfood.server.Json.objects(server().store.arr("articles"))) {
            if ("2".equals(com.lanvito.takeoutfood.server.Json.string(a, "id"))) {
                // Module 0 is the page's picture. urlType 1 sets it to open a link, and removing
                // url leaves that link with no address.
                com.google.gson.JsonObject picture = a.getAsJsonArray("pmsModules").get(0).getAsJsonObject();
                picture.addProperty("urlType", "1");
                picture.remove("url");
            }
        }
        PmsShowCaseActivity page = openActivityPage();
        click(page.findViewById(R.id.mImage));
        // Tapping the picture must start no web view screen.
        org.junit.Assert.assertNull(startedOf(com.lanvito.takeoutfood.ui.LanvitoWebViewActivity.class));
    }

    /** The page's Moments share (as a launch advert opens it) of a detailed picture hands WeChat a thumbnail within a webpage message's 32 kB. */
    @Test
    public void aMomentsShareOfADetailedPictureReachesWeChat() throws Exception {
        installWeChat();
        placeDeviceInBeijing();
        startApp();
        java.io.File photo = new java.io.File(app.getCacheDir(), "detailed.png");
        // A 200 by 200 bitmap of random opaque colours, seeded with 1 so every run draws the same
        // pixels. Index i maps to x = i % 200 and y = i / 200, so i = 201 is pixel (1, 1). Random
        // pixels compress poorly, which gives a detailed picture that is large on disk.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(1);
        for (int i = 0; i < 200 * 200; i++) picture.setPixel(i % 200, i / 200, 0xFF000000 | random.nextInt(0x1000000));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.lanvito.takeoutfood.bean.ShareInfo info = new com.lanvito.takeoutfood.bean.ShareInfo();
        info.friendsPicture = photo.getPath();
        // The page is launched directly with the activity URL, the share info and is_share 2, as a
        // launch advert opens it, so the Discovery path is not needed.
        PmsShowCaseActivity page = launch(new android.content.Intent(app, PmsShowCaseActivity.class).putExtra("loadUrl", backend() + "app/act/index.html?activityId=2")
                .putExtra("share_info", info).putExtra("is_share", 2));
        click(page, R.id.right_icon);
        // The share menu opens as the app's latest popup window; its Moments entry starts the
        // share.
        click(org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvShareFriends));
        android.content.Intent[] toWeChat = new android.content.Intent[1];
        // Started intents are read in turn until one targets the WeChat package, so other screens
        // the share may start are skipped.
        waitFor("the share to WeChat", () -> (toWeChat[0] = nextStarted()) != null && toWeChat[0].getComponent() != null
                && "com.tencent.mm".equals(toWeChat[0].getComponent().getPackageName()));
        // Rebuilds the request from the intent's extras with the WeChat SDK, to read the thumbnail
        // bytes that were actually sent.
        byte[] thumb = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req(toWeChat[0].getExtras()).message.thumbData;
        // 32768 bytes is the 32 kB cap on a webpage message's thumbnail named in the test's
        // comment.
        assertTrue(thumb.length + " bytes", thumb.length > 0 && thumb.length <= 32768);
    }
}
