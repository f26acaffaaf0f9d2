/*
 * Applies an order detail response to OrderDetailFragment. On error code 0 it stores the data on
 * the fragment. It sends payStatus 999, 0 or 1 to OldOrderDetailActivity. Otherwise it rebuilds
 * the timeline, map, weather, contact, payment, countdown, promo and summary views, then stops or
 * starts polling based on payStatus and autoDistr. A nonzero code shows the server message.
 * Loading is dismissed and the refresh icon animation cleared afterwards, except on the redirect
 * path.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.adapter.NewTimeLineAdapter;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.ui.activity.OldOrderDetailActivity;
import com.lanvito.takeoutfood.utils.LaunchDetailLoader;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

class OrderDetailCallback2 extends ResponseObserver<OrderDetailResp> {
    final OrderDetailFragment fragment;

    OrderDetailCallback2(OrderDetailFragment orderDetailFragment, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.fragment = orderDetailFragment;
    }

    @Override
    public void onSuccess(OrderDetailResp resp) {
        if (resp.errorCode == 0) {
            OrderDetailResp.Data data = resp.data;

            // orderData and mAutoDistr are set before the redirect check, so the fragment holds
            // this response on every error-code-0 path.
            fragment.orderData = data;

            fragment.mAutoDistr = fragment.orderData.autoDistr;

            // For these three statuses the old detail activity opens with the order number and the
            // host activity finishes. The early return skips dismissLoading and the refresh icon
            // reset.
            if (data.payStatus == 999||data.payStatus == 0|| data.payStatus == 1) {
                Intent orderdetailintent = new Intent(fragment.getContext(), OldOrderDetailActivity.class);
                orderdetailintent.putExtra("orderNo",  fragment.orderData.orderNo);
                fragment.startActivity(orderdetailintent);
                fragment.getActivity().finish();
                return;
            }

            // The adapter gets the full status list plus the index from findLatestStatusIndex. It
            // is stored on the fragment even when RlnormStuts is null and is attached only when
            // that view exists.
            fragment.normalTimeLineAdapter = new NewTimeLineAdapter(fragment.getActivity(),  data.allOrderDetailStatus, fragment.findLatestStatusIndex( data.allOrderDetailStatus));
            if ( fragment.RlnormStuts != null) {
                fragment.RlnormStuts.setAdapter( fragment.normalTimeLineAdapter);
            }
            fragment.showDeliveryTimeline( data.subOrderDetailStatus);
            if (data != null) {
                // isFirst limits LaunchDetailLoader to one call per fragment instance, made with 3
                // and the order's sourceType.
                if ( fragment.isFirst) {
                    LaunchDetailLoader.load((RxAppCompatActivity)  fragment.getActivity(), 3,  fragment.orderData.sourceType);
                    fragment.isFirst = false;
                }

                // Only while polling runs (subscribe non-null), a payStatus equal to
                // AppConstants.statusIdle or AppConstants.requestCodeLocation clears isUpdate and
                // stops the updates.
                if ( fragment.subscribe != null) {
                    if (data.payStatus == AppConstants.statusIdle || data.payStatus == AppConstants.requestCodeLocation) {
                        fragment.isUpdate = false;
                        fragment.stopUpdate();
                    }
                }

               fragment.orderDetailActivity.initMapView(resp);

                fragment.orderDetailActivity.getWeatherDetail(resp);

                fragment.trackOrderClick(data);

                fragment.go2PreferencesSetting(data);
                fragment.address = data.address;
                fragment.branchId = data.branchId;
                fragment.location = data.address.location;
                fragment.cityId = data.address.cityId;
                fragment.updateContactInfo(data);
                // Only the first branchApply entry's crossRiver is read, so the list must have at
                // least one entry, otherwise get(0) throws.
                fragment.orCrossRiver = data.promoOrderApply.branchApply.get(0).crossRiver;
                // Payment methods are requested for the address's cityId, and the result arrives
                // later through PaymentMethodsCallback.
                fragment.getPaymentMethods( data.address.cityId);
                fragment.updateCancelCountdown(data);
                fragment.showPromoBranches(data);

                //更新订单信息
                fragment.updateOrderStatus(data);

                //优惠信息展示
                fragment.showOrderSummary(data);

                //满减信息展示
                fragment.showCouponAmount(data.promoOrderApply.couponFee);


                String happyDescribe = data.happyDescribe;
                float happyAmount = data.happyHourAmount;
                // The happy hour row shows only with a non-empty description and a positive
                // amount. The negated comparison also hides it for NaN. An amount of 0 hides the
                // row, and a positive amount shows "-¥" followed by the nf-formatted value.
                if(TextUtils.isEmpty(happyDescribe)||!(happyAmount>0)){
                    fragment.itemHappyHour.setVisibility(View.GONE);
                }else{
                    fragment.itemHappyHour.setVisibility(View.VISIBLE);
                    fragment.itemHappyHour.setName(happyDescribe);
                    fragment.itemHappyHour.setValue("-¥"+ fragment.nf.format(happyAmount));
                }


                // Polling starts only when none is running, payStatus is neither 0 nor 999, and
                // autoDistr is "0" or "2". isUpdate is set true before updateView is called.
                if ( fragment.subscribe == null) {
                    if (data.payStatus != 0 && data.payStatus != 999) {
                        if(TextUtils.equals(data.autoDistr,"0")||TextUtils.equals(data.autoDistr,"2")){
                            fragment.isUpdate = true;
                            fragment.updateView();
                        }
                    }
                }
            }

            // postInvalidate queues a redraw of the touch motion layout once its child views have
            // been updated.
            fragment.mTouchMotionLayout.postInvalidate();
        } else {
            fragment.toast(resp.message);
        }

        fragment.dismissLoading();

        if (fragment.mRefIcon != null) {
            fragment.mRefIcon.clearAnimation();
        }

    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
    }


}
