/*
 * Drives the favourites flow end to end for a freshly signed-up account. Two branches are
 * favourited directly through ApiClient, then the Mine tab opens the favourites list and its
 * search screen narrows it to one match. Removing that match from the search results must also
 * shrink the original list once the test returns to it. The favourite helper needs a signed-in
 * customer id in UserPrefs, so it must run after sign-up.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.ui.activity.MyFavouriteActivity;
import com.lanvito.takeoutfood.ui.activity.SearchFavoriteActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** The favourites page lists, searches and removes favourite restaurants. */
public class FavouritesTest extends AccountTestBase {
    @Test
    public void favouritesAreListedSearchedAndRemoved() throws Exception {
        // A new account rather than the seed user, so the favourites added here stay out of other
        // tests.
        TestLogin.signUp("13900000015", "pass01");
        // Must follow signUp, because favourite reads the customer id that signUp stored in
        // UserPrefs.
        favourite("10011");
        favourite("10021");
        openMine();
        click(main, R.id.head_favourites);
        MyFavouriteActivity favourites = follow(MyFavouriteActivity.class);
        RecyclerView list = favourites.findViewById(R.id.mRvFavourite);
        // The items arrive from the backend asynchronously, so the count is polled rather than
        // read straight after follow.
        waitFor("two favourites", () -> list.getAdapter().getItemCount() == 2);
        screenshot(favourites, "favourites");
        assertNotNull(find(list, "老北京炸酱面馆"));

        click(favourites, R.id.iv_search);
        SearchFavoriteActivity search = follow(SearchFavoriteActivity.class);
        type(search, R.id.et_search, "川味");
        click(search, R.id.tv_search);
        RecyclerView found = search.findViewById(R.id.rv_favourite);
        // The adapter can still be null before the first search answer, hence the null check
        // before the count.
        waitFor("one match", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        idle(); // the list lays out its rows in the room it has
        assertEquals("川味小厨", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        assertTrue(found.getChildAt(0).findViewById(R.id.tv_name).isShown() && found.getChildAt(0).getHeight() > 0);
        click(found.getChildAt(0).findViewById(R.id.iv_favorite));
        // The removal happens at the backend, so the original list must reload to one item when
        // the test goes back to it.
        waitFor("the match to be removed", () -> found.getAdapter().getItemCount() == 0);
        search.finish();
        backTo(favourites);
        waitFor("one favourite left", () -> list.getAdapter().getItemCount() == 1);
    }

    static void favourite(String branchId) throws Exception {
        Map<String, String> args = new LinkedHashMap<>();
        args.put("customerId", UserPrefs.getCustomerId());
        args.put("target_id", branchId);
        args.put("type", "1");
        BaseResp r = TestLogin.await(ApiClient.getInstance().submitBaseFormMap(args));
        // A zero errorCode means accepted; on failure r.message becomes the assertion text.
        assertEquals(r.message, 0, r.errorCode);
    }
}
