/*
 * Builds the address list for the address picker from a history-list response and opens the picker
 * for a result. Available addresses are marked usable, and the one matching the current landmark's
 * addrId is moved to the front and selected when that landmark has recipients. If the current
 * landmark has no addrId, it is appended as a suggestion. Unavailable addresses come last, with
 * the first of them flagged to show a section title. The list, location, branch id and cross-river
 * value go to OrderSelectAddressActivity with request code 100.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.HistoryListResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the values captured when the request was made, so they can be passed on unchanged to the
 * picker once the response arrives.
 */
class AddressListCallback2 extends ResponseObserver<HistoryListResp> {
  final OldOrderDetailActivity activity;
  final String location;
  final String branchId;
  final int resCrossRiver;

  AddressListCallback2(OldOrderDetailActivity activity, String location, String branchId, int resCrossRiver) {
    this.activity = activity;
    this.location = location;
    this.branchId = branchId;
    this.resCrossRiver = resCrossRiver;
  }

  @Override
  public void onSuccess(HistoryListResp historyListResp) {
    if (historyListResp.errorCode == 0) {
      if (historyListResp != null) {
        final List<Address> addressAvailList = new ArrayList<>();
        // When both lists are null or empty, nothing is built and the picker is not opened.
        if ((historyListResp.data.available == null || historyListResp.data.available.size() <= 0)
            && (historyListResp.data.unavailable == null
                || historyListResp.data.unavailable.size() <= 0)) {
          return;
        }
        if (historyListResp.data.available != null && historyListResp.data.available.size() > 0) {
          for (final Address address : historyListResp.data.available) {
            address.canuse = true;
            // Inserting at index 0 puts the matching address first. For example, available [A, B,
            // C] with the current addrId equal to B's gives [B, A, C].
            if (!TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId)
                && TextUtils.equals(address.addrId, AppCache.getCurrentLandmark().addrId)
                && !LocaleUtils.isEmptyList(AppCache.getCurrentLandmark().recipients)) {
              address.isselect = true;
              addressAvailList.add(0, address);
            } else {
              addressAvailList.add(address);
            }
          }
        }
        if (TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId)) {
          AppCache.getCurrentLandmark().issugges = true;
          addressAvailList.add(AppCache.getCurrentLandmark());
        }

        if (historyListResp.data.unavailable != null
            && historyListResp.data.unavailable.size() > 0) {
          // Only the first unavailable entry gets showTitle, so the picker draws one header above
          // the whole unavailable group.
          historyListResp.data.unavailable.get(0).showTitle = true;
          addressAvailList.addAll(historyListResp.data.unavailable);
        }

        final Intent intent = new Intent(activity, OrderSelectAddressActivity.class);
        intent.putExtra("location", location); // the key the picker reads
        intent.putExtra("address", (java.io.Serializable) addressAvailList);
        intent.putExtra("branchId", branchId);
        intent.putExtra("resCrossRiver", resCrossRiver);
        activity.startActivityForResult(intent, 100);
      }
    }
  }
}
