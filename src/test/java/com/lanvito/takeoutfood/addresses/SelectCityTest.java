package com.lanvito.takeoutfood.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.HomeAddressActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.SelectCityActivity;
import com.lanvito.takeoutfood.utils.CityManager;

import org.junit.Test;

/** Switching to a city without takeout (the stand-in's Guangzhou) saves it and returns to the home tab for the online shop. */
public class SelectCityTest extends AppTestBase {
    @Test
    public void cityWithoutTakeoutReturnsToTheHomeTab() throws Exception {
        startApp(); // no location: the app asks for the delivery address
        HomeAddressActivity home = follow(HomeAddressActivity.class);
        click(home, R.id.tv_city_title);
        SelectCityActivity cities = follow(SelectCityActivity.class);
        RecyclerView list = cities.findViewById(R.id.mRecyclerView);
        waitFor("the stand-in's cities", () -> row(list, "广州") != null);
        screenshot(cities, "select-city");
        click(row(list, "广州"));

        assertEquals("广州", CityManager.getCurrentCity().cityName);
        assertNotNull(startedOf(MainActivity.class));
    }

    /** The process ends: the shop mode it kept in a static goes with it. */
    @org.junit.After
    public void newProcess() {
        com.lanvito.takeoutfood.utils.SharedState.selectedIndex = 0;
    }

    static View row(RecyclerView list, String city) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvCityName);
            if (name != null && city.equals(name.getText().toString())) return list.getChildAt(i).findViewById(R.id.ll_container);
        }
        return null;
    }
}
