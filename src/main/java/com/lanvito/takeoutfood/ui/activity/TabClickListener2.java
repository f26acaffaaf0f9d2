package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

/**
 * A click listener for one package-detail tab. It stores the tab's fixed position and, when
 * clicked, moves the activity's ViewPager to that page, reached through the navigator adapter.
 */
class TabClickListener2 implements View.OnClickListener {
    final PackageDetailNavigatorAdapter tabOwner;
    final int position;

    TabClickListener2(PackageDetailNavigatorAdapter tabOwner, int position) {
        this.tabOwner = tabOwner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        tabOwner.activity.mViewPager.setCurrentItem(position);
    }
}
