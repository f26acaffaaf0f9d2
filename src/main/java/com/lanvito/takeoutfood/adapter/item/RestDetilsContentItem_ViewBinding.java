/*
 * Finds each row view by id in the inflated source view and assigns it to the matching field of a
 * RestDetilsContentItem, and clears those fields again on unbind. The constructor must run before
 * bind touches any view field, because until then they are all null. unbind works once; a second
 * call throws IllegalStateException because the target reference has already been cleared.
 */
package com.lanvito.takeoutfood.adapter.item;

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

public class RestDetilsContentItem_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared and makes a repeat
   * unbind throw.
   */
  private RestDetilsContentItem target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws if an id is missing from the layout or
   * the view has a different class, and the quoted field name is what appears in that error
   * message.
   */
  @UiThread
  public RestDetilsContentItem_ViewBinding(RestDetilsContentItem target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivComingSoon = Utils.findRequiredViewAsType(source, R.id.iv_comingsoon, "field 'ivComingSoon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.addOrReduceLayout = Utils.findRequiredViewAsType(source, R.id.add_or_reduce_layout, "field 'addOrReduceLayout'", LinearLayout.class);
    target.tvOptions = Utils.findRequiredViewAsType(source, R.id.tv_options, "field 'tvOptions'", TextView.class);
    target.tvBwicHint = Utils.findRequiredViewAsType(source, R.id.tv_bwic_hint, "field 'tvBwicHint'", TextView.class);
    target.sellOutImg = Utils.findRequiredViewAsType(source, R.id.iv_sell_out_img, "field 'sellOutImg'", ImageView.class);
    target.mIvShowBg = Utils.findRequiredViewAsType(source, R.id.iv_show_bg, "field 'mIvShowBg'", ImageView.class);
    // The icon overlay uses the library RoundImageView class, so the layout must declare that type
    // under iv_show.
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow'", RoundImageView.class);
    target.mFoodBtnView = Utils.findRequiredViewAsType(source, R.id.ll_food_btn, "field 'mFoodBtnView'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_rest_menu, "field 'mRootView'", RelativeLayout.class);
    target.mBadView = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'mBadView'", TextView.class);
    target.mBadRootView = Utils.findRequiredViewAsType(source, R.id.fl_bad_root, "field 'mBadRootView'", FrameLayout.class);
    target.mFoodLeft = Utils.findRequiredViewAsType(source, R.id.iv_food_left, "field 'mFoodLeft'", ImageView.class);
    target.mSonSupplyViewTop = Utils.findRequiredViewAsType(source, R.id.tv_son_supply_top, "field 'mSonSupplyViewTop'", TextView.class);
    target.mTvDisCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_special_sale_discount_info, "field 'mTvDisCountInfo'", TextView.class);
    target.mSonSupplyViewbottom = Utils.findRequiredViewAsType(source, R.id.tv_son_supply_bottom, "field 'mSonSupplyViewbottom'", TextView.class);
    target.mTvDoFood = Utils.findRequiredViewAsType(source, R.id.tv_item_do_map, "field 'mTvDoFood'", TextView.class);
    target.mStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'mStockNum'", TextView.class);
    // stock_num_group is bound with findRequiredView as a plain View, so any view type in the
    // layout is accepted; only its presence is checked.
    target.mStockNumGroup = Utils.findRequiredView(source, R.id.stock_num_group, "field 'mStockNumGroup'");
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version so the fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RestDetilsContentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the row's views be garbage-collected while the binder object
    // stays alive; any later bind that reaches a cleared field fails with a NullPointerException.
    target.ivIcon = null;
    target.ivComingSoon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.originalPrice = null;
    target.sellPrice = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.addOrReduceLayout = null;
    target.tvOptions = null;
    target.tvBwicHint = null;
    target.sellOutImg = null;
    target.mIvShowBg = null;
    target.mIvShow = null;
    target.mFoodBtnView = null;
    target.mRootView = null;
    target.mBadView = null;
    target.mBadRootView = null;
    target.mFoodLeft = null;
    target.mSonSupplyViewTop = null;
    target.mTvDisCountInfo = null;
    target.mSonSupplyViewbottom = null;
    target.mTvDoFood = null;
    target.mStockNum = null;
    target.mStockNumGroup = null;
  }
}
