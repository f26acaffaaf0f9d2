/*
 * Checks the favourite heart on a signed-in user's restaurant page. A tap flips the branch's
 * favourite state on the test server, and the page's fav flag and heart drawable follow it. A
 * second tap brings the first state back. isFavourite asks the server directly, so the test judges
 * the server's answer and not only the screen.
 */
package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.FavoriteRestaurantResp;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;

/** The heart favourites the restaurant at the stand-in, and a second tap takes it back. */
public class FavouriteTest extends RestaurantTestBase {
    @Test
    public void heartTogglesTheFavourite() throws Exception {
        TestLogin.signIn();
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        // The starting state is read instead of assumed, so the test holds whichever way the
        // branch starts.
        boolean before = isFavourite();
        click(rest, R.id.collection_icon);
        waitFor("the favourite at the stand-in", () -> isFavouriteQuiet() != before);
        // fav must become 1 when the branch is now favourited and 0 when it is not, the opposite
        // of the starting state.
        waitFor("the heart to follow", () -> rest.mainRestDetils.fav == (before ? 0 : 1));
        android.widget.ImageView heart = rest.findViewById(R.id.collection_icon);
        // The heart is checked by the resource its drawable came from: with before false it must
        // be rest_collection, and with before true it must be restaurant_collection.
        assertEquals(before ? R.drawable.restaurant_collection : R.drawable.rest_collection,
                org.robolectric.Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId());
        click(rest, R.id.collection_icon);
        waitFor("the second tap", () -> isFavouriteQuiet() == before);
    }

    static boolean isFavourite() throws Exception {
        FavoriteRestaurantResp r = await(ApiClient.getInstance().fetchFavoriteRestaurant("", "116.435691,39.930876", ""));
        // A branch counts as a favourite if it appears in either the visible or the invisible list
        // of the favourites answer.
        for (Restaurant x : r.data.visible) if (BRANCH.equals(x.branchId)) return true;
        for (Restaurant x : r.data.invisible) if (BRANCH.equals(x.branchId)) return true;
        return false;
    }

    /**
     * Wraps isFavourite without a checked exception so it can run inside waitFor conditions; any
     * failure surfaces as an AssertionError.
     */
    static boolean isFavouriteQuiet() {
        try {
            return isFavourite();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
