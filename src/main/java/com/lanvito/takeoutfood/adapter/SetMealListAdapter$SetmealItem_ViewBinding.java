/*
 * Connects a SetmealItem row's title, see-more link and horizontal food list to its fields by id,
 * and sets them back to null on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SetMealListAdapter$SetmealItem_ViewBinding implements Unbinder {
  private SetMealListAdapter.SetmealItem target;

  @UiThread
  public SetMealListAdapter$SetmealItem_ViewBinding(SetMealListAdapter.SetmealItem target,
      View source) {
    this.target = target;

    target.foodDelivert = Utils.findRequiredViewAsType(source, R.id.food_delivert, "field 'foodDelivert'", TextView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
    // rl_food must be a RecyclerView in the row layout; otherwise the lookup throws when the
    // binding is constructed.
    target.mRlFood = Utils.findRequiredViewAsType(source, R.id.rl_food, "field 'mRlFood'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealListAdapter.SetmealItem target = this.target;
    // Clearing target before the fields makes repeated unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodDelivert = null;
    target.seeMore = null;
    target.mRlFood = null;
  }
}
