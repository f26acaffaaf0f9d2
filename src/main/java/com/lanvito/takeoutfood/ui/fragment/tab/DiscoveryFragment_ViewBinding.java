/*
 * Binds DiscoveryFragment's four view fields: the constructor looks each one up by id in the
 * inflated layout and assigns it to the fragment, and unbind sets them back to null.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  /**
   * Each lookup throws if the view is missing from source or has another type, and the quoted
   * field name appears in that error.
   */
  @UiThread
  public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'mShareView'", ImageView.class);
    target.mRvShowCaseRestaurant = Utils.findRequiredViewAsType(source, R.id.rv_show_case_restaurant, "field 'mRvShowCaseRestaurant'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // Only the first unbind clears the fields; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mShareView = null;
    target.mRvShowCaseRestaurant = null;
    target.refreshLayout = null;
  }
}
