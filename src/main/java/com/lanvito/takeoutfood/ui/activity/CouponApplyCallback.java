/*
 * Handles the reply to applying a coupon on the coupon screen. With errorCode 0 and coupon data,
 * it logs a success event and shows a centered confirmation dialog carrying the server message.
 * Any other code logs a not-used event and toasts the message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.CouponResp;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

class CouponApplyCallback extends BaseCallback<CouponResp> {
    final CouponActivity activity;

    CouponApplyCallback(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CouponResp result) {
        if (result.errorCode == 0)
        {
            // A successful reply without coupon data stops here, with no event and no dialog.
            if (result.data == null) {
                return;
            }
            MobclickAgent.onEvent(activity, "PlaceOrderCouponApplySuccess");
            // The right button of this dialog hands the coupon back to the caller through
            // CouponResultDialogListener; the left button does nothing.
            DialogUtils.showPublicDialogWithGravity(activity, result.message, activity.getString(R.string.dialog_cancel), activity.getString(R.string.order_submit_confirm), new CouponResultDialogListener(this, result), Gravity.CENTER);
        }
        else
        {
            MobclickAgent.onEvent(activity, "PlaceOrderCouponNotUse");
            activity.toast(result.message);
        }
    }
}
