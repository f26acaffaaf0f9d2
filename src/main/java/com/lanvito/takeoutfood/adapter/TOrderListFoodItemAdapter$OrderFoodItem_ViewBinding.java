/*
 * ButterKnife binding for an order food row holder: the constructor finds eight required views in
 * the inflated source and assigns each to the holder field of the same name. Those views are the
 * rounded icon, name, spec options, price, count, discount tag, original price and gift tag.
 * unbind clears the target reference first and then nulls the same eight fields, so a second call
 * throws IllegalStateException.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.RoundImageView;

public class TOrderListFoodItemAdapter$OrderFoodItem_ViewBinding implements Unbinder {
  private TOrderListFoodItemAdapter.OrderFoodItem target;

  @UiThread
  public TOrderListFoodItemAdapter$OrderFoodItem_ViewBinding(
      TOrderListFoodItemAdapter.OrderFoodItem target, View source) {
    this.target = target;

    // Each lookup goes by resource id and casts to the given class; the field description string
    // is only used in the error ButterKnife raises when a required view is missing.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.onlineOption = Utils.findRequiredViewAsType(source, R.id.online_option, "field 'onlineOption'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'tvDiscout'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.mGitTag = Utils.findRequiredViewAsType(source, R.id.tv_git_tag, "field 'mGitTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TOrderListFoodItemAdapter.OrderFoodItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields is what lets the null check above catch a
    // repeated unbind.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.onlineOption = null;
    target.price = null;
    target.tvCount = null;
    target.tvDiscout = null;
    target.originalPrice = null;
    target.mGitTag = null;
  }
}
