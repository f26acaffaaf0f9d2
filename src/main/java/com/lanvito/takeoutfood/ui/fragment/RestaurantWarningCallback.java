/*
 * Handles the warning check made before a restaurant is opened from SearchFoodFragment. On success
 * it looks for the first warning that has a description and a code other than 1. If one is found,
 * it is kept in the fragment's tempWarn and shown in a dialog whose buttons are handled by
 * WarningDialogListener; otherwise RestaurantDetailsActivity opens directly. Loading is dismissed
 * on both success and failure, and a non-zero errorCode shows the server message.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class RestaurantWarningCallback extends ResponseObserver<WarningResp> {

    final SearchFoodFragment fragment;

    final Restaurant restaurant;

    RestaurantWarningCallback(SearchFoodFragment fragment, Restaurant restaurant) {
        this.fragment = fragment;
        this.restaurant = restaurant;
    }

    @Override
    public void onSuccess(WarningResp resp) {
        fragment.dismissLoading();
        if (resp.errorCode == 0) {
            WarningResp warningResp = resp;
            // Cleared first so that a warning left from an earlier restaurant cannot block the
            // navigation below; WarningDialogListener also reads this field.
            fragment.tempWarn = null;
            if (warningResp.data != null) {
                for (Warning warning : warningResp.data) {
                    if (TextUtils.isEmpty(warning.waringDesc)) {
                        continue;
                    }
                    // Code 1 warnings are skipped, and the first warning with any other code and a
                    // description ends the search. Example: [code 1 with text, code 3 with empty
                    // text] leaves tempWarn null, so the details screen opens at once.
                    if (warning.waringCode != 1) {
                        fragment.tempWarn = warning;
                        break;
                    }
                }
                if (fragment.tempWarn != null) {
                    String right = fragment.getString(R.string.ok);
                    // Code 3 changes the right button label to the cancel string; every other code
                    // keeps OK.
                    if (fragment.tempWarn.waringCode == 3) {
                        right = fragment.getString(R.string.restaurant_cancel);
                    }
                    DialogUtils.showPublicDialogWithGravity(fragment.getActivity(), fragment.tempWarn.waringDesc, fragment.getString(R.string.restaurant_menu), right,
                            new WarningDialogListener(this, resp), Gravity.CENTER);
                }
            }

            // Also reached when data is null, so a missing warning list goes straight to the
            // details screen.
            if (fragment.tempWarn == null) {
                Intent intent = new Intent(fragment.getActivity(), RestaurantDetailsActivity.class);
                intent.putExtra("branchId", restaurant.branchId);
                intent.putExtra("fromType", fragment.fromType);
                intent.putExtra("surl", fragment.surl);
                intent.putExtra("res_come_form", 2);
                fragment.startActivity(intent);
            }
        } else {
            fragment.toast(resp.message);
        }

    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        fragment.dismissLoading();
    }
}
