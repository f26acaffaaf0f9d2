/*
 * Keeps the coupon screen's tab navigator in step with its ViewPager by passing each page
 * selection to the shared FragmentContainerHelper.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

class MyCouponPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MyCouponActivity activity;
    final FragmentContainerHelper containerHelper;

    MyCouponPageChangeListener(MyCouponActivity activity, FragmentContainerHelper containerHelper) {
        this.activity = activity;
        this.containerHelper = containerHelper;
    }

    @Override
    public void onPageSelected(int position) {
        // Scroll progress is not forwarded; only the final selected position reaches the helper.
        containerHelper.handlePageSelected(position);

    }
}
