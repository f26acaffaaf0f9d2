/*
 * Receives the invoice list response for InvoiceActivity and hands the items to its adapter and
 * click listeners.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.InvoiceResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class InvoiceListCallback extends ResponseObserver<InvoiceResp> {
    final InvoiceActivity activity;
    InvoiceListCallback(final InvoiceActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onSuccess(InvoiceResp invoiceResp) {
        // On errorCode 0 the list is stored on the activity even when it is empty. An empty list
        // returns before the RecyclerView is made visible, so the view keeps its previous
        // visibility. A nonzero code shows the server message as a toast.
        if (invoiceResp.errorCode == 0) {
            activity.invoiceList = invoiceResp.data;
            if (LocaleUtils.isEmptyList(activity.invoiceList)) {
                return;
            }
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.adapter.replaceItems(activity.invoiceList);
            activity.adapter.setOnItemClickListener(activity);
            activity.adapter.setOnItemLongClickListener(activity);
        } else {
            activity.toast(invoiceResp.message);
        }
    }
    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
    }
}
