/*
 * ButterKnife binding for ShopDetailActivity. The constructor looks up each of the activity's 19
 * bound views in source and writes it into the matching field. unbind detaches the target and
 * nulls those same 19 fields, so views are not reached through the activity once bindings are
 * cleared.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.MyScaleNestScroview;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; that null is how a second unbind is detected.
   */
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LinearLayout.class);
    target.nestScroview = Utils.findRequiredViewAsType(source, R.id.nestScroview, "field 'nestScroview'", MyScaleNestScroview.class);
    target.mTvItemDishesName = Utils.findRequiredViewAsType(source, R.id.tv_item_dishes_name, "field 'mTvItemDishesName'", TextView.class);
    target.mTvItemDishesPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_dishes_price, "field 'mTvItemDishesPrice'", TextView.class);
    target.mTvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'mTvItemCount'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mIvItemMinus = Utils.findRequiredViewAsType(source, R.id.iv_item_minus, "field 'mIvItemMinus'", ImageView.class);
    target.mIvItemAdd = Utils.findRequiredViewAsType(source, R.id.iv_item_add, "field 'mIvItemAdd'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.imgBack_right, "field 'rightView'", ImageView.class);
    target.mShopMemo = Utils.findRequiredViewAsType(source, R.id.shopMemo, "field 'mShopMemo'", LinearLayout.class);
    target.mShopDescView = Utils.findRequiredViewAsType(source, R.id.shopDescView, "field 'mShopDescView'", LinearLayout.class);
    target.mTvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'mTvDiscout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated unbind throws
    // "Bindings already cleared." instead of running again.
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // updateTotalPrice in the activity checks mTvTotalPrice for null because of this clearing.
    target.mLoadingView = null;
    target.nestScroview = null;
    target.mTvItemDishesName = null;
    target.mTvItemDishesPrice = null;
    target.mTvItemCount = null;
    target.mTvOriginalPrice = null;
    target.mIvItemMinus = null;
    target.mIvItemAdd = null;
    target.bannerView = null;
    target.mTvNote = null;
    target.mWebView = null;
    target.mTvTotalPrice = null;
    target.mTvAddCart = null;
    target.mMainTitle = null;
    target.mTvTitle = null;
    target.rightView = null;
    target.mShopMemo = null;
    target.mShopDescView = null;
    target.mTvDiscout = null;
  }
}
