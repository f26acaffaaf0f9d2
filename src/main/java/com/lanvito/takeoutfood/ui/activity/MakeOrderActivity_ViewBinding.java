/*
 * Wires the order-placing screen's widgets into a MakeOrderActivity and later releases them. The
 * constructor looks up each widget by resource id inside a given root view and stores it in a
 * matching field of the activity. unbind() then sets every one of those fields back to null, in
 * the same order, and can run only once per binding. The two methods share one piece of state, the
 * target reference: it is set when binding and cleared when unbinding, so it marks whether the
 * binding is still live.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.CheckBox;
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

import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.lanvito.takeoutfood.R;

/**
 * 下单
 */

public class MakeOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; non-null from construction until the first unbind()
   * call, which is how a second unbind() is detected.
   */
  private MakeOrderActivity target;

  /**
   * Must run on the main thread. source is the view tree to search, usually the activity's content
   * view. Binding stops at the first lookup that fails, so any fields assigned before it stay
   * assigned and target stays set.
   */
  @UiThread
  public MakeOrderActivity_ViewBinding(MakeOrderActivity target, View source) {
    this.target = target;

    // Each call searches source for the id and casts the result to the given class. If no view has
    // that id, or the view is of a different type, Butter Knife throws IllegalStateException, and
    // the quoted "field '...'" text names the field in that message. Every lookup here is
    // required, so the layout must contain all of these ids.
    target.tvNormalRestName = Utils.findRequiredViewAsType(source, R.id.tv_normal_rest_name, "field 'tvNormalRestName'", TextView.class);
    target.rvNormalDishes = Utils.findRequiredViewAsType(source, R.id.rv_normal_dishes, "field 'rvNormalDishes'", RecyclerView.class);
    target.linearNormalPromoActivities = Utils.findRequiredViewAsType(source, R.id.linear_normal_promo_activities, "field 'linearNormalPromoActivities'", LinearLayout.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tvSubTotal'", TextView.class);
    target.linearNormalDishesList = Utils.findRequiredViewAsType(source, R.id.linear_normal_dishes_list, "field 'linearNormalDishesList'", LinearLayout.class);
    // ItemOrderView is the app's own widget; the layout must declare these ids with that class or
    // a subclass, or the cast check fails.
    target.tvDeliveryFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee_price, "field 'tvDeliveryFeePrice'", ItemOrderView.class);
    target.tvCutleryPackPrice = Utils.findRequiredViewAsType(source, R.id.tv_cutlery_pack_price, "field 'tvCutleryPackPrice'", ItemOrderView.class);
    // The field name and the resource id differ here (item_happy_hour feeds normalitemHappyHour),
    // as they do for drink_item_happy_hour and scrollView below. When renaming either side, edit
    // the id and the field separately.
    target.normalitemHappyHour = Utils.findRequiredViewAsType(source, R.id.item_happy_hour, "field 'normalitemHappyHour'", ItemOrderView.class);
    target.drankitemHappyHour = Utils.findRequiredViewAsType(source, R.id.drink_item_happy_hour, "field 'drankitemHappyHour'", ItemOrderView.class);
    target.rel_deliver_time = Utils.findRequiredViewAsType(source, R.id.rel_deliver_time, "field 'rel_deliver_time'", RelativeLayout.class);
    target.rel_deliver_address = Utils.findRequiredViewAsType(source, R.id.rel_deliver_address, "field 'rel_deliver_address'", RelativeLayout.class);
    // From here to linearDrinkDishesList the lookups mirror the earlier group of six (rest name,
    // dish list, promo activities, subtotal, dishes list), using drink_ ids in place of normal_
    // ids.
    target.tvDrinkRestName = Utils.findRequiredViewAsType(source, R.id.tv_drink_rest_name, "field 'tvDrinkRestName'", TextView.class);
    target.rvDrinkDishes = Utils.findRequiredViewAsType(source, R.id.rv_drink_dishes, "field 'rvDrinkDishes'", RecyclerView.class);
    target.linearDrinkPromoActivities = Utils.findRequiredViewAsType(source, R.id.linear_drink_promo_activities, "field 'linearDrinkPromoActivities'", LinearLayout.class);
    target.tvDrinkSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_drink_sub_total, "field 'tvDrinkSubTotal'", TextView.class);
    target.linearDrinkDishesList = Utils.findRequiredViewAsType(source, R.id.linear_drink_dishes_list, "field 'linearDrinkDishesList'", LinearLayout.class);
    target.tvContactLanvito = Utils.findRequiredViewAsType(source, R.id.tv_contact_lanvito, "field 'tvContactLanvito'", TextView.class);
    target.tvCutleryPackPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_cutlery_pack_price2, "field 'tvCutleryPackPrice2'", ItemOrderView.class);
    target.tvDeliveryFeePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee_price2, "field 'tvDeliveryFeePrice2'", ItemOrderView.class);
    target.tvDrinkBlackCartValue = Utils.findRequiredViewAsType(source, R.id.tv_drink_black_cart_value, "field 'tvDrinkBlackCartValue'", ItemOrderView.class);
    target.normalTvVipCoupon = Utils.findRequiredViewAsType(source, R.id.normal_tv_vip_coupon, "field 'normalTvVipCoupon'", ItemOrderView.class);
    target.dishTvVipCoupon = Utils.findRequiredViewAsType(source, R.id.dish_tv_vip_coupon, "field 'dishTvVipCoupon'", ItemOrderView.class);
    target.tvInvoiceLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_label, "field 'tvInvoiceLabel'", TextView.class);
    target.tvInvoiceTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_value, "field 'tvInvoiceTitleValue'", TextView.class);
    target.relativeInvoice = Utils.findRequiredViewAsType(source, R.id.relative_invoice, "field 'relativeInvoice'", RelativeLayout.class);
    target.linearOrderContent = Utils.findRequiredViewAsType(source, R.id.linear_order_content, "field 'linearOrderContent'", LinearLayout.class);
    target.tv_delivery_status = Utils.findRequiredViewAsType(source, R.id.tv_delivery_status, "field 'tv_delivery_status'", TextView.class);
    target.tvPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_price, "field 'tvPayTotalPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // The field is named as a linear layout but is looked up and cast as RelativeLayout, so the
    // layout must declare linear_bottom_pay as a RelativeLayout.
    target.linearBottomPay = Utils.findRequiredViewAsType(source, R.id.linear_bottom_pay, "field 'linearBottomPay'", RelativeLayout.class);
    // The id is simply scrollView, and the view must be an androidx NestedScrollView, not a plain
    // ScrollView.
    target.scrollViewContent = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollViewContent'", NestedScrollView.class);
    target.tvBlackCartValue = Utils.findRequiredViewAsType(source, R.id.tv_black_cart_value, "field 'tvBlackCartValue'", ItemOrderView.class);
    target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'itemCoupon'", ItemOrderView.class);
    target.itemUnPaymentOrder = Utils.findRequiredViewAsType(source, R.id.item_un_payment_order, "field 'itemUnPaymentOrder'", ItemOrderView.class);
    target.itemOrderMemo = Utils.findRequiredViewAsType(source, R.id.item_order_memo, "field 'itemOrderMemo'", ItemOrderView.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", ItemOrderView.class);
    target.itemRecipient = Utils.findRequiredViewAsType(source, R.id.item_recipient, "field 'itemRecipient'", ItemOrderView.class);
    target.itemDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.item_delivery_address, "field 'itemDeliveryAddress'", TextView.class);
    target.itemDeliverTime = Utils.findRequiredViewAsType(source, R.id.item_deliver_time, "field 'itemDeliverTime'", TextView.class);
    target.tvInvoiceNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number_label, "field 'tvInvoiceNumberLabel'", TextView.class);
    target.tvInvoiceNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number_value, "field 'tvInvoiceNumberValue'", TextView.class);
    target.linearNormalGiftContent = Utils.findRequiredViewAsType(source, R.id.linear_normal_gift_content, "field 'linearNormalGiftContent'", LinearLayout.class);
    target.linearDrinkGiftContent = Utils.findRequiredViewAsType(source, R.id.linear_drink_gift_content, "field 'linearDrinkGiftContent'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.mDeliveryTips = Utils.findRequiredViewAsType(source, R.id.delivery_tips, "field 'mDeliveryTips'", TextView.class);
    target.mOrderTips = Utils.findRequiredViewAsType(source, R.id.order_tips, "field 'mOrderTips'", TextView.class);
    target.mVipCouponTitle = Utils.findRequiredViewAsType(source, R.id.vip_coupon_title, "field 'mVipCouponTitle'", TextView.class);
    target.vip_or_price = Utils.findRequiredViewAsType(source, R.id.vip_or_price, "field 'vip_or_price'", TextView.class);
    target.vip_price = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vip_price'", TextView.class);
    target.vip_desc = Utils.findRequiredViewAsType(source, R.id.vip_desc, "field 'vip_desc'", TextView.class);
    target.user_service = Utils.findRequiredViewAsType(source, R.id.user_service, "field 'user_service'", TextView.class);
    target.vipcheckbox = Utils.findRequiredViewAsType(source, R.id.vip_checkbox, "field 'vipcheckbox'", CheckBox.class);
    target.checkbox_user = Utils.findRequiredViewAsType(source, R.id.checkbox_user, "field 'checkbox_user'", CheckBox.class);
    target.mVipTips = Utils.findRequiredViewAsType(source, R.id.vip_tips, "field 'mVipTips'", TextView.class);
    // Unlike the other lookups, this one has no class argument, so the view is not cast and any
    // View type in the layout is accepted; only its absence causes an error.
    target.mVipView = Utils.findRequiredView(source, R.id.vip_view, "field 'mVipView'");
    target.mBuyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'mBuyView'", RelativeLayout.class);
    target.mBuyTipText = Utils.findRequiredViewAsType(source, R.id.buy_tip_text, "field 'mBuyTipText'", TextView.class);
    target.mTimeArror = Utils.findRequiredViewAsType(source, R.id.time_arror, "field 'mTimeArror'", ImageView.class);
    target.mBoatView = Utils.findRequiredViewAsType(source, R.id.boat_view, "field 'mBoatView'", LinearLayout.class);
    target.mDishBoatView = Utils.findRequiredViewAsType(source, R.id.dish_boat_view, "field 'mDishBoatView'", LinearLayout.class);
    // Last of 62 lookups, each matched by exactly one null assignment in unbind().
    target.mTvMaxAddress = Utils.findRequiredViewAsType(source, R.id.tv_max_address, "field 'mTvMaxAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field before the nulling steps makes a second
    // call hit the null check and throw, even though the fields are already null. For example,
    // calling unbind() once clears all 62 fields and calling it again throws IllegalStateException
    // with no other effect.
    MakeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here so the activity no longer holds the
    // views after unbinding. A field added to the constructor must also be added to this list.
    target.tvNormalRestName = null;
    target.rvNormalDishes = null;
    target.linearNormalPromoActivities = null;
    target.tvSubTotal = null;
    target.linearNormalDishesList = null;
    target.tvDeliveryFeePrice = null;
    target.tvCutleryPackPrice = null;
    target.normalitemHappyHour = null;
    target.drankitemHappyHour = null;
    target.rel_deliver_time = null;
    target.rel_deliver_address = null;
    target.tvDrinkRestName = null;
    target.rvDrinkDishes = null;
    target.linearDrinkPromoActivities = null;
    target.tvDrinkSubTotal = null;
    target.linearDrinkDishesList = null;
    target.tvContactLanvito = null;
    target.tvCutleryPackPrice2 = null;
    target.tvDeliveryFeePrice2 = null;
    target.tvDrinkBlackCartValue = null;
    target.normalTvVipCoupon = null;
    target.dishTvVipCoupon = null;
    target.tvInvoiceLabel = null;
    target.tvInvoiceTitleValue = null;
    target.relativeInvoice = null;
    target.linearOrderContent = null;
    target.tv_delivery_status = null;
    target.tvPayTotalPrice = null;
    target.tvDiscountPrice = null;
    target.tvPay = null;
    target.linearBottomPay = null;
    target.scrollViewContent = null;
    target.tvBlackCartValue = null;
    target.itemCoupon = null;
    target.itemUnPaymentOrder = null;
    target.itemOrderMemo = null;
    target.itemTotalPrice = null;
    target.itemRecipient = null;
    target.itemDeliveryAddress = null;
    target.itemDeliverTime = null;
    target.tvInvoiceNumberLabel = null;
    target.tvInvoiceNumberValue = null;
    target.linearNormalGiftContent = null;
    target.linearDrinkGiftContent = null;
    target.ivHeader = null;
    target.mDeliveryTips = null;
    target.mOrderTips = null;
    target.mVipCouponTitle = null;
    target.vip_or_price = null;
    target.vip_price = null;
    target.vip_desc = null;
    target.user_service = null;
    target.vipcheckbox = null;
    target.checkbox_user = null;
    target.mVipTips = null;
    target.mVipView = null;
    target.mBuyView = null;
    target.mBuyTipText = null;
    target.mTimeArror = null;
    target.mBoatView = null;
    target.mDishBoatView = null;
    // Matches the last lookup in the constructor; the activity's view fields are all null from
    // here on, and any use of them before binding again will hit a null reference.
    target.mTvMaxAddress = null;
  }
}
