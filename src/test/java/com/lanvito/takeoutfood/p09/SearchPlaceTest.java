package com.lanvito.takeoutfood.p09;

import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.HomeAddressActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.SearchAddressActivity;
import com.lanvito.takeoutfood.ui.activity.SelectCityActivity;

import org.junit.Test;

/** P09 jobs 3 and 1: a keyword finds the stand-in's place in the chosen city; picking it returns home with it. */
public class SearchPlaceTest extends AppTestBase {
    @Test
    public void keywordFindsThePlace() throws Exception {
        startApp(); // no location: the app asks for the delivery address
        HomeAddressActivity home = follow(HomeAddressActivity.class);
        click(home, R.id.tv_city_title);
        SelectCityActivity cities = follow(SelectCityActivity.class);
        RecyclerView list = cities.findViewById(R.id.mRecyclerView);
        waitFor("the stand-in's cities", () -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.ll_container)); // 北京
        home = follow(HomeAddressActivity.class);

        click(home, R.id.ed_search);
        SearchAddressActivity search = follow(SearchAddressActivity.class);
        ((EditText) search.findViewById(R.id.ed_search)).setText("王府井");
        RecyclerView places = search.findViewById(R.id.rl_searchAddress);
        waitFor("the place", () -> places.isShown() && places.getChildCount() > 0);
        screenshot(search, "p09-search-place");
        click(places.getChildAt(0));
        assertNotNull(startedOf(MainActivity.class));
    }
}
