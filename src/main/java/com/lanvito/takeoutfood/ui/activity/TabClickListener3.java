/*
 * Click handler for one tab title in GoodsTitleAdapter that switches the activity's ViewPager to
 * the position fixed when the handler was made.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class TabClickListener3 implements View.OnClickListener {
    final GoodsTitleAdapter host;
    final int position;

    TabClickListener3(GoodsTitleAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        host.activity.mViewPager.setCurrentItem(position);
    }
}
