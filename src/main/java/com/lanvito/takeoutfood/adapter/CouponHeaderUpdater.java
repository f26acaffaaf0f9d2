/*
 * Runnable that, while the adapter's visible flag is still set, measures the layout without
 * limits, saves its width as maxWidth and clears the flag, then restyles the limit text through
 * updateTextStyle. Unlike CouponDescriptionUpdater, it changes no text or visibility.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;

/**
 * Same once-only width measurement as for coupon descriptions, applied to the type-2 limit text.
 */
class CouponHeaderUpdater implements Runnable {

    final CouponListAdapter owner;
    final LinearLayout layout;
    final ViewHolder2 holder;

    CouponHeaderUpdater(CouponListAdapter owner, LinearLayout layout, ViewHolder2 holder) {
        this.owner = owner;
        this.layout = layout;
        this.holder = holder;
    }

    @Override
    public void run() {
        // the layout width is measured only once
        if (owner.visible) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            layout.measure(w, h);
            // maxWidth and the flag are shared with CouponDescriptionUpdater, so whichever runs
            // first sets the width.
            owner.maxWidth = layout.getMeasuredWidth();
            owner.visible = false;
        }
        owner.updateTextStyle((TextView) holder.getView(R.id.coupon_limit));
    }
}
