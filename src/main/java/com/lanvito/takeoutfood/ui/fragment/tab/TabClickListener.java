/*
 * Click listener for one tab title. It moves OnlineFragment's pager to the index that the title
 * was created with.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final int index;
    final TabTitleAdapter adapter;

    TabClickListener(TabTitleAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    public void onClick(View view) {
        adapter.fragment.mFrViewPager.setCurrentItem(index);
    }
}
