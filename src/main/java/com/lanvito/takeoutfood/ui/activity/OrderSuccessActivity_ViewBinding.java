/*
 * Connects OrderSuccessActivity's two button views and its ad container to views under a layout
 * root using ButterKnife, and clears them on unbind, which may run only once.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
    this.target = target;

    // The buttons are fetched as plain Views, so any view class works; only adb_group must be a
    // LinearLayout.
    target.mBackHome = Utils.findRequiredView(source, R.id.btn_back_home, "field 'mBackHome'");
    target.mOrderDetail = Utils.findRequiredView(source, R.id.btn_see_order, "field 'mOrderDetail'");
    target.mAdbGroup = Utils.findRequiredViewAsType(source, R.id.adb_group, "field 'mAdbGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackHome = null;
    target.mOrderDetail = null;
    target.mAdbGroup = null;
  }
}
