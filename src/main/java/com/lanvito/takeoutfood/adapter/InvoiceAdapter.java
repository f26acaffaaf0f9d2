/*
 * List adapter built on LoadingListAdapter in which each row shows an invoice's text and, only
 * when one is present, its invoice number. createItemHolder returns the same row type for every
 * view type, and the row's two text views are the fields filled by the Butter Knife binding class.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Invoice;

import java.util.List;

public class InvoiceAdapter extends LoadingListAdapter<Invoice> {

    public InvoiceAdapter(Context context, List<Invoice> data) {
        super(context, data);
    }

    @Override
    protected ItemViewBinder<Invoice> createItemHolder(int viewType) {
        return new InvoiceItem();
    }


    static class InvoiceItem extends ItemViewBinder<Invoice> {

        @BindView(R.id.tv_invoice_number)
        TextView mTvInvoiceNumber;

        @BindView(R.id.text_view)
        TextView textView;

        @Override
        public void bind(Invoice data, int position) {
            textView.setText(data.invoice);
            // Both branches set visibility explicitly, so the result never depends on the view's
            // earlier state. GONE is used so that a null or empty number takes no space.
            if (!TextUtils.isEmpty(data.invoiceNumber)) {
                mTvInvoiceNumber.setVisibility(View.VISIBLE);
                mTvInvoiceNumber.setText(data.invoiceNumber);
            } else {
                mTvInvoiceNumber.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_invoice;
        }
    }
}
