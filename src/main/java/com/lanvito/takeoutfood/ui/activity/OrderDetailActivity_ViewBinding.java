/*
 * Binds the three views OrderDetailActivity needs (the fragment container, the weather map widget
 * and the root layout) and clears them in unbind. Each lookup throws if its id is missing or the
 * view has a different class. unbind throws on a second call, because the first call nulls target.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.WeatherMapView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.weatherMapView = Utils.findRequiredViewAsType(source, R.id.weatherMapView, "field 'weatherMapView'", WeatherMapView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.weatherMapView = null;
    target.mRootView = null;
  }
}
