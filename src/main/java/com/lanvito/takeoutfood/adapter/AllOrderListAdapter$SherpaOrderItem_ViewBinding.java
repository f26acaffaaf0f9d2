/*
 * Wires every @BindView field of an AllOrderListAdapter.SherpaOrderItem to the view with the
 * matching id inside the row passed as source, and releases them all in unbind.
 * SherpaOrderItem.bind relies on each field being set, including the map view and the nested food
 * RecyclerView, so this constructor runs before any bind. unbind nulls the holder reference first,
 * so a second call throws instead of clearing twice.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.widget.QMapView;
import com.lanvito.takeoutfood.widget.RoundImageView;

public class AllOrderListAdapter$SherpaOrderItem_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private AllOrderListAdapter.SherpaOrderItem target;

  @UiThread
  public AllOrderListAdapter$SherpaOrderItem_ViewBinding(AllOrderListAdapter.SherpaOrderItem target,
      View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws when the row layout lacks the
    // id or holds a view of another class. A layout change that drops or retypes any of these ids
    // therefore fails here, when the holder is created, rather than later in bind.
    target.mFooddelivert = Utils.findRequiredViewAsType(source, R.id.food_delivert, "field 'mFooddelivert'", ImageView.class);
    target.mDelStatus = Utils.findRequiredViewAsType(source, R.id.del_status, "field 'mDelStatus'", TextView.class);
    target.mResIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mResIcon'", RoundImageView.class);
    target.mBreakIcon = Utils.findRequiredViewAsType(source, R.id.icon_break, "field 'mBreakIcon'", RoundImageView.class);
    target.mResName = Utils.findRequiredViewAsType(source, R.id.res_name, "field 'mResName'", TextView.class);
    target.mRlFood = Utils.findRequiredViewAsType(source, R.id.food_rl, "field 'mRlFood'", RecyclerView.class);
    target.relResIcon = Utils.findRequiredViewAsType(source, R.id.rel_res_icon, "field 'relResIcon'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The map view is looked up by its own class QMapView; the getMap and onCreate calls in bind
    // go through this field.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", QMapView.class);
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_count_down_timer, "field 'mTvCountDownTimer'", TextView.class);
    target.mTvOrderAgain = Utils.findRequiredViewAsType(source, R.id.tv_order_again, "field 'mTvOrderAgain'", TextView.class);
    target.mSingleLinerView = Utils.findRequiredViewAsType(source, R.id.single_item_layout, "field 'mSingleLinerView'", LinearLayout.class);
    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mItemIcon'", RoundImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mResNameView = Utils.findRequiredViewAsType(source, R.id.res_name_view, "field 'mResNameView'", LinearLayout.class);
    target.mGo2ResView = Utils.findRequiredViewAsType(source, R.id.ll_go_to_res, "field 'mGo2ResView'", LinearLayout.class);
    target.mFoodListView = Utils.findRequiredViewAsType(source, R.id.mfood_view, "field 'mFoodListView'", LinearLayout.class);
    target.mOrderReview = Utils.findRequiredViewAsType(source, R.id.tv_order_review, "field 'mOrderReview'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'mTvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderListAdapter.SherpaOrderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means every later unbind hits the check above.
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views alive, the map
    // view included.
    target.mFooddelivert = null;
    target.mDelStatus = null;
    target.mResIcon = null;
    target.mBreakIcon = null;
    target.mResName = null;
    target.mRlFood = null;
    target.relResIcon = null;
    target.tvPrice = null;
    target.mapview = null;
    target.mTvCountDownTimer = null;
    target.mTvOrderAgain = null;
    target.mSingleLinerView = null;
    target.mItemIcon = null;
    target.mItemName = null;
    target.mResNameView = null;
    target.mGo2ResView = null;
    target.mFoodListView = null;
    target.mOrderReview = null;
    target.mTvPay = null;
  }
}
