/*
 * Checks a city lookup reply for the restaurant tab. When takeout is available there, it either
 * asks the user to switch area or shows an address-change popup under the title.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.CheckCityResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SharedState;

/**
 * Replies with a nonzero error code, no data, or a takeoutStatus other than 1 are ignored. When
 * isTakeOutArea differs from SharedState.selectedType, a confirm dialog is shown and its positive
 * button goes to CityChangeCallback. Otherwise the city_address_change_layout popup drops below
 * tvTitle at offsets 10 and 22. Each branch returns early if its dialog or popup is already
 * showing, so repeated replies do not stack them.
 */
class CheckCityCallback extends ResponseObserver<CheckCityResp> { final RestaurantFragment fragment; final Address address; final AMapLocation location; CheckCityCallback(RestaurantFragment fragment, NetErrorListener listener, Address address, AMapLocation location){super(listener);this.fragment=fragment;this.address=address;this.location=location;} @Override public void onSuccess(CheckCityResp resp) { if (resp.errorCode != 0){return;} if (resp.data != null && resp.data.takeoutStatus == 1) { if (resp.data.isTakeOutArea != SharedState.selectedType) { if (fragment.showCityChangeDialog != null && fragment.showCityChangeDialog.isShowing()) { return; } fragment.showCityChangeDialog = DialogUtils.showOrderConfirmDialog(fragment.getActivity(), "", "", new CityChangeCallback(this)); } else { if (fragment.addresChangepopup != null && fragment.addresChangepopup.isShowing()) { return; } ViewGroup layout = (ViewGroup) View.inflate(fragment.getActivity(), R.layout.city_address_change_layout, null); fragment.addresChangepopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); fragment.addresChangepopup.setOutsideTouchable(true); fragment.addresChangepopup.showAsDropDown(fragment.tvTitle,10,22); } } } }
