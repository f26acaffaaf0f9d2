/*
 * Click handler made for one city row: it keeps the row's position and city and passes both to the
 * adapter's dismiss callback on tap, doing nothing while no callback is set.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.NewCityResp;

class CityItemClickListener2 implements View.OnClickListener {
    final CityAdapter adapter;
    final int position;
    final NewCityResp.DataBean.CityListBean city;

    CityItemClickListener2(CityAdapter cityadapter, int i, NewCityResp.DataBean.CityListBean citylistbean) {
        this.adapter = cityadapter;
        this.position = i;
        this.city = citylistbean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.dismiss(position, city);
        }
    }
}
