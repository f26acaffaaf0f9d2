/*
 * Covers two refusals on the restaurant page. An unknown branch id closes the page with a toast,
 * and a guest who taps the heart is sent to log in while fav stays 0.
 */
package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;

/** The rules the restaurant page rests on: unknown restaurant, guest favourite. */
public class RestaurantRulesTest extends RestaurantTestBase {
    @Test
    public void unknownRestaurantSaysSoAndCloses() throws Exception {
        startApp();
        Intent i = new Intent(app, RestaurantDetailsActivity.class);
        // 99999 is a branch id that the test server has no restaurant for.
        i.putExtra("branchId", "99999");
        RestaurantDetailsActivity rest = launch(i);
        // The page finishing is the sign of the refusal; the toast's text is checked only after
        // it.
        waitFor("the stand-in's refusal", rest::isFinishing);
        assertEquals("This restaurant does not exist", toastText());
    }

    @Test
    public void guestFavouriteAsksToSignIn() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        click(rest, R.id.collection_icon);
        // No sign-in is made, so after 800 ms the heart's tap must have started LoginActivity.
        advance(800);
        assertNotNull("the login screen", startedOf(LoginActivity.class));
        assertEquals(0, rest.mainRestDetils.fav);
    }
}
