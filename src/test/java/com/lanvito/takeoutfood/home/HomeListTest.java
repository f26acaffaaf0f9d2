package com.lanvito.takeoutfood.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.server.Json;
import com.lanvito.takeoutfood.server.Out;
import com.lanvito.takeoutfood.server.Routes;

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

    /**
     * A first page of two restaurants with three online ones to place from its first row on, one
     * every row: a restaurant and an online one wait for the next page. That page ends the list with
     * an error, and the waiting ones are added.
     */
    @Test
    public void anErrorOnTheNextPageAddsTheRestaurantsThatWaitedForIt() throws Exception {
        Routes.around(server(), "/LanvitoApi/Basic/getRestaurantList", stand -> r -> {
            if (r.integer(0, "offset") > 0) return Out.fail("No more restaurants");
            JsonObject answer = stand.handle(r);
            JsonObject data = answer.getAsJsonObject("data");
            JsonArray rests = data.getAsJsonArray("rests");
            data.add("rests", Json.array(rests.get(0), rests.get(1)));
            data.add("online", Json.array(rests.get(2), rests.get(3), rests.get(4)));
            data.addProperty("x", 0);
            data.addProperty("y", 1);
            return answer;
        });
        startHome();
        RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        assertEquals(java.util.Arrays.asList("阳光沙拉", "老北京炸酱面馆", "汉堡工坊"), names(list));
        // At the end of the list, a pull up asks for the next page.
        androidx.core.widget.NestedScrollView scroll = home.getView().findViewById(R.id.nested_scroll_view);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        View pull = home.getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 300, e[1], 0));
        }
        waitForAnswers();
        assertEquals(java.util.Arrays.asList("阳光沙拉", "老北京炸酱面馆", "汉堡工坊", "早茶点心铺", "川味小厨"), names(list));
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
