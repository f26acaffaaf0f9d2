/*
 * Handles the reply to a re-order request from the OnlineGoodDetail screen. errorCode 0 opens
 * RestaurantDetailsActivity for the current goods' branch. Codes 3 and 4 log a ReOrderAlert event
 * and show a centered dialog whose ToRestaurantDialogListener gets this callback. Any other code
 * logs the same event and shows the message with a single acknowledge button.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

/**
 * Re-order online merchandise details callback
 */
class ReOrderResponseCallback extends ResponseObserver<BaseResp> {
    final OnlineGoodDetail detail;

    ReOrderResponseCallback(OnlineGoodDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onSuccess(@NonNull BaseResp baseResp) {
        int errorCode = baseResp.errorCode;
        if (errorCode == 0) {
            Intent intent0 = new Intent(this.detail, RestaurantDetailsActivity.class);
            // The branch id is sent as a String extra, so a branch id of 25 arrives as "25" and
            // the receiver must read it as text.
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(detail.currentGoods.branchId);
            intent0.putExtra("branchId", sb.toString());
            detail.startActivity(intent0);
        } else if (errorCode == 4 || errorCode == 3) {
            // The server message is passed as the event's label.
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert",baseResp.message);
            DialogUtils.showPublicDialogWithGravity(detail, baseResp.message, detail.getString(R.string.shop_info), detail.getString(R.string.change_shop_hint), new ToRestaurantDialogListener(this), Gravity.CENTER);
        } else {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert", baseResp.message);
            BuilderDialog.Builder builder = new BuilderDialog.Builder(detail);
            builder.setItemBtnText(detail.getString(R.string.iKnow)).setMessage(baseResp.message).build().showDialog();
        }
    }
}
