/*
 * When the area-switch dialog is confirmed, applies the checked address and location to the
 * restaurant fragment, then reloads its restaurants for that address; cancelling does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.utils.DialogUtils;

class CityChangeCallback implements DialogUtils.OnConfirmCancelListener { final CheckCityCallback parent; CityChangeCallback(CheckCityCallback parent){this.parent=parent;} @Override public void onPositive() {parent.fragment.handleAddressLocation(parent.address, parent.location, false); parent.fragment.ResDataByAddress(parent.address);} @Override public void onNegative() { } }
