/*
 * Applies a weather reply to OrderDetailActivity. On errorCode 0 it parses weatherType, and only
 * when that differs from the cached CacheType does it update the fragment's tip view and the map's
 * rain, snow or plain display. Replies with other codes are ignored.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.WeatherResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class WeatherResponseCallback extends ResponseObserver<WeatherResp> {
    final OrderDetailActivity activity;

    WeatherResponseCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WeatherResp weatherResp) {
        if (weatherResp.errorCode == 0) {
            // parseInt throws NumberFormatException if weatherType is null or not numeric.
            int type = Integer.parseInt(weatherResp.data.weatherType);
            // Comparing with the cache avoids restarting the animation on every reply of the same
            // type.
            if (this.activity.CacheType != type) {
                this.activity.CacheType = type;
                // 0: no tip, 1: rain, 2: snow, other: tip with map only
                if (type == 0) {
                    this.activity.orderDetailFragment.hideWeatherTipView();
                } else if (type == 1) {
                    this.activity.orderDetailFragment.showWeatherTipView(weatherResp.data.worning);
                    this.activity.weatherMapView.startRain();
                } else if (type == 2) {
                    this.activity.orderDetailFragment.showWeatherTipView(weatherResp.data.worning);
                    this.activity.weatherMapView.startSnow();
                } else {
                    String value = weatherResp.data.worning;
                    this.activity.orderDetailFragment.showWeatherTipView(value);
                    this.activity.weatherMapView.onlyShowMap();
                }
            }
        }
    }
}
