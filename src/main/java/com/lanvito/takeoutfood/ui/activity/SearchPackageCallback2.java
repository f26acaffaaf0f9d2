/*
 * Handles a warning response for a restaurant chosen in SearchPackageActivity. After the loading
 * view is hidden, a non-zero error code only toasts the message. Otherwise the first usable
 * warning becomes the activity's tempWarn and is shown in a dialog whose buttons are handled by a
 * WarningDialogListener2. With no such warning, the restaurant details page opens straight away
 * with the branch id and source extras.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.Iterator;

class SearchPackageCallback2 extends ResponseObserver<WarningResp> {
    final SearchPackageActivity activity;
    final Restaurant restaurant;

    SearchPackageCallback2(SearchPackageActivity searchPackageActivity, Restaurant restaurant) {
        this.activity = searchPackageActivity;
        this.restaurant = restaurant;
    }

    @Override // com.lanvito.takeoutfood.utils.ResponseObserver
    public void onSuccess(WarningResp warningResp) {
        this.activity.dismissLoading();
        if (warningResp.errorCode != 0) {
            this.activity.toast(warningResp.message);
            return;
        }
        // Cleared for each response, data or not. Only the first warning that has text and a code
        // other than 1 is kept.
        this.activity.tempWarn = null;
        if (warningResp.data != null) {
            Iterator<Warning> it = warningResp.data.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Warning next = it.next();
                if (!TextUtils.isEmpty(next.waringDesc) && next.waringCode != 1) {
                    this.activity.tempWarn = next;
                    break;
                }
            }
            if (this.activity.tempWarn != null) {
                String string = this.activity.getString(R.string.add_order_tips_reset_order_warn);
                // Code 3 swaps the confirm label to the rebook text; any other code keeps the
                // reset-order wording.
                if (this.activity.tempWarn.waringCode == 3) {
                    string = this.activity.getString(R.string.restaurant_rebook);
                }
                SearchPackageActivity searchPackageActivity = this.activity;
                DialogUtils.showPublicDialogWithGravity(searchPackageActivity, searchPackageActivity.tempWarn.waringDesc, this.activity.getString(R.string.cancel), string, new WarningDialogListener2(this, warningResp), 17);
            }
        }
        // Reached both when data is null and when no warning qualifies, because tempWarn was
        // cleared above.
        if (this.activity.tempWarn == null) {
            Intent intent = new Intent(this.activity, RestaurantDetailsActivity.class);
            intent.putExtra("branchId", this.restaurant.branchId);
            intent.putExtra("fromType", "6");
            // WarningDialogListener2 sends the same three extras when the user goes on past the
            // warnings.
            intent.putExtra("res_come_form", 2);
            this.activity.startActivity(intent);
        }
    }

    @Override // com.lanvito.takeoutfood.utils.ResponseObserver
    public void onFail(Throwable th) {
        // The loading view is hidden on failure too, after the base failure handling.
        super.onFail(th);
        this.activity.dismissLoading();
    }
}
