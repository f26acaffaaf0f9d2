/*
 * Binds the single-choice garnish row by id and clears the references on unbind: its radio icon,
 * label, divider and tappable container. The adapter swaps the icon drawable and enables or
 * disables the container through these references, so they must be bound before any row is bound.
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

public class GarnishStickyHeaderAdapter$RequireSingleItemViewHolder_ViewBinding implements Unbinder {
  private GarnishStickyHeaderAdapter.RequireSingleItemViewHolder target;

  @UiThread
  public GarnishStickyHeaderAdapter$RequireSingleItemViewHolder_ViewBinding(
      GarnishStickyHeaderAdapter.RequireSingleItemViewHolder target, View source) {
    this.target = target;

    target.mIvItemGarnish = Utils.findRequiredViewAsType(source, R.id.iv_item_garnish, "field 'mIvItemGarnish'", ImageView.class);
    target.mTvItemGarnish = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish, "field 'mTvItemGarnish'", TextView.class);
    // view_single_choice_line is the divider the adapter reveals only under the last choice of a
    // category.
    target.mSingleChoiceLine = Utils.findRequiredView(source, R.id.view_single_choice_line, "field 'mSingleChoiceLine'");
    // The RelativeLayout container owns the click listener, and the adapter disables it for
    // sold-out choices.
    target.mRelativeItemGarnish = Utils.findRequiredViewAsType(source, R.id.relative_item_garnish, "field 'mRelativeItemGarnish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishStickyHeaderAdapter.RequireSingleItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails at the check above.
    this.target = null;

    target.mIvItemGarnish = null;
    target.mTvItemGarnish = null;
    target.mSingleChoiceLine = null;
    target.mRelativeItemGarnish = null;
  }
}
