package com.lanvito.takeoutfood.p07;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.PackageOrderResp;
import com.lanvito.takeoutfood.p08.TestLogin;
import com.lanvito.takeoutfood.ui.activity.AddReviewActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantScoreActivity;
import com.lanvito.takeoutfood.widget.RatingBar.AndRatingBar;

import org.junit.Test;

/** P07 job 10: a package order is reviewed once all four ratings are given; the stand-in marks it reviewed. */
public class ReviewTest extends P07Base {
    @Test
    public void reviewNeedsEveryRatingThenMarksTheOrder() throws Exception {
        startApp();
        TestLogin.signIn();
        String orderNo = placePackageOrder();
        Intent i = new Intent(app, AddReviewActivity.class); // as PackageOrderDetail's review button opens it
        i.putExtra("orderNo", orderNo);
        AddReviewActivity review = launch(i);
        TextView restaurant = (TextView) field(review, "resName");
        waitFor("the order to review", () -> "老北京炸酱面馆".contentEquals(restaurant.getText()));
        ((AndRatingBar) field(review, "ratingBar")).setRating(5);
        click((TextView) field(review, "vtSave"));
        assertEquals(review.getString(R.string.complete_review), RefundRulesTest.toast());
        for (String bar : new String[]{"tasteRatingBar", "diningRatingBar", "serviceRatingBar"}) {
            ((AndRatingBar) field(review, bar)).setRating(4);
        }
        ((EditText) field(review, "edReview")).setText("面很筋道");
        click((TextView) field(review, "vtSave"));
        Intent[] next = new Intent[1];
        waitFor("the restaurant's reviews", () -> (next[0] = startedOf(RestaurantScoreActivity.class)) != null);
        assertEquals("10011", next[0].getStringExtra("branchID"));
        PackageOrderResp[] order = new PackageOrderResp[1];
        ApiClient.getInstance().fetchPackageOrder(orderNo).subscribe(r -> order[0] = r, e -> { });
        waitFor("the order", () -> order[0] != null);
        assertEquals("1", order[0].data.reviewed);
    }
}
