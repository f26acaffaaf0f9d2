/*
 * Looks up each view a search-result food row needs in the row's view tree and stores it in the
 * matching field of a SearchRestFoodAdapter.ItemContent, then clears those fields again in unbind.
 * The constructor is meant for the UI thread and fills every field by resource id before the
 * holder's bind runs. Each quoted field description is the text the lookup uses to name the field
 * when it fails. The binding is single-use: unbind nulls its target first, so a second call throws
 * IllegalStateException instead of silently clearing nothing.
 */
package com.lanvito.takeoutfood.adapter;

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

import org.raphets.roundimageview.RoundImageView;

public class SearchRestFoodAdapter$ItemContent_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SearchRestFoodAdapter.ItemContent target;

  @UiThread
  public SearchRestFoodAdapter$ItemContent_ViewBinding(SearchRestFoodAdapter.ItemContent target,
      View source) {
    this.target = target;

    // Every lookup is required: if source has no view with the id, or the view is not of the given
    // class, the library throws instead of leaving the field null, so the row layout must contain
    // all of these ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.addOrReduceLayout = Utils.findRequiredViewAsType(source, R.id.addOrReduceLayout, "field 'addOrReduceLayout'", LinearLayout.class);
    target.tvOptions = Utils.findRequiredViewAsType(source, R.id.tv_options, "field 'tvOptions'", TextView.class);
    target.sellOutImg = Utils.findRequiredViewAsType(source, R.id.sell_out_img, "field 'sellOutImg'", ImageView.class);
    target.iv_coming_soon = Utils.findRequiredViewAsType(source, R.id.iv_coming_soon, "field 'iv_coming_soon'", ImageView.class);
    target.mIvShowBg = Utils.findRequiredViewAsType(source, R.id.iv_time_bg, "field 'mIvShowBg'", ImageView.class);
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_time_show, "field 'mIvShow'", RoundImageView.class);
    target.mbtnView = Utils.findRequiredViewAsType(source, R.id.food_btn_view, "field 'mbtnView'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.food_root_view, "field 'mRootView'", RelativeLayout.class);
    target.mBadView = Utils.findRequiredViewAsType(source, R.id.bad_view, "field 'mBadView'", TextView.class);
    target.mFoodLeft = Utils.findRequiredViewAsType(source, R.id.add_left, "field 'mFoodLeft'", ImageView.class);
    target.mBadViewFrameLayout = Utils.findRequiredViewAsType(source, R.id.bad_root, "field 'mBadViewFrameLayout'", FrameLayout.class);
    target.mSonSupplyView = Utils.findRequiredViewAsType(source, R.id.nonSupplyTimeView, "field 'mSonSupplyView'", TextView.class);
    target.mTvDisCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_discount_info, "field 'mTvDisCountInfo'", TextView.class);
    target.mTvDoFood = Utils.findRequiredViewAsType(source, R.id.tv_do_food, "field 'mTvDoFood'", TextView.class);
    target.mStockNum = Utils.findRequiredViewAsType(source, R.id.stock_num, "field 'mStockNum'", TextView.class);
    // Typed as a plain View, so only the presence of the id is checked here, not the view's class.
    target.mStockNumGroup = Utils.findRequiredView(source, R.id.stock_num_group, "field 'mStockNumGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local and nulling the field before clearing the views marks this binding as
    // unbound first; the null check above is what makes a second unbind fail loudly.
    SearchRestFoodAdapter.ItemContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the holder from keeping the row's views reachable after
    // unbinding.
    target.icon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.originalPrice = null;
    target.sellPrice = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.addOrReduceLayout = null;
    target.tvOptions = null;
    target.sellOutImg = null;
    target.iv_coming_soon = null;
    target.mIvShowBg = null;
    target.mIvShow = null;
    target.mbtnView = null;
    target.mRootView = null;
    target.mBadView = null;
    target.mFoodLeft = null;
    target.mBadViewFrameLayout = null;
    target.mSonSupplyView = null;
    target.mTvDisCountInfo = null;
    target.mTvDoFood = null;
    target.mStockNum = null;
    target.mStockNumGroup = null;
  }
}
