package com.lanvito.takeoutfood.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;

import org.junit.Test;

/** The home tab lists the restaurants near the current address (Beijing). */
public class HomeListTest extends HomeTestBase {
    @Test
    public void homeTabListsTheCitysRestaurantsOpenOnesNearestFirst() throws Exception {
        startHome();
        RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        screenshot(main, "home-list");
        screenshot(list, "home-list-rows");
        android.view.View first = find(list, "老北京炸酱面馆");
        assertTrue(list.getHeight() > 0 && first != null && first.getHeight() > 0); // the first row as laid out on the screen
        assertEquals(java.util.Arrays.asList("老北京炸酱面馆", "川味小厨", "阳光沙拉", "汉堡工坊", "早茶点心铺"), names(list));
        assertNull(list.getChildAt(0).findViewById(R.id.logo)); // list rows
        // an open restaurant's row is a white card (a resting one's is grey)
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.GradientDrawable) list.getChildAt(0).getBackground()).getColor().getDefaultColor());

        // the switch turns the rows into cards (with the restaurant's logo), and the choice is kept
        click(main, R.id.switch_card_2_list);
        assertEquals(java.util.Arrays.asList("老北京炸酱面馆", "川味小厨", "阳光沙拉", "汉堡工坊", "早茶点心铺"), names(list));
        assertNotNull(list.getChildAt(0).findViewById(R.id.logo));
        assertTrue(prefs().getBoolean("sp_is_cart_adapter", false));
        screenshot(main, "home-cards");
    }

    @Test
    public void farFromEveryPlaceTheHomeTabKeepsTheSavedAddress() throws Exception {
        // a returning user's saved address, and a fix where the place search finds nothing (the Great Wall at Badaling)
        prefs().edit().putString("currntLandmark", "{\"apartment\":\"东四十条\",\"city\":\"北京\",\"cityId\":\"1\","
                + "\"location\":\"116.435691,39.930876\"}").commit();
        placeDevice(40.3597, 116.0200, "北京", "010");
        main = startApp();
        android.widget.TextView title = main.findViewById(R.id.tv_title);
        waitFor("the saved address as the title", () -> "东四十条".contentEquals(title.getText()));
        RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        waitFor("the restaurant list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertTrue(title.isShown());
    }
}
