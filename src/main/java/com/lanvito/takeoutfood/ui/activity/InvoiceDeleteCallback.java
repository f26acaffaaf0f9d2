/*
 * After an invoice is deleted, removes the entry at the listener's stored position from the
 * activity's list and updates the adapter.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class InvoiceDeleteCallback extends ResponseObserver<BaseResp> {
    final InvoiceDeleteDialogListener parent;

    InvoiceDeleteCallback(InvoiceDeleteDialogListener listener) {
        parent = listener;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        parent.activity.invoiceList.remove(parent.position);
        // notifyItemRemoved animates the row out before replaceItems gives the adapter the
        // shortened list.
        parent.activity.adapter.notifyItemRemoved(parent.position);
        parent.activity.adapter.replaceItems(parent.activity.invoiceList);
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
    }
}
