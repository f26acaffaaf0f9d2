/*
 * Handles the reorder check for an order row. errorCode 0 opens RestaurantDetailsActivity for the
 * order's merchant. Codes 3 and 4 log an analytics event and show a cancel/ok dialog whose buttons
 * ReorderRestaurantDetailsListener handles. Any other code logs the same event and shows a
 * one-button dialog with the server message.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;
import android.view.Gravity;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

class ReorderResponseCallback2 extends ResponseObserver<BaseResp> {

    final AllOrderListAdapter.mTaoBaoOrderItem item;
    final OrderListBean order;

    ReorderResponseCallback2(AllOrderListAdapter.mTaoBaoOrderItem item, OrderListBean order) {
        this.item = item;
        this.order = order;
    }

    @Override
    public void onSuccess(@NonNull BaseResp value) {
        switch (value.errorCode) {
            case 0:
                Intent intent = new Intent(item.context, RestaurantDetailsActivity.class);
                // The merchant id is sent as a String extra, so the receiver must read it as a
                // String.
                intent.putExtra("branchId", "" + order.merchantId);
                intent.putExtra("res_come_form", 6);
                // isPack is set only for sourceType 6 and is left out otherwise.
                if (order.sourceType == 6) {
                    intent.putExtra("isPack", true);
                }
                intent.putExtra("fromType", "15");
                item.context.startActivity(intent);
                break;
            case 3:
            case 4:
                // The event id ReOrderAlert carries the server message as its label.
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert", value.message);
                // The dialog is attached to item.outer.activity, while its texts come from
                // item.context.
                DialogUtils.showPublicDialogWithGravity(item.outer.activity, value.message, item.context.getString(R.string.dialog_cancel), item.context.getString(R.string.dialog_ok), new ReorderRestaurantDetailsListener(this), Gravity.CENTER);
                break;
            default:
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert", value.message);
                new BuilderDialog.Builder(item.context).setItemBtnText(item.context.getString(R.string.dialog_got_it)).setMessage(value.message).build().showDialog();
                break;
        }
    }

}
