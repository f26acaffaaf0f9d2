/*
 * Fills the seven view fields of HeaderItemViewHolder, covering a dish's name, prices, count
 * controls and image banner, from views found by id under source, and sets them back to null on
 * unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.youth.banner.Banner;

public class GarnishFoodAdapter$HeaderItemViewHolder_ViewBinding implements Unbinder {
  private GarnishFoodAdapter.HeaderItemViewHolder target;

  @UiThread
  public GarnishFoodAdapter$HeaderItemViewHolder_ViewBinding(
          GarnishFoodAdapter.HeaderItemViewHolder target, View source) {
    // The target is kept so that unbind can clear the same holder later.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the constructor
    // returns only after all seven fields are set.
    target.mTvItemDishesName = Utils.findRequiredViewAsType(source, R.id.tv_item_dishes_name, "field 'mTvItemDishesName'", TextView.class);
    target.mTvItemDishesPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_dishes_price, "field 'mTvItemDishesPrice'", TextView.class);
    target.mTvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_dish_count, "field 'mTvItemCount'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mIvItemMinus = Utils.findRequiredViewAsType(source, R.id.iv_item_dishes_minus, "field 'mIvItemMinus'", ImageView.class);
    target.mIvItemAdd = Utils.findRequiredViewAsType(source, R.id.iv_item_dishes_add, "field 'mIvItemAdd'", ImageView.class);
    // Banner comes from the com.youth.banner library, so the layout must use that class at
    // banner_view.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishFoodAdapter.HeaderItemViewHolder target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemDishesName = null;
    target.mTvItemDishesPrice = null;
    target.mTvItemCount = null;
    target.mTvOriginalPrice = null;
    target.mIvItemMinus = null;
    target.mIvItemAdd = null;
    target.bannerView = null;
  }
}
