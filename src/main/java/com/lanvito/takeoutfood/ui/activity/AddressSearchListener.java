/*
 * Fills the Chinese and English name and address fields of the activity's currentAddress after a
 * POI lookup by id, then submits the address. The form's apartment and addrRoad always go into the
 * pair for the current UI language. When a POI is found, its title and snippet fill the other
 * language's pair.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.lanvito.takeoutfood.listener.OnAddressSearchListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;

class AddressSearchListener implements OnAddressSearchListener {
    final AddAddressActivity activity;

    AddressSearchListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressByGidSearchEnd(PoiItem item, int rcode) {
        if (item != null) {
            // With a Chinese UI the POI title and snippet fill the English pair; otherwise they
            // fill the Chinese pair.
            if (LocaleUtils.isChineseLanguage()) {
                //检索到
                activity.currentAddress.nameEn = item.getTitle();
                activity.currentAddress.addressEn = item.getSnippet();

                //表单的名字
                activity.currentAddress.nameCh = activity.currentAddress.apartment;
                activity.currentAddress.addressCh = activity.currentAddress.addrRoad;

            } else {

                //表单的名字
                activity.currentAddress.nameEn = activity.currentAddress.apartment;
                activity.currentAddress.addressEn = activity.currentAddress.addrRoad;

                activity.currentAddress.nameCh = item.getTitle();
                activity.currentAddress.addressCh = item.getSnippet();
            }


        } else {
            // No POI: only the current language's pair is filled from the form, and the other pair
            // keeps whatever it held before.
            if (LocaleUtils.isChineseLanguage()) {
                activity.currentAddress.nameCh = activity.currentAddress.apartment;
                activity.currentAddress.addressCh = activity.currentAddress.addrRoad;
            } else {
                activity.currentAddress.nameEn = activity.currentAddress.apartment;
                activity.currentAddress.addressEn = activity.currentAddress.addrRoad;
            }

        }

        // When both addresses are non-empty and equal, the other language's pair is blanked,
        // leaving the text only in the current language; e.g. addressCh and addressEn both "X
        // Road" under a Chinese UI leave nameEn and addressEn as "".
        if (!TextUtils.isEmpty(activity.currentAddress.addressEn) && !TextUtils.isEmpty(activity.currentAddress.addressCh)) {
            if (activity.currentAddress.addressCh.equals(activity.currentAddress.addressEn)) {
                if (LocaleUtils.isChineseLanguage()) {
                    activity.currentAddress.nameEn = "";
                    activity.currentAddress.addressEn = "";
                } else {
                    activity.currentAddress.nameCh = "";
                    activity.currentAddress.addressCh = "";
                }

            }
        }
        // Runs on every path, including a null item, before the address is sent.
        LocaleUtils.applyServiceLanguage();
        activity.addAddressForNet();
    }
}
