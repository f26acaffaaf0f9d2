/*
 * Click handler for one row of CityListAdapter2. It reports the bound position and city to the
 * adapter's CityPickerListener through dismiss; when no listener has been set, the click does
 * nothing.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.CityCode;

class CityClickListener implements View.OnClickListener {
    final CityListAdapter2 adapter;
    final int position;
    final CityCode city;

    CityClickListener(CityListAdapter2 adapter, int position, CityCode city) {
        this.adapter = adapter;
        this.position = position;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.dismiss(position, city);
        }
    }
}
