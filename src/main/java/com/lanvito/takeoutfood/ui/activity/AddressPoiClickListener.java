/*
 * Handles a tap on a row of the map activity's POI list. It records analytics events, makes the
 * tapped Address the activity's current address and copies that row's coordinates from the
 * activity's poiItems. It then fills in a missing city id and opens AddAddressActivity with the
 * address and the activity's flags as extras. It reads and writes the map activity's fields
 * directly, so the row position must index poiItems the same way it indexes the adapter.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.utils.CityManager;
import com.umeng.analytics.MobclickAgent;

class AddressPoiClickListener implements LoadingListAdapter.OnItemClickListener {

    final AddressFromMapActivity mapActivity;

    AddressPoiClickListener(AddressFromMapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void onItemClickListener(Object object, int position) {
        MobclickAgent.onEvent(mapActivity.getApplicationContext(), "HomeAddressNewChoosePOI");
        Address mAddressDetail = (Address) object;
        mapActivity.currentAddress = mAddressDetail;
        if (mapActivity.isFromMyAddress && mapActivity.isSearch) {
            MobclickAgent.onEvent(mapActivity.getApplicationContext(), "MyAddressAddNewSearchList");
        }
        if (mapActivity.isFromMyAddress && !mapActivity.isSearch) {
            // Position is zero-based, so the first row is reported as "1".
            MobclickAgent.onEvent(mapActivity.getApplicationContext(), "MyAddressAddNewChooseList", "" + (position + 1));
        }

        Intent intent = new Intent(mapActivity, AddAddressActivity.class);
        mapActivity.current_latitude = (mapActivity.poiItems.get(position).getLatLonPoint().getLatitude());
        mapActivity.current_longitude = (mapActivity.poiItems.get(position).getLatLonPoint().getLongitude());

        // The city id is filled from the chosen city's code only when the address has none; an
        // existing id is kept.
        if (TextUtils.isEmpty(mapActivity.currentAddress.cityId) && mapActivity.selectcity != null) {
            mapActivity.currentAddress.cityId = CityManager.getCityIdByCode(mapActivity.selectcity.cityCode);
        }

        intent.putExtra("current_latitude", mapActivity.current_latitude);
        intent.putExtra("current_longitude", mapActivity.current_longitude);
        intent.putExtra("addressDetail", mapActivity.currentAddress);
        intent.putExtra("address", mapActivity.isFromMyAddress);
        intent.putExtra("is_from_order", mapActivity.isFromOrder);
        intent.putExtra("or_is_order_again", mapActivity.isOrderAgain);
        mapActivity.startActivity(intent);
    }
}
