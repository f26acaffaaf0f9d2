/*
 * Connects the six view fields of a set meal row to views found by id when constructed, and clears
 * them on unbind; SetMealItem.bind relies on these fields being filled first.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class MoreSetMealListAdapter$SetMealItem_ViewBinding implements Unbinder {
  private MoreSetMealListAdapter.SetMealItem target;

  @UiThread
  public MoreSetMealListAdapter$SetMealItem_ViewBinding(MoreSetMealListAdapter.SetMealItem target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.tvDistans = Utils.findRequiredViewAsType(source, R.id.tv_distans, "field 'tvDistans'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSetMealListAdapter.SetMealItem target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.brandName = null;
    target.tvDistans = null;
    target.sellPrice = null;
    target.originalPrice = null;
  }
}
