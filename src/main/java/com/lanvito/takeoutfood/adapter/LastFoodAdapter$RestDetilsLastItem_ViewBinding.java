/*
 * Binds the views of a RestDetilsLastItem row to its fields and clears them again on unbind. The
 * constructor looks up each required id in the source view, casts it to the field's type and
 * assigns it to the target. unbind nulls the same fields once.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class LastFoodAdapter$RestDetilsLastItem_ViewBinding implements Unbinder {
  private LastFoodAdapter.RestDetilsLastItem target;

  @UiThread
  public LastFoodAdapter$RestDetilsLastItem_ViewBinding(LastFoodAdapter.RestDetilsLastItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent from the
    // row layout, so layout and field list must stay in step.
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sellPrice, "field 'sellPrice'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.addOrReduceLayout = Utils.findRequiredViewAsType(source, R.id.adjustQuantity_layout, "field 'addOrReduceLayout'", LinearLayout.class);
    target.tvOptions = Utils.findRequiredViewAsType(source, R.id.options, "field 'tvOptions'", TextView.class);
    target.mBadView = Utils.findRequiredViewAsType(source, R.id.food_bad, "field 'mBadView'", TextView.class);
    target.foodBtnView = Utils.findRequiredViewAsType(source, R.id.btn_food, "field 'foodBtnView'", LinearLayout.class);
    target.mFoodName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mFoodName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastFoodAdapter.RestDetilsLastItem target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the holder from referencing the row's views after unbinding.
    target.originalPrice = null;
    target.sellPrice = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.addOrReduceLayout = null;
    target.tvOptions = null;
    target.mBadView = null;
    target.foodBtnView = null;
    target.mFoodName = null;
  }
}
