/*
 * Fills the title text view of TitleItemViewHolder from the source view and clears it again on
 * unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class GarnishFoodAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {
  private GarnishFoodAdapter.TitleItemViewHolder target;

  @UiThread
  public GarnishFoodAdapter$TitleItemViewHolder_ViewBinding(
          GarnishFoodAdapter.TitleItemViewHolder target, View source) {
    this.target = target;

    // Throws if tv_item_garnish_name is absent or not a TextView; the adapter writes group names
    // and minimum counts here.
    target.mTvItemGarnishName = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish_name, "field 'mTvItemGarnishName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishFoodAdapter.TitleItemViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemGarnishName = null;
  }
}
