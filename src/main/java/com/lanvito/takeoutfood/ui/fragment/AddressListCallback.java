/*
 * Turns the saved-address response into one list for the address picker and opens
 * OrderSelectAddressActivity for a result with it. Available addresses come first, each marked
 * usable, then the current landmark as a suggestion when it has no address id, then the
 * unavailable addresses. The location, branch id and cross-river value given to the constructor
 * pass through unchanged as extras. A nonzero error code, or a response with both lists missing or
 * empty, ends the callback without opening anything.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.HistoryListResp;
import com.lanvito.takeoutfood.ui.activity.OrderSelectAddressActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;

class AddressListCallback extends ResponseObserver<HistoryListResp> {

    final OrderDetailFragment fragment;
    final String location;
    final String branchId;
    final int resCrossRiver;

    AddressListCallback(OrderDetailFragment orderDetailFragment, String location, String branchId, int resCrossRiver) {
        this.fragment = orderDetailFragment;
        this.location = location;
        this.branchId = branchId;
        this.resCrossRiver = resCrossRiver;
    }

    @Override
    public void onSuccess(HistoryListResp response) {
        if (response.errorCode != 0 || response == null) {
            return;
        }

        ArrayList<Address> mAddresses = new ArrayList<>();

        // When both lists are missing or empty the else branch returns, so the picker never opens
        // with only the suggested landmark in it.
        if ((response.data.available != null && response.data.available.size() > 0) ||
                (response.data.unavailable != null && response.data.unavailable.size() > 0)) {
            if (response.data.available != null && response.data.available.size() > 0) {
                for (Address a : response.data.available) {
                    a.canuse = true;
                    // the currently chosen address goes to the top, marked as selected
                    if (!TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId) && TextUtils.equals(a.addrId, AppCache.getCurrentLandmark().addrId) &&
                            !LocaleUtils.isEmptyList(AppCache.getCurrentLandmark().recipients)) {
                        a.isselect = true;
                        // Inserting at index 0 keeps the others in server order: with available
                        // [a, b, c] where c matches, the list becomes [c, a, b].
                        mAddresses.add(0, a);
                    } else
                        mAddresses.add(a);
                }
            }
            if (TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId)) {
                AppCache.getCurrentLandmark().issugges = true;
                mAddresses.add(AppCache.getCurrentLandmark());
            }
            if (response.data.unavailable != null && response.data.unavailable.size() > 0) {
                // Only the first unavailable entry gets the title flag, so the heading appears
                // once, above that group.
                response.data.unavailable.get(0).showTitle = true;
                mAddresses.addAll(response.data.unavailable);
            }
        } else
            return;
        Intent intent = new Intent(this.fragment.getActivity(), OrderSelectAddressActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("branchId", branchId);
        intent.putExtra("resCrossRiver", resCrossRiver);
        intent.putExtra("address", mAddresses);
        // The result comes back to the fragment's onActivityResult with request code 100.
        fragment.startActivityForResult(intent, 100);
    }
}
