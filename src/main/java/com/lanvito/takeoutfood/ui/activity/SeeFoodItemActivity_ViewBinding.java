/*
 * ButterKnife binding for SeeFoodItemActivity: the constructor looks up seven views by id in the
 * given root view and assigns them to the activity's fields. A missing view, or one of the wrong
 * type, fails with an exception naming the field, and unbind nulls the same seven fields once.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.CartView;

public class SeeFoodItemActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind so that a second call can be detected.
   */
  private SeeFoodItemActivity target;

  @UiThread
  public SeeFoodItemActivity_ViewBinding(SeeFoodItemActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's type, so changing a view's class in the layout without
    // changing the field fails here at bind time.
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cart_view, "field 'cartView'", CartView.class);
    target.restRecyclerview = Utils.findRequiredViewAsType(source, R.id.rest_recyclerview, "field 'restRecyclerview'", RecyclerView.class);
    target.mProName = Utils.findRequiredViewAsType(source, R.id.mProName, "field 'mProName'", TextView.class);
    target.mContentViewl = Utils.findRequiredViewAsType(source, R.id.mContent_view, "field 'mContentViewl'", LinearLayout.class);
    target.ShowMore = Utils.findRequiredViewAsType(source, R.id.ShowMore, "field 'ShowMore'", ImageView.class);
    target.mTvAcDes = Utils.findRequiredViewAsType(source, R.id.mTvAcDes, "field 'mTvAcDes'", TextView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.mDescView, "field 'mDescView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeFoodItemActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartView = null;
    target.restRecyclerview = null;
    target.mProName = null;
    target.mContentViewl = null;
    target.ShowMore = null;
    target.mTvAcDes = null;
    target.mDescView = null;
  }
}
