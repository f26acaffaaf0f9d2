/*
 * ButterKnife binding for GoodListActivity. The constructor looks up each bound id in the source
 * view and assigns it to the matching field; ButterKnife's required lookup throws if a view is
 * missing or has another type. unbind clears those fields and the stored target, and it may run
 * only once.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.LanvitoMagicIndicator;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.SearchView = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'SearchView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'mRlGoodList'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", LanvitoMagicIndicator.class);
    target.mAnimateView = Utils.findRequiredViewAsType(source, R.id.animate_view, "field 'mAnimateView'", LinearLayout.class);
    target.ivGoToCart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'ivGoToCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once bindings are released.
    target.ivBack = null;
    target.SearchView = null;
    target.refreshLayout = null;
    target.mRlGoodList = null;
    target.magicIndicator = null;
    target.mAnimateView = null;
    target.ivGoToCart = null;
  }
}
