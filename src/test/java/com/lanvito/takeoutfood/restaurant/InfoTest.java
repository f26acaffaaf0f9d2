/*
 * Opens the restaurant's info page through the details page's more-info control and checks what it
 * shows: name, opening hours, a visible video button, and a phone number that starts a dial
 * intent. A second test taps the first photo of the info page's list. It expects the photo page to
 * show the same name and a banner taller than half the window, and waits for its image to load.
 */
package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.PhotoActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantInfoActivity;

import org.junit.Test;

/** The restaurant's info page, and its photos full-screen. */
public class InfoTest extends RestaurantTestBase {
    @Test
    public void shopInfoShowsTheRestaurant() throws Exception {
        RestaurantInfoActivity info = openInfo();
        TextView name = info.findViewById(R.id.tv_name);
        assertEquals("老北京炸酱面馆", name.getText().toString());
        assertTrue(name.isShown() && name.getHeight() > 0);
        TextView hours = info.findViewById(R.id.tv_hours_content);
        assertEquals("00:00-23:59", hours.getText().toString());
        assertTrue(hours.isShown() && hours.getHeight() > 0);
        assertEquals(android.view.View.VISIBLE, info.findViewById(R.id.video_play).getVisibility());
        screenshot(info, "info");
        click(info, R.id.mTextView);
        // Started intents are read one at a time, and those with no action are passed over until
        // one with an action comes up.
        android.content.Intent dial = nextStarted();
        while (dial != null && dial.getAction() == null) dial = nextStarted();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-88880011", dial.getDataString());
    }

    @Test
    public void tappingAPhotoOpensThemFullScreen() throws Exception {
        RestaurantInfoActivity info = openInfo();
        RecyclerView photos = info.findViewById(R.id.recyclerView);
        // The first photo row must be laid out with a height before it is tapped.
        assertTrue(photos.getChildAt(0).isShown() && photos.getChildAt(0).getHeight() > 0);
        click(photos.getChildAt(0));
        PhotoActivity photo = follow(PhotoActivity.class);
        assertEquals("老北京炸酱面馆", ((TextView) photo.findViewById(R.id.tv_name)).getText().toString());
        // The banner must be taller than half of the window's decor view, so the photos take up
        // most of the page.
        assertTrue(photo.findViewById(R.id.banner).getHeight() > photo.getWindow().getDecorView().getHeight() / 2);
        // The photo itself, once loaded, fills the page.
        android.view.ViewGroup pages = (android.view.ViewGroup) ((android.view.ViewGroup) photo.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child holds the pages; the wait lasts until its first page is an
        // ImageView with a drawable set.
        waitFor("the photo", () -> pages.getChildCount() > 0 && ((android.widget.ImageView) pages.getChildAt(0)).getDrawable() != null);
        screenshot(photo, "photos");
    }

    /**
     * Shared path for both tests: open the default branch's page, tap more info, and follow to the
     * info activity that tap started.
     */
    private RestaurantInfoActivity openInfo() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        click(rest, R.id.shop_more_info);
        return follow(RestaurantInfoActivity.class);
    }
}
