/*
 * Binds the name and description TextViews of a category row from its inflated view and releases
 * them again through ButterKnife's Unbinder. The constructor fills both fields at once, and unbind
 * clears them.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class FoodCategoryAdapter$CategoryItem_ViewBinding implements Unbinder {
  private FoodCategoryAdapter$CategoryItem target;

  @UiThread
  public FoodCategoryAdapter$CategoryItem_ViewBinding(FoodCategoryAdapter$CategoryItem target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view isn't a TextView, naming the
    // field in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_food_category_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_food_category_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodCategoryAdapter$CategoryItem target = this.target;
    // Unbinding twice throws; after the first call both fields are null, so the row no longer
    // holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
  }
}
