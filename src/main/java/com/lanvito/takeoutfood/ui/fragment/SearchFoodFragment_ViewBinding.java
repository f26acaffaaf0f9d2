/*
 * Connects SearchFoodFragment's view fields to the views in its layout and clears them again. The
 * constructor looks up each of the nine ids in the source view and casts it to the field's type.
 * unbind sets the same nine fields to null and drops the target, so it works only once.
 */
package com.lanvito.takeoutfood.ui.fragment;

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

public class SearchFoodFragment_ViewBinding implements Unbinder {
  private SearchFoodFragment target;

  @UiThread
  public SearchFoodFragment_ViewBinding(SearchFoodFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout and names the quoted
    // field, so a layout without any of these views fails at bind time rather than on first use.
    target.restRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'restRecyclerview'", RecyclerView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'filter'", LinearLayout.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'sort'", LinearLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'filterLayout'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noData'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mAnimateView = Utils.findRequiredViewAsType(source, R.id.mAnimate, "field 'mAnimateView'", LinearLayout.class);
    target.ivGoToCart = Utils.findRequiredViewAsType(source, R.id.iv_go_cart, "field 'ivGoToCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFoodFragment target = this.target;
    // Calling unbind again after the first call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restRecyclerview = null;
    target.filter = null;
    target.sort = null;
    target.filterLayout = null;
    target.noData = null;
    target.noDataLayout = null;
    target.refreshLayout = null;
    target.mAnimateView = null;
    target.ivGoToCart = null;
  }
}
