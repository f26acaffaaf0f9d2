/*
 * Connects a CartAdapter.CartItem holder to the views of its cart row. The constructor looks up
 * eight views in the given row view and stores them in the holder's fields, and unbind nulls the
 * same fields so the holder stops referencing them. Each instance can be unbound once.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class CartAdapter$CartItem_ViewBinding implements Unbinder {
  private CartAdapter.CartItem target;

  @UiThread
  public CartAdapter$CartItem_ViewBinding(CartAdapter.CartItem target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // fails with an exception whose message uses the quoted field text, so the row layout must
    // contain all eight ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_cart_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_price, "field 'tvPrice'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_cart_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_cart_add, "field 'tvAdd'", TextView.class);
    target.sub_dishes_layout = Utils.findRequiredViewAsType(source, R.id.sub_dishes_layout, "field 'sub_dishes_layout'", LinearLayout.class);
    target.mTvCommingTag = Utils.findRequiredViewAsType(source, R.id.tv_comming_tag, "field 'mTvCommingTag'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.CartItem target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.sub_dishes_layout = null;
    target.mTvCommingTag = null;
    target.originalPrice = null;
  }
}
