/*
 * Connects the view fields of OrderDetailFragment to the views under a root view and releases them
 * again. The constructor looks up each id in source and assigns the view to the matching field on
 * the fragment. For most fields it also checks the view's class, while five plain View fields skip
 * that check. unbind clears exactly the fields the constructor set, in the same order, and refuses
 * a second call. The two methods must stay in step: every field assigned in one must be cleared in
 * the other.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.lanvito.takeoutfood.widget.SignleTouchMotionLayout;

/**
 * Keeps the fragment it filled until unbind runs; a null target means the binding is already
 * released.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  private OrderDetailFragment target;

  /**
   * Lookups run one after another, so the first missing or mistyped view throws
   * IllegalStateException and leaves the fields before it assigned and the rest untouched.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    this.target = target;

    // The status header fields come first: the delivery status text, the address and the memo
    // title.
    target.mDeliverStatus = Utils.findRequiredViewAsType(source, R.id.tv_deliver_status, "field 'mDeliverStatus'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.mOderMemoTitle = Utils.findRequiredViewAsType(source, R.id.tv_memo_title, "field 'mOderMemoTitle'", TextView.class);
    // iv_left must be an ImageView; findRequiredViewAsType rejects any other class with an error
    // that names mBackView.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mBackView'", ImageView.class);
    target.tvDeliverDetailTips = Utils.findRequiredViewAsType(source, R.id.tv_deliver_detail_tips, "field 'tvDeliverDetailTips'", TextView.class);
    target.relativeDeliverStatus = Utils.findRequiredViewAsType(source, R.id.realtive_deliver_status, "field 'relativeDeliverStatus'", RelativeLayout.class);
    // The countdown text and both the text and the container of the unpaid row are bound
    // separately, so each one can be shown or hidden on its own.
    target.tvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_countdown_timer, "field 'tvCountDownTimer'", TextView.class);
    target.tvGoOnPay = Utils.findRequiredViewAsType(source, R.id.tv_Unpaid, "field 'tvGoOnPay'", TextView.class);
    target.linearGoOnPay = Utils.findRequiredViewAsType(source, R.id.linear_Unpaid, "field 'linearGoOnPay'", LinearLayout.class);
    // Each invoice value has its own LinearLayout row, so the fragment can hide a whole row rather
    // than only its text.
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.linearInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.linear_invoice_title, "field 'linearInvoiceTitle'", LinearLayout.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", TextView.class);
    target.linearInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.linear_invoicenNumber, "field 'linearInvoiceNumber'", LinearLayout.class);
    // Bound with findRequiredView, so any View class is accepted here; only the id's presence is
    // checked.
    target.viewInvoiceNumberLine = Utils.findRequiredView(source, R.id.view_invoicenumerline, "field 'viewInvoiceNumberLine'");
    // Also bound as a plain View, so its class is not checked.
    target.mBottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'mBottomView'");
    target.tvOrderAgain = Utils.findRequiredViewAsType(source, R.id.tv_order_again, "field 'tvOrderAgain'", TextView.class);
    // The normal-dishes section needs its list, restaurant name, list container, pack price,
    // delivery fee, cart value, promotions and subtotal views, which appear in this block and the
    // lines below.
    target.rvNormalDishes = Utils.findRequiredViewAsType(source, R.id.rv_normal_dishes, "field 'rvNormalDishes'", RecyclerView.class);
    target.tvNormalRestName = Utils.findRequiredViewAsType(source, R.id.tv_normal_rest_name, "field 'tvNormalRestName'", TextView.class);
    target.linearNormalDishesList = Utils.findRequiredViewAsType(source, R.id.linear_normal_dishes_list, "field 'linearNormalDishesList'", LinearLayout.class);
    // Price rows use the project's ItemOrderView, and every id bound as one must hold that class
    // in the layout.
    target.tvCutleryPackPrice = Utils.findRequiredViewAsType(source, R.id.item_cutlery_pack_price, "field 'tvCutleryPackPrice'", ItemOrderView.class);
    target.mResPhone = Utils.findRequiredViewAsType(source, R.id.res_phone, "field 'mResPhone'", TextView.class);
    // Despite the iv_ prefix in its id, this view must be a TextView, or binding fails.
    target.mTvFeedBack = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'mTvFeedBack'", TextView.class);
    target.tvDeliveryFeePrice = Utils.findRequiredViewAsType(source, R.id.item_delivery_fee_price, "field 'tvDeliveryFeePrice'", ItemOrderView.class);
    target.tvBlackCartValue = Utils.findRequiredViewAsType(source, R.id.item_black_cart_value, "field 'tvBlackCartValue'", ItemOrderView.class);
    target.linearNormalPromoActivities = Utils.findRequiredViewAsType(source, R.id.linear_normal_promo_activities, "field 'linearNormalPromoActivities'", LinearLayout.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tvSubTotal'", ItemOrderView.class);
    // vip_coupon must also be an ItemOrderView.
    target.tv_vip_coupon = Utils.findRequiredViewAsType(source, R.id.vip_coupon, "field 'tv_vip_coupon'", ItemOrderView.class);
    // Plain View, so it is not type-checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_title, "field 'mTitle'", TextView.class);
    // The drink section mirrors the normal section with its own list, restaurant name, pack price,
    // delivery fee, promotions, subtotal and list container.
    target.rvDrinkDishes = Utils.findRequiredViewAsType(source, R.id.rv_drink_dishes, "field 'rvDrinkDishes'", RecyclerView.class);
    target.tvDrinkRestName = Utils.findRequiredViewAsType(source, R.id.tv_drink_rest_name, "field 'tvDrinkRestName'", TextView.class);
    target.tvDrinkCutleryPackPrice = Utils.findRequiredViewAsType(source, R.id.item_drink_cutlery_pack_price, "field 'tvDrinkCutleryPackPrice'", ItemOrderView.class);
    target.tvDrinkDeliveryFeePrice = Utils.findRequiredViewAsType(source, R.id.item_drink_delivery_fee_price, "field 'tvDrinkDeliveryFeePrice'", ItemOrderView.class);
    target.linearDrinkPromoActivities = Utils.findRequiredViewAsType(source, R.id.linear_drink_promo_activities, "field 'linearDrinkPromoActivities'", LinearLayout.class);
    target.tvDrinkSubTotal = Utils.findRequiredViewAsType(source, R.id.item_drink_sub_total, "field 'tvDrinkSubTotal'", ItemOrderView.class);
    target.linearDrinkDishesList = Utils.findRequiredViewAsType(source, R.id.linear_drink_dishes_list, "field 'linearDrinkDishesList'", LinearLayout.class);
    // The order-wide summary rows for coupon, unpaid amount, total, order time, delivery time and
    // pay type are all ItemOrderView.
    target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'itemCoupon'", ItemOrderView.class);
    target.itemUnPaymentOrder = Utils.findRequiredViewAsType(source, R.id.item_un_payment_order, "field 'itemUnPaymentOrder'", ItemOrderView.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", ItemOrderView.class);
    target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", ItemOrderView.class);
    target.itemDeliveryTime = Utils.findRequiredViewAsType(source, R.id.item_delivery_time, "field 'itemDeliveryTime'", ItemOrderView.class);
    target.itemPayType = Utils.findRequiredViewAsType(source, R.id.item_pay_type, "field 'itemPayType'", ItemOrderView.class);
    target.tvOrderMemo = Utils.findRequiredViewAsType(source, R.id.tv_order_memo, "field 'tvOrderMemo'", TextView.class);
    // Recipient name and phone are plain TextViews.
    target.mRecipientName = Utils.findRequiredViewAsType(source, R.id.recipient_name, "field 'mRecipientName'", TextView.class);
    target.mRecipientPhone = Utils.findRequiredViewAsType(source, R.id.recipient_phone, "field 'mRecipientPhone'", TextView.class);
    // Each section has its own gift container, one for normal dishes and one for drinks.
    target.linearNormalGiftContent = Utils.findRequiredViewAsType(source, R.id.linear_normal_gift_content, "field 'linearNormalGiftContent'", LinearLayout.class);
    target.linearDrinkGiftContent = Utils.findRequiredViewAsType(source, R.id.linear_drink_gift_content, "field 'linearDrinkGiftContent'", LinearLayout.class);
    // Two separate RecyclerViews hold the status lists, one for rl_status and one for
    // rl_dish_status.
    target.RlnormStuts = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'RlnormStuts'", RecyclerView.class);
    target.RldishStuts = Utils.findRequiredViewAsType(source, R.id.rl_dish_status, "field 'RldishStuts'", RecyclerView.class);
    target.tvDrinkBlackCartValue = Utils.findRequiredViewAsType(source, R.id.item_drink_black_cart_value, "field 'tvDrinkBlackCartValue'", ItemOrderView.class);
    // These two divider-like fields are plain Views and are not type-checked.
    target.viewLineNormalPromoActivities = Utils.findRequiredView(source, R.id.view_line_normal_promo_activities, "field 'viewLineNormalPromoActivities'");
    target.viewLineDrinkPromoActivities = Utils.findRequiredView(source, R.id.view_line_drink_promo_activities, "field 'viewLineDrinkPromoActivities'");
    // The happy-hour rows exist once per section, and prom_kk is one more ItemOrderView.
    target.itemHappyHour = Utils.findRequiredViewAsType(source, R.id.item_happy_hour, "field 'itemHappyHour'", ItemOrderView.class);
    target.drank_itemHappyHour = Utils.findRequiredViewAsType(source, R.id.drank_item_happy_hour, "field 'drank_itemHappyHour'", ItemOrderView.class);
    target.prom_kk = Utils.findRequiredViewAsType(source, R.id.prom_kk, "field 'prom_kk'", ItemOrderView.class);
    // The status text, its time and the tips are bound here, and the dish status group follows
    // below.
    target.tvOrderStataus = Utils.findRequiredViewAsType(source, R.id.tv_order_stataus, "field 'tvOrderStataus'", TextView.class);
    target.tvOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_order_status_time, "field 'tvOrderStatusTime'", TextView.class);
    target.mOrderStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_order_status_tips, "field 'mOrderStatusTips'", TextView.class);
    target.mShowActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity_button, "field 'mShowActivity'", ImageView.class);
    // The NestedScrollView is bound by its class, so a plain ScrollView with this id would fail.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The dish status container and its name, status and time texts are bound as separate fields.
    target.DishStatusView = Utils.findRequiredViewAsType(source, R.id.rl_dish_status_view, "field 'DishStatusView'", RelativeLayout.class);
    target.NormalStatusResName = Utils.findRequiredViewAsType(source, R.id.tv_normal_order_status_resname, "field 'NormalStatusResName'", TextView.class);
    target.DishStatusStr = Utils.findRequiredViewAsType(source, R.id.tv_drink_order_status, "field 'DishStatusStr'", TextView.class);
    target.DishStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_normal_order_status_order_time, "field 'DishStatusTime'", TextView.class);
    // Refund and VIP pack each have a LinearLayout container and an ItemOrderView price row.
    target.refun_view = Utils.findRequiredViewAsType(source, R.id.refun_view, "field 'refun_view'", LinearLayout.class);
    target.item_refund_price = Utils.findRequiredViewAsType(source, R.id.item_refund_price, "field 'item_refund_price'", ItemOrderView.class);
    target.vip_pack_view = Utils.findRequiredViewAsType(source, R.id.vip_pack_view, "field 'vip_pack_view'", LinearLayout.class);
    target.item_vip_pack_price = Utils.findRequiredViewAsType(source, R.id.item_vip_pack_price, "field 'item_vip_pack_price'", ItemOrderView.class);
    // Must be the project's SignleTouchMotionLayout exactly or a subclass of it, not a plain
    // motion layout.
    target.mTouchMotionLayout = Utils.findRequiredViewAsType(source, R.id.motion_layout, "field 'mTouchMotionLayout'", SignleTouchMotionLayout.class);
    // Despite the iv_ prefix, iv_live_sup must be a TextView.
    target.mIvLiveSup = Utils.findRequiredViewAsType(source, R.id.iv_live_sup, "field 'mIvLiveSup'", TextView.class);
    // The retry wrapper, the head tips, its icon and the weather tip make up the top area of the
    // screen.
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.retry_wrap, "field 'mRlRefresh'", RelativeLayout.class);
    target.mTopTipsView = Utils.findRequiredViewAsType(source, R.id.rl_deliver_head, "field 'mTopTipsView'", LinearLayout.class);
    target.mRefIcon = Utils.findRequiredViewAsType(source, R.id.iv_deliver_free_icon, "field 'mRefIcon'", ImageView.class);
    target.mTvWeatherTip = Utils.findRequiredViewAsType(source, R.id.tv_weather_tips, "field 'mTvWeatherTip'", TextView.class);
    // The timeout tip container and the cancel-timer text and container are bound separately.
    target.mTopTipView = Utils.findRequiredViewAsType(source, R.id.in_refresh_time_out_tip_top, "field 'mTopTipView'", LinearLayout.class);
    target.mTextCancelTimer = Utils.findRequiredViewAsType(source, R.id.tv_cancel_timer, "field 'mTextCancelTimer'", TextView.class);
    target.mCancelTimeView = Utils.findRequiredViewAsType(source, R.id.rl_cancel_timer_view, "field 'mCancelTimeView'", RelativeLayout.class);
    // mWanshidaView is the container and mTvWanshida is its ItemOrderView price row.
    target.mWanshidaView = Utils.findRequiredViewAsType(source, R.id.wanshida_view, "field 'mWanshidaView'", LinearLayout.class);
    target.mTvWanshida = Utils.findRequiredViewAsType(source, R.id.item_wanshida_price, "field 'mTvWanshida'", ItemOrderView.class);
    target.mTvLaterTips = Utils.findRequiredViewAsType(source, R.id.tv_later_tips, "field 'mTvLaterTips'", TextView.class);
    // tv_dish_boat must be a LinearLayout even though its id starts with tv_.
    target.mBoatView = Utils.findRequiredViewAsType(source, R.id.rl_ih_boat, "field 'mBoatView'", LinearLayout.class);
    target.mDishBoatView = Utils.findRequiredViewAsType(source, R.id.tv_dish_boat, "field 'mDishBoatView'", LinearLayout.class);
    // This is the last lookup; a field added to the fragment needs a line here and a matching line
    // in unbind.
    target.mCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'mCancelOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above even if
    // clearing the fields were interrupted.
    this.target = null;

    // Fields are set to null in the same order they were assigned; after this, fragment code that
    // reads them must handle null.
    target.mDeliverStatus = null;
    target.tvAddressDetail = null;
    target.mOderMemoTitle = null;
    target.mBackView = null;
    target.tvDeliverDetailTips = null;
    target.relativeDeliverStatus = null;
    target.tvCountDownTimer = null;
    target.tvGoOnPay = null;
    target.linearGoOnPay = null;
    target.tvInvoiceTitle = null;
    target.linearInvoiceTitle = null;
    target.tvInvoiceNumber = null;
    target.linearInvoiceNumber = null;
    target.viewInvoiceNumberLine = null;
    target.mBottomView = null;
    target.tvOrderAgain = null;
    // Normal-dish section fields are released here, matching their lookups in the constructor.
    target.rvNormalDishes = null;
    target.tvNormalRestName = null;
    target.linearNormalDishesList = null;
    target.tvCutleryPackPrice = null;
    target.mResPhone = null;
    target.mTvFeedBack = null;
    target.tvDeliveryFeePrice = null;
    target.tvBlackCartValue = null;
    target.linearNormalPromoActivities = null;
    target.tvSubTotal = null;
    target.tv_vip_coupon = null;
    target.viewLine = null;
    target.linearContent = null;
    target.mTitle = null;
    // Drink section fields are released like the normal section.
    target.rvDrinkDishes = null;
    target.tvDrinkRestName = null;
    target.tvDrinkCutleryPackPrice = null;
    target.tvDrinkDeliveryFeePrice = null;
    target.linearDrinkPromoActivities = null;
    target.tvDrinkSubTotal = null;
    target.linearDrinkDishesList = null;
    // Summary rows and recipient fields are released next.
    target.itemCoupon = null;
    target.itemUnPaymentOrder = null;
    target.itemTotalPrice = null;
    target.itemOrderTime = null;
    target.itemDeliveryTime = null;
    target.itemPayType = null;
    target.tvOrderMemo = null;
    target.mRecipientName = null;
    target.mRecipientPhone = null;
    target.linearNormalGiftContent = null;
    target.linearDrinkGiftContent = null;
    // Both status RecyclerViews are released; any adapter still attached keeps its own reference
    // only through the view.
    target.RlnormStuts = null;
    target.RldishStuts = null;
    target.tvDrinkBlackCartValue = null;
    target.viewLineNormalPromoActivities = null;
    target.viewLineDrinkPromoActivities = null;
    target.itemHappyHour = null;
    target.drank_itemHappyHour = null;
    target.prom_kk = null;
    target.tvOrderStataus = null;
    target.tvOrderStatusTime = null;
    target.mOrderStatusTips = null;
    target.mShowActivity = null;
    // The scroll container and the dish status group are released.
    target.nestedScrollView = null;
    target.DishStatusView = null;
    target.NormalStatusResName = null;
    target.DishStatusStr = null;
    target.DishStatusTime = null;
    // Refund, VIP pack and motion layout fields follow.
    target.refun_view = null;
    target.item_refund_price = null;
    target.vip_pack_view = null;
    target.item_vip_pack_price = null;
    target.mTouchMotionLayout = null;
    target.mIvLiveSup = null;
    target.mRlRefresh = null;
    // The top tip, timer and boat fields are released last, in constructor order.
    target.mTopTipsView = null;
    target.mRefIcon = null;
    target.mTvWeatherTip = null;
    target.mTopTipView = null;
    target.mTextCancelTimer = null;
    target.mCancelTimeView = null;
    target.mWanshidaView = null;
    target.mTvWanshida = null;
    target.mTvLaterTips = null;
    target.mBoatView = null;
    target.mDishBoatView = null;
    // mCancelOrder is the last field; a field bound in the constructor but missing here would keep
    // its old view after unbind.
    target.mCancelOrder = null;
  }
}
