/*
 * Binds the views of the KkMakeOrder order screen (dishes, fees, coupon, invoice, memo and pay
 * total) to that activity's fields and later releases them. The constructor takes the inflated
 * root source, finds each view by id and stores it on the target. unbind nulls the same fields and
 * forgets the target. Construction must follow inflation of the layout, and unbind may run only
 * once per binding.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.ItemOrderView;

/**
 * One instance serves one KkMakeOrder; its target reference is its only state and also marks
 * whether the bindings are still live.
 */
public class KkMakeOrder_ViewBinding implements Unbinder {
    private KkMakeOrder target;

    /**
     * Each lookup throws IllegalStateException naming the quoted field when the id is absent from
     * source or the view has another type, so a layout change to any of these ids fails here at
     * bind time rather than later when the field is used.
     */
    @UiThread
    public KkMakeOrder_ViewBinding(KkMakeOrder target, View source) {
        this.target = target;

        target.tvNormalRestName = Utils.findRequiredViewAsType(source, R.id.tv_normal_rest_name, "field 'tvNormalRestName'", TextView.class);
        target.rvNormalDishes = Utils.findRequiredViewAsType(source, R.id.rv_normal_dishes, "field 'rvNormalDishes'", RecyclerView.class);
        target.itempreferential = Utils.findRequiredViewAsType(source, R.id.item_preferential, "field 'itempreferential'", ItemOrderView.class);
        target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tvSubTotal'", TextView.class);
        target.linearNormalDishesList = Utils.findRequiredViewAsType(source, R.id.linear_normal_dishes_list, "field 'linearNormalDishesList'", LinearLayout.class);
        // Although named like a text view, tvDeliveryFeePrice holds an ItemOrderView, while
        // item_delivery_address on the next line is a plain TextView; the field types in
        // KkMakeOrder must match the classes given here.
        target.tvDeliveryFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee_price, "field 'tvDeliveryFeePrice'", ItemOrderView.class);
        target.itemDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.item_delivery_address, "field 'itemDeliveryAddress'", TextView.class);
        target.itemRecipient = Utils.findRequiredViewAsType(source, R.id.item_recipient, "field 'itemRecipient'", ItemOrderView.class);
        target.itemDeliverTime = Utils.findRequiredViewAsType(source, R.id.item_deliver_time, "field 'itemDeliverTime'", TextView.class);
        target.tvContactLanvito = Utils.findRequiredViewAsType(source, R.id.tv_contact_lanvito, "field 'tvContactLanvito'", TextView.class);
        target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'itemCoupon'", ItemOrderView.class);
        target.relativeInvoice = Utils.findRequiredViewAsType(source, R.id.relative_invoice, "field 'relativeInvoice'", RelativeLayout.class);
        target.tvInvoiceLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_label, "field 'tvInvoiceLabel'", TextView.class);
        target.tvInvoiceTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_value, "field 'tvInvoiceTitleValue'", TextView.class);
        target.tvInvoiceNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number_label, "field 'tvInvoiceNumberLabel'", TextView.class);
        target.tvInvoiceNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number_value, "field 'tvInvoiceNumberValue'", TextView.class);
        // The field scrollViewContent is filled from the layout id scrollView, so renaming either
        // side means changing this line too.
        target.scrollViewContent = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollViewContent'", NestedScrollView.class);
        target.mDeliveryTips = Utils.findRequiredViewAsType(source, R.id.delivery_tips, "field 'mDeliveryTips'", TextView.class);
        target.tvPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_price, "field 'tvPayTotalPrice'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.mOrderMemoView = Utils.findRequiredViewAsType(source, R.id.order_memo_view, "field 'mOrderMemoView'", LinearLayout.class);
        target.mOrderMemo = Utils.findRequiredViewAsType(source, R.id.order_memo, "field 'mOrderMemo'", TextView.class);
        target.prom_kk = Utils.findRequiredViewAsType(source, R.id.prom_kk, "field 'prom_kk'", ItemOrderView.class);
    }

    /**
     * Nulls the target before clearing every field set in the constructor, so the activity no
     * longer holds these views.
     */
    @Override
    @CallSuper public void unbind() {
        KkMakeOrder target = this.target;
        // A repeated unbind is an error, not a no-op, because target was already nulled by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNormalRestName = null;
        target.rvNormalDishes = null;
        target.itempreferential = null;
        target.tvSubTotal = null;
        target.linearNormalDishesList = null;
        target.tvDeliveryFeePrice = null;
        target.itemDeliveryAddress = null;
        target.itemRecipient = null;
        target.itemDeliverTime = null;
        target.tvContactLanvito = null;
        target.itemCoupon = null;
        target.relativeInvoice = null;
        target.tvInvoiceLabel = null;
        target.tvInvoiceTitleValue = null;
        target.tvInvoiceNumberLabel = null;
        target.tvInvoiceNumberValue = null;
        target.scrollViewContent = null;
        target.mDeliveryTips = null;
        target.tvPayTotalPrice = null;
        target.tvDiscountPrice = null;
        target.tvPay = null;
        target.mOrderMemoView = null;
        target.mOrderMemo = null;
        target.prom_kk = null;
    }
}
