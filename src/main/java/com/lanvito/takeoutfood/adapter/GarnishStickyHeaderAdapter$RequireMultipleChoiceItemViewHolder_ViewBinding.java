/*
 * Binds the multi-choice garnish row by id from the row view: its name, added price, add and minus
 * icons, count and divider. The adapter shows or hides the count and minus icon through these
 * fields and dims the add icon. unbind drops them when the holder is released.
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

public class GarnishStickyHeaderAdapter$RequireMultipleChoiceItemViewHolder_ViewBinding implements Unbinder {
  private GarnishStickyHeaderAdapter.RequireMultipleChoiceItemViewHolder target;

  @UiThread
  public GarnishStickyHeaderAdapter$RequireMultipleChoiceItemViewHolder_ViewBinding(
      GarnishStickyHeaderAdapter.RequireMultipleChoiceItemViewHolder target, View source) {
    this.target = target;

    target.mTvItemGarnishName = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish_name, "field 'mTvItemGarnishName'", TextView.class);
    target.mTvItemAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_add_price, "field 'mTvItemAddPrice'", TextView.class);
    // These ids differ from the header row's iv_item_count_add and iv_item_count_minus, so the two
    // row layouts are not interchangeable.
    target.mIvItemAdd = Utils.findRequiredViewAsType(source, R.id.iv_item_add, "field 'mIvItemAdd'", ImageView.class);
    target.mTvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'mTvItemCount'", TextView.class);
    target.mIvItemMinus = Utils.findRequiredViewAsType(source, R.id.iv_item_minus, "field 'mIvItemMinus'", ImageView.class);
    // The divider is a plain View; the adapter shows it only under the last choice of a category.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishStickyHeaderAdapter.RequireMultipleChoiceItemViewHolder target = this.target;
    // A second unbind throws here because target was nulled on the first call.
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
