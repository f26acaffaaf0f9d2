package com.lanvito.takeoutfood.p04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;

import org.junit.Test;

/** P04 job 1: a dish of the menu opens its detail page with the stand-in's name, price and description. */
public class DishDetailTest extends P04Base {
    @Test
    public void dishDetailShowsNameAndPriceAndDescription() throws Exception {
        FoodDetailActivity dish = openDish(openRestaurant(), "1003");
        waitFor("the dish detail", () -> "西红柿鸡蛋面".equals(((TextView) dish.findViewById(R.id.tv_item_dishes_name)).getText().toString()));
        screenshot(dish, "p04-dish-detail");
        assertEquals("¥\t22", ((TextView) dish.findViewById(R.id.tv_item_dishes_price)).getText().toString());
        TextView note = dish.findViewById(R.id.tv_note);
        assertTrue(note.isShown() && note.getHeight() > 0);
        assertEquals("家常味道", note.getText().toString());
    }
}
