/*
 * Checks for warnings before opening a restaurant from the favourites search screen. The first
 * warning that has text and a code other than 1 is stored on the activity and shown in a dialog,
 * and the warning click listener handles its buttons. With no such warning, the restaurant detail
 * screen opens directly with the chosen category's branch, location and address. An error code
 * only shows the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.AddressCategory;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.Iterator;

class SearchFavoriteWarningCallback extends ResponseObserver<WarningResp> {
    final AddressCategory category;
    final Restaurant restaurant;
    final SearchFavoriteActivity searchActivity;

    SearchFavoriteWarningCallback(SearchFavoriteActivity searchFavoriteActivity, Restaurant restaurant, AddressCategory category) {
        this.searchActivity = searchFavoriteActivity;
        this.restaurant = restaurant;
        this.category = category;
    }

    @Override
    public void onSuccess(WarningResp response) {
        if (response.errorCode == 0) {
            // Cleared first so that a warning left over from an earlier check cannot block
            // navigation.
            this.searchActivity.tempWarn = null;
            if (response.data != null) {
                Iterator<Warning> it = response.data.iterator();
                while (it.hasNext()) {
                    Warning warning = it.next();
                    // Warnings with code 1 and warnings without text are skipped; given codes [1,
                    // 3], both with text, the code 3 entry is picked.
                    if (!TextUtils.isEmpty(warning.waringDesc) && warning.waringCode != 1) {
                        this.searchActivity.tempWarn = warning;
                        break;
                    }
                }
                if (this.searchActivity.tempWarn != null) {
                    String positive = this.searchActivity.getString(R.string.confirm);
                    // Code 3 labels the positive button "select" instead of "confirm".
                    if (this.searchActivity.tempWarn.waringCode == 3) {
                        positive = this.searchActivity.getString(R.string.select);
                    }
                    DialogUtils.showPublicDialogWithGravity(this.searchActivity, this.searchActivity.tempWarn.waringDesc, this.searchActivity.getString(R.string.cancel), positive, new WarningClickListener(this, response), 17);
                }
            }
            // Navigation happens only when no warning was picked, which includes the case where
            // data is null.
            if (this.searchActivity.tempWarn == null) {
                Intent intent = new Intent(this.searchActivity, RestaurantDetailsActivity.class);
                intent.putExtra("branchId", this.restaurant.branchId);
                intent.putExtra("map_location", this.category.location);
                intent.putExtra("res_come_form", 3);
                intent.putExtra("ORDER_AGAIN", true);
                // The address extra is built from the category's id, road and name.
                Address address = new Address();
                intent.putExtra("fromType", "6");
                address.addrId = this.category.addrId;
                address.apartment = this.category.addrRoad;
                address.nickName = this.category.addrName;
                intent.putExtra("address", address);
                this.searchActivity.startActivity(intent);
            }
            return;
        }
        this.searchActivity.toast(response.message);
    }
}
