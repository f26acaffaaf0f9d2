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

public class SeeItemFoodAdapter$ItemContent_ViewBinding implements Unbinder {
  private SeeItemFoodAdapter.ItemContent target;
  
  @UiThread
  public SeeItemFoodAdapter$ItemContent_ViewBinding(SeeItemFoodAdapter.ItemContent target, View source) {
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
    // mStockNumGroup is declared as a plain View, so no view class is passed.
    target.mStockNumGroup = Utils.findRequiredView(source, 2131232089, "field 'mStockNumGroup'");
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // Nulls every bound field so the holder no longer references row views. A second unbind throws
    // IllegalStateException.
    SeeItemFoodAdapter.ItemContent itemContent = this.target;
    if (itemContent != null) {
      this.target = null;
      itemContent.icon = null;
      itemContent.tvName = null;
      itemContent.tvDesc = null;
      itemContent.originalPrice = null;
      itemContent.sellPrice = null;
      itemContent.ivReduce = null;
      itemContent.tvNum = null;
      itemContent.ivAdd = null;
      itemContent.addOrReduceLayout = null;
      itemContent.tvOptions = null;
      itemContent.sellOutImg = null;
      itemContent.iv_coming_soon = null;
      itemContent.mIvShowBg = null;
      itemContent.mIvShow = null;
      itemContent.mbtnView = null;
      itemContent.mRootView = null;
      itemContent.mBadView = null;
      itemContent.mFoodLeft = null;
      itemContent.mBadViewFrameLayout = null;
      itemContent.mSonSupplyView = null;
      itemContent.mTvDisCountInfo = null;
      itemContent.mTvDoFood = null;
      itemContent.mStockNum = null;
      itemContent.mStockNumGroup = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
