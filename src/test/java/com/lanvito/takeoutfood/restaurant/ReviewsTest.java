/*
 * Taps the score view on a restaurant page and follows to RestaurantScoreActivity. For the default
 * branch, the list's first row must be laid out and show the name 李**. For branch 10031, the
 * page's load layout must switch to NoResScoreCallback and show the tx_err view.
 */
package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantScoreActivity;
import com.lanvito.takeoutfood.widget.loading.NoResScoreCallback;

import org.junit.Test;

/** The score on the restaurant page opens its reviews. */
public class ReviewsTest extends RestaurantTestBase {
    @Test
    public void scoreOpensTheReviews() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        click(rest, R.id.review_score_view);
        RestaurantScoreActivity score = follow(RestaurantScoreActivity.class);
        RecyclerView list = score.findViewById(R.id.rl_score_list);
        // The wait lasts until the score list has an adapter with at least one row; idle then lays
        // out the first child.
        waitFor("the stand-in's reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idle();
        screenshot(score, "reviews");
        android.view.View first = list.getChildAt(0);
        assertTrue(first.isShown() && first.getHeight() > 0);
        assertTrue(find(first, "李**") != null);
    }

    @Test
    public void restaurantWithoutReviewsShowsTheEmptyView() throws Exception {
        // openRestaurant reaches branch 10031 through its home row 阳光沙拉, a restaurant the server
        // answers with no score entries.
        RestaurantDetailsActivity rest = openRestaurant("10031");
        click(rest, R.id.review_score_view);
        RestaurantScoreActivity score = follow(RestaurantScoreActivity.class);
        // The empty state is read from the load layout's current callback, which must be
        // NoResScoreCallback before tx_err is checked.
        waitFor("the stand-in's empty answer", () -> score.contentLoad.getLoadLayout().getCurrentCallback() == NoResScoreCallback.class);
        idle();
        android.view.View none = score.findViewById(R.id.tx_err);
        assertTrue(none.isShown() && none.getHeight() > 0);
    }
}
