/*
 * Connects MaxViewHolder's five view fields to views found by id in the inflated row, and sets
 * them back to null on unbind; the fields are filled only once this constructor has run.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class MaxViewHolder_ViewBinding implements Unbinder {
  private MaxViewHolder target;

  @UiThread
  public MaxViewHolder_ViewBinding(MaxViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.goOrder = Utils.findRequiredViewAsType(source, R.id.go_order, "field 'goOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxViewHolder target = this.target;
    // unbind works once: the first call drops target and clears the fields, and a second call
    // finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.sellPrice = null;
    target.originalPrice = null;
    target.goOrder = null;
  }
}
