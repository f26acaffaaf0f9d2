package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.server.Json;
import com.lanvito.takeoutfood.server.Routes;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;
import com.lanvito.takeoutfood.ui.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The search icon on a restaurant's page searches its dishes at the stand-in; a word that matches none says so. */
public class SearchTest extends RestaurantTestBase {
    @Test
    public void searchShowsTheMatchingDishThenNoResult() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("炸灌肠");
        click(search, R.id.tv_search);
        RecyclerView results = search.findViewById(R.id.rest_recyclerview);
        waitFor("the stand-in's results", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        idle();
        assertEquals(1, results.getAdapter().getItemCount());
        View row = results.getChildAt(0);
        assertNotNull("the dish's row on screen", row);
        assertTrue(row.isShown() && row.getHeight() > 0);
        assertNotNull(find(row, "炸灌肠"));
        assertFalse(search.findViewById(R.id.no_data_layout).isShown());
        screenshot(search, "search");

        Thread.sleep(1100); // RateLimiter: one tap per view a second
        ((EditText) search.findViewById(R.id.et_search)).setText("不存在的菜");
        click(search, R.id.tv_search);
        View none = search.findViewById(R.id.no_data_layout);
        waitFor("the empty result", none::isShown);
        idle();
        TextView says = search.findViewById(R.id.no_data);
        assertTrue(says.getHeight() > 0);
        assertEquals(search.getString(R.string.no_result), says.getText().toString());
        assertFalse(results.isShown());
        screenshot(search, "search-none");
    }

    /** A dish handed back to the search goes to the stand-in's cart; its answer, landing after the search was left, shows no error. */
    @Test
    public void anAddAnsweredAfterTheSearchWasLeftShowsNoError() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        String[] tip = new String[1];
        Routes.around(server(), "/SherpasApi/Order/increaseFood380", stand -> r -> {
            left.await(20, TimeUnit.SECONDS);
            JsonObject answer = stand.handle(r);
            tip[0] = Json.string(answer.getAsJsonObject("data"), "promotion_tip");
            return answer;
        });
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("西红柿鸡蛋面");
        click(search, R.id.tv_search);
        RecyclerView results = search.findViewById(R.id.rest_recyclerview);
        waitFor("the stand-in's results", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        idle();
        click(results.getChildAt(0));
        Food dish = new Food();
        dish.itemId = MenuCartTest.DISH;
        dish.count = 1;
        dish.minQuantity = 1;
        // The dish's screen hands the chosen dish back with the search's result code.
        shadowOf(search).receiveResult(startedOf(FoodDetailActivity.class), 200, new Intent().putExtra("itemDishes", dish));
        search.onBackPressed();
        settle(null);
        ShadowToast.reset();
        left.countDown();
        waitForAnswers();
        assertEquals(1, MenuCartTest.countInCart(MenuCartTest.DISH));
        // The stand-in's promotion tip is the last word, not an error of the screen that is gone.
        assertEquals(tip[0], toastText());
    }
}
