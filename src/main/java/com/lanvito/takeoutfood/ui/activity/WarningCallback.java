/*
 * Checks the returned warnings before opening a restaurant from PackageUseResListActivity. An
 * error code only shows the message. Otherwise the first warning with a non-empty description and
 * a code other than 1 is saved in the activity's tempWarn and shown in a dialog, whose buttons
 * WarningDialogListener3 handles. With no such warning, the restaurant detail opens at once for
 * the stored restaurant and list position.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.PublicDialog;

class WarningCallback extends ResponseObserver<WarningResp> {

    final PackageUseResListActivity activity;

    final Restaurant restaurant;

    final int position;

    WarningCallback(PackageUseResListActivity activity, Restaurant restaurant, int position) {
        this.activity = activity;
        this.restaurant = restaurant;
        this.position = position;
    }

    @Override
    public void onSuccess(WarningResp respBody) {
        this.activity.dismissLoading();
        if (respBody.errorCode != 0) {
            this.activity.toast(respBody.message);
            return;
        }
        // tempWarn is reset first so a warning from an earlier response cannot block or change
        // this one.
        this.activity.tempWarn = null;
        if (respBody.data != null) {
            for (Warning warning : respBody.data) {
                if (!TextUtils.isEmpty(warning.waringDesc) && warning.waringCode != 1) {
                    this.activity.tempWarn = warning;
                    break;
                }
            }
            if (this.activity.tempWarn != null) {
                String message = this.activity.getString(R.string.cancel_order);
                // Code 3 changes the button text to cancel_order_setting; every other qualifying
                // code uses cancel_order.
                if (this.activity.tempWarn.waringCode == 3) {
                    message = this.activity.getString(R.string.cancel_order_setting);
                }
                PublicDialog.OnButtonClickListener leftClickListener = new WarningDialogListener3(this, respBody);
                DialogUtils.showPublicDialogWithGravity(this.activity, this.activity.tempWarn.waringDesc, this.activity.getString(R.string.crop_confirm), message, leftClickListener, 17);
            }
        }
        // This point is reached with no dialog shown, including when data is null, so the
        // restaurant opens directly.
        if (this.activity.tempWarn == null) {
            this.activity.openRestaurantDetail(this.restaurant, this.position);
        }
    }

    @Override
    public void onFail(Throwable e) {
        // On failure the loading indicator is still dismissed, and the restaurant is not opened.
        super.onFail(e);
        this.activity.dismissLoading();
    }
}
