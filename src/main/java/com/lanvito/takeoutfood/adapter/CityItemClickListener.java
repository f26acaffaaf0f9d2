/*
 * Click handler for one city row that, if the adapter has a picker listener set at click time,
 * passes it the position and city captured when the row was bound.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.CityCode;

class CityItemClickListener implements View.OnClickListener {

    final CityListAdapter cityAdapter;

    final int position;
    final CityCode city;

    CityItemClickListener(CityListAdapter cityAdapter, int position, CityCode city) {
        this.cityAdapter = cityAdapter;
        this.position = position;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        if(cityAdapter.listener != null) {
            cityAdapter.listener.dismiss(position, city);
        }
    }
}
