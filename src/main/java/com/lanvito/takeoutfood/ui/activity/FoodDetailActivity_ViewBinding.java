/*
 * Binds the food detail screen's views to fields of FoodDetailActivity. The constructor looks up
 * each view by id under the given source view and casts it to the field's type. A missing or
 * mistyped view therefore fails at bind time, with a message that names the field. unbind() clears
 * every one of those fields and drops the target, and it succeeds only once per binding.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.MyScaleNestScroview;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class FoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(). It is null afterwards, which is how a second
   * unbind() is detected.
   */
  private FoodDetailActivity target;

  @UiThread
  public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LinearLayout.class);
    target.nestScroview = Utils.findRequiredViewAsType(source, R.id.nest_scroview, "field 'nestScroview'", MyScaleNestScroview.class);
    target.mTvItemDishesName = Utils.findRequiredViewAsType(source, R.id.tv_item_dishes_name, "field 'mTvItemDishesName'", TextView.class);
    target.mTvItemDishesPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_dishes_price, "field 'mTvItemDishesPrice'", TextView.class);
    target.mTvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'mTvItemCount'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mIvItemMinus = Utils.findRequiredViewAsType(source, R.id.iv_item_minus, "field 'mIvItemMinus'", ImageView.class);
    target.mIvItemAdd = Utils.findRequiredViewAsType(source, R.id.iv_item_add, "field 'mIvItemAdd'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // The field type is the imported SDK WebView, not the platform one, so the layout must declare
    // that class for the cast to succeed.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", ImageView.class);
    target.mShopMemo = Utils.findRequiredViewAsType(source, R.id.shop_memo, "field 'mShopMemo'", LinearLayout.class);
    target.mShopDescView = Utils.findRequiredViewAsType(source, R.id.shop_desc_view, "field 'mShopDescView'", LinearLayout.class);
    target.mTvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'mTvDiscout'", TextView.class);
    target.mAddView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'mAddView'", LinearLayout.class);
    target.mOptionsView = Utils.findRequiredViewAsType(source, R.id.options_view, "field 'mOptionsView'", TextView.class);
    target.mBadView = Utils.findRequiredViewAsType(source, R.id.bad_view, "field 'mBadView'", FrameLayout.class);
    target.mTvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'mTvBad'", TextView.class);
    target.mTvDoFood = Utils.findRequiredViewAsType(source, R.id.tv_do_food, "field 'mTvDoFood'", TextView.class);
    // CartView and MyScaleNestScroview are app widgets, so the layout must use those classes or
    // subclasses of them.
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cart_view, "field 'cartView'", CartView.class);
    target.mStockNum = Utils.findRequiredViewAsType(source, R.id.stock_num, "field 'mStockNum'", TextView.class);
    // This view is looked up without a type cast and stays a plain View.
    target.mStockNumGroup = Utils.findRequiredView(source, R.id.stock_num_group, "field 'mStockNumGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodDetailActivity target = this.target;
    // A second call throws instead of doing nothing, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding references to views it no longer shows.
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
    target.mMainTitle = null;
    target.mTvTitle = null;
    target.rightView = null;
    target.mShopMemo = null;
    target.mShopDescView = null;
    target.mTvDiscout = null;
    target.mAddView = null;
    target.mOptionsView = null;
    target.mBadView = null;
    target.mTvBad = null;
    target.mTvDoFood = null;
    target.cartView = null;
    target.mStockNum = null;
    target.mStockNumGroup = null;
  }
}
