/*
 * Butter Knife binding for DiscoveryWebActivity. The constructor looks up four views in the given
 * root and assigns them to the activity's fields. unbind nulls those fields and drops the activity
 * reference.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class DiscoveryWebActivity_ViewBinding implements Unbinder {
  private DiscoveryWebActivity target;

  @UiThread
  public DiscoveryWebActivity_ViewBinding(DiscoveryWebActivity target, View view) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.mIvBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mShareView = Utils.findRequiredViewAsType(view, R.id.iv_share, "field 'mShareView'", ImageView.class);
    target.mRvShowCaseRestaurant = Utils.findRequiredViewAsType(view, R.id.rv_show_case_restaurant, "field 'mRvShowCaseRestaurant'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.svl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryWebActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mShareView = null;
    target.mRvShowCaseRestaurant = null;
    target.refreshLayout = null;
  }
}
