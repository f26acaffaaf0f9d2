package com.lanvito.takeoutfood.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.SearchActivity;

import org.junit.Test;

/** The rules the restaurant page's jobs rest on: unknown restaurant, guest favourite, empty search. */
public class RestaurantRulesTest extends P03Base {
    @Test
    public void unknownRestaurantSaysSoAndCloses() throws Exception {
        startApp();
        Intent i = new Intent(app, RestaurantDetailsActivity.class);
        i.putExtra("branchId", "99999");
        RestaurantDetailsActivity rest = launch(i);
        waitFor("the stand-in's refusal", rest::isFinishing);
        assertEquals("This restaurant does not exist", toastText());
    }

    @Test
    public void guestFavouriteAsksToSignIn() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        click(rest, R.id.collection_icon);
        advance(800);
        assertNotNull("the login screen", startedOf(LoginActivity.class));
        assertEquals(0, rest.mainRestDetils.fav);
    }

    @Test
    public void searchWithNoMatchShowsNoResults() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("不存在的菜");
        click(search, R.id.tv_search);
        View none = search.findViewById(R.id.no_data_layout);
        waitFor("the empty result", none::isShown);
        assertTrue(none.isShown());
    }
}
