/*
 * Copies the result of the promo apply request into MakeOrderActivity's fields and views. On a
 * zero error code it fills the VIP package card, stores the coupon and payment totals, and copies
 * item memos back into the cart. It then binds the normal and drink branches, chooses between the
 * happy hour row and the VIP coupon row, sets the delivery time text and refreshes prices. A
 * nonzero error code only shows the server message. In both cases the scroll runnable is posted
 * and loading ends, so the screen never stays in its loading state after a response.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.HappyHour;
import com.lanvito.takeoutfood.bean.PromoBranchApplyBean;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.bean.PromoOrderApplyBean;
import com.lanvito.takeoutfood.bean.resp.ApplyPromoResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.widget.TextViewHelper;

import java.util.List;

/**
 * Response handler for the promo apply API call.
 * Applies coupons, happy hour discounts, pricing info, and VIP promo details
 * to the ordering screen, then updates delivery time and price summary.
 */
class PromoApplyCallback extends ResponseObserver<ApplyPromoResp> {

    final MakeOrderActivity activity;

    PromoApplyCallback(MakeOrderActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApplyPromoResp applyPromoResp) {
        // Zero is the success code. Any other value skips all state updates and goes straight to
        // the toast.
        if (applyPromoResp.errorCode == 0) {
            PromoOrderApplyBean applyBean = applyPromoResp.data;

            // Handle VIP / delivery promo package info
            if (applyBean.deliveryPromoPackageInfo != null) {
                // The card is shown whenever a package is returned, but a happy hour result
                // further down hides it again.
                activity.mVipView.setVisibility(View.VISIBLE);
                activity.mBuyTipText.setText(applyPromoResp.data.deliveryDesc);

                // The package name gets the buy icon drawn after it.
                SpannableString spannableStr = TextViewHelper.setRightImage(
                        activity, R.drawable.img_buy_icon,
                        applyBean.deliveryPromoPackageInfo.name);
                // Kept on the activity for later steps, and cleared again below when happy hour
                // applies.
                activity.deliveryPromoPackageInfo = applyBean.deliveryPromoPackageInfo;

                activity.mVipCouponTitle.setText(spannableStr);
                activity.vip_desc.setText(applyBean.deliveryPromoPackageInfo.describe);

                // The current terms text is re-read and underlined across its full length on each
                // response.
                String terms = activity.user_service.getText().toString();
                SpannableString ss = new SpannableString(terms);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                ss.setSpan(underlineSpan, 0, terms.length(), 0);
                activity.user_service.setText(ss);

                // Display original price with strikethrough if applicable
                activity.vip_or_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Example: price "9.9" with originalPrice "19.9" shows "¥9.9" and a struck-through
                // "¥19.9". An empty or equal original price makes that view INVISIBLE, which keeps
                // its space in the layout.
                activity.vip_price.setText("¥" + applyBean.deliveryPromoPackageInfo.price);
                if (!TextUtils.isEmpty(applyBean.deliveryPromoPackageInfo.originalPrice)
                        && !TextUtils.equals(applyBean.deliveryPromoPackageInfo.price,
                                applyBean.deliveryPromoPackageInfo.originalPrice)) {
                    activity.vip_or_price.setText("¥" + applyBean.deliveryPromoPackageInfo.originalPrice);
                    activity.vip_or_price.setVisibility(View.VISIBLE);
                } else {
                    activity.vip_or_price.setVisibility(View.INVISIBLE);
                }
            } else {
                activity.mVipView.setVisibility(View.GONE);
            }

            if (applyBean != null) {
                // Apply coupon data
                if (applyPromoResp.data.coupon != null) {
                    // If the response has no coupon, the previously stored coupon is kept.
                    activity.coupon = applyBean.coupon;
                }

                // These are replaced by the response values on every successful call.
                activity.promoSelected = applyBean.promoSelected;
                activity.paymentTotalAmount = applyBean.paymentAmount;
                activity.unPayment = applyBean.afterPayment;
                activity.promoOrderList = applyBean.branchApply;
                // The pay button and the branch-specific binding only change when at least one
                // branch is returned. An empty list leaves them as they were.
                if (activity.promoOrderList != null && !activity.promoOrderList.isEmpty()) {
                    activity.tvPay.setEnabled(true);

                    // Runs before any branch is rebound.
                    activity.clearGiftPromos();

                    // Handle unpaid order / coupon display
                    if (!TextUtils.isEmpty(applyBean.afterPaymentStr) && activity.unPayment > 0) {
                        activity.itemCoupon.setVisibility(View.GONE);
                        activity.itemUnPaymentOrder.setValue("¥" + TextHelper.formatDecimal(activity.unPayment));
                        activity.itemUnPaymentOrder.setVisibility(View.VISIBLE);
                        activity.itemUnPaymentOrder.setName(applyBean.afterPaymentStr);
                    } else {
                        activity.itemCoupon.setVisibility(View.VISIBLE);
                        activity.itemUnPaymentOrder.setVisibility(View.GONE);
                    }

                    // Only the first branch's crossRiver value is used.
                    activity.restaurant.crossRiver = activity.promoOrderList.get(0).crossRiver;

                    // Copy item memos from the promo cart items (normal and drink)
                    for (PromoBranchApplyBean promoOrder2 : activity.promoOrderList) {
                        String branchType = promoOrder2.branchType;
                        if (TextUtils.equals(branchType, "10")) {
                            // Normal cart
                            List<PromoCartBean> promoCartBeans = promoOrder2.promoCart;
                            // Nested scan: each cart food is compared with every promo cart item,
                            // and a later match overwrites an earlier memo.
                            List<Food> foodBeans = activity.mCart.foods;
                            if (foodBeans != null && foodBeans.size() > 0) {
                                for (Food list : foodBeans) {
                                    for (PromoCartBean promoCartBean : promoCartBeans) {
                                        String id = list.itemId;
                                        String cartId = list.cartId;
                                        if (TextUtils.equals(id, promoCartBean.itemId)
                                                && TextUtils.equals(cartId, promoCartBean.cartId)) {
                                            list.itemMemo = promoCartBean.itemMemo;
                                        }
                                    }
                                }
                            }
                        } else if (TextUtils.equals(branchType, "20")) {
                            // Drink cart
                            List<PromoCartBean> promoCartBeans = promoOrder2.promoCart;
                            List<Food> foodBeans = activity.mCart.sherpaFoods;
                            if (foodBeans != null && foodBeans.size() > 0) {
                                for (Food list : foodBeans) {
                                    for (PromoCartBean promoCartBean : promoCartBeans) {
                                        String id = list.itemId;
                                        String cartId = list.cartId;
                                        if (TextUtils.equals(id, promoCartBean.itemId)
                                                && TextUtils.equals(cartId, promoCartBean.cartId)) {
                                            list.itemMemo = promoCartBean.itemMemo;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    int promoCount = activity.promoOrderList.size();
                    // With two branches, the normal one sets the time arrow and preflg, while the
                    // drink one is bound without happy hour. With one branch, that branch sets
                    // them, and a drink-only order switches to the drink coupon and happy hour
                    // rows. Any other count skips this binding.
                    if (promoCount == 2) {
                        // Both normal and drink branches present
                        for (PromoBranchApplyBean promoOrder : activity.promoOrderList) {
                            String branchType = promoOrder.branchType;
                            if (TextUtils.equals(branchType, "10")) {
                                activity.mCurrentTvVipCoupon = activity.normalTvVipCoupon;
                                activity.bindNormalBranch(promoOrder, applyBean);

                                if (promoOrder.preOrderFlag == 0) {
                                    activity.mTimeArror.setVisibility(View.GONE);
                                } else {
                                    activity.mTimeArror.setVisibility(View.VISIBLE);
                                }
                                activity.preflg = promoOrder.preOrderFlag;
                            } else if (TextUtils.equals(branchType, "20")) {
                                activity.linearDrinkDishesList.setVisibility(View.VISIBLE);
                                // Passing null here means the drink branch gets no happy hour info
                                // when both branches exist.
                                activity.bindDrinkBranch(promoOrder, null, applyBean);
                            }
                        }
                    } else if (promoCount == 1) {
                        // Single branch
                        PromoBranchApplyBean promoOrder = activity.promoOrderList.get(0);
                        if (promoOrder.preOrderFlag == 0) {
                            activity.mTimeArror.setVisibility(View.GONE);
                        } else {
                            activity.mTimeArror.setVisibility(View.VISIBLE);
                        }
                        activity.preflg = promoOrder.preOrderFlag;
                        String branchType = promoOrder.branchType;
                        if (TextUtils.equals(branchType, "10")) {
                            activity.mCurrentTvVipCoupon = activity.normalTvVipCoupon;
                            activity.bindNormalBranch(promoOrder, applyBean);
                            activity.linearDrinkDishesList.setVisibility(View.GONE);
                        } else if (TextUtils.equals(branchType, "20")) {
                            activity.mCurrentTvVipCoupon = activity.dishTvVipCoupon;
                            activity.bindDrinkBranch(promoOrder, applyBean.happyHour, applyBean);
                            activity.linearNormalDishesList.setVisibility(View.GONE);
                            // From here on, the happy hour logic writes to the drink list's row.
                            activity.itemHappyHour = activity.drankitemHappyHour;
                            activity.linearDrinkDishesList.setVisibility(View.VISIBLE);
                        }
                    }

                    // Apply happy hour discount
                    HappyHour happyHour = applyBean.happyHour;
                    // Reset first, so a flag from an earlier response never survives.
                    activity.orderModel.happyHourFlg = 0;
                    if (happyHour != null) {
                        String happyDescribe = happyHour.happyDescribe;
                        float happyHourAmount = happyHour.happyHourAmount;
                        // Example: a description with amount 5 sets the flag to 1 and shows "-¥"
                        // plus formatDecimal(5). A zero amount or empty text hides the row and
                        // leaves the flag at 0.
                        if (!TextUtils.isEmpty(happyDescribe) && happyHourAmount > 0) {
                            activity.orderModel.happyHourFlg = 1;
                            activity.itemHappyHour.setVisibility(View.VISIBLE);
                            activity.itemHappyHour.setName(happyDescribe);
                            activity.itemHappyHour.setValue("-¥" + TextHelper.formatDecimal(happyHourAmount));
                        } else {
                            activity.itemHappyHour.setVisibility(View.GONE);
                        }

                        // Clear the VIP coupon whenever happy hour info is present
                        activity.selectVipCoupon = null;
                        activity.deliveryPromoPackageInfo = null;
                        activity.mCurrentTvVipCoupon.setVisibility(View.GONE);
                        activity.mVipView.setVisibility(View.GONE);
                    } else {
                        // Without happy hour, the first deliveryPromoInfo entry becomes the
                        // selected VIP coupon. An empty list clears both the selection and the
                        // value text.
                        activity.mCurrentTvVipCoupon.setName(applyBean.promotions);
                        if (!LocaleUtils.isEmptyList(applyBean.deliveryPromoInfo)) {
                            activity.mCurrentTvVipCoupon.setVisibility(View.VISIBLE);
                            activity.selectVipCoupon = applyBean.deliveryPromoInfo.get(0);
                            activity.mCurrentTvVipCoupon.setValue("-¥" + activity.selectVipCoupon.promoPrice);
                        } else {
                            activity.mCurrentTvVipCoupon.setValue("");
                            activity.selectVipCoupon = null;
                        }
                        activity.itemHappyHour.setVisibility(View.GONE);
                    }
                    // A visible happy hour row always hides the VIP coupon row, so the two
                    // discounts never show together.
                    if (activity.itemHappyHour != null
                            && activity.itemHappyHour.getVisibility() == View.VISIBLE) {
                        activity.mCurrentTvVipCoupon.setVisibility(View.GONE);
                    }
                }
            }
            // Runs even when no branch came back. The same value is written as text to both
            // delayTime and deliveryTime.
            activity.restaurant.deliveryTime = applyBean.delivery_time;
            activity.mCart.delayTime = activity.restaurant.deliveryTime + "";
            activity.mCart.deliveryTime = activity.restaurant.deliveryTime + "";

            // For branchType 1, the time row becomes multi-line and not clickable, and the tips
            // and time arrow are hidden.
            if (activity.restaurant.branchType == 1) {
                activity.itemDeliverTime.setSingleLine(false);
                // TextUtils.isDigitsOnly is true for an empty string. An empty or all-digit
                // description such as "12345" therefore falls back to the pickup_eat_day string.
                if (!TextUtils.isDigitsOnly(applyBean.onlineRetailersDesc)) {
                    activity.itemDeliverTime.setText(applyBean.onlineRetailersDesc);
                } else {
                    activity.itemDeliverTime.setText(activity.getString(R.string.pickup_eat_day));
                }
                activity.rel_deliver_time.setEnabled(false);
                activity.mOrderTips.setVisibility(View.GONE);
                activity.mTimeArror.setVisibility(View.GONE);
            } else if (activity.isPreOrder()) {
                activity.itemDeliverTime.setText(activity.buildDeliveryTimeText());
            }
            // Called last, after every amount and visibility above has been set.
            activity.refreshPriceDisplay();
        } else {
            ToastUtils.show(applyPromoResp.message);
        }
        Rect localRect = new Rect();
        activity.scrollViewContent.getHitRect(localRect);
        // Posted 50 ms later, after the view changes above, for both success and error responses.
        activity.scrollViewContent.postDelayed(new VipScrollRunnable(this), 50);
        // The success state and loading dismissal also run after an error toast.
        activity.showSuccess();
        activity.dismissLoading();
    }
}
