/*
 * Applies the online order detail response to OnlineOrderDetail. Every success ends the
 * pull-to-refresh and calls showSuccess. With errorCode 0 and data present, it stores the order,
 * may start the auto-accept countdown, toggles the confirm, delay and reorder views by the
 * customerAccept and customerDelay flags, and requests payment methods for the address's city. A
 * nonzero code toasts the message. On failure the base class runs first and then the refresh ends.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.LaunchDetailLoader;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * 这个接口返回数据，获取在线订单的所有数据，更新页面
 *
 */
class OnlineOrderDetailCallback extends ResponseObserver<OrderDetailResp> {

    final OnlineOrderDetail activity;

    OnlineOrderDetailCallback(OnlineOrderDetail activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderDetailResp resp) {
        activity.refreshLayout.finishRefresh();
        if (resp.errorCode == 0) {
            OrderDetailResp.Data data = resp.data;
            activity.orderDetail = data;
            if (data != null) {
                // isFirst makes the launch detail loader run only for the first successful
                // response, not on later refreshes.
                if (activity.isFirst) {
                    LaunchDetailLoader.load(activity, 3, resp.data.sourceType);
                    activity.isFirst = false;
                }
                activity.mDelayMsg = data.delayMess;

                long serverTime = DateHelper.parseDateTime(data.serverDateTime).getTime();
                long acceptTime = DateHelper.parseDateTime(data.autoAcceptDate).getTime();
                // Time left until auto-accept in ms, measured against the server's clock rather
                // than the device's. For example, a server time of 12:00:00 and an accept time of
                // 12:10:00 give 600000 ms, so the countdown starts.
                long lastTime = acceptTime - serverTime;
                if (lastTime > 0 && "1".equals(resp.data.customerAccept)) {
                    // The old timer is cancelled first so a refresh does not leave two countdowns
                    // running.
                    if (activity.countDownLastTimerUtil != null) {
                        activity.countDownLastTimerUtil.cancel();
                    }
                    // The countdown ticks every 5000 ms and gets this callback as its owner.
                    activity.countDownLastTimerUtil = new LastTimeCountDown(this, lastTime, 5000);
                    activity.countDownLastTimerUtil.start();
                }
                if (!"1".equals(resp.data.customerAccept)) {
                    activity.mConfirmLastTimeGroup.setVisibility(View.GONE);
                } else {
                    activity.mConfirmLastTimeGroup.setVisibility(View.VISIBLE);
                }

                activity.mAutoDistr = data.autoDistr;
                activity.getPaymentMethods(data.address.cityId);
                activity.bindOrderDetail(data);
                activity.mdeliveryPackagePayment = data.deliveryPackagePayment;
                //确认延迟 这里判断customerAccept
                if ("1".equals(data.customerAccept)) {
                    activity.mDelayGroup.setVisibility(View.VISIBLE);
                    activity.tvOrderAgain.setVisibility(View.GONE);
                } else {
                    activity.mDelayGroup.setVisibility(View.GONE);
                    activity.tvOrderAgain.setVisibility(View.VISIBLE);
                }
                // Source type 9 hides the add-to-cart bar. Other types leave its visibility as it
                // was, because it is not set back to visible here.
                if (data.sourceType == 9) {
                    activity.mBottomAddCart.setVisibility(View.GONE);
                }
                activity.updateActionButtons(data);
                activity.bindCoupon(data.promoOrderApply.couponFee);
                //客户手中确认了延迟的状态
                if ("1".equals(data.customerDelay)) {
                    activity.mBottomDelayConfirm.setVisibility(View.VISIBLE);
                } else {
                    activity.mBottomDelayConfirm.setVisibility(View.GONE);
                }
            }
        } else {
            activity.toast(resp.message);
        }
        activity.showSuccess();
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        activity.refreshLayout.finishRefresh();
    }
}
