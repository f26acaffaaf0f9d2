/*
 * Turns the address history reply into an ordered list and opens the address picker for the order
 * tab. Usable addresses come first, with the one matching the current landmark moved to the front;
 * a landmark without an id is added as a suggestion, and unusable addresses follow.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.HistoryListResp;
import com.lanvito.takeoutfood.ui.activity.OrderSelectAddressActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;

/**
 * Nothing happens unless the error code is 0 and at least one of the two lists is nonempty. A
 * match also needs a nonempty landmark addrId and nonempty recipients. For example, available [A,
 * B] with B matching and unavailable [C, D] gives [B, A, C, D], with B marked selected and C
 * marked to show the title. The picker is started for a result with request code 100.
 */
class AddressListCallback extends ResponseObserver<HistoryListResp> { final NewOrderFragment fragment; final String location; final String branchId; final int crossRiver; AddressListCallback(NewOrderFragment fragment, String location, String branchId, int crossRiver){this.fragment=fragment;this.location=location;this.branchId=branchId;this.crossRiver=crossRiver;} @Override public void onSuccess(HistoryListResp resp) { if (resp.errorCode == 0) { if (resp != null) { ArrayList<Address> addressList = new ArrayList<>(); if ((resp.data.available != null && resp.data.available.size() > 0) || (resp.data.unavailable != null && resp.data.unavailable.size() > 0)) { if (resp.data.available != null && resp.data.available.size() > 0) { for (Address address : resp.data.available) { address.canuse = true; if (!TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId) && TextUtils.equals(address.addrId, AppCache.getCurrentLandmark().addrId) && !LocaleUtils.isEmptyList(AppCache.getCurrentLandmark().recipients)) { address.isselect = true; addressList.add(0, address); } else { addressList.add(address); } } } if (TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId)) { AppCache.getCurrentLandmark().issugges = true; addressList.add(AppCache.getCurrentLandmark()); } if (resp.data.unavailable != null && resp.data.unavailable.size() > 0) { resp.data.unavailable.get(0).showTitle = true; addressList.addAll(resp.data.unavailable); } Intent intent = new Intent(fragment.getActivity(), OrderSelectAddressActivity.class); intent.putExtra("address", addressList); intent.putExtra("location", location); intent.putExtra("branchId", branchId); intent.putExtra("resCrossRiver", crossRiver); fragment.startActivityForResult(intent, 100); } } } }  }
