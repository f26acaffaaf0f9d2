/*
 * Butter Knife binding for DishesDetailActivity. The constructor assigns five views from the given
 * root to the activity's fields, and unbind nulls them and drops the activity reference.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class DishesDetailActivity_ViewBinding implements Unbinder {
  private DishesDetailActivity target;

  @UiThread
  public DishesDetailActivity_ViewBinding(DishesDetailActivity target, View view) {
    this.target = target;

    // Each required lookup fails when the id is absent or the view has a different type, so the
    // layout needs all five views.
    target.mRecyclerGarnishes = Utils.findRequiredViewAsType(view, R.id.rv_garnishes, "field 'mRecyclerGarnishes'", RecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(view, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvAddCart = Utils.findRequiredViewAsType(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    target.mMainTitle = Utils.findRequiredViewAsType(view, R.id.main_title, "field 'mMainTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerGarnishes = null;
    target.mTvTotalPrice = null;
    target.mTvAddCart = null;
    target.mMainTitle = null;
    target.mTvTitle = null;
  }
}
