/*
 * Wires the eight view fields of an OrderFoodItemAdapter.OrderFoodItem to the views of one food
 * row, and releases them on unbind. The constructor resolves each id within source, so all eight
 * views must exist in the row layout with the listed types. unbind clears target first and then
 * nulls the same eight fields, so a second call throws.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.RoundImageView;

public class OrderFoodItemAdapter$OrderFoodItem_ViewBinding implements Unbinder {
  private OrderFoodItemAdapter.OrderFoodItem target;

  @UiThread
  public OrderFoodItemAdapter$OrderFoodItem_ViewBinding(OrderFoodItemAdapter.OrderFoodItem target,
      View source) {
    this.target = target;

    // The icon is looked up as the app's own RoundImageView widget, matching the field type in
    // OrderFoodItem; a view of another class under this id would not pass the typed lookup.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.onlineOption = Utils.findRequiredViewAsType(source, R.id.onlineOption, "field 'onlineOption'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvDiscout = Utils.findRequiredViewAsType(source, R.id.tvDiscout, "field 'tvDiscout'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The field name and the id differ here (mGitTag versus tv_git_tag), so renaming one does not
    // rename the other.
    target.mGitTag = Utils.findRequiredViewAsType(source, R.id.tv_git_tag, "field 'mGitTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFoodItemAdapter.OrderFoodItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.onlineOption = null;
    target.originalPrice = null;
    target.tvCount = null;
    target.tvDiscout = null;
    target.price = null;
    target.mGitTag = null;
  }
}
