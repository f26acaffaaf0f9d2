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
import com.lanvito.takeoutfood.widget.ItemOrderView;

/**
 * Binds every view of the old order detail layout into the activity's fields. unbind() clears them
 * again, so the activity holds no view references after teardown.
 */
public class OldOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind() has run. It is the only record of whether this binding was already
   * cleared.
   */
  private OldOrderDetailActivity target;

  /**
   * Must run on the UI thread. source must be the root that contains every id below, or the
   * lookups fail while the activity is being created.
   */
  @UiThread
  public OldOrderDetailActivity_ViewBinding(OldOrderDetailActivity target, View source) {
    // Kept so unbind() can reach the same activity later. Nothing else in this class reads it.
    this.target = target;

    // The assignments do not depend on each other, so their order carries no meaning. The quoted
    // text only names the field being filled. Any field added here needs a matching null in
    // unbind().
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131231840, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mDeliverStatus = Utils.findRequiredViewAsType(source, 2131231336, "field 'mDeliverStatus'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, 2131232204, "field 'tvAddressDetail'", TextView.class);
    target.mOderMemoTitle = Utils.findRequiredViewAsType(source, 2131232511, "field 'mOderMemoTitle'", TextView.class);
    target.tvDeliverDetailTips = Utils.findRequiredViewAsType(source, 2131232286, "field 'tvDeliverDetailTips'", TextView.class);
    target.relativeDeliverStatus = Utils.findRequiredViewAsType(source, 2131231849, "field 'relativeDeliverStatus'", RelativeLayout.class);
    target.tvCountDownTimer = Utils.findRequiredViewAsType(source, 2131232258, "field 'tvCountDownTimer'", TextView.class);
    // The Top* fields are separate views with their own ids, not aliases of tvCountDownTimer,
    // tvGoOnPay and linearGoOnPay. Both copies are bound and both are cleared.
    target.ToptvCountDownTimer = Utils.findRequiredViewAsType(source, 2131232172, "field 'ToptvCountDownTimer'", TextView.class);
    target.tvGoOnPay = Utils.findRequiredViewAsType(source, 2131232336, "field 'tvGoOnPay'", TextView.class);
    target.ToptvGoOnPay = Utils.findRequiredViewAsType(source, 2131232173, "field 'ToptvGoOnPay'", TextView.class);
    target.linearGoOnPay = Utils.findRequiredViewAsType(source, 2131231459, "field 'linearGoOnPay'", LinearLayout.class);
    target.ToplinearGoOnPay = Utils.findRequiredViewAsType(source, 2131232164, "field 'ToplinearGoOnPay'", LinearLayout.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, 2131232355, "field 'tvInvoiceTitle'", TextView.class);
    target.linearInvoiceTitle = Utils.findRequiredViewAsType(source, 2131231461, "field 'linearInvoiceTitle'", LinearLayout.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, 2131232351, "field 'tvInvoiceNumber'", TextView.class);
    target.linearInvoiceNumber = Utils.findRequiredViewAsType(source, 2131231460, "field 'linearInvoiceNumber'", LinearLayout.class);
    // Plain View fields go through findRequiredView with no cast. ButterKnife throws
    // IllegalStateException, quoting the field text, if the id is not found under source.
    target.viewInvoiceNumberLine = Utils.findRequiredView(source, 2131231259, "field 'viewInvoiceNumberLine'");
    target.mBottomView = Utils.findRequiredView(source, 2131230895, "field 'mBottomView'");
    target.tvOrderAgain = Utils.findRequiredViewAsType(source, 2131232427, "field 'tvOrderAgain'", TextView.class);
    target.rvNormalDishes = Utils.findRequiredViewAsType(source, 2131231945, "field 'rvNormalDishes'", RecyclerView.class);
    target.tvNormalRestName = Utils.findRequiredViewAsType(source, 2131232413, "field 'tvNormalRestName'", TextView.class);
    target.linearNormalDishesList = Utils.findRequiredViewAsType(source, 2131231465, "field 'linearNormalDishesList'", LinearLayout.class);
    target.tvCutleryPackPrice = Utils.findRequiredViewAsType(source, 2131232276, "field 'tvCutleryPackPrice'", ItemOrderView.class);
    target.mResPhone = Utils.findRequiredViewAsType(source, 2131231369, "field 'mResPhone'", TextView.class);
    target.tvDeliveryFeePrice = Utils.findRequiredViewAsType(source, 2131232289, "field 'tvDeliveryFeePrice'", ItemOrderView.class);
    target.tvBlackCartValue = Utils.findRequiredViewAsType(source, 2131232211, "field 'tvBlackCartValue'", ItemOrderView.class);
    target.linearNormalPromoActivities = Utils.findRequiredViewAsType(source, 2131231467, "field 'linearNormalPromoActivities'", LinearLayout.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, 2131232495, "field 'tvSubTotal'", ItemOrderView.class);
    target.tv_vip_coupon = Utils.findRequiredViewAsType(source, 2131232529, "field 'tv_vip_coupon'", ItemOrderView.class);
    target.viewLine = Utils.findRequiredView(source, 2131232591, "field 'viewLine'");
    target.linearContent = Utils.findRequiredViewAsType(source, 2131231455, "field 'linearContent'", LinearLayout.class);
    // The drink section mirrors the normal section: rvDrinkDishes for rvNormalDishes,
    // tvDrinkSubTotal for tvSubTotal, and so on. Each member of a pair has its own id, and both
    // members must be bound and cleared.
    target.rvDrinkDishes = Utils.findRequiredViewAsType(source, 2131231940, "field 'rvDrinkDishes'", RecyclerView.class);
    target.tvDrinkRestName = Utils.findRequiredViewAsType(source, 2131232312, "field 'tvDrinkRestName'", TextView.class);
    target.tvDrinkCutleryPackPrice = Utils.findRequiredViewAsType(source, 2131232310, "field 'tvDrinkCutleryPackPrice'", ItemOrderView.class);
    target.tvDrinkDeliveryFeePrice = Utils.findRequiredViewAsType(source, 2131232311, "field 'tvDrinkDeliveryFeePrice'", ItemOrderView.class);
    target.mTvFeedBack = Utils.findRequiredViewAsType(source, 2131232430, "field 'mTvFeedBack'", TextView.class);
    target.linearDrinkPromoActivities = Utils.findRequiredViewAsType(source, 2131231458, "field 'linearDrinkPromoActivities'", LinearLayout.class);
    target.tvDrinkSubTotal = Utils.findRequiredViewAsType(source, 2131232313, "field 'tvDrinkSubTotal'", ItemOrderView.class);
    target.linearDrinkDishesList = Utils.findRequiredViewAsType(source, 2131231456, "field 'linearDrinkDishesList'", LinearLayout.class);
    target.itemCoupon = Utils.findRequiredViewAsType(source, 2131231284, "field 'itemCoupon'", ItemOrderView.class);
    target.itemUnPaymentOrder = Utils.findRequiredViewAsType(source, 2131231303, "field 'itemUnPaymentOrder'", ItemOrderView.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, 2131231301, "field 'itemTotalPrice'", ItemOrderView.class);
    target.mCopyView = Utils.findRequiredViewAsType(source, 2131232256, "field 'mCopyView'", TextView.class);
    target.mShowPhoto = Utils.findRequiredViewAsType(source, 2131230929, "field 'mShowPhoto'", TextView.class);
    target.itemOrderTime = Utils.findRequiredViewAsType(source, 2131231292, "field 'itemOrderTime'", ItemOrderView.class);
    target.itemDeliveryTime = Utils.findRequiredViewAsType(source, 2131231285, "field 'itemDeliveryTime'", ItemOrderView.class);
    target.itemPayType = Utils.findRequiredViewAsType(source, 2131231293, "field 'itemPayType'", ItemOrderView.class);
    target.tvOrderMemo = Utils.findRequiredViewAsType(source, 2131232431, "field 'tvOrderMemo'", TextView.class);
    target.mRecipientName = Utils.findRequiredViewAsType(source, 2131232464, "field 'mRecipientName'", TextView.class);
    target.mRecipientPhone = Utils.findRequiredViewAsType(source, 2131232465, "field 'mRecipientPhone'", TextView.class);
    target.linearNormalGiftContent = Utils.findRequiredViewAsType(source, 2131231466, "field 'linearNormalGiftContent'", LinearLayout.class);
    target.mFapiaoTitle = Utils.findRequiredViewAsType(source, 2131231173, "field 'mFapiaoTitle'", TextView.class);
    target.linearDrinkGiftContent = Utils.findRequiredViewAsType(source, 2131231457, "field 'linearDrinkGiftContent'", LinearLayout.class);
    // RlnormStuts and RldishStuts are bound to different ids, one for each section. Do not swap
    // them.
    target.RlnormStuts = Utils.findRequiredViewAsType(source, 2131231671, "field 'RlnormStuts'", RecyclerView.class);
    target.RldishStuts = Utils.findRequiredViewAsType(source, 2131231110, "field 'RldishStuts'", RecyclerView.class);
    target.tvDrinkBlackCartValue = Utils.findRequiredViewAsType(source, 2131232309, "field 'tvDrinkBlackCartValue'", ItemOrderView.class);
    target.viewLineNormalPromoActivities = Utils.findRequiredView(source, 2131231448, "field 'viewLineNormalPromoActivities'");
    target.viewLineDrinkPromoActivities = Utils.findRequiredView(source, 2131232592, "field 'viewLineDrinkPromoActivities'");
    target.itemHappyHour = Utils.findRequiredViewAsType(source, 2131231286, "field 'itemHappyHour'", ItemOrderView.class);
    target.drank_itemHappyHour = Utils.findRequiredViewAsType(source, 2131231121, "field 'drank_itemHappyHour'", ItemOrderView.class);
    target.prom_kk = Utils.findRequiredViewAsType(source, 2131231766, "field 'prom_kk'", ItemOrderView.class);
    target.tvOrderStataus = Utils.findRequiredViewAsType(source, 2131232439, "field 'tvOrderStataus'", TextView.class);
    target.tvOrderStatusTime = Utils.findRequiredViewAsType(source, 2131232440, "field 'tvOrderStatusTime'", TextView.class);
    target.mOrderStatusTips = Utils.findRequiredViewAsType(source, 2131232442, "field 'mOrderStatusTips'", TextView.class);
    target.mShowActivity = Utils.findRequiredViewAsType(source, 2131231383, "field 'mShowActivity'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, 2131231965, "field 'nestedScrollView'", NestedScrollView.class);
    target.DishStatusView = Utils.findRequiredViewAsType(source, 2131231108, "field 'DishStatusView'", RelativeLayout.class);
    target.NormalStatusResName = Utils.findRequiredViewAsType(source, 2131231876, "field 'NormalStatusResName'", TextView.class);
    target.DishStatusStr = Utils.findRequiredViewAsType(source, 2131232303, "field 'DishStatusStr'", TextView.class);
    target.DishStatusTime = Utils.findRequiredViewAsType(source, 2131232429, "field 'DishStatusTime'", TextView.class);
    target.refun_view = Utils.findRequiredViewAsType(source, 2131231842, "field 'refun_view'", LinearLayout.class);
    target.item_refund_price = Utils.findRequiredViewAsType(source, 2131231296, "field 'item_refund_price'", ItemOrderView.class);
    target.vip_pack_view = Utils.findRequiredViewAsType(source, 2131232609, "field 'vip_pack_view'", LinearLayout.class);
    target.item_vip_pack_price = Utils.findRequiredViewAsType(source, 2131231304, "field 'item_vip_pack_price'", ItemOrderView.class);
    target.mOnlineService = Utils.findRequiredViewAsType(source, 2131232422, "field 'mOnlineService'", TextView.class);
    target.mFeedBackView = Utils.findRequiredViewAsType(source, 2131231600, "field 'mFeedBackView'", LinearLayout.class);
    target.mWanshidaView = Utils.findRequiredViewAsType(source, 2131232618, "field 'mWanshidaView'", LinearLayout.class);
    target.mTvWanshida = Utils.findRequiredViewAsType(source, 2131231305, "field 'mTvWanshida'", ItemOrderView.class);
    target.mBoatView = Utils.findRequiredViewAsType(source, 2131230880, "field 'mBoatView'", LinearLayout.class);
    target.mDishBoatView = Utils.findRequiredViewAsType(source, 2131231103, "field 'mDishBoatView'", LinearLayout.class);
    target.mCancelOrder = Utils.findRequiredViewAsType(source, 2131232226, "field 'mCancelOrder'", TextView.class);
    target.cancelTime = Utils.findRequiredViewAsType(source, 2131230945, "field 'cancelTime'", TextView.class);
    target.goHome = Utils.findRequiredViewAsType(source, 2131231215, "field 'goHome'", TextView.class);
    target.topOrderAgain = Utils.findRequiredViewAsType(source, 2131232165, "field 'topOrderAgain'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, 2131230946, "field 'cancelView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    // The null check is what makes a repeated call fail fast.
    OldOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must cover exactly the fields set in the constructor. A field left out here keeps
    // its view reachable from the activity after unbind().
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
    target.cancelView = null;
  }
}
