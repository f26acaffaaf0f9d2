/*
 * Shows the address returned by an address-info request as RestaurantFragment's title and stores
 * it as the current landmark; a response with null data changes nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.AddressInfoBena;
import com.lanvito.takeoutfood.utils.SpUtils;

class AddressInfoCallback extends com.lanvito.takeoutfood.utils.ResponseObserver<AddressInfoBena> {
    final RestaurantFragment fragment;

    AddressInfoCallback(RestaurantFragment parent) {
        super();
        fragment = parent;
    }

    @Override
    public void onSuccess(AddressInfoBena bena) {
        if (bena.data != null) {
            String titleStr = "";
            // The title prefers tagString, then nickName, as a label before the apartment, joined
            // by a full-width colon, so tagString "Home" and apartment "Room 5" give "Home：Room
            // 5"; with neither label the apartment alone is shown.
            if (!TextUtils.isEmpty(bena.data.tagString) && fragment.tvTitle != null) {
                titleStr = bena.data.tagString + "：" + bena.data.apartment;
            } else if (!TextUtils.isEmpty(bena.data.nickName) && fragment.tvTitle != null) {
                titleStr = bena.data.nickName + "：" + bena.data.apartment;
            } else {
                titleStr = bena.data.apartment;
            }
            if (fragment.tvTitle != null) {
                fragment.tvTitle.setText(titleStr);
            }
            com.lanvito.takeoutfood.utils.AppCache.setCurrentLandmark(bena.data);
            // Resets the stored sp_is_change_language flag to false after each successful load.
            SpUtils.putBoolean("sp_is_change_language", false);
        }
    }
}
