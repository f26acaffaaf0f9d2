/*
 * Handles the server reply to a reorder request for one order item and picks the next step from
 * errorCode. 0 opens the merchant's details at once. 3 and 4 show a two-button dialog whose
 * confirm opens the same details through ReorderFailRestaurantListener. Any other code shows a
 * one-button message dialog. Every non-zero code also logs a "ReOrderAlert" analytics event with
 * the server message.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;

class ReorderResponseCallback extends ResponseObserver<BaseResp> {

    /**
     * item supplies the activity and the adapter; bean supplies merchantId and sourceType for the
     * details intent.
     */
    ReorderResponseCallback(AllOrderListAdapter.SherpaOrderItem item, OrderListBean bean) {
        this.item = item;
        this.bean = bean;
    }

    @Override
    public void onSuccess(@NonNull BaseResp reOrderResp) {
        switch (reOrderResp.errorCode) {
            case 0:
                // Example: merchantId 42 with sourceType 6 gives branchId "42", res_come_form 6,
                // isPack true and fromType "15".
                Intent intent = new Intent(item.activity, RestaurantDetailsActivity.class);
                intent.putExtra("branchId", bean.merchantId + "");
                intent.putExtra("res_come_form", 6);
                if (bean.sourceType == 6) {
                    intent.putExtra("isPack", true);
                }
                intent.putExtra("fromType", "15");
                item.activity.startActivity(intent);
                break;
            case 3:
            case 4:
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert",
                        reOrderResp.message);
                // The dialog is shown on the adapter's activity, while its button labels come from
                // the item's activity.
                DialogUtils.showPublicDialogWithGravity(
                        item.adapter.activity,
                        reOrderResp.message,
                        item.activity.getString(R.string.dialog_cancel),
                        item.activity.getString(R.string.continue_ordering),
                        new ReorderFailRestaurantListener(this), Gravity.CENTER);
                break;
            default:
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ReOrderAlert",
                        reOrderResp.message);
                // Other codes, such as 1 or 5, end here with the message and a confirm button
                // only, with no way on to details.
                new BuilderDialog.Builder(item.activity).setItemBtnText(item.activity.getString(R
                        .string.confirm)).setMessage(reOrderResp.message).build().showDialog();
                break;
        }
    }
    
    final AllOrderListAdapter.SherpaOrderItem item;
    final OrderListBean bean;
}
