/*
 * Applies a view-order reply to the KkMakeOrder screen. For an order not yet submitted it copies
 * the invoice flag, total, promo lists, delivery time, address and memo into the screen, uses the
 * first branch and its first promo, then recalculates prices. An already submitted order, or
 * missing data, instead opens the order tab of MainActivity, posts a sticky OrderListBean and
 * closes this screen. Each reply, even one with an error code, then dismisses loading and shows
 * the success state.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.bean.KKOrderApplyBean;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.bean.PromoBranchApplyBean;
import com.lanvito.takeoutfood.bean.resp.KKViewOrderResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class KkOrderViewCallback extends ResponseObserver<KKViewOrderResp> {
    final KkMakeOrder order;

    KkOrderViewCallback(KkMakeOrder order) {
        this.order = order;
    }

    @Override
    public void onSuccess(KKViewOrderResp resp) {
        if (resp.errorCode == 0) {
            KKOrderApplyBean applyBean = resp.data;
            // Only data with is_already_submit equal to 0 is shown for editing; a null data object
            // also takes the redirect branch.
            if (applyBean != null && applyBean.is_already_submit == 0) {
                order.mNoFapiao = applyBean.noFapiao;

                order.paymentTotalAmount = applyBean.paymentAmount;

                //promo 降价和 优惠
                order.promoOrderList = applyBean.branchApply;

                //Delivery Time
                order.itemDeliverTime.setText(applyBean.deliveryTime);
                //Delivery Address
                order.showDeliveryAddress(resp.data.address);

                //Order Memo
                if (!TextUtils.isEmpty(applyBean.internalRemark)) {
                    order.mOrderMemoView.setVisibility(View.VISIBLE);
                    order.mOrderMemo.setText(applyBean.internalRemark);
                } else {
                    order.mOrderMemoView.setVisibility(View.GONE);
                }

                //降价
                if (!TextUtils.isEmpty(applyBean.kkPromoDesc) && applyBean.kkPromo > 0f) {
                    order.prom_kk.setVisibility(View.VISIBLE);
                    order.prom_kk.setName(applyBean.kkPromoDesc);
                    order.prom_kk.setValue("-¥" + TextHelper.formatDecimal(applyBean.kkPromo));
                } else {
                    order.prom_kk.setVisibility(View.GONE);
                }


                //餐馆优惠
                if (!LocaleUtils.isEmptyList(order.promoOrderList)) {
                    if (!LocaleUtils.isEmptyList(order.promoOrderList.get(0).promoApply)) {
                        order.mPromoItem = order.promoOrderList.get(0).promoApply.get(0);
                    } else {
                        order.mPromoItem = null;
                    }
                    order.tvPay.setEnabled(true);
                    order.restaurantId = order.promoOrderList.get(0).branchId;
                    PromoBranchApplyBean promoBranchApply = order.promoOrderList.get(0);
                    order.renderBranch(promoBranchApply, applyBean);
                    order.loadDeliveryInfo();
                }
                // Runs whether or not a branch was found, after the promo values above are set.
                order.refreshPriceDisplay();
            } else {
                Intent intent = new Intent(order, MainActivity.class);
                intent.putExtra("TabName", "orderTab");
                order.startActivity(intent);
                OrderListBean order1 = new OrderListBean();
                order1.orderNo = order.mKKOrderNo;
                if (applyBean != null) {
                    order1.isAlreadySubmit = applyBean.is_already_submit;
                }
                // The sticky post lets a subscriber that registers later still receive this order.
                // It carries sourceType 5 and, when data exists, the submit flag.
                order1.sourceType = 5;
                EventBus.getDefault().postSticky(order1);
                EventBus.getDefault().post(new MessageEvent("refresh_mine_red"));
                order.finish();
            }
        } else {
            // A non-zero errorCode only shows the server message, and the screen stays open.
            ToastUtils.show(resp.message);
        }
        order.dismissLoading();
        order.showSuccess();
    }
}
