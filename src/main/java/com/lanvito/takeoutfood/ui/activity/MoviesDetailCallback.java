/*
 * Applies a movie-order detail response to MoviesOrderDetail. On error code 0 with data, it
 * renders ticket and contact info and copies price, restaurant, order number, submit state, promo
 * and coupon into the activity's fields. It also updates the optional rows, loads the order
 * detail, shows the success state and posts a sticky event asking order lists to refresh. The
 * refresh animation is stopped in that success branch, in onFail and in onFinish, whenever the
 * layout is not null.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.MoviesDetailResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

class MoviesDetailCallback extends ResponseObserver<MoviesDetailResp> {
    final MoviesOrderDetail activity;

    MoviesDetailCallback(MoviesOrderDetail moviesOrderDetail, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = moviesOrderDetail;
    }

    @Override // com.lanvito.takeoutfood.utils.ResponseObserver
    public void onSuccess(MoviesDetailResp moviesDetailResp) {
        // Any other reply leaves every field as it was; no toast or error view is shown here.
        if (moviesDetailResp.errorCode == 0 && moviesDetailResp.data != null) {
            this.activity.renderMovieInfo(moviesDetailResp.data.ePiaoInfo, moviesDetailResp.data.contactsInfo);
            // ePiaoInfo must be non-null here, since both the render call above and this line read
            // it.
            this.activity.ordertPrice = moviesDetailResp.data.ePiaoInfo.mTotalPrice;
            this.activity.restaurantId = moviesDetailResp.data.restaurantId;
            // The bottom tip is only ever made visible here, never hidden, so with an empty
            // lastDesc it keeps its current visibility.
            if (!TextUtils.isEmpty(moviesDetailResp.data.lastDesc)) {
                this.activity.moviesBottomTips.setVisibility(View.VISIBLE);
                this.activity.moviesBottomTips.setText(moviesDetailResp.data.lastDesc);
            }
            // The pick-path row needs both text and URL. Otherwise it is hidden.
            if (!TextUtils.isEmpty(moviesDetailResp.data.extrText) && !TextUtils.isEmpty(moviesDetailResp.data.extrUrl)) {
                this.activity.mPickPath.setVisibility(View.VISIBLE);
                this.activity.mPickPath.setText(moviesDetailResp.data.extrText);
                this.activity.pickPathUrl = moviesDetailResp.data.extrUrl;
            } else {
                this.activity.mPickPath.setVisibility(View.GONE);
            }
            this.activity.mOrderNo = moviesDetailResp.data.orderNo;
            this.activity.mis_already = moviesDetailResp.data.is_already_submit;
            this.activity.mSelectPromo = moviesDetailResp.data.promoItem;
            // The promo, when present, is stamped with the restaurant id assigned a few lines
            // above, which is why restaurantId must be set first.
            if (this.activity.mSelectPromo != null) {
                this.activity.mSelectPromo.restaurantId = this.activity.restaurantId;
            }
            this.activity.mSelectCoupon = moviesDetailResp.data.couponItem;
            this.activity.itemOrderTime.setValue(moviesDetailResp.data.createTime);
            this.activity.renderOrderStatus(moviesDetailResp.data);
            this.activity.loadOrderDetail();
            this.activity.showSuccess();
            // Posted as sticky, so a subscriber that registers later still receives the refresh
            // request.
            MessageEvent messageEvent = new MessageEvent("refresh_order_list");
            EventBus.getDefault().postSticky(messageEvent);
            SmartRefreshLayout refreshLayout = this.activity.mRefreshLayout;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override // com.lanvito.takeoutfood.utils.ResponseObserver
    public void onFail(Throwable th) {
        // The base failure handling runs first; the spinner is then stopped so it does not keep
        // spinning after an error.
        super.onFail(th);
        SmartRefreshLayout refreshLayout = this.activity.mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override // com.lanvito.takeoutfood.utils.ResponseObserver
    public void onFinish() {
        super.onFinish();
        SmartRefreshLayout refreshLayout = this.activity.mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
