/*
 * Connects PmsShowCaseActivity's four view fields to views in the inflated layout and later clears
 * them. The constructor finds each id under source and casts it to the field's type;
 * findRequiredViewAsType throws when a view is missing or has another type. unbind nulls the
 * fields and its own target so the activity's views can be released.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class PmsShowCaseActivity_ViewBinding implements Unbinder {
  private PmsShowCaseActivity target;

  @UiThread
  public PmsShowCaseActivity_ViewBinding(PmsShowCaseActivity target, View source) {
    this.target = target;

    target.mRvShowCaseRestaurant = Utils.findRequiredViewAsType(source, R.id.rvShowCaseRestaurant, "field 'mRvShowCaseRestaurant'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mAnimateView = Utils.findRequiredViewAsType(source, R.id.animate_view, "field 'mAnimateView'", LinearLayout.class);
    target.ivGoToCart = Utils.findRequiredViewAsType(source, R.id.iv_gotocart, "field 'ivGoToCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PmsShowCaseActivity target = this.target;
    // Clearing target before the fields means a second unbind call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShowCaseRestaurant = null;
    target.refreshLayout = null;
    target.mAnimateView = null;
    target.ivGoToCart = null;
  }
}
