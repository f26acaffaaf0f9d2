/*
 * Binds the views of an OnlineOrderDetail screen to its fields and later releases them, following
 * the ButterKnife Unbinder contract. The constructor looks up a fixed list of view ids inside the
 * given root view and stores each match in the matching field of the target. unbind clears exactly
 * those fields again. The two lists must stay in step: a field assigned in the constructor but
 * left out of unbind keeps its view alive after unbinding. Each binding object can be unbound
 * once, after construction.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class OnlineOrderDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind call; a null value is how a second
   * unbind call is detected.
   */
  private OnlineOrderDetail target;

  /**
   * Must run on the UI thread, and only after source holds a layout containing every id below.
   * Every lookup is required: a missing id, or a view of a different class, makes the Utils call
   * throw with the quoted field name in the message. A layout change that drops or retypes one of
   * these views therefore fails here, at bind time.
   */
  @UiThread
  public OnlineOrderDetail_ViewBinding(OnlineOrderDetail target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topOrderLl, "field 'mTopView'", LinearLayout.class);
    target.tvTopTips = Utils.findRequiredViewAsType(source, R.id.tv_top_tips, "field 'tvTopTips'", TextView.class);
    target.tvResName = Utils.findRequiredViewAsType(source, R.id.tv_res_name, "field 'tvResName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.foodList = Utils.findRequiredViewAsType(source, R.id.foodList, "field 'foodList'", RecyclerView.class);
    // This id and item_coupon below are looked up as the ItemOrderView widget, so those layout
    // entries must stay that type.
    target.tvDrinkDeliveryFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_drink_delivery_fee_price, "field 'tvDrinkDeliveryFeePrice'", ItemOrderView.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    target.itemTotal = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'itemTotal'", TextView.class);
    target.tvCName = Utils.findRequiredViewAsType(source, R.id.tv_c_name, "field 'tvCName'", TextView.class);
    target.tvCPhone = Utils.findRequiredViewAsType(source, R.id.tv_c_phone, "field 'tvCPhone'", TextView.class);
    target.tvOrTime = Utils.findRequiredViewAsType(source, R.id.tv_or_time, "field 'tvOrTime'", TextView.class);
    target.tvOrPayment = Utils.findRequiredViewAsType(source, R.id.tv_or_payment, "field 'tvOrPayment'", TextView.class);
    target.tvOrderAgain = Utils.findRequiredViewAsType(source, R.id.tv_order_again, "field 'tvOrderAgain'", TextView.class);
    target.mNestScroview = Utils.findRequiredViewAsType(source, R.id.nest_scroview, "field 'mNestScroview'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'itemCoupon'", ItemOrderView.class);
    target.mOrderAddres = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'mOrderAddres'", TextView.class);
    target.linearGoOnPay = Utils.findRequiredViewAsType(source, R.id.ll_go_on_pay, "field 'linearGoOnPay'", LinearLayout.class);
    // Uses the untyped lookup because the field is a plain View, so any view class under this id
    // is accepted.
    target.mBottomView = Utils.findRequiredView(source, R.id.mBottomView, "field 'mBottomView'");
    target.tvResMemo = Utils.findRequiredViewAsType(source, R.id.tv_res_memo, "field 'tvResMemo'", TextView.class);
    target.resMoemoView = Utils.findRequiredViewAsType(source, R.id.res_moemo_view, "field 'resMoemoView'", LinearLayout.class);
    target.tvFapiaoMemo = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_memo, "field 'tvFapiaoMemo'", TextView.class);
    target.resFapiaoView = Utils.findRequiredViewAsType(source, R.id.res_fapiao_view, "field 'resFapiaoView'", LinearLayout.class);
    target.tvFapiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_num, "field 'tvFapiaoNum'", TextView.class);
    target.resFapiaoNumView = Utils.findRequiredViewAsType(source, R.id.res_fapiao_num_view, "field 'resFapiaoNumView'", LinearLayout.class);
    target.tvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_count_down_timer, "field 'tvCountDownTimer'", TextView.class);
    target.tvGoOnPay = Utils.findRequiredViewAsType(source, R.id.tv_go_on_pay, "field 'tvGoOnPay'", TextView.class);
    target.mCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'mCancelOrder'", TextView.class);
    target.mConfirmLastTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_last_time, "field 'mConfirmLastTime'", TextView.class);
    // This group and the three bottom groups further down are also plain View fields, so only
    // their presence is checked, not their class.
    target.mConfirmLastTimeGroup = Utils.findRequiredView(source, R.id.last_confirm_time_group, "field 'mConfirmLastTimeGroup'");
    target.mDelayGroup = Utils.findRequiredViewAsType(source, R.id.delay_group, "field 'mDelayGroup'", LinearLayout.class);
    target.mBottomAddCart = Utils.findRequiredView(source, R.id.add_cart_group, "field 'mBottomAddCart'");
    target.mBottomDelayConfirm = Utils.findRequiredView(source, R.id.delay_confirm_group, "field 'mBottomDelayConfirm'");
    target.mBottomConfirmDelivery = Utils.findRequiredView(source, R.id.confirm_delivery_group, "field 'mBottomConfirmDelivery'");
  }

  /**
   * Clears the target reference and every bound field, so the target no longer holds views from a
   * layout that is going away. A second call finds target already null and throws
   * IllegalStateException instead of passing silently. The CallSuper annotation requires any
   * overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below still has the object to
    // work on.
    OnlineOrderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of clearing does not matter; this list only has to match the assignments made in
    // the constructor.
    target.mTopView = null;
    target.tvTopTips = null;
    target.tvResName = null;
    target.ivPhone = null;
    target.foodList = null;
    target.tvDrinkDeliveryFeePrice = null;
    target.llPro = null;
    target.itemTotal = null;
    target.tvCName = null;
    target.tvCPhone = null;
    target.tvOrTime = null;
    target.tvOrPayment = null;
    target.tvOrderAgain = null;
    target.mNestScroview = null;
    target.refreshLayout = null;
    target.itemCoupon = null;
    target.mOrderAddres = null;
    target.linearGoOnPay = null;
    target.mBottomView = null;
    target.tvResMemo = null;
    target.resMoemoView = null;
    target.tvFapiaoMemo = null;
    target.resFapiaoView = null;
    target.tvFapiaoNum = null;
    target.resFapiaoNumView = null;
    target.tvCountDownTimer = null;
    target.tvGoOnPay = null;
    target.mCancelOrder = null;
    target.mConfirmLastTime = null;
    target.mConfirmLastTimeGroup = null;
    target.mDelayGroup = null;
    target.mBottomAddCart = null;
    target.mBottomDelayConfirm = null;
    target.mBottomConfirmDelivery = null;
  }
}
