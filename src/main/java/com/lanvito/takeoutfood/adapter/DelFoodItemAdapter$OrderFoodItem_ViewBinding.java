/*
 * ButterKnife binding for a food-icon row: it finds the round image view in the inflated row and
 * assigns it to the binder's field, and unbind clears that field again.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class DelFoodItemAdapter$OrderFoodItem_ViewBinding implements Unbinder {
  private DelFoodItemAdapter.OrderFoodItem target;

  @UiThread
  public DelFoodItemAdapter$OrderFoodItem_ViewBinding(DelFoodItemAdapter.OrderFoodItem target,
      View source) {
    this.target = target;

    target.rolView = Utils.findRequiredViewAsType(source, R.id.rol_view, "field 'rolView'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelFoodItemAdapter.OrderFoodItem target = this.target;
    // Unbind works once; the first call nulls target, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rolView = null;
  }
}
