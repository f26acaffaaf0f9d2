/*
 * Builds the order screen's address list from the saved-address history reply and, unless
 * checkDelivery is set, selects or proposes a delivery address. onSuccess rebuilds
 * activity.addressList in a fixed order: available addresses with the current one moved to the
 * front, then the activity's own address if it has no addrId, then unavailable addresses. It then
 * selects the current address directly, or counts nearby saved addresses and asks the user to
 * confirm through a popup. When activity.isRefresh is set, it opens SelectAddressActivity with the
 * built list and clears the flag.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.resp.HistoryListResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * checkDelivery skips all selection and label updates after the list is built, and sortByDistance
 * switches from direct selection to the 3 km count and confirm popup.
 */
class AddressHistoryCallback extends ResponseObserver<HistoryListResp> {
    final MakeOrderActivity activity;
    final boolean checkDelivery;
    final boolean sortByDistance;

    AddressHistoryCallback(MakeOrderActivity activity, boolean checkDelivery, boolean sortByDistance) {
        this.activity = activity;
        this.checkDelivery = checkDelivery;
        this.sortByDistance = sortByDistance;
    }

    @Override
    public void onSuccess(HistoryListResp resp) {
        if (resp.errorCode == 0 && resp != null) {
            // The list is replaced rather than appended to, so each reply fully rebuilds what
            // SelectAddressActivity later receives.
            activity.addressList = new ArrayList<Address>();
            List<Address> availableList = resp.data.available;
            // Only when both groups are empty does control reach the else branch, which shows the
            // no-address text and returns before the refresh step.
            if (availableList != null && availableList.size() > 0
                    || (resp.data.unavailable != null && resp.data.unavailable.size() > 0)) {
                if (availableList != null && availableList.size() > 0) {
                    for (Address address : resp.data.available) {
                        address.canuse = true;
                        // The current address is marked selected and put at index 0 only if its id
                        // matches and it has recipients; e.g. with available ids A, B, C and
                        // current id B, the list becomes B, A, C.
                        if (!TextUtils.isEmpty(activity.address.addrId) &&
                                TextUtils.equals(address.addrId, activity.address.addrId)
                                && !LocaleUtils.isEmptyList(activity.address.recipients)) {
                            address.isselect = true;
                            activity.addressList.add(0, address);
                        } else {
                            activity.addressList.add(address);
                        }
                    }
                }
                // An address without an id is appended after the available entries and flagged as
                // a suggestion, so it still appears in the list.
                if (TextUtils.isEmpty(activity.address.addrId))
                {
                    activity.address.issugges = true;
                    activity.addressList.add(activity.address);
                }
                List<Address> unAvailableList = resp.data.unavailable;
                if (unAvailableList != null && unAvailableList.size() > 0) {
                    // Only the first unavailable entry gets showTitle, so one heading sits above
                    // the whole unavailable group.
                    resp.data.unavailable.get(0).showTitle = true;
                    activity.addressList.addAll(resp.data.unavailable);
                }

                if (!checkDelivery) {
                    // Selection needs a current address with an id and recipients; otherwise the
                    // else branch only resets the label text and color.
                    if (!TextUtils.isEmpty(activity.address.addrId)
                            && activity.address.recipients != null && !activity.address.recipients.isEmpty()) {
                        activity.itemDeliveryAddress.setText(R.string.select_address);
                        // For branchType 1 a matching saved address is selected at once and the
                        // method returns, which also skips the isRefresh step below.
                        if (activity.restaurant.branchType == 1) {
                            for (Address address : resp.data.available) {
                                if (activity.address.addrId.equals(address.addrId)) {
                                    activity.onAddressSelected(address);
                                    return;
                                }
                            }
                        }
                        // distance 3km检查
                        if (availableList != null && availableList.size() > 0) {
                            int checkCount = 0;
                            // Locations are "lng,lat" strings, so index 1 becomes latitude and
                            // index 0 longitude. Without sortByDistance or a current location,
                            // checkCount stays 0 and the notice is hidden.
                            if (!TextUtils.isEmpty(activity.address.location) && sortByDistance) {
                                for (Address address : resp.data.available) {
                                    String location = address.location;
                                    String[] split = location.split(",");
                                    LatLng addressLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                                    String[] split1 = activity.address.location.split(",");
                                    LatLng currlatLng = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                                    // calculateLineDistance returns metres, so dividing by 1000
                                    // gives kilometres; e.g. 2500 m becomes 2.5 and counts, 3200 m
                                    // becomes 3.2 and does not.
                                    float distance = AMapUtils.calculateLineDistance(addressLatLng, currlatLng) / 1000;
                                    if (distance <= 3) {
                                        ++checkCount;
                                    }
                                }
                            }

                            // Two or more saved addresses within 3 km of the current location show
                            // the mTvMaxAddress notice.
                            if (checkCount >= 2) {
                                activity.mTvMaxAddress.setVisibility(View.VISIBLE);
                            } else {
                                activity.mTvMaxAddress.setVisibility(View.GONE);
                            }

                            for (Address address : resp.data.available) {
                                if (activity.address.addrId.equals(address.addrId)) {
                                    // Without sortByDistance the match is selected directly; with
                                    // it, the user must confirm through a popup built for that
                                    // match.
                                    if (!sortByDistance) {
                                        activity.onAddressSelected(address);
                                    } else {
                                        ViewGroup popView = (ViewGroup) View.inflate(activity, R.layout.add_delivery_address_popview, null);
                                        TextView address1 = (TextView) popView.findViewById(R.id.tv_address1);
                                        LinearLayout addorder = (LinearLayout) popView.findViewById(R.id.li_add_order);
                                        ImageView close = (ImageView) popView.findViewById(R.id.img_close);
                                        // The popup is focusable and ignores outside touches, so
                                        // it closes only through the close icon or the confirm
                                        // row.
                                        PopupWindow popupWindow = new PopupWindow(popView,
                                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                        popupWindow.setOutsideTouchable(false);
                                        close.setOnClickListener(v -> popupWindow.dismiss());
                                        List<Recipient> adapterRecipients = activity.address.recipients;
                                        // Shows the matched address, then the first recipient of
                                        // the activity's current address, which the check above
                                        // requires to be non-empty.
                                        String address1String = address.apartment + " " + address.detailAddress + "\n"
                                                + adapterRecipients.get(0).name + " "
                                                + adapterRecipients.get(0).number1;
                                        address1.setText(address1String);
                                        addorder.setOnClickListener(v -> {
                                            activity.onAddressSelected(address);
                                            popupWindow.dismiss();
                                        });
                                        // Anchored below itemDeliveryAddress, offset 10 px right
                                        // and 22 px down.
                                        popupWindow.showAsDropDown(activity.itemDeliveryAddress, 10, 22);
                                    }
                                }
                            }
                        }
                    } else {
                        activity.itemDeliveryAddress.setText(R.string.select_address);
                        activity.itemDeliveryAddress.setTextColor(activity.getResources().getColor(R.color.color_333333_100p));
                    }
                }
            } else {
                activity.itemDeliveryAddress.setTextColor(activity.getResources().getColor(R.color.color_333333_100p));
                activity.itemDeliveryAddress.setText(R.string.no_available_deli_address);
                return;
            }
            // Reached only when at least one group had entries and no early return ran; request
            // code 100 identifies this result back in the activity.
            if (activity.isRefresh) {
                activity.showSuccess();
                Intent intent = new Intent(activity, SelectAddressActivity.class);
                intent.putExtra("address", activity.addressList);
                activity.startActivityForResult(intent, 100);
                activity.isRefresh = false;
            }
        }
    }
}
