package com.lanvito.takeoutfood.p02;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;

import org.junit.Test;

/** P02 job 1: the home tab lists the restaurants near the current address (Beijing). */
public class HomeListTest extends P02Base {
    @Test
    public void homeTabListsTheCitysRestaurantsNearestFirst() throws Exception {
        startHome();
        RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        screenshot(main, "p02-home-list");
        screenshot(list, "p02-home-list-rows");
        assertEquals(java.util.Arrays.asList("老北京炸酱面馆", "川味小厨", "阳光沙拉", "汉堡工坊"), names(list));
    }
}
