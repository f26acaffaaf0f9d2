/*
 * Finds the required res_recl RecyclerView in a FoodItem row's view and stores it on the row, then
 * clears it on unbind. The lookup throws if that id is missing from the layout or is not a
 * RecyclerView.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PmsH5Adapter$FoodItem_ViewBinding implements Unbinder {
  private PmsH5Adapter.FoodItem target;

  @UiThread
  public PmsH5Adapter$FoodItem_ViewBinding(PmsH5Adapter.FoodItem target, View source) {
    this.target = target;

    target.res_recl = Utils.findRequiredViewAsType(source, R.id.res_recl, "field 'res_recl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PmsH5Adapter.FoodItem target = this.target;
    // Unbind works once: it nulls target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.res_recl = null;
  }
}
