/*
 * Connects a CartAdapter.DabaoItem holder to its row's name and price text views, and unbind
 * releases them; a second unbind throws because target is already null.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class CartAdapter$DabaoItem_ViewBinding implements Unbinder {
  private CartAdapter.DabaoItem target;

  @UiThread
  public CartAdapter$DabaoItem_ViewBinding(CartAdapter.DabaoItem target, View source) {
    this.target = target;

    // Both ids must exist under source, or the lookup fails with an exception naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_cart_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.DabaoItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
  }
}
