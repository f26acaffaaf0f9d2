package com.lanvito.takeoutfood.p03;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.PhotoActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantInfoActivity;

import org.junit.Test;

/** P03 jobs 3 and 9: the restaurant's info page, and its photos full-screen. */
public class InfoTest extends P03Base {
    @Test
    public void shopInfoShowsTheRestaurant() throws Exception {
        RestaurantInfoActivity info = openInfo();
        assertEquals("老北京炸酱面馆", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("00:00-23:59", ((TextView) info.findViewById(R.id.tv_hours_content)).getText().toString());
        assertEquals(android.view.View.VISIBLE, info.findViewById(R.id.video_play).getVisibility());
        screenshot(info, "p03-info");
        click(info, R.id.mTextView);
        android.content.Intent dial = nextStarted();
        while (dial != null && dial.getAction() == null) dial = nextStarted();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-88880011", dial.getDataString());
    }

    @Test
    public void tappingAPhotoOpensThemFullScreen() throws Exception {
        RestaurantInfoActivity info = openInfo();
        RecyclerView photos = info.findViewById(R.id.recyclerView);
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 300);
        click(photos.getChildAt(0));
        PhotoActivity photo = follow(PhotoActivity.class);
        assertEquals("老北京炸酱面馆", ((TextView) photo.findViewById(R.id.tv_name)).getText().toString());
        screenshot(photo, "p03-photos");
    }

    private RestaurantInfoActivity openInfo() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        click(rest, R.id.shop_more_info);
        return follow(RestaurantInfoActivity.class);
    }
}
