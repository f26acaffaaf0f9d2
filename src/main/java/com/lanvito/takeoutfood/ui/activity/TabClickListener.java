/*
 * Moves the activity's mFrViewPager to the page index captured when this listener was created, so
 * each tab has its own fixed target.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
  final CategoryNavigatorAdapter owner;
  final int index;

  TabClickListener(CategoryNavigatorAdapter categoryNavigatorAdapter, int index) {
    this.owner = categoryNavigatorAdapter;
    this.index = index;
  }

  @Override public void onClick(View v) {
    owner.activity.mFrViewPager.setCurrentItem(index);
  }
}
