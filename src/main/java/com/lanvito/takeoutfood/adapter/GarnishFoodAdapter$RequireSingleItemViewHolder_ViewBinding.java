/*
 * Fills the check image, name text, separator and row layout of RequireSingleItemViewHolder from
 * views found by id under source, and nulls them on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class GarnishFoodAdapter$RequireSingleItemViewHolder_ViewBinding implements Unbinder {
  private GarnishFoodAdapter.RequireSingleItemViewHolder target;

  @UiThread
  public GarnishFoodAdapter$RequireSingleItemViewHolder_ViewBinding(
          GarnishFoodAdapter.RequireSingleItemViewHolder target, View source) {
    this.target = target;

    target.mIvItemGarnish = Utils.findRequiredViewAsType(source, R.id.iv_item_garnish, "field 'mIvItemGarnish'", ImageView.class);
    target.mTvItemGarnish = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish, "field 'mTvItemGarnish'", TextView.class);
    // Looked up untyped; only its visibility is changed.
    target.mSingleChoiceLine = Utils.findRequiredView(source, R.id.single_choice_line, "field 'mSingleChoiceLine'");
    // The adapter puts its click listener and enabled state on this RelativeLayout, so the layout
    // must use that class for relative_item_garnish.
    target.mRelativeItemGarnish = Utils.findRequiredViewAsType(source, R.id.relative_item_garnish, "field 'mRelativeItemGarnish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishFoodAdapter.RequireSingleItemViewHolder target = this.target;
    // A second unbind throws, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemGarnish = null;
    target.mTvItemGarnish = null;
    target.mSingleChoiceLine = null;
    target.mRelativeItemGarnish = null;
  }
}
