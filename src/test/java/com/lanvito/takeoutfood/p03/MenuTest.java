package com.lanvito.takeoutfood.p03;

import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;

/** P03 job 1: a restaurant's page shows its menu from the stand-in. */
public class MenuTest extends P03Base {
    @Test
    public void menuShowsTheStandInsDishes() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        boolean found = false;
        for (Object row : rest.mainRestFragment.getAllFood()) {
            if (row instanceof Food && "老北京炸酱面".equals(((Food) row).itemName)) found = true;
        }
        assertTrue("the food tab lists the stand-in's dish", found);
        screenshot(rest, "p03-menu");
    }
}
