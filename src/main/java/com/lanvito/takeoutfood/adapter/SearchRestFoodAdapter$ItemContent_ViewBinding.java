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

import org.raphets.roundimageview.RoundImageView;

public class SearchRestFoodAdapter$ItemContent_ViewBinding implements Unbinder {
  private SearchRestFoodAdapter.ItemContent target;

  @UiThread
  public SearchRestFoodAdapter$ItemContent_ViewBinding(SearchRestFoodAdapter.ItemContent target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, 2131231346, "field 'icon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131232402, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, 2131232294, "field 'tvDesc'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, 2131231714, "field 'originalPrice'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, 2131231995, "field 'sellPrice'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, 2131231375, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, 2131232418, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, 2131231308, "field 'ivAdd'", ImageView.class);
    target.addOrReduceLayout = Utils.findRequiredViewAsType(source, 2131230805, "field 'addOrReduceLayout'", LinearLayout.class);
    target.tvOptions = Utils.findRequiredViewAsType(source, 2131232423, "field 'tvOptions'", TextView.class);
    target.sellOutImg = Utils.findRequiredViewAsType(source, 2131231994, "field 'sellOutImg'", ImageView.class);
    target.iv_coming_soon = Utils.findRequiredViewAsType(source, 2131231331, "field 'iv_coming_soon'", ImageView.class);
    target.mIvShowBg = Utils.findRequiredViewAsType(source, 2131231388, "field 'mIvShowBg'", ImageView.class);
    target.mIvShow = Utils.findRequiredViewAsType(source, 2131231389, "field 'mIvShow'", RoundImageView.class);
    target.mbtnView = Utils.findRequiredViewAsType(source, 2131231194, "field 'mbtnView'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, 2131231205, "field 'mRootView'", RelativeLayout.class);
    target.mBadView = Utils.findRequiredViewAsType(source, 2131230851, "field 'mBadView'", TextView.class);
    target.mFoodLeft = Utils.findRequiredViewAsType(source, 2131230808, "field 'mFoodLeft'", ImageView.class);
    target.mBadViewFrameLayout = Utils.findRequiredViewAsType(source, 2131230850, "field 'mBadViewFrameLayout'", FrameLayout.class);
    target.mSonSupplyView = Utils.findRequiredViewAsType(source, 2131231666, "field 'mSonSupplyView'", TextView.class);
    target.mTvDisCountInfo = Utils.findRequiredViewAsType(source, 2131232298, "field 'mTvDisCountInfo'", TextView.class);
    target.mTvDoFood = Utils.findRequiredViewAsType(source, 2131232308, "field 'mTvDoFood'", TextView.class);
    target.mStockNum = Utils.findRequiredViewAsType(source, 2131232088, "field 'mStockNum'", TextView.class);
    // mStockNumGroup is declared as a plain View, so any view type is accepted for this id.
    target.mStockNumGroup = Utils.findRequiredView(source, 2131232089, "field 'mStockNumGroup'");
  }

  /**
   * The target is cleared first, so a second unbind throws. Every view reference is then nulled so
   * the row object no longer holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchRestFoodAdapter.ItemContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
