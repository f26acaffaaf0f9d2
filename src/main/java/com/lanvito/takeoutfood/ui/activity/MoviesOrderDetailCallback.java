/*
 * Fills MoviesOrderDetail from a ticket order response. It first posts a sticky refresh_order_list
 * event. If the order is already submitted, or its status is neither ORDER_UNPAY nor 0, it hands
 * off to queryOrder and stops. Otherwise it shows or hides the pickup link and the Mastercard
 * service charge row, copies order fields onto the screen, starts the payment countdown and fills
 * the price lines. It then loads the order detail, shows the success state and ends any pending
 * refresh.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.EViewOrderResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

class MoviesOrderDetailCallback extends ResponseObserver<EViewOrderResp> {
    final MoviesOrderDetail detail;
    MoviesOrderDetailCallback(final MoviesOrderDetail detail, final NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.detail = detail;
    }
    @Override
    public void onSuccess(EViewOrderResp viewOrderResp) {
        // The event is posted before any check, so the order list refreshes even when the rest of
        // the rendering is skipped.
        EventBus.getDefault().postSticky(new MessageEvent("refresh_order_list"));

        detail.mis_already = viewOrderResp.data.is_already_submit;
        // For example, is_already_submit 0 with status ORDER_UNPAY continues to render, while
        // is_already_submit 1, or any status other than ORDER_UNPAY and 0, goes to queryOrder.
        if (detail.mis_already == 1 || (viewOrderResp.data.orderStatus != MoviesOrderDetail.ORDER_UNPAY
                && viewOrderResp.data.orderStatus != 0)) {
            detail.queryOrder(viewOrderResp.data.orderNo);
            // mis_already is forced to 1 after the handoff, even when the flag was 0 and only the
            // status led here.
            detail.mis_already = 1;
            return;
        }

        // The pickup link shows only when both its text and its URL are present. The URL is kept
        // in pickPathUrl for later use.
        if (!TextUtils.isEmpty(viewOrderResp.data.extrText) && !TextUtils.isEmpty(
                viewOrderResp.data.extrUrl)) {
            detail.mPickPath.setVisibility(View.VISIBLE);
            detail.mPickPath.setText(viewOrderResp.data.extrText);
            detail.pickPathUrl = viewOrderResp.data.extrUrl;
        } else {
            detail.mPickPath.setVisibility(View.GONE);
        }

        // The service charge row needs both the amount and the description, and the amount is
        // shown with a ¥ prefix.
        if (!TextUtils.isEmpty(viewOrderResp.data.masterCardServiceCharge) && !TextUtils
                .isEmpty(viewOrderResp.data.masterCardServiceChargeInfo)) {
            detail.mWanshidaView.setVisibility(View.VISIBLE);
            detail.mTvWanshida.setName(viewOrderResp.data.masterCardServiceChargeInfo);
            detail.mTvWanshida.setValue("¥" + viewOrderResp.data.masterCardServiceCharge);
        } else {
            detail.mWanshidaView.setVisibility(View.GONE);
        }

        detail.mOrderNo = viewOrderResp.data.orderNo;
        detail.payView.setVisibility(View.VISIBLE);
        detail.bottom_view.setVisibility(View.VISIBLE);
        detail.restaurantId = viewOrderResp.data.restaurantId;
        detail.orderStatus = viewOrderResp.data.orderStatus;

        detail.renderMovieInfo(viewOrderResp.data.ePiaoInfo, viewOrderResp.data.contactsInfo);
        // The countdown length is the end-of-buy time minus the server's current time. For
        // example, 900000 minus 300000 gives 600000, in whatever unit the two fields share.
        detail.startCountDown(
                viewOrderResp.data.dEndBuyDate - viewOrderResp.data.nowTime);
        detail.itemFare.setName(detail.getString(R.string.discount_used));
        detail.orderStatus = viewOrderResp.data.orderStatus;
        detail.itemFare.setValue("");
        detail.ordertPrice = viewOrderResp.data.ePiaoInfo.mTotalPrice;
        detail.mSelectPromo = viewOrderResp.data.promoItem;
        // The bottom tips are only made visible here and never hidden, so an empty lastDesc leaves
        // them as they were.
        if (!TextUtils.isEmpty(viewOrderResp.data.lastDesc)) {
            detail.moviesBottomTips.setVisibility(View.VISIBLE);
            detail.moviesBottomTips.setText(viewOrderResp.data.lastDesc);
        }
        detail.itemOrderTime.setValue(viewOrderResp.data.createTime);
        // The subtotal text is the payable amount computed from the ticket total price stored a
        // few lines above.
        detail.itemSubTotal.setValue(
                "" + detail.computePayableAmount(detail.ordertPrice));
        detail.loadOrderDetail();
        detail.showSuccess();
        // The refresh layout may be null, so it is checked before the refresh is finished.
        if (detail.mRefreshLayout != null) detail.mRefreshLayout.finishRefresh();
    }
}
