/*
 * Handles an order-detail reply on OrderTrackingActivity. It ends the pull-to-refresh, shows the
 * content and updates the status list. It then decides whether periodic updating stops or starts,
 * based on payStatus and autoDistr. Non-zero codes toast the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderTrackingCallback extends ResponseObserver<OrderDetailResp> {
    final OrderTrackingActivity activity;

    OrderTrackingCallback(OrderTrackingActivity ordertrackingactivity, NetErrorListener neterrorlistener) {
        super(neterrorlistener);
        activity = ordertrackingactivity;
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
        // finishRefresh is called on failure as it is on success.
        activity.refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(OrderDetailResp orderdetailresp) {
        activity.refreshLayout.finishRefresh();
        activity.showSuccess();
        if (orderdetailresp.errorCode == 0) {
            OrderDetailResp.Data data = orderdetailresp.data;
            if (data != null) {
                // The second argument is computed by the activity from the same status list that
                // is passed in.
                activity.adapter.updateItems(data.allOrderDetailStatus, activity.lastUpdatedIndex(data.allOrderDetailStatus));
                int i = data.payStatus;
                // A payStatus equal to either constant ends tracking: the update flag is cleared
                // and the activity's stopUpdate runs.
                if (i == AppConstants.statusIdle || i == AppConstants.requestCodeLocation) {
                    activity.isUpdate = false;
                    activity.stopUpdate();
                    return;
                }
                // A non-null subscribe means updating is already running, so a second run is not
                // started.
                if (activity.subscribe != null)
                    return;
                i = data.payStatus;
                // Updating starts only when autoDistr is "0" or "2"; any other value, including
                // null, leaves it off.
                if (i != AppConstants.statusIdle && i != AppConstants.requestCodeLocation && (TextUtils.equals(data.autoDistr, "0") || TextUtils.equals(data.autoDistr, "2"))) {
                    activity.isUpdate = true;
                    activity.updateView();
                }
            }
        } else {
            activity.toast(orderdetailresp.message);
        }
    }

}
