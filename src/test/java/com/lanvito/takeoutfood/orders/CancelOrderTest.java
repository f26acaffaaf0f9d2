/*
 * The first test places an order, opens its detail from the orders list and taps cancel. It waits
 * for the reasons dialog, checks that all four reasons are visible, picks one and submits. It then
 * polls the server until the order's payStatus reaches 999, the value the test waits for as
 * cancelled. The second test cancels through the API first and checks that the detail shows a
 * cancel time. The text helper finds a view in a dialog's view tree by its exact text.
 */
package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.ui.activity.OldOrderDetailActivity;

import org.junit.Test;

/** Cancelling a just-placed order from its detail screen, with a reason picked from the stand-in's list. */
public class CancelOrderTest extends OrdersTestBase {
    @Test
    public void cancelWithAReason() throws Exception {
        String orderNo = placeOrder();
        OldOrderDetailActivity detail = launch(openFirstOrder(orderRows(1)));
        waitFor("the cancel button", () -> detail.findViewById(R.id.tv_cancel_order).isShown());
        click(detail, R.id.tv_cancel_order);
        // One-element arrays let the lambdas hand their results out, since captured locals must be
        // effectively final.
        Dialog[] reasons = new Dialog[1];
        View[] reason = new View[1];
        // A loading dialog shows first while the reasons load; the reasons come in their own dialog.
        waitFor("the reasons", () -> (reasons[0] = dialogShowing("不想要了")) != null
                && (reason[0] = text(reasons[0].getWindow().getDecorView(), "不想要了")) != null);
        View root = reasons[0].getWindow().getDecorView();
        // All four of the stand-in's reasons have room in the dialog.
        for (String r : new String[] {"点错了", "不想要了", "配送太慢", "地址填错了"}) {
            View row = text(root, r);
            assertTrue(r, row != null && row.isShown() && row.getHeight() > 0);
        }
        screenshot(detail, reasons[0], "cancel-reasons");
        // The parent of the matched label is clicked, that is, the reason's row rather than the
        // label itself.
        click((View) reason[0].getParent());
        click(root.findViewById(R.id.tv_submit));
        int[] status = new int[1];
        // Reads the order from the server instead of the screen. A failed request is rethrown as
        // an unchecked AssertionError so that it can leave the lambda.
        waitFor("the cancelled order", () -> {
            try {
                return (status[0] = await(ApiClient.getInstance().fetchOrderDetail(orderNo)).data.payStatus) == 999;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(999, status[0]);
    }

    /** The view showing exactly this text in the dialog's tree. */
    static View text(View v, String s) {
        // The search is depth-first and pre-order: a matching TextView is returned before its
        // siblings are looked at. The match is exact, with no trimming, and the result is null if
        // nothing matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = text(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void aCancelledOrderShowsWhenItWasCancelled() throws Exception {
        String orderNo = placeOrder();
        // The order is cancelled with a reason before the screen opens, so the detail loads it
        // already cancelled.
        await(ApiClient.getInstance().submitOrderAction(orderNo, 0, "点错了"));
        OldOrderDetailActivity detail = launch(openFirstOrder(orderRows(1)));
        TextView time = detail.findViewById(R.id.cancel_time);
        // Both conditions are needed: the field must be shown and it must also carry non-empty
        // text.
        waitFor("the cancel time", () -> time.isShown() && time.getText().length() > 0);
    }
}
