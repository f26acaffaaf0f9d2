/*
 * Binds the single text field of a SeeItemFoodAdapter.SeeMoreItem footer holder from its row view
 * and nulls it on unbind; a second unbind throws because the target is cleared on the first.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SeeItemFoodAdapter$SeeMoreItem_ViewBinding implements Unbinder {
  private SeeItemFoodAdapter.SeeMoreItem target;
  
  @UiThread
  public SeeItemFoodAdapter$SeeMoreItem_ViewBinding(SeeItemFoodAdapter.SeeMoreItem target, View source) {
    this.target = target;
    // Fails at bind time if the layout has no TextView with this id.
    target.go_resdel = Utils.findRequiredViewAsType(source, R.id.go_resdel, "field 'go_resdel'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    SeeItemFoodAdapter.SeeMoreItem seeMoreItem = this.target;
    if (seeMoreItem != null) {
      this.target = null;
      seeMoreItem.go_resdel = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
