/*
 * Handles the order-detail response for OldOrderDetailActivity. It ends the pull-to-refresh,
 * stores the order on the activity, and uses it to fill the status timeline, dish status, order
 * info, delivery, payment, branches, coupon and happy-hour rows. It also decides whether the
 * activity's repeating update should stop or start, based on the pay status, the auto-distribution
 * flag and whether a subscription already exists. A non-zero error code only shows the server
 * message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.adapter.NewTimeLineAdapter;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LaunchDetailLoader;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.TextHelper;

class OrderDetailCallback extends ResponseObserver<OrderDetailResp> {
    final OldOrderDetailActivity activity;

    OrderDetailCallback(OldOrderDetailActivity owner, NetErrorListener listener) {
        super(listener);
        this.activity=owner;
    }

    @Override
    public void onSuccess(OrderDetailResp resp) {
        // The refresh is finished before any check, so the spinner also stops for error codes and
        // empty data.
        this.activity.refreshLayout.finishRefresh();
        if (resp.errorCode == 0) {
            OrderDetailResp.Data dataBean = resp.data;
            this.activity.orderData = dataBean;
            this.activity.orderDetail = resp.data;
            // Null data still overwrites orderData and orderDetail with null before returning, and
            // leaves the views as they were.
            if (dataBean == null) {
                return;
            }
            this.activity.mAutoDistr = dataBean.autoDistr;

            // The timeline adapter is rebuilt on each response, and findStatusIndex supplies the
            // current step from the full status list.
            this.activity.normalTimeLineAdapter = new NewTimeLineAdapter(this.activity, dataBean.allOrderDetailStatus, this.activity.findStatusIndex(dataBean.allOrderDetailStatus));
            this.activity.RlnormStuts.setAdapter(this.activity.normalTimeLineAdapter);

            this.activity.showDishStatus(dataBean.subOrderDetailStatus);
            if(dataBean != null){
                // isFirst makes the detail loader run only on the first successful response for
                // this activity instance.
                if(this.activity.isFirst) {
                    LaunchDetailLoader.load(this.activity, 3,this.activity.orderData.sourceType);
                    this.activity.isFirst = false;
                }

                // While an update subscription exists, a pay status equal to either constant stops
                // the repeating update.
                if (this.activity.subscribe != null && (dataBean.payStatus == AppConstants.statusIdle
                        || dataBean.payStatus == AppConstants.requestCodeLocation)) {
                    this.activity.isUpdate = false;
                    this.activity.stopUpdate();
                }
                this.activity.trackOrderClick(dataBean);

                this.activity.address = dataBean.address;

                this.activity.branchId = dataBean.branchId;
                // These reads need address and promoOrderApply to be present and branchApply to
                // have at least one entry; crossRiver is taken from the first branch only.
                this.activity.location = dataBean.address.location;
                this.activity.cityId = dataBean.address.cityId;
                this.activity.orCrossRiver = dataBean.promoOrderApply.branchApply.get(0).crossRiver;

                this.activity.getPaymentMethods(dataBean.address.cityId);

                this.activity.showOrderInfo(dataBean);
                this.activity.showDeliveryStatus(dataBean);
                this.activity.updatePayStatus(dataBean);
                this.activity.showBranches(dataBean);
                this.activity.showCouponDiscount(dataBean.promoOrderApply.couponFee);

                String happyDes = dataBean.happyDescribe;
                float happyHourAmount = dataBean.happyHourAmount;
                // The happy-hour row appears only when there is both a description and a positive
                // amount; for example, 12.5 is shown as "-¥" followed by TextHelper's formatting
                // of 12.5.
                if (TextUtils.isEmpty(happyDes) || happyHourAmount <= 0f) {
                    this.activity.itemHappyHour.setVisibility(View.GONE);
                } else {
                    this.activity.itemHappyHour.setVisibility(View.VISIBLE);
                    this.activity.itemHappyHour.setName(happyDes);
                    this.activity.itemHappyHour.setValue("-¥" + TextHelper.formatDecimal(happyHourAmount));
                }

                // An update starts only when no subscription exists, the pay status is neither 0
                // nor 999, and autoDistr is "0" or "2".
                if (this.activity.subscribe == null && dataBean.payStatus != 0 && dataBean.payStatus != 999 && (TextUtils.equals(dataBean.autoDistr, "0") || TextUtils.equals(dataBean.autoDistr, "2"))) {
                    this.activity.isUpdate = true;
                    this.activity.updateView();
                }

            }
        } else {
            this.activity.toast(resp.message);
        }
    }


    @Override
    public void onFail(Throwable t) {
        // Base failure handling runs first, and then the refresh indicator is closed so that a
        // failed request does not leave it spinning.
        super.onFail(t);
        this.activity.refreshLayout.finishRefresh();
    }

}
