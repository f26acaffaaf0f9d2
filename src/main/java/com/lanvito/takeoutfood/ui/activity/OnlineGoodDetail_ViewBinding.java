/*
 * Connects the OnlineGoodDetail screen's fields to views in its layout, then disconnects them. The
 * constructor looks up each view under `source` by resource id, checks it against the declared
 * type and stores it in the matching field of `target`. `unbind` sets the same fields back to
 * null. `unbind` works once; a second call throws. Callers must build the binding on the UI thread
 * and call `unbind` before dropping the screen, so the fields stop holding views.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.tencent.smtt.sdk.WebView;
import com.zhpan.bannerview.BannerViewPager;

public class OnlineGoodDetail_ViewBinding implements Unbinder {
  /**
   * Holds the screen being bound until `unbind`; null afterwards marks the binding as cleared.
   */
  private OnlineGoodDetail target;

  @UiThread
  public OnlineGoodDetail_ViewBinding(OnlineGoodDetail target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    // The id must resolve to the banner pager class from the `zhpan` package, or the type check
    // fails at bind time.
    target.mBanerViewPager = Utils.findRequiredViewAsType(source, R.id.banerViewPager, "field 'mBanerViewPager'", BannerViewPager.class);
    target.goOrder = Utils.findRequiredViewAsType(source, R.id.go_order, "field 'goOrder'", TextView.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'payView'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", RelativeLayout.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    // The id must resolve to the `FlowLayout` class from the `nex3z` package.
    target.flowLayoutView = Utils.findRequiredViewAsType(source, R.id.flowLayoutView, "field 'flowLayoutView'", FlowLayout.class);
    target.tvItemDishesPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_dishes_price, "field 'tvItemDishesPrice'", TextView.class);
    target.ivItemCountMinus = Utils.findRequiredViewAsType(source, R.id.iv_item_count_minus, "field 'ivItemCountMinus'", ImageView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvItemCount'", TextView.class);
    target.ivItemCountAdd = Utils.findRequiredViewAsType(source, R.id.iv_item_count_add, "field 'ivItemCountAdd'", ImageView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'addView'", LinearLayout.class);
    // The specs list must be a `RecyclerView` in the layout, not a plain list view.
    target.rlSpecs = Utils.findRequiredViewAsType(source, R.id.rl_specs, "field 'rlSpecs'", RecyclerView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.tvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'tvDiscout'", TextView.class);
    target.prom_view = Utils.findRequiredViewAsType(source, R.id.prom_view, "field 'prom_view'", LinearLayout.class);
    target.specView = Utils.findRequiredViewAsType(source, R.id.spec_view, "field 'specView'", LinearLayout.class);
    target.mShopMemo = Utils.findRequiredViewAsType(source, R.id.shop_memo, "field 'mShopMemo'", TextView.class);
    target.ll_mShopMemo = Utils.findRequiredViewAsType(source, R.id.ll_shop_memo, "field 'll_mShopMemo'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // The type is the `WebView` imported from the `smtt` SDK, not `android.webkit.WebView`, so the
    // layout must declare that SDK class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.shopDesView = Utils.findRequiredViewAsType(source, R.id.shop_des_view, "field 'shopDesView'", LinearLayout.class);
    target.tvDelFee = Utils.findRequiredViewAsType(source, R.id.tv_del_fee, "field 'tvDelFee'", TextView.class);
    target.delfeeView = Utils.findRequiredViewAsType(source, R.id.delfee_view, "field 'delfeeView'", LinearLayout.class);
    target.tvDelFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_del_fee_desc, "field 'tvDelFeeDesc'", TextView.class);
    target.mSendCity = Utils.findRequiredViewAsType(source, R.id.send_city, "field 'mSendCity'", TextView.class);
    target.mGetCity = Utils.findRequiredViewAsType(source, R.id.get_city, "field 'mGetCity'", TextView.class);
    // The scroll container must be an androidx `NestedScrollView` for the cast to pass.
    target.nestScroview = Utils.findRequiredViewAsType(source, R.id.nest_scroview, "field 'nestScroview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineGoodDetail target = this.target;
    // A repeat call finds `target` already null and fails here, so no field is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second call fails at the guard even though
    // the fields are still being nulled.
    this.target = null;

    // After this block, code in the screen that reads these fields gets null, so no access may
    // happen after `unbind`.
    target.ivBack = null;
    target.ivShare = null;
    target.ivCart = null;
    target.mBanerViewPager = null;
    target.goOrder = null;
    target.payView = null;
    target.mLoadingView = null;
    target.tvGoodName = null;
    target.flowLayoutView = null;
    target.tvItemDishesPrice = null;
    target.ivItemCountMinus = null;
    target.tvItemCount = null;
    target.ivItemCountAdd = null;
    target.addView = null;
    target.rlSpecs = null;
    target.originalPrice = null;
    target.tvDiscout = null;
    target.prom_view = null;
    target.specView = null;
    target.mShopMemo = null;
    target.ll_mShopMemo = null;
    target.tvNote = null;
    target.mWebView = null;
    target.shopDesView = null;
    target.tvDelFee = null;
    target.delfeeView = null;
    target.tvDelFeeDesc = null;
    target.mSendCity = null;
    target.mGetCity = null;
    target.nestScroview = null;
  }
}
