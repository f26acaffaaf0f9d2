package com.lanvito.takeoutfood.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;

import org.junit.Test;

/**
 * A dish of the menu opens its detail page with the stand-in's name, deal price beside the old one,
 * and description; the old price is the header's, not the cart bar's.
 */
public class DishDetailTest extends DishTestBase {
    @Test
    public void dishDetailShowsNameAndPricesAndDescription() throws Exception {
        FoodDetailActivity dish = openDish(openRestaurant(), "1002");
        waitFor("the dish detail", () -> "牛肉拉面".equals(((TextView) dish.findViewById(R.id.tv_item_dishes_name)).getText().toString()));
        screenshot(dish, "dish-detail");
        assertEquals("¥\t26", ((TextView) dish.findViewById(R.id.tv_item_dishes_price)).getText().toString());
        TextView old = dish.findViewById(R.id.loading_view).findViewById(R.id.original_price);
        assertTrue(old.isShown() && old.getHeight() > 0);
        assertEquals("¥32", old.getText().toString());
        View cartBar = dish.findViewById(R.id.cart_view);
        assertFalse(cartBar.findViewById(R.id.original_price).isShown());
        TextView note = dish.findViewById(R.id.tv_note);
        assertTrue(note.isShown() && note.getHeight() > 0);
        assertEquals("清汤牛骨熬制", note.getText().toString());
    }
}
