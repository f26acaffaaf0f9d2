/*
 * Handles the saved-address list response in one of two modes fixed at construction: it either
 * refills RestaurantFragment.mAddressList from the returned groups or registers city tags with
 * JPush. A non-zero errorCode or an empty data list leaves both untouched.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import cn.jpush.android.api.JPushInterface;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.resp.AddressListResp;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class AddressListCallback2 extends com.lanvito.takeoutfood.utils.ResponseObserver<com.lanvito.takeoutfood.bean.resp.AddressListResp> {
    final com.lanvito.takeoutfood.ui.fragment.tab.RestaurantFragment fragment;
    /**
     * True sends push tags; false refreshes the fragment's address list.
     */
    final boolean tagMode;

    AddressListCallback2(com.lanvito.takeoutfood.ui.fragment.tab.RestaurantFragment ownerFragment, boolean mode) {
        super();
        fragment = ownerFragment;
        tagMode = mode;
    }

    @Override
    public void onSuccess(AddressListResp resp) {
        if (resp.errorCode == 0) {
            List<AddressListResp.DataBean> dataList = resp.data;
            if (dataList != null && dataList.size() > 0) {
                if (!tagMode) {
                    MobclickAgent.onEvent(fragment.getApplicationContext(), "HomeSelectAddressAlert");
                    if (fragment.mAddressList != null) {
                        // Clearing first makes each response replace the list rather than append
                        // to it; the result is every group's list flattened in response order.
                        fragment.mAddressList.clear();
                    }
                    for (AddressListResp.DataBean bean : resp.data) {
                        if (fragment.mAddressList != null) {
                            fragment.mAddressList.addAll(bean.list);
                        }
                    }
                } else {
                    // A set drops repeats, so the GPS city and each group's cityName are sent once
                    // even when several groups share a city.
                    Set<String> tags = new HashSet<String>();
                    String gpsCity = SpUtils.getStringOrEmpty("gpsCityName");
                    tags.add(gpsCity);
                    for (AddressListResp.DataBean bean2 : resp.data) {
                        String cityName = bean2.cityName;
                        tags.add(cityName);
                    }
                    // The value from CityManager.getNowTimestamp() is passed as the sequence
                    // argument of setTags.
                    JPushInterface.setTags(LanvitoApplication.getAppContext(), CityManager.getNowTimestamp(), tags);
                }
            }
        }
    }
}
