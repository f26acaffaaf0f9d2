/*
 * Attaches four views of an extra-garnish row to the holder by id: the name, the price, the text
 * of chosen names and the clickable container. unbind detaches them. The adapter writes into the
 * three TextViews and hangs its click listener on the LinearLayout.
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

public class GarnishStickyHeaderAdapter$OptionalItemViewHolder_ViewBinding implements Unbinder {
  private GarnishStickyHeaderAdapter.OptionalItemViewHolder target;

  @UiThread
  public GarnishStickyHeaderAdapter$OptionalItemViewHolder_ViewBinding(
      GarnishStickyHeaderAdapter.OptionalItemViewHolder target, View source) {
    this.target = target;

    target.mTvItemGarnishName = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish_name, "field 'mTvItemGarnishName'", TextView.class);
    target.mTvItemGarnishPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish_price, "field 'mTvItemGarnishPrice'", TextView.class);
    // tv_item_add_garnish receives the semicolon-joined names of the chosen extras, and it is
    // shown only when some are picked.
    target.mTvItemAddGarnish = Utils.findRequiredViewAsType(source, R.id.tv_item_add_garnish, "field 'mTvItemAddGarnish'", TextView.class);
    // The container, not a child view, carries the click that forwards the row to the adapter's
    // optional listener.
    target.mLinearOptionalGGarnish = Utils.findRequiredViewAsType(source, R.id.linear_optional_g_garnish, "field 'mLinearOptionalGGarnish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishStickyHeaderAdapter.OptionalItemViewHolder target = this.target;
    // Throws if already unbound, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemGarnishName = null;
    target.mTvItemGarnishPrice = null;
    target.mTvItemAddGarnish = null;
    target.mLinearOptionalGGarnish = null;
  }
}
