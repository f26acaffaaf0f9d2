/*
 * Binds RestaurantMemoActivity's one recycler view field from the layout and clears it on unbind.
 * A second unbind throws because the target reference has already been cleared.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RestaurantMemoActivity_ViewBinding implements Unbinder {
  private RestaurantMemoActivity target;

  @UiThread
  public RestaurantMemoActivity_ViewBinding(RestaurantMemoActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantMemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
