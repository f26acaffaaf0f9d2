/*
 * Click handler for a coupon title tab from MyCouponTitleAdapter: it keeps the tab's index and
 * moves the owning activity's mViewPager to that page.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class ViewPagerTabClickListener implements View.OnClickListener {
    final MyCouponTitleAdapter owner;
    final int position;

    ViewPagerTabClickListener(MyCouponTitleAdapter thisRef, int finalI) {
        this.owner = thisRef;
        this.position = finalI;
    }

    @Override
    public void onClick(View v) {
        owner.activity.mViewPager.setCurrentItem(position);
    }
}
