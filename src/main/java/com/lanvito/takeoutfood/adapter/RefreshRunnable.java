/*
 * When run, refreshes the first row of a CityListAdapter, but only while its scrollPending flag is
 * set.
 */
package com.lanvito.takeoutfood.adapter;

class RefreshRunnable implements Runnable {
    final CityListAdapter adapter;

    RefreshRunnable(CityListAdapter cityListAdapter) {
        this.adapter = cityListAdapter;
    }

    @Override
    public void run() {
        if (adapter.scrollPending) {
            adapter.notifyItemChanged(0);
        }
    }
}
