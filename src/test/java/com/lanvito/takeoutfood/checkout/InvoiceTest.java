/*
 * Adds a company invoice (title TITLE, number 91110000) to one order and pays for it. On a second
 * order it finds that invoice saved, picks it, then deletes it by long press and confirmation. It
 * then checks that neither a fresh invoice screen nor the server's invoice list still holds it.
 * openInvoice stores the intent it launched in opened, which back and the final relaunch reuse, so
 * each call replaces the previous one.
 */
package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.ui.activity.InvoiceActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;

/** A company invoice is added to an order; the next order's invoice screen offers it, and it is deleted there. */
public class InvoiceTest extends CheckoutTestBase {
    static final String TITLE = "北京示例科技有限公司";

    @Test
    public void anInvoiceIsAddedChosenAndDeleted() throws Exception {
        MakeOrderActivity order = openOrder();
        InvoiceActivity screen = openInvoice(order);
        click(screen, R.id.rd_company);
        ((EditText) screen.findViewById(R.id.et_invoice)).setText(TITLE);
        ((EditText) screen.findViewById(R.id.et_invoice_number)).setText("91110000");
        click(screen, R.id.tv_confirm);
        back(order, screen);
        assertEquals(TITLE, text(order, R.id.tv_invoice_title_value));
        assertEquals("91110000", text(order, R.id.tv_invoice_number_value));
        idle();
        // idle lets layout run, so a height above zero shows that the number row is actually laid
        // out.
        assertTrue(order.findViewById(R.id.tv_invoice_number_value).isShown() && order.findViewById(R.id.tv_invoice_number_value).getHeight() > 0);
        assertEquals(TITLE, placed(payCash(order)).invoiceiTitle);

        MakeOrderActivity next = openOrder();
        InvoiceActivity again = openInvoice(next);
        View[] row = new View[1];
        waitFor("the saved invoice", () -> (row[0] = find(again.findViewById(R.id.receiver_list), TITLE)) != null);
        // Taps the whole list row rather than the title text, climbing from the text up to the
        // RecyclerView's direct child.
        View item = row(row[0]);
        click(item);
        assertEquals("91110000", ((EditText) again.findViewById(R.id.et_invoice_number)).getText().toString());
        item.performLongClick();
        idle();
        click(latestDialog().findViewById(R.id.dialogRightBtn));
        waitFor("the deletion", () -> find(again.findViewById(R.id.receiver_list), TITLE) == null);
        // Opened again, the invoice screen does not bring the deleted title back.
        InvoiceActivity later = launch(opened);
        waitForAnswers();
        assertTrue(later.findViewById(R.id.receiver_list).isShown());
        assertEquals(null, find(later.findViewById(R.id.receiver_list), TITLE));
        assertTrue(await(ApiClient.getInstance().fetchInvoice(UserPrefs.getCustomerId())).data.isEmpty());
        screenshot(later, "invoice-deleted");
    }

    InvoiceActivity openInvoice(MakeOrderActivity order) throws Exception {
        click(order, R.id.relative_invoice);
        opened = startedOf(InvoiceActivity.class);
        return launch(opened);
    }

    Intent opened;

    void back(MakeOrderActivity order, InvoiceActivity screen) {
        // The confirm tap must have finished the invoice screen before its result is handed to the
        // order screen by hand; idle then runs the order screen's handling of that result.
        assertTrue(screen.isFinishing());
        shadowOf(order).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** The list row holding this view (the RecyclerView's direct child). */
    static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
