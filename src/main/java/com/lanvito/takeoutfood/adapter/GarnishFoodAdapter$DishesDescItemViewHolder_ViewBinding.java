/*
 * Fills the description TextView of a DishesDescItemViewHolder from the given source view and
 * clears it again on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class GarnishFoodAdapter$DishesDescItemViewHolder_ViewBinding implements Unbinder {
  private GarnishFoodAdapter.DishesDescItemViewHolder target;

  /**
   * Throws when source has no view with this id or the view found is not a TextView.
   */
  @UiThread
  public GarnishFoodAdapter$DishesDescItemViewHolder_ViewBinding(
          GarnishFoodAdapter.DishesDescItemViewHolder target, View source) {
    this.target = target;

    target.tvItemDishesDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_dishesDesc, "field 'tvItemDishesDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishFoodAdapter.DishesDescItemViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemDishesDesc = null;
  }
}
