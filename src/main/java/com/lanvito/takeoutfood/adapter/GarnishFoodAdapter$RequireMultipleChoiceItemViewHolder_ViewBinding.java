/*
 * Fills the name, price, add and minus images, count text and separator of
 * RequireMultipleChoiceItemViewHolder from views found by id under source, and nulls them on
 * unbind; the adapter's multi-choice binding reads all six.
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

public class GarnishFoodAdapter$RequireMultipleChoiceItemViewHolder_ViewBinding implements Unbinder {
  private GarnishFoodAdapter.RequireMultipleChoiceItemViewHolder target;

  @UiThread
  public GarnishFoodAdapter$RequireMultipleChoiceItemViewHolder_ViewBinding(
          GarnishFoodAdapter.RequireMultipleChoiceItemViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view class differs, so binding stops at
    // the first bad id.
    target.mTvItemGarnishName = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish_name, "field 'mTvItemGarnishName'", TextView.class);
    target.mTvItemAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_add_price, "field 'mTvItemAddPrice'", TextView.class);
    target.mIvItemAdd = Utils.findRequiredViewAsType(source, R.id.iv_item_add, "field 'mIvItemAdd'", ImageView.class);
    target.mTvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'mTvItemCount'", TextView.class);
    target.mIvItemMinus = Utils.findRequiredViewAsType(source, R.id.iv_item_minus, "field 'mIvItemMinus'", ImageView.class);
    // The separator is found as a plain View with no type check, because the adapter only toggles
    // its visibility.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishFoodAdapter.RequireMultipleChoiceItemViewHolder target = this.target;
    // Throws when unbind runs twice on one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemGarnishName = null;
    target.mTvItemAddPrice = null;
    target.mIvItemAdd = null;
    target.mTvItemCount = null;
    target.mIvItemMinus = null;
    target.mViewLine = null;
  }
}
