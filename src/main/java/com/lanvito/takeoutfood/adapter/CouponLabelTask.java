/*
 * Fills a coupon row's description label and then has the adapter ellipsize it. On its first run
 * while adapter.enabled is true, it measures the given layout, stores the width in
 * adapter.maxWidth and clears the flag. Later tasks for other rows then reuse that width,
 * including CouponWidthTask, which writes the same two fields.
 */
package com.lanvito.takeoutfood.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.CouponModel;

class CouponLabelTask implements Runnable {
    final UsableCouponAdapter adapter;
    final LinearLayout couponDescriptOrLayout;
    final CouponModel coupon;
    final ViewHolder2 container;

    CouponLabelTask(UsableCouponAdapter adapter, LinearLayout linearLayout, CouponModel couponModel, ViewHolder2 viewHolder2) {
        this.adapter = adapter;
        this.couponDescriptOrLayout = linearLayout;
        this.coupon = couponModel;
        this.container = viewHolder2;
    }

    @Override
    public void run() {
        // Measure the layout only once and keep its width in the adapter
        if (adapter.enabled) {
            // A zero size with UNSPECIFIED lets the layout report its natural width, unbounded by
            // its parent.
            couponDescriptOrLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            adapter.maxWidth = couponDescriptOrLayout.getMeasuredWidth();
            adapter.enabled = false;
        }
        // A null or empty description hides the label, but it is still passed on to be ellipsized
        // below.
        if (TextUtils.isEmpty(coupon.descript)) {
            container.setVisible(R.id.tv_adapt_coupon_descript, false);
        } else {
            container.setText(R.id.tv_adapt_coupon_descript, coupon.descript);
            container.setVisible(R.id.tv_adapt_coupon_descript, true);
        }
        adapter.ellipsizeTextView((TextView) container.getView(R.id.tv_adapt_coupon_descript));
    }
}
