/*
 * The first test places an order, opens its detail and taps feedback to reach the form. There it
 * picks the suggested dish, types a complaint and attaches a photo returned as the picker's
 * result. It submits and polls the server until the feedback is done. Tapping the same button
 * again then opens the read-only page, which is checked to show only the chosen type and dish. The
 * second test opens the read-only page directly with twelve photo URLs and reuses OnlineHomeTest's
 * helper to check that a rebound row keeps its new picture.
 */
package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.FeedBackResp;
import com.lanvito.takeoutfood.ui.activity.OldOrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.OrderFeedbackActivity;
import com.lanvito.takeoutfood.ui.activity.OrderFeedbackDetailActivity;

import org.junit.Test;

/** Feedback on an order from its detail screen is sent to the stand-in; afterwards the detail opens the read-only page. */
public class FeedbackTest extends OrdersTestBase {
    @Test
    public void feedbackIsSentAndThenShown() throws Exception {
        String orderNo = placeOrder();
        OldOrderDetailActivity detail = launch(openFirstOrder(orderRows(1)));
        waitFor("the feedback button", () -> detail.findViewById(R.id.tv_order_feed).isShown());
        click(detail, R.id.tv_order_feed);
        Intent[] next = new Intent[1];
        // startedOf only finds the intent the app started; launch then actually creates the
        // activity from it.
        waitFor("the feedback form", () -> (next[0] = startedOf(OrderFeedbackActivity.class)) != null);
        OrderFeedbackActivity form = launch(next[0]);
        ViewGroup types = form.findViewById(R.id.flowLayout_view_type);
        waitFor("the feedback types", () -> types.getChildCount() > 0);
        // The food type comes chosen, with the order's dish to pick.
        ViewGroup dishes = form.findViewById(R.id.mFlowLayout);
        assertTrue(dishes.isShown() && find(dishes, "牛油果虾仁沙拉") != null);
        // A height above zero shows the dish label takes space, beyond merely existing.
        assertTrue(find(form.findViewById(R.id.mFoodSelectView), "Which dish (optional)").getHeight() > 0);
        click(dishes.getChildAt(0));
        ((EditText) form.findViewById(R.id.mEditTexit)).setText("汤洒了");
        // A photo from the system's picker: shrunk, decoded and shown in its slot with its remove icon.
        java.io.File photo = new java.io.File(form.getCacheDir(), "spilt.jpg");
        // try-with-resources closes the stream, so the JPEG is complete on disk before the form
        // reads it.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888);
            // Filling the bitmap with a solid colour gives the compressed file real content to
            // decode.
            picture.eraseColor(0xFF3366CC);
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Tapping the first image slot starts the system picker, whose intent is taken on the next
        // line.
        click(form, R.id.DefaultImageView1);
        Intent picker = shadowOf(form).getNextStartedActivity();
        // Answering that intent with RESULT_OK and the file's Uri acts as if the user had chosen
        // the photo.
        shadowOf(form).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The slot's remove icon appears only after the photo has been decoded into the slot.
        waitFor("the photo in its slot", () -> form.findViewById(R.id.CloseImageView1).isShown());
        screenshot(form, "feedback-form");
        click(form, R.id.mTvSubmit);
        FeedBackResp[] sent = new FeedBackResp[1];
        waitFor("the stored feedback", () -> {
            try {
                // Polls until is_done equals 1; the last response is kept in sent so its content
                // and images can be checked afterwards.
                return (sent[0] = await(ApiClient.getInstance().fetchFeedBack(orderNo))).data.is_done == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("汤洒了", sent[0].data.content);
        // The single picked photo must arrive as exactly one stored image.
        assertEquals(1, sent[0].data.img_list.size());
        // On the same detail screen, the feedback button now leads to OrderFeedbackDetailActivity
        // instead of the form.
        click(detail, R.id.tv_order_feed);
        Intent[] read = new Intent[1];
        waitFor("the read-only feedback", () -> (read[0] = startedOf(OrderFeedbackDetailActivity.class)) != null);
        OrderFeedbackDetailActivity page = launch(read[0]);
        View said = find(page.getWindow().getDecorView(), "汤洒了");
        assertTrue(said != null && said.getHeight() > 0);
        // Only the type and the dish the user chose.
        ViewGroup type = page.findViewById(R.id.flowLayout_view_type);
        // A single child shows that the read-only page lists only the chosen type, not every type.
        assertEquals(1, type.getChildCount());
        assertTrue(find(type, "餐品问题").getHeight() > 0);
        ViewGroup dish = page.findViewById(R.id.mFlowLayout);
        assertEquals(1, dish.getChildCount());
        assertTrue(find(dish, "牛油果虾仁沙拉").getHeight() > 0);
        assertTrue(find(page.findViewById(R.id.food_select_view), "Which dish").getHeight() > 0);
        screenshot(page, "feedback-read");
    }

    /** A photo of the read-only feedback bound again (as the list recycles its row) clears while loading, and keeps its new photo. */
    @Test
    public void aReboundFeedbackPhotoKeepsItsNewPicture() throws Exception {
        startApp();
        FeedBackResp.DataBean sent = new FeedBackResp.DataBean();
        sent.img_list = new java.util.ArrayList<>();
        // Twelve photo URLs are built on the backend() base, each with its own index.
        for (int i = 0; i < 12; i++) {
            sent.img_list.add(backend() + "img/fb-" + i + ".png");
        }
        // The DataBean goes straight in as the "feedbackdetail" extra, so no order or submission
        // is needed.
        RecyclerView photos = launch(new Intent(app, OrderFeedbackDetailActivity.class).putExtra("feedbackdetail", sent)).findViewById(R.id.rl_images);
        waitFor("the feedback's photos", () -> photos.getChildCount() > 0);
        // The shared helper is given the list and the id of the image view inside each row.
        com.lanvito.takeoutfood.onlineshop.OnlineHomeTest.reboundRowKeepsItsPicture(photos, R.id.iv_dialog_resturant);
        screenshot(photos.getRootView(), "feedback-photos");
    }
}
