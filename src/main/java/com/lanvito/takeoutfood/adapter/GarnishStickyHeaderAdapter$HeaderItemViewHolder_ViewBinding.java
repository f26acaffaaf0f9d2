/*
 * Binds the dish header row's seven views onto the holder: the name, both prices, the count, the
 * add and minus icons and the image banner. unbind releases them all. The holder's constructor
 * configures the banner right after this runs, so bannerView must be set here first.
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

public class GarnishStickyHeaderAdapter$HeaderItemViewHolder_ViewBinding implements Unbinder {
  private GarnishStickyHeaderAdapter.HeaderItemViewHolder target;

  @UiThread
  public GarnishStickyHeaderAdapter$HeaderItemViewHolder_ViewBinding(
      GarnishStickyHeaderAdapter.HeaderItemViewHolder target, View source) {
    this.target = target;

    target.mTvItemDishesName = Utils.findRequiredViewAsType(source, R.id.tv_item_dishes_name, "field 'mTvItemDishesName'", TextView.class);
    target.mTvItemDishesPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_dishes_price, "field 'mTvItemDishesPrice'", TextView.class);
    target.mTvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'mTvItemCount'", TextView.class);
    // original_price is bound to mTvOriginalPrice, the view the adapter strikes through and shows
    // when isPromotion is 0.
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mIvItemMinus = Utils.findRequiredViewAsType(source, R.id.iv_item_count_minus, "field 'mIvItemMinus'", ImageView.class);
    target.mIvItemAdd = Utils.findRequiredViewAsType(source, R.id.iv_item_count_add, "field 'mIvItemAdd'", ImageView.class);
    // Banner comes from the banner library; a missing or differently typed view here fails the
    // whole binding.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishStickyHeaderAdapter.HeaderItemViewHolder target = this.target;
    // Reading target into a local and clearing the field first makes a repeated unbind throw
    // instead of nulling the fields twice.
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
