/*
 * Right button of the delete dialog: sends deleteInvoice with the invoice's fapiaoNo, bound to the
 * activity's lifecycle and shown with the default loading dialog. InvoiceDeleteCallback then
 * removes the row at the stored position. The left button does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Invoice;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

class InvoiceDeleteDialogListener extends PublicDialog.OnButtonClickListener {
    final InvoiceActivity activity;
    final Invoice invoice;
    /**
     * List index captured when the dialog was opened.
     */
    final int position;

    InvoiceDeleteDialogListener(InvoiceActivity invoiceActivity, Invoice invoice, int i) {
        activity = invoiceActivity;
        this.invoice = invoice;
        position = i;
    }

    @Override
    public void onRightClick() {
        ApiClient.getInstance().deleteInvoice(invoice.fapiaoNo).
                compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) activity)).
                compose(RxTransformers.withLoadingDialogDefault(activity)).
                subscribe(new InvoiceDeleteCallback(this));
    }

    @Override
    public void onLeftClick() {

    }
}
