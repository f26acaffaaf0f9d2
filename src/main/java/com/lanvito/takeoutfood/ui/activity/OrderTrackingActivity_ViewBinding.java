/*
 * Connects OrderTrackingActivity's refresh layout and recycler view to views under a layout root
 * using ButterKnife, and clears them on unbind, which may run only once.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  private OrderTrackingActivity target;

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target, View source) {
    this.target = target;

    // Both lookups are required and class-checked, so a missing view or a view of another type
    // makes construction throw.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
