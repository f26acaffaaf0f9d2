/*
 * Opens a paid package order's page and waits for its refund button. It launches the form that the
 * button started and taps a reason chip to fill the memo, then submits. The form's result is
 * handed back to the order page by hand, and the page should then read as refunded with its button
 * row gone.
 */
package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.ApplyForRefundActivity;
import com.lanvito.takeoutfood.ui.activity.PackageOrderDetail;

import org.junit.Test;

/** A paid package order is refunded from its page; the stand-in refunds it and the page says so. */
public class RefundTest extends SetMealTestBase {
    @Test
    public void paidPackageOrderIsRefunded() throws Exception {
        PackageOrderDetail detail = openPaidPackageOrder();
        TextView button = (TextView) field(detail, "btn_accout");
        // The button is ready only when it shows and its text is the refund string, so a tap
        // before the order has loaded is avoided.
        waitFor("the refund button", () -> button.isShown() && detail.getString(R.string.vip_r8_apply_for_a_refund).contentEquals(button.getText()));
        click(button);
        // The tap only records the started intent; launch() is what creates the form from it.
        Intent form = startedOf(ApplyForRefundActivity.class);
        ApplyForRefundActivity refund = launch(form);
        // The reason chips, from the app's config: a tap puts the reason in the memo.
        waitFor("the reason chips", () -> find(refund.findViewById(R.id.Hot_notes), "计划有变") != null);
        View chip = find(refund.findViewById(R.id.Hot_notes), "计划有变");
        org.junit.Assert.assertTrue(chip.getHeight() > 0);
        // The chip's tap is taken by the parent of the text view that find() returns, so the
        // parent is clicked.
        click((View) chip.getParent());
        assertEquals("计划有变", ((EditText) field(refund, "etMemo")).getText().toString());
        TextView submit = (TextView) field(refund, "tvSave");
        org.junit.Assert.assertTrue(submit.isShown() && submit.getHeight() > 0);
        screenshot(refund, "refund-form");
        click(submit);
        // The form finishing is the only sign used that the server accepted the refund.
        waitFor("the refund to be accepted", refund::isFinishing);
        // Under Robolectric a finished activity's result does not reach its caller, so the form's
        // result code and intent are passed to the order page here.
        shadowOf(detail).receiveResult(form, shadowOf(refund).getResultCode(), shadowOf(refund).getResultIntent());
        TextView status = (TextView) field(detail, "orderStatusStr");
        waitFor("the refunded order", () -> "已退款".contentEquals(status.getText()));
        TextView refunded = (TextView) field(detail, "mReAccoutTv");
        assertEquals("已退款", refunded.getText().toString());
        // After the refund the row holding the refund button is hidden.
        assertEquals(View.GONE, ((View) field(detail, "RlAccoutView")).getVisibility());
        screenshot(detail, "package-refunded");
        org.junit.Assert.assertTrue(refunded.isShown() && refunded.getHeight() > 0);
    }
}
