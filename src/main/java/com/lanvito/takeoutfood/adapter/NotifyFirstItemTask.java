/*
 * When run, refreshes the first item of a CityAdapter, but only while its isScrolling flag is set.
 */
package com.lanvito.takeoutfood.adapter;

class NotifyFirstItemTask implements Runnable {
  final CityAdapter adapter;

  NotifyFirstItemTask(CityAdapter cityAdapter) {
    this.adapter = cityAdapter;
  }

  @Override
  public void run() {
    if(adapter.isScrolling) {
      adapter.notifyItemChanged(0);
    }

  }
}
