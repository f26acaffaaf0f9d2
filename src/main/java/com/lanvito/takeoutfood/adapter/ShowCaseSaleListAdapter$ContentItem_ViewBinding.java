/*
 * Binds the views of one promotion row onto the fields of a ShowCaseSaleListAdapter.ContentItem
 * holder, and releases them again. The constructor looks up each view by id inside the inflated
 * row and casts it to the field's declared type. unbind() then nulls those same fields. Each
 * binding object is meant to be constructed once after the row is inflated and unbound once when
 * the row is torn down.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class ShowCaseSaleListAdapter$ContentItem_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind() sets it to null, which is how a second unbind() call
   * is detected.
   */
  private ShowCaseSaleListAdapter.ContentItem target;

  @UiThread
  public ShowCaseSaleListAdapter$ContentItem_ViewBinding(ShowCaseSaleListAdapter.ContentItem target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the row layout lacks the
    // id or holds a different view type. A renamed id therefore fails at bind time instead of
    // leaving a null field.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_item_sale_price, "field 'tvItemSalePrice'", TextView.class);
    target.tvDealPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_price, "field 'tvDealPrice'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'", TextView.class);
    target.tvDeliveryDistance = Utils.findRequiredViewAsType(source, R.id.tv_delivery_distance, "field 'tvDeliveryDistance'", TextView.class);
    target.tvDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_money, "field 'tvDeliveryMoney'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    // ivAddCart is bound as a TextView to match its declared field type, so changing the widget in
    // the layout means changing both.
    target.ivAddCart = Utils.findRequiredViewAsType(source, R.id.iv_add_cart, "field 'ivAddCart'", TextView.class);
    target.ivRestaurantIcon = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_icon, "field 'ivRestaurantIcon'", ImageView.class);
    target.mIvShowBg = Utils.findRequiredViewAsType(source, R.id.iv_show_bg, "field 'mIvShowBg'", ImageView.class);
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow'", RoundImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShowCaseSaleListAdapter.ContentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so a repeated unbind() stops at the check above.
    this.target = null;

    target.tvItemName = null;
    target.tvItemSalePrice = null;
    target.tvDealPrice = null;
    target.tvEndDate = null;
    target.tvRestaurantName = null;
    target.tvDeliveryDistance = null;
    target.tvDeliveryMoney = null;
    target.tvDeliveryTime = null;
    target.ivAddCart = null;
    target.ivRestaurantIcon = null;
    target.mIvShowBg = null;
    target.mIvShow = null;
    target.mRootView = null;
  }
}
