/*
 * On each scroll of the order page, shows or hides the buy view according to getvis for the VIP
 * view when that view is visible. It titles the page with the order-place text while the delivery
 * address item is on screen, and with the address's apartment and detail otherwise.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.TitleBarUtils;

class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    final MakeOrderActivity activity;

    ScrollChangeListener(MakeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
        // This rect only feeds getLocalVisibleRect below, which overwrites it; the title depends
        // on that call's return value alone.
        Rect scrollBounds = new Rect();
        activity.scrollViewContent.getHitRect(scrollBounds);
        // When the VIP view is missing or not visible, mBuyView keeps its current visibility.
        if (activity.mVipView != null && activity.mVipView.getVisibility() == View.VISIBLE) {
            if (activity.getvis(activity.mVipView)) {
                activity.mBuyView.setVisibility(View.GONE);
            } else {
                activity.mBuyView.setVisibility(View.VISIBLE);
            }
        }
        if (activity.itemDeliveryAddress.getLocalVisibleRect(scrollBounds)) {
            TitleBarUtils.setTitle(activity, activity.getString(R.string.order_place));
        } else {
            String tvDelieyAppatmentName = activity.address.apartment;
            String address = activity.address.detailAddress;
            // Example: apartment "A" and detail "B" give the title "   A B", with three leading
            // spaces.
            TitleBarUtils.setTitle(activity, "   " + tvDelieyAppatmentName + " " + address);
        }
    }
}
