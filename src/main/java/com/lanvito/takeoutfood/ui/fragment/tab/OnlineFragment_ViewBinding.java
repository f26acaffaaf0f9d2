/*
 * Connects the online tab fragment's view fields to the views in its inflated layout and clears
 * them again when unbound. The constructor looks up each id under the given root view and stores
 * the cast view on the fragment. unbind sets every one of those fields back to null and may run
 * only once per binding. Each field set in the constructor is cleared in unbind, so a view added
 * to one needs adding to the other.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  /**
   * Must run on the UI thread, after the layout containing every listed id has been inflated into
   * source.
   */
  @UiThread
  public OnlineFragment_ViewBinding(OnlineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view has another type, so a layout change shows up at bind time rather than
    // as a later null.
    target.mBanerViewPager = Utils.findRequiredViewAsType(source, R.id.mBanerViewPager, "field 'mBanerViewPager'", BannerViewPager.class);
    // The Java field name and the layout id differ here (canContentView vs recycler_view); the
    // quoted text names the field, which is what appears in the error.
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'canContentView'", RecyclerView.class);
    target.RlAdList = Utils.findRequiredViewAsType(source, R.id.recycler_adlist, "field 'RlAdList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivGoCart = Utils.findRequiredViewAsType(source, R.id.ivGoCart, "field 'ivGoCart'", ImageView.class);
    target.ivChangeLanguage = Utils.findRequiredViewAsType(source, R.id.ivChangeLanguage, "field 'ivChangeLanguage'", ImageView.class);
    target.mAnimateView = Utils.findRequiredViewAsType(source, R.id.animateview, "field 'mAnimateView'", LinearLayout.class);
    target.mgridview = Utils.findRequiredViewAsType(source, R.id.mgridview, "field 'mgridview'", MyGridView.class);
    // Ids in snake_case map onto camelCase fields, so renaming either side means editing this
    // line.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mFrViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mFrViewPager'", ViewPager.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.topTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_container, "field 'topTitleView'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mMeaasgeView = Utils.findRequiredViewAsType(source, R.id.mMeaasgeView, "field 'mMeaasgeView'", LinearLayout.class);
    target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.mMessageContent, "field 'mMessageContent'", TextView.class);
    target.mMessaClose = Utils.findRequiredViewAsType(source, R.id.mMessaClose, "field 'mMessaClose'", ImageView.class);
    target.mNotCityView = Utils.findRequiredViewAsType(source, R.id.mNotCityView, "field 'mNotCityView'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.mTvTips, "field 'mTvTips'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'mTopView'", LinearLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.llSearch_view, "field 'mSearchView'", LinearLayout.class);
    // Looked up last; lookup order does not matter because each call searches the whole source
    // view.
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coordLayout, "field 'coordLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFragment target = this.target;
    // A second unbind throws instead of passing quietly, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // fragment alive.
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views once its view hierarchy is
    // gone.
    target.mBanerViewPager = null;
    target.canContentView = null;
    target.RlAdList = null;
    target.refreshLayout = null;
    target.ivGoCart = null;
    target.ivChangeLanguage = null;
    target.mAnimateView = null;
    target.mgridview = null;
    target.magicIndicator = null;
    target.mFrViewPager = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvSearch = null;
    target.topTitleView = null;
    target.appBarLayout = null;
    target.mMeaasgeView = null;
    target.mMessageContent = null;
    target.mMessaClose = null;
    target.mNotCityView = null;
    target.mTvTips = null;
    target.mTopView = null;
    target.mSearchView = null;
    // The last field bound in the constructor is also cleared here, keeping the two lists matched.
    target.coordLayout = null;
  }
}
