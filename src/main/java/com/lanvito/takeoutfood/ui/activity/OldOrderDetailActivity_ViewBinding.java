/*
 * Binds each view field of OldOrderDetailActivity to a view found under a given root, and later
 * clears those fields again. The constructor looks up every id through ButterKnife's Utils and
 * writes the result straight into the activity's fields; unbind sets the same fields back to null.
 * Calls must come in that order, and unbind may run only once per instance, because a second call
 * finds target already null and throws. Adding a view field to the activity needs both a lookup in
 * the constructor and a matching null assignment in unbind, or the view stays referenced after
 * unbind.
 */
package com.lanvito.takeoutfood.ui.activity;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.ItemOrderView;

/**
 * Implementing Unbinder lets a caller release every bound view through a single unbind call,
 * without knowing the field list.
 */
public class OldOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is the only link back to it, and a null value here is
   * what marks the bindings as cleared.
   */
  private OldOrderDetailActivity target;

  @UiThread
  public OldOrderDetailActivity_ViewBinding(OldOrderDetailActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity even if the constructor later
    // throws partway.
    this.target = target;

    // Each call takes the id, a description used only in the error message, and the expected
    // class; the found view is cast to that class, and a view of another type makes the call throw
    // instead of storing a wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mDeliverStatus = Utils.findRequiredViewAsType(source, R.id.iv_deliver_status, "field 'mDeliverStatus'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.mOderMemoTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_order_memo, "field 'mOderMemoTitle'", TextView.class);
    target.tvDeliverDetailTips = Utils.findRequiredViewAsType(source, R.id.tv_deliver_detail_tips, "field 'tvDeliverDetailTips'", TextView.class);
    target.relativeDeliverStatus = Utils.findRequiredViewAsType(source, R.id.relative_deliver_status, "field 'relativeDeliverStatus'", RelativeLayout.class);
    target.tvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_count_down_timer, "field 'tvCountDownTimer'", TextView.class);
    // The Top-prefixed fields bind separate views under top_ ids, distinct from the un-prefixed
    // timer, pay and linear views bound beside them, so each copy has its own field and the
    // activity must update both.
    target.ToptvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.top_tv_count_down_timer, "field 'ToptvCountDownTimer'", TextView.class);
    target.tvGoOnPay = Utils.findRequiredViewAsType(source, R.id.tv_go_on_pay, "field 'tvGoOnPay'", TextView.class);
    target.ToptvGoOnPay = Utils.findRequiredViewAsType(source, R.id.top_tv_go_on_pay, "field 'ToptvGoOnPay'", TextView.class);
    target.linearGoOnPay = Utils.findRequiredViewAsType(source, R.id.linear_go_on_pay, "field 'linearGoOnPay'", LinearLayout.class);
    target.ToplinearGoOnPay = Utils.findRequiredViewAsType(source, R.id.top_linear_go_on_pay, "field 'ToplinearGoOnPay'", LinearLayout.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_value, "field 'tvInvoiceTitle'", TextView.class);
    target.linearInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.linear_invoice_title, "field 'linearInvoiceTitle'", LinearLayout.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", TextView.class);
    target.linearInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.linear_invoice_number, "field 'linearInvoiceNumber'", LinearLayout.class);
    // findRequiredView takes no class and returns a plain View with no cast, so any widget type at
    // this id satisfies the field.
    target.viewInvoiceNumberLine = Utils.findRequiredView(source, R.id.include_invoice_number_line, "field 'viewInvoiceNumberLine'");
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view_state, "field 'mBottomView'");
    target.tvOrderAgain = Utils.findRequiredViewAsType(source, R.id.tv_order_again, "field 'tvOrderAgain'", TextView.class);
    // Only the view itself is bound; no adapter or layout manager is set here, so the activity
    // must attach them before any rows appear.
    target.rvNormalDishes = Utils.findRequiredViewAsType(source, R.id.rv_normal_dishes, "field 'rvNormalDishes'", RecyclerView.class);
    target.tvNormalRestName = Utils.findRequiredViewAsType(source, R.id.tv_normal_rest_name, "field 'tvNormalRestName'", TextView.class);
    target.linearNormalDishesList = Utils.findRequiredViewAsType(source, R.id.linear_normal_dishes_list, "field 'linearNormalDishesList'", LinearLayout.class);
    // ItemOrderView is the app's own widget class; this cast succeeds only when the layout
    // declares that class, or a subclass of it, at this id.
    target.tvCutleryPackPrice = Utils.findRequiredViewAsType(source, R.id.tv_cutlery_pack_price, "field 'tvCutleryPackPrice'", ItemOrderView.class);
    target.mResPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mResPhone'", TextView.class);
    target.tvDeliveryFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee_price, "field 'tvDeliveryFeePrice'", ItemOrderView.class);
    target.tvBlackCartValue = Utils.findRequiredViewAsType(source, R.id.tv_black_cart_value, "field 'tvBlackCartValue'", ItemOrderView.class);
    target.linearNormalPromoActivities = Utils.findRequiredViewAsType(source, R.id.linear_normal_promo_activities, "field 'linearNormalPromoActivities'", LinearLayout.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_subTotal, "field 'tvSubTotal'", ItemOrderView.class);
    target.tv_vip_coupon = Utils.findRequiredViewAsType(source, R.id.tv_vip_coupon, "field 'tv_vip_coupon'", ItemOrderView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    // The drink-side fields mirror the normal-side ones bound earlier (dishes list, restaurant
    // name, pack price, delivery fee, subtotal), each under its own id, so the two sections can be
    // filled and shown independently.
    target.rvDrinkDishes = Utils.findRequiredViewAsType(source, R.id.rv_drink_dishes, "field 'rvDrinkDishes'", RecyclerView.class);
    target.tvDrinkRestName = Utils.findRequiredViewAsType(source, R.id.tv_drink_rest_name, "field 'tvDrinkRestName'", TextView.class);
    target.tvDrinkCutleryPackPrice = Utils.findRequiredViewAsType(source, R.id.tv_drink_cutlery_pack_price, "field 'tvDrinkCutleryPackPrice'", ItemOrderView.class);
    target.tvDrinkDeliveryFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_drink_delivery_fee_price, "field 'tvDrinkDeliveryFeePrice'", ItemOrderView.class);
    target.mTvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_order_feed, "field 'mTvFeedBack'", TextView.class);
    target.linearDrinkPromoActivities = Utils.findRequiredViewAsType(source, R.id.linear_drink_promo_activities, "field 'linearDrinkPromoActivities'", LinearLayout.class);
    target.tvDrinkSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_drink_subTotal, "field 'tvDrinkSubTotal'", ItemOrderView.class);
    target.linearDrinkDishesList = Utils.findRequiredViewAsType(source, R.id.linear_drink_dishes_list, "field 'linearDrinkDishesList'", LinearLayout.class);
    // These three rows are all ItemOrderView; replacing any of them in the layout with a plain
    // TextView would make its cast throw at bind time.
    target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'itemCoupon'", ItemOrderView.class);
    target.itemUnPaymentOrder = Utils.findRequiredViewAsType(source, R.id.item_unPayment_order, "field 'itemUnPaymentOrder'", ItemOrderView.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", ItemOrderView.class);
    target.mCopyView = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mCopyView'", TextView.class);
    target.mShowPhoto = Utils.findRequiredViewAsType(source, R.id.btn_show_photo, "field 'mShowPhoto'", TextView.class);
    target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", ItemOrderView.class);
    target.itemDeliveryTime = Utils.findRequiredViewAsType(source, R.id.item_delivery_time, "field 'itemDeliveryTime'", ItemOrderView.class);
    target.itemPayType = Utils.findRequiredViewAsType(source, R.id.item_pay_type, "field 'itemPayType'", ItemOrderView.class);
    target.tvOrderMemo = Utils.findRequiredViewAsType(source, R.id.tv_order_memo, "field 'tvOrderMemo'", TextView.class);
    target.mRecipientName = Utils.findRequiredViewAsType(source, R.id.tv_recipient_name, "field 'mRecipientName'", TextView.class);
    target.mRecipientPhone = Utils.findRequiredViewAsType(source, R.id.tv_recipient_num, "field 'mRecipientPhone'", TextView.class);
    target.linearNormalGiftContent = Utils.findRequiredViewAsType(source, R.id.linear_normal_gift_content, "field 'linearNormalGiftContent'", LinearLayout.class);
    target.mFapiaoTitle = Utils.findRequiredViewAsType(source, R.id.fapiao_title, "field 'mFapiaoTitle'", TextView.class);
    target.linearDrinkGiftContent = Utils.findRequiredViewAsType(source, R.id.linear_drink_gift_content, "field 'linearDrinkGiftContent'", LinearLayout.class);
    // Two further RecyclerViews with their own ids; like the dish lists, they get no adapter from
    // this binding.
    target.RlnormStuts = Utils.findRequiredViewAsType(source, R.id.norm_stus_recyclerView, "field 'RlnormStuts'", RecyclerView.class);
    target.RldishStuts = Utils.findRequiredViewAsType(source, R.id.dish_stus_recyclerView, "field 'RldishStuts'", RecyclerView.class);
    target.tvDrinkBlackCartValue = Utils.findRequiredViewAsType(source, R.id.tv_drink_black_cart_value, "field 'tvDrinkBlackCartValue'", ItemOrderView.class);
    target.viewLineNormalPromoActivities = Utils.findRequiredView(source, R.id.line_normal_promo_activities, "field 'viewLineNormalPromoActivities'");
    target.viewLineDrinkPromoActivities = Utils.findRequiredView(source, R.id.view_line_drink_promo_activities, "field 'viewLineDrinkPromoActivities'");
    target.itemHappyHour = Utils.findRequiredViewAsType(source, R.id.item_happy_hour, "field 'itemHappyHour'", ItemOrderView.class);
    target.drank_itemHappyHour = Utils.findRequiredViewAsType(source, R.id.drank_item_happy_hour, "field 'drank_itemHappyHour'", ItemOrderView.class);
    target.prom_kk = Utils.findRequiredViewAsType(source, R.id.promo_kk, "field 'prom_kk'", ItemOrderView.class);
    target.tvOrderStataus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStataus'", TextView.class);
    target.tvOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_order_status_time, "field 'tvOrderStatusTime'", TextView.class);
    target.mOrderStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_order_tipes, "field 'mOrderStatusTips'", TextView.class);
    // The ImageView cast also accepts any subclass of ImageView at this id.
    target.mShowActivity = Utils.findRequiredViewAsType(source, R.id.iv_show_activity, "field 'mShowActivity'", ImageView.class);
    // The layout must use the androidx NestedScrollView class at this id, not the framework
    // ScrollView, or the cast fails.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_content, "field 'nestedScrollView'", NestedScrollView.class);
    target.DishStatusView = Utils.findRequiredViewAsType(source, R.id.dish_relative_deliver_status, "field 'DishStatusView'", RelativeLayout.class);
    target.NormalStatusResName = Utils.findRequiredViewAsType(source, R.id.res_order_name, "field 'NormalStatusResName'", TextView.class);
    target.DishStatusStr = Utils.findRequiredViewAsType(source, R.id.tv_dish_order_status, "field 'DishStatusStr'", TextView.class);
    target.DishStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_order_dish_status_time, "field 'DishStatusTime'", TextView.class);
    target.refun_view = Utils.findRequiredViewAsType(source, R.id.refun_view, "field 'refun_view'", LinearLayout.class);
    target.item_refund_price = Utils.findRequiredViewAsType(source, R.id.item_refund_price, "field 'item_refund_price'", ItemOrderView.class);
    target.vip_pack_view = Utils.findRequiredViewAsType(source, R.id.vip_pack_view, "field 'vip_pack_view'", LinearLayout.class);
    target.item_vip_pack_price = Utils.findRequiredViewAsType(source, R.id.item_vip_pack_price, "field 'item_vip_pack_price'", ItemOrderView.class);
    target.mOnlineService = Utils.findRequiredViewAsType(source, R.id.tv_online_service, "field 'mOnlineService'", TextView.class);
    target.mFeedBackView = Utils.findRequiredViewAsType(source, R.id.mfeed_view, "field 'mFeedBackView'", LinearLayout.class);
    target.mWanshidaView = Utils.findRequiredViewAsType(source, R.id.wanshida_view, "field 'mWanshidaView'", LinearLayout.class);
    target.mTvWanshida = Utils.findRequiredViewAsType(source, R.id.item_wanshida_price, "field 'mTvWanshida'", ItemOrderView.class);
    target.mBoatView = Utils.findRequiredViewAsType(source, R.id.boat_view, "field 'mBoatView'", LinearLayout.class);
    target.mDishBoatView = Utils.findRequiredViewAsType(source, R.id.dish_boat_view, "field 'mDishBoatView'", LinearLayout.class);
    target.mCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'mCancelOrder'", TextView.class);
    target.cancelTime = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'cancelTime'", TextView.class);
    target.goHome = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'goHome'", TextView.class);
    target.topOrderAgain = Utils.findRequiredViewAsType(source, R.id.top_order_again, "field 'topOrderAgain'", TextView.class);
    // Last lookup; the order of lookups changes nothing except which missing id is reported first
    // when several are absent.
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_view, "field 'cancelView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first so it can be nulled before the activity's fields are
    // cleared.
    OldOrderDetailActivity target = this.target;
    // A second call lands here, because the first call left the field null; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the link before the fields means that even if clearing stopped partway, the binding
    // already counts as released.
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the activity holds no
    // views from the layout and any of its code reading them gets null; a field bound above but
    // missing here keeps its view.
    target.refreshLayout = null;
    target.mDeliverStatus = null;
    target.tvAddressDetail = null;
    target.mOderMemoTitle = null;
    target.tvDeliverDetailTips = null;
    target.relativeDeliverStatus = null;
    target.tvCountDownTimer = null;
    target.ToptvCountDownTimer = null;
    target.tvGoOnPay = null;
    target.ToptvGoOnPay = null;
    target.linearGoOnPay = null;
    target.ToplinearGoOnPay = null;
    target.tvInvoiceTitle = null;
    target.linearInvoiceTitle = null;
    target.tvInvoiceNumber = null;
    target.linearInvoiceNumber = null;
    target.viewInvoiceNumberLine = null;
    target.mBottomView = null;
    target.tvOrderAgain = null;
    target.rvNormalDishes = null;
    target.tvNormalRestName = null;
    target.linearNormalDishesList = null;
    target.tvCutleryPackPrice = null;
    target.mResPhone = null;
    target.tvDeliveryFeePrice = null;
    target.tvBlackCartValue = null;
    target.linearNormalPromoActivities = null;
    target.tvSubTotal = null;
    target.tv_vip_coupon = null;
    target.viewLine = null;
    target.linearContent = null;
    target.rvDrinkDishes = null;
    target.tvDrinkRestName = null;
    target.tvDrinkCutleryPackPrice = null;
    target.tvDrinkDeliveryFeePrice = null;
    target.mTvFeedBack = null;
    target.linearDrinkPromoActivities = null;
    target.tvDrinkSubTotal = null;
    target.linearDrinkDishesList = null;
    target.itemCoupon = null;
    target.itemUnPaymentOrder = null;
    target.itemTotalPrice = null;
    target.mCopyView = null;
    target.mShowPhoto = null;
    target.itemOrderTime = null;
    target.itemDeliveryTime = null;
    target.itemPayType = null;
    target.tvOrderMemo = null;
    target.mRecipientName = null;
    target.mRecipientPhone = null;
    target.linearNormalGiftContent = null;
    target.mFapiaoTitle = null;
    target.linearDrinkGiftContent = null;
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
    target.nestedScrollView = null;
    target.DishStatusView = null;
    target.NormalStatusResName = null;
    target.DishStatusStr = null;
    target.DishStatusTime = null;
    target.refun_view = null;
    target.item_refund_price = null;
    target.vip_pack_view = null;
    target.item_vip_pack_price = null;
    target.mOnlineService = null;
    target.mFeedBackView = null;
    target.mWanshidaView = null;
    target.mTvWanshida = null;
    target.mBoatView = null;
    target.mDishBoatView = null;
    target.mCancelOrder = null;
    target.cancelTime = null;
    target.goHome = null;
    target.topOrderAgain = null;
    // Final clear, matching the last lookup in the constructor, so both lists cover the same
    // fields.
    target.cancelView = null;
  }
}
