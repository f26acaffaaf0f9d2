/*
 * Holds two tests of reviewing a package order and a rate() helper. The first test opens a paid
 * order and sends the app to the background. Outside.voucherScanned then moves the stored order
 * from placed to delivered and stamps its usedTime. Back in the foreground the page shows it used,
 * and its button leads to the review form. The form is rated, written and saved, and the test
 * checks the started score page and the review kept in the store. The second test marks an order
 * paid with Outside.paid but leaves it unused, then checks that a partial rating is refused by the
 * app and a full one by the server.
 */
package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.server.Outside;
import com.lanvito.takeoutfood.ui.activity.AddReviewActivity;
import com.lanvito.takeoutfood.ui.activity.PackageOrderDetail;
import com.lanvito.takeoutfood.ui.activity.RestaurantScoreActivity;
import com.lanvito.takeoutfood.widget.RatingBar.AndRatingBar;

import java.util.List;

import org.junit.Test;

/** Once the restaurant has scanned its voucher, a package order is reviewed from its page. */
public class ReviewTest extends SetMealTestBase {
    @Test
    public void usedPackageOrderIsReviewedFromItsPage() throws Exception {
        PackageOrderDetail detail = openPaidPackageOrder();
        TextView status = (TextView) field(detail, "orderStatusStr");
        waitFor("the paid order", () -> "待使用".contentEquals(status.getText()));
        String orderNo = (String) field(detail, "orderNo");
        // The store is changed while the page is in the background, so the page sees the new state
        // only once it comes back to the foreground.
        toBackground(); // the user goes to dine; the restaurant scans the voucher
        // voucherScanned returns true only for a package order (sourceType 6) that is paid and in
        // the placed stage, so this also checks the order's state.
        assertTrue(Outside.voucherScanned(server().store, orderNo));
        toForeground(detail);
        TextView button = (TextView) field(detail, "btn_accout");
        waitFor("the used order", () -> "已使用".contentEquals(status.getText()));
        // A used order's button offers a review, shown with the apply_refund_state_9 text.
        assertEquals(detail.getString(R.string.apply_refund_state_9), button.getText().toString());
        click(button);
        Intent form = startedOf(AddReviewActivity.class);
        AddReviewActivity review = launch(form);
        waitFor("the order to review", () -> "老北京炸酱面馆".contentEquals(review.<TextView>findViewById(R.id.res_name).getText()));
        rate(review, 5);
        ((EditText) field(review, "edReview")).setText("面很筋道");
        // Once rated, the taste, setting and service ratings and the text box show, with room.
        screenshot(review, "review-form");
        android.view.View taste = review.findViewById(R.id.tasteratingBar);
        assertTrue(taste.isShown() && taste.getHeight() > 0);
        click((TextView) field(review, "vtSave"));
        waitFor("the review to be accepted", review::isFinishing);
        assertEquals("10011", startedOf(RestaurantScoreActivity.class).getStringExtra("branchID"));
        List<JsonObject> stored = server().store.reviews.get("10011");
        // The last review stored for branch 10011 is taken as the one just saved.
        JsonObject mine = stored.get(stored.size() - 1);
        assertEquals(orderNo, mine.get("orderNo").getAsString());
        assertEquals("面很筋道", mine.get("content").getAsString());
        // A cancelled result with no data is passed back. The button is then checked after the
        // page returns to the foreground.
        shadowOf(detail).receiveResult(form, Activity.RESULT_CANCELED, null);
        toForeground(detail);
        waitFor("the reviewed order", () -> detail.getString(R.string.vip_r8_re_evaluate).contentEquals(button.getText()));
        screenshot(detail, "package-reviewed");
    }

    /** Rules: every rating is needed, and the stand-in takes reviews of used vouchers only (the app shows its answer). */
    @Test
    public void reviewNeedsEveryRatingAndAUsedVoucher() throws Exception {
        startApp();
        TestLogin.signIn();
        String orderNo = placePackageOrder();
        // paid() succeeds only on an unpaid order still waiting for payment, and moves it to
        // placed. The voucher stays unused, which is why the server refuses the review below.
        assertTrue(Outside.paid(server().store, orderNo, "Alipay"));
        Intent i = new Intent(app, AddReviewActivity.class); // as the orders list's review button opens it
        i.putExtra("orderNo", orderNo);
        AddReviewActivity review = launch(i);
        waitFor("the order to review", () -> "老北京炸酱面馆".contentEquals(review.<TextView>findViewById(R.id.res_name).getText()));
        ((AndRatingBar) field(review, "ratingBar")).setRating(5);
        click((TextView) field(review, "vtSave"));
        assertEquals(review.getString(R.string.complete_review), RefundRulesTest.toast());
        rate(review, 4);
        click((TextView) field(review, "vtSave"));
        // With every rating given, the request reaches the server. It answers with its message,
        // and the screen stays open.
        waitFor("the stand-in's answer", () -> "A package can be reviewed once its voucher is used".equals(RefundRulesTest.toast()));
        assertFalse(review.isFinishing());
    }

    /** Gives every star rating of the review screen. */
    static void rate(AddReviewActivity review, float stars) throws Exception {
        // The bars are found by field name, so renaming a rating bar in AddReviewActivity breaks
        // this helper.
        for (String bar : new String[]{"ratingBar", "tasteRatingBar", "diningRatingBar", "serviceRatingBar"}) {
            ((AndRatingBar) field(review, bar)).setRating(stars);
        }
    }
}
