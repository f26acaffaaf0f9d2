package com.lanvito.takeoutfood.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.HomeAddressActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.SearchAddressActivity;
import com.lanvito.takeoutfood.ui.activity.SelectCityActivity;
import com.lanvito.takeoutfood.utils.AppCache;

import org.junit.Test;

/** A keyword finds the stand-in's place in the chosen city; picking it returns home with it. */
public class SearchPlaceTest extends AddressTestBase {
    @Test
    public void keywordFindsThePlace() throws Exception {
        startApp(); // no location: the app asks for the delivery address
        SearchAddressActivity search = search(follow(HomeAddressActivity.class), "北京", "王府井");
        screenshot(search, "search-place");
        click(((RecyclerView) search.findViewById(R.id.rl_searchAddress)).getChildAt(0));
        assertNotNull(startedOf(MainActivity.class));
    }

    /** Located in Beijing, the user moves the home address to Shanghai: the city chosen is the one searched, and its place becomes the home's address. */
    @Test
    public void aPlaceInAnotherCityBecomesTheHomeAddress() throws Exception {
        SearchAddressActivity search = search(openHomeAddress(), "上海", "人民广场");
        screenshot(search, "search-other-city");
        click(((RecyclerView) search.findViewById(R.id.rl_searchAddress)).getChildAt(0));
        deliver(main, startedOf(MainActivity.class));
        assertEquals("2", AppCache.getCurrentLandmark().cityId);
        waitFor("the home's new address", () -> "人民广场".contentEquals(((TextView) main.findViewById(R.id.tv_title)).getText()));
    }

    /** On the address screen: this city chosen (the running screen, singleTask, is handed the city screen's intent), then the keyword searched. */
    private SearchAddressActivity search(HomeAddressActivity home, String city, String keyword) throws Exception {
        click(home, R.id.tv_city_title);
        SelectCityActivity cities = follow(SelectCityActivity.class);
        RecyclerView list = cities.findViewById(R.id.mRecyclerView);
        waitFor("the stand-in's cities", () -> SelectCityTest.row(list, city) != null);
        click(SelectCityTest.row(list, city));
        android.content.Intent back = startedOf(HomeAddressActivity.class);
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        deliver(home, back);
        assertEquals(city, ((TextView) home.findViewById(R.id.tv_city_title)).getText().toString());

        click(home, R.id.ed_search);
        SearchAddressActivity search = follow(SearchAddressActivity.class);
        ((EditText) search.findViewById(R.id.ed_search)).setText(keyword);
        RecyclerView places = search.findViewById(R.id.rl_searchAddress);
        waitFor("the place", () -> places.isShown() && places.getChildCount() > 0 && find(places, keyword) != null);
        return search;
    }
}
