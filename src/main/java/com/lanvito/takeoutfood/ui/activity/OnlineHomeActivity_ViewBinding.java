/*
 * Connects the OnlineHomeActivity's fields to views in its layout, then disconnects them. The
 * constructor looks up each view under `source` by id, checks it against the field's declared type
 * and stores it on `target`. `unbind` sets every field back to null and drops the reference to the
 * activity. `unbind` works once; a second call throws. The binding must be created on the UI
 * thread, and the activity's view code relies on these fields being set before its setup methods
 * run.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.MyGridView;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OnlineHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`; null afterwards means the bindings were cleared.
   */
  private OnlineHomeActivity target;

  @UiThread
  public OnlineHomeActivity_ViewBinding(OnlineHomeActivity target, View source) {
    this.target = target;

    // The banner id must resolve to the `zhpan` package's banner pager class.
    target.mBanerViewPager = Utils.findRequiredViewAsType(source, R.id.banerViewPager, "field 'mBanerViewPager'", BannerViewPager.class);
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.recyContentView, "field 'canContentView'", RecyclerView.class);
    target.RlAdList = Utils.findRequiredViewAsType(source, R.id.RlAdList, "field 'RlAdList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivGoCart = Utils.findRequiredViewAsType(source, R.id.ivGoCart, "field 'ivGoCart'", ImageView.class);
    target.ivChangeLanguage = Utils.findRequiredViewAsType(source, R.id.ivChangeLanguage, "field 'ivChangeLanguage'", ImageView.class);
    target.mAnimateView = Utils.findRequiredViewAsType(source, R.id.animateView, "field 'mAnimateView'", LinearLayout.class);
    // The grid must be the app's `MyGridView` class, since the activity gives it an item click
    // listener.
    target.mgridview = Utils.findRequiredViewAsType(source, R.id.mgridview, "field 'mgridview'", MyGridView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // The tab indicator must be a `MagicIndicator` for the activity's navigator setup to attach.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mFrViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mFrViewPager'", ViewPager.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.topTitleView, "field 'topTitleView'", LinearLayout.class);
    // The `appbar` id must be an `AppBarLayout`, because the activity's scroll listener depends on
    // its offsets.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mNotCityView = Utils.findRequiredViewAsType(source, R.id.not_city_view, "field 'mNotCityView'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_not_city_tips, "field 'mTvTips'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopView'", LinearLayout.class);
    // `search_group` is declared as a plain `View`, so it uses the untyped lookup, which still
    // throws if the id is missing.
    target.search_group = Utils.findRequiredView(source, R.id.search_group, "field 'search_group'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineHomeActivity target = this.target;
    // A second call finds the reference already null and throws here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call fails at the
    // guard.
    this.target = null;

    // After these assignments, activity code touching these fields gets null, so no view access
    // may follow `unbind`.
    target.mBanerViewPager = null;
    target.canContentView = null;
    target.RlAdList = null;
    target.refreshLayout = null;
    target.ivGoCart = null;
    target.ivChangeLanguage = null;
    target.mAnimateView = null;
    target.mgridview = null;
    target.ivBack = null;
    target.ivShare = null;
    target.magicIndicator = null;
    target.mFrViewPager = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvSearch = null;
    target.topTitleView = null;
    target.appBarLayout = null;
    target.mTvTitle = null;
    target.mNotCityView = null;
    target.mTvTips = null;
    target.mTopView = null;
    target.search_group = null;
  }
}
