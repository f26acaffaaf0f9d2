/*
 * Connects a CartAdapter.OnlineCartItem holder to its row. The constructor looks up nine views in
 * the row view, the last one as a RoundImageView, and stores them in the holder; unbind nulls the
 * same nine fields. The set matches CartItem's binding without sub_dishes_layout, plus the option
 * text and the icon.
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

public class CartAdapter$OnlineCartItem_ViewBinding implements Unbinder {
  private CartAdapter.OnlineCartItem target;

  @UiThread
  public CartAdapter$OnlineCartItem_ViewBinding(CartAdapter.OnlineCartItem target, View source) {
    this.target = target;

    // Every id must be present in the row view. A missing one fails with an exception that cites
    // the quoted field, and a view of another class fails the cast.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_cart_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_price, "field 'tvPrice'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_cart_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_cart_add, "field 'tvAdd'", TextView.class);
    target.mTvCommingTag = Utils.findRequiredViewAsType(source, R.id.tv_comming_tag, "field 'mTvCommingTag'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.mTvOption = Utils.findRequiredViewAsType(source, R.id.foodOption, "field 'mTvOption'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.OnlineCartItem target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.mTvCommingTag = null;
    target.originalPrice = null;
    target.mTvOption = null;
    target.ivIcon = null;
  }
}
