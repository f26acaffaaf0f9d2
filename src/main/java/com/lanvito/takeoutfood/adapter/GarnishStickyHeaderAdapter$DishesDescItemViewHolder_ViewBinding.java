/*
 * Looks up the description row's single text view by id in the inflated row and stores it on the
 * holder, and unbind later clears that reference so the holder no longer points at the view.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class GarnishStickyHeaderAdapter$DishesDescItemViewHolder_ViewBinding implements Unbinder {
  private GarnishStickyHeaderAdapter.DishesDescItemViewHolder target;

  @UiThread
  public GarnishStickyHeaderAdapter$DishesDescItemViewHolder_ViewBinding(
      GarnishStickyHeaderAdapter.DishesDescItemViewHolder target, View source) {
    this.target = target;

    // The lookup fails at bind time if the row layout lacks this id or the view is not a TextView.
    target.tvItemDishesDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_dishes_desc, "field 'tvItemDishesDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishStickyHeaderAdapter.DishesDescItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemDishesDesc = null;
  }
}
