/*
 * ButterKnife binding for ShowCaseRestaurantListActivity: the constructor assigns the recycler
 * view and refresh layout from source, failing if either is missing or of the wrong type, and
 * unbind nulls both fields.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class ShowCaseRestaurantListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, so a second unbind call throws.
   */
  private ShowCaseRestaurantListActivity target;

  @UiThread
  public ShowCaseRestaurantListActivity_ViewBinding(ShowCaseRestaurantListActivity target,
      View source) {
    this.target = target;

    target.mRvShowCaseRestaurant = Utils.findRequiredViewAsType(source, R.id.rv_shop_recommend, "field 'mRvShowCaseRestaurant'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCaseRestaurantListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShowCaseRestaurant = null;
    target.refreshLayout = null;
  }
}
