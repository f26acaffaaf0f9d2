/*
 * Connects the icon and tvName fields of an OrderFoodListAdapter.ItemContent to one row's views,
 * and clears them on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.lanvito.takeoutfood.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.raphets.roundimageview.RoundImageView;

/**
 * Binds icon and tvName of an ItemContent row, and both are required.
 */
public class OrderFoodListAdapter$ItemContent_ViewBinding implements Unbinder {
  private OrderFoodListAdapter.ItemContent target;

  @UiThread
  public OrderFoodListAdapter$ItemContent_ViewBinding(OrderFoodListAdapter.ItemContent target,
      View source) {
    this.target = target;

    // The icon is looked up as org.raphets.roundimageview.RoundImageView, the same class the
    // ItemContent field declares.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFoodListAdapter.ItemContent target = this.target;
    // Clearing target first makes unbind a one-time call; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvName = null;
  }
}
