/*
 * Butter Knife binding for RestaurantScoreActivity. The constructor looks up each annotated view
 * in the given root and assigns it to the matching activity field, and unbind sets those fields
 * back to null. Construction must come before any use of the views, and unbind may run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;
import com.lanvito.takeoutfood.widget.viewer.ImageViewer;

public class RestaurantScoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private RestaurantScoreActivity target;

  @UiThread
  public RestaurantScoreActivity_ViewBinding(RestaurantScoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the quoted field in the message, so a layout change fails at binding time rather than
    // later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.flowLayout_view_type = Utils.findRequiredViewAsType(source, R.id.flowLayout_view_type, "field 'flowLayout_view_type'", LanvitoTagFlowLayout.class);
    target.rlScoreList = Utils.findRequiredViewAsType(source, R.id.rl_score_list, "field 'rlScoreList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivWarin = Utils.findRequiredViewAsType(source, R.id.iv_warin, "field 'ivWarin'", ImageView.class);
    target.imageViewer = Utils.findRequiredViewAsType(source, R.id.imageViewer, "field 'imageViewer'", ImageViewer.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.mTopView, "field 'mTopView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantScoreActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.ivBack = null;
    target.mTvTitle = null;
    target.flowLayout_view_type = null;
    target.rlScoreList = null;
    target.refreshLayout = null;
    target.ivWarin = null;
    target.imageViewer = null;
    target.mTopView = null;
  }
}
