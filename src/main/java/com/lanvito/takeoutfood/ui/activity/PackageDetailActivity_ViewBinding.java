/*
 * Wires the views of PackageDetailActivity in two steps. The constructor looks up each @BindView
 * field's view by id in the source tree and assigns it to the activity. unbind later sets every
 * one of those fields to null and releases the activity reference. The two calls are meant to
 * happen once each, in that order.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.LanvitoMagicIndicator;
import com.lanvito.takeoutfood.widget.viewer.ImageViewer;

public class PackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and null means the
   * bindings have already been cleared.
   */
  private PackageDetailActivity target;

  /**
   * Runs on the UI thread. findRequiredViewAsType fails when an id is absent from source or its
   * view has the wrong type, and the failure message names the field from the quoted description,
   * e.g. "field 'mTvTimer'".
   */
  @UiThread
  public PackageDetailActivity_ViewBinding(PackageDetailActivity target, View source) {
    this.target = target;

    target.packagePic = Utils.findRequiredViewAsType(source, R.id.package_pic, "field 'packagePic'", ImageView.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'packageName'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.orderSellPrice = Utils.findRequiredViewAsType(source, R.id.order_sell_price, "field 'orderSellPrice'", TextView.class);
    target.orderOriginalPrice = Utils.findRequiredViewAsType(source, R.id.order_original_price, "field 'orderOriginalPrice'", TextView.class);
    target.goOrder = Utils.findRequiredViewAsType(source, R.id.go_order, "field 'goOrder'", TextView.class);
    target.mBuyNotes = Utils.findRequiredViewAsType(source, R.id.buy_notes_ll, "field 'mBuyNotes'", LinearLayout.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootview'", RelativeLayout.class);
    target.mPayView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'mPayView'", RelativeLayout.class);
    target.mTvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'mTvDiscout'", TextView.class);
    target.mCartDiscout = Utils.findRequiredViewAsType(source, R.id.cart_item_discout, "field 'mCartDiscout'", TextView.class);
    target.mShuoMingRoot = Utils.findRequiredViewAsType(source, R.id.shuoming_root, "field 'mShuoMingRoot'", LinearLayout.class);
    target.mShuoMingContent = Utils.findRequiredViewAsType(source, R.id.shuoming_info_ll, "field 'mShuoMingContent'", LinearLayout.class);
    target.iv_buy_info = Utils.findRequiredViewAsType(source, R.id.iv_buy_info, "field 'iv_buy_info'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collView = Utils.findRequiredViewAsType(source, R.id.collView, "field 'collView'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tablayou = Utils.findRequiredViewAsType(source, R.id.tablayou, "field 'tablayou'", LanvitoMagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", RelativeLayout.class);
    target.imageViewer = Utils.findRequiredViewAsType(source, R.id.image_viewer, "field 'imageViewer'", ImageViewer.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null. The reference is
   * dropped before the fields are cleared, so the binding no longer holds the activity after this
   * returns.
   */
  @Override
  @CallSuper
  public void unbind() {
    PackageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is nulled here, so views the activity no longer
    // uses are not kept reachable through it.
    target.packagePic = null;
    target.packageName = null;
    target.sellPrice = null;
    target.originalPrice = null;
    target.orderSellPrice = null;
    target.orderOriginalPrice = null;
    target.goOrder = null;
    target.mBuyNotes = null;
    target.mRootview = null;
    target.mPayView = null;
    target.mTvDiscout = null;
    target.mCartDiscout = null;
    target.mShuoMingRoot = null;
    target.mShuoMingContent = null;
    target.iv_buy_info = null;
    target.toolbar = null;
    target.collView = null;
    target.appbarLayout = null;
    target.tablayou = null;
    target.mViewPager = null;
    target.coordinatorLayout = null;
    target.shadowView = null;
    target.mTitleView = null;
    target.imageViewer = null;
    target.mTvTimer = null;
  }
}
