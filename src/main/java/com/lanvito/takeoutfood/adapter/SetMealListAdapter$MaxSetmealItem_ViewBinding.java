/*
 * Connects a MaxSetmealItem row's banner pager, title text and see-more link to its fields by id.
 * unbind clears them so the holder drops its view references.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.zhpan.bannerview.BannerViewPager;

public class SetMealListAdapter$MaxSetmealItem_ViewBinding implements Unbinder {
  private SetMealListAdapter.MaxSetmealItem target;

  @UiThread
  public SetMealListAdapter$MaxSetmealItem_ViewBinding(SetMealListAdapter.MaxSetmealItem target,
      View source) {
    this.target = target;

    // banner_view must be a BannerViewPager; a missing id or a different class makes the lookup
    // throw.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.foodDelivert = Utils.findRequiredViewAsType(source, R.id.food_delivert, "field 'foodDelivert'", TextView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealListAdapter.MaxSetmealItem target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.foodDelivert = null;
    target.seeMore = null;
  }
}
