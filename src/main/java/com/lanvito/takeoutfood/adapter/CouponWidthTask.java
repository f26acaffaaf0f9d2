/*
 * Makes sure adapter.maxWidth has been measured, then asks the adapter to ellipsize a coupon row's
 * desc label. The width is taken from the given discount-value layout only while adapter.enabled
 * is still true. That flag is shared with CouponLabelTask, so whichever task runs first sets the
 * width.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;

class CouponWidthTask implements Runnable {
    final UsableCouponAdapter adapter;
    final LinearLayout couponDiscountValueLayout;
    final ViewHolder2 container;

    CouponWidthTask(UsableCouponAdapter adapter, LinearLayout linearLayout, ViewHolder2 viewHolder2) {
        this.adapter = adapter;
        this.couponDiscountValueLayout = linearLayout;
        this.container = viewHolder2;
    }

    @Override
    public void run() {
        // Measure the layout only once and keep its width in the adapter
        if (adapter.enabled) {
            couponDiscountValueLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            adapter.maxWidth = couponDiscountValueLayout.getMeasuredWidth();
            adapter.enabled = false;
        }
        adapter.ellipsizeTextView((TextView) container.getView(R.id.tv_adapt_coupon_desc));
    }
}
