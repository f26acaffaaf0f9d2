/*
 * Looks up the views of a MoviesOrderDetail layout by resource id and assigns them to the
 * activity's fields, then nulls the same fields in unbind. Each lookup throws if its id is missing
 * from the hierarchy under source or if the view has a different class, so the layout and these
 * field types must change together. Several field names do not match their ids, so a layout id
 * rename must be traced through this mapping rather than by field name. The target reference is
 * cleared on the first unbind, and any later unbind call throws.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.ItemOrderView;

public class MoviesOrderDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings have already
   * been released.
   */
  private MoviesOrderDetail target;

  /**
   * All ids are resolved against source, and the quoted field names appear only in failure
   * messages.
   */
  @UiThread
  public MoviesOrderDetail_ViewBinding(MoviesOrderDetail target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.info_bottom_view = Utils.findRequiredViewAsType(source, R.id.info_bottom_view, "field 'info_bottom_view'", RelativeLayout.class);
    target.top_main_view = Utils.findRequiredViewAsType(source, R.id.top_main_view, "field 'top_main_view'", RelativeLayout.class);
    // mTitle is read from title_bar_return, while title two lines below is a separate TextView
    // with its own id.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_return, "field 'mTitle'", RelativeLayout.class);
    // topStatus and bottom_view are fetched as plain View, so their widget class is not checked.
    target.topStatus = Utils.findRequiredView(source, R.id.top_status, "field 'topStatus'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // mIv_Qrcode uses iv_qrcode, whereas mRQTransView further down uses iv_qrcode_pick, so these
    // are two separate ImageViews.
    target.mIv_Qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIv_Qrcode'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.moviesName = Utils.findRequiredViewAsType(source, R.id.movies_name, "field 'moviesName'", TextView.class);
    target.moviesDate = Utils.findRequiredViewAsType(source, R.id.movies_date, "field 'moviesDate'", TextView.class);
    target.moviesTime = Utils.findRequiredViewAsType(source, R.id.movies_time, "field 'moviesTime'", TextView.class);
    target.moviesAddress = Utils.findRequiredViewAsType(source, R.id.movies_address, "field 'moviesAddress'", TextView.class);
    target.moviesLocation = Utils.findRequiredViewAsType(source, R.id.movies_location, "field 'moviesLocation'", TextView.class);
    target.moviesInfoView = Utils.findRequiredViewAsType(source, R.id.movies_info_view, "field 'moviesInfoView'", LinearLayout.class);
    // itemFare, itempreferential, itemCoupon, itemPhone, itemOrderTime, itemSubTotal and
    // mTvWanshida are all cast to ItemOrderView. Replacing that widget in the layout makes this
    // constructor throw.
    target.itemFare = Utils.findRequiredViewAsType(source, R.id.item_fare, "field 'itemFare'", ItemOrderView.class);
    target.itempreferential = Utils.findRequiredViewAsType(source, R.id.item_preferential, "field 'itempreferential'", ItemOrderView.class);
    target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'itemCoupon'", ItemOrderView.class);
    target.preferentialinfoView = Utils.findRequiredViewAsType(source, R.id.preferential_info_view, "field 'preferentialinfoView'", LinearLayout.class);
    target.pickNum = Utils.findRequiredViewAsType(source, R.id.pick_num, "field 'pickNum'", TextView.class);
    target.pickUpCode = Utils.findRequiredViewAsType(source, R.id.pick_up_code, "field 'pickUpCode'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.pickInfoView = Utils.findRequiredViewAsType(source, R.id.pick_info_view, "field 'pickInfoView'", LinearLayout.class);
    target.cinemainfo = Utils.findRequiredViewAsType(source, R.id.cinema_info, "field 'cinemainfo'", TextView.class);
    target.cinemaAddressDetail = Utils.findRequiredViewAsType(source, R.id.cinema_address_detail, "field 'cinemaAddressDetail'", TextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", ItemOrderView.class);
    target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", ItemOrderView.class);
    target.itemSubTotal = Utils.findRequiredViewAsType(source, R.id.item_sub_total, "field 'itemSubTotal'", ItemOrderView.class);
    target.moviesBottomTips = Utils.findRequiredViewAsType(source, R.id.movies_bottom_tips, "field 'moviesBottomTips'", TextView.class);
    // scrollViewContent must be a NestedScrollView, not a plain ScrollView, or the type check
    // fails.
    target.scrollViewContent = Utils.findRequiredViewAsType(source, R.id.scroll_view_content, "field 'scrollViewContent'", NestedScrollView.class);
    target.timeTimer = Utils.findRequiredViewAsType(source, R.id.time_timer, "field 'timeTimer'", TextView.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'payView'", RelativeLayout.class);
    target.mEndView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'mEndView'", ImageView.class);
    target.mRQTransView = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_pick, "field 'mRQTransView'", ImageView.class);
    target.mSeatInfo = Utils.findRequiredViewAsType(source, R.id.seat_info, "field 'mSeatInfo'", TextView.class);
    target.mMoviesPoster = Utils.findRequiredViewAsType(source, R.id.movies_poster, "field 'mMoviesPoster'", ImageView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    // mrootView is bound from show_view, not from a root id, so renaming show_view in the layout
    // breaks this lookup.
    target.mrootView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'mrootView'", RelativeLayout.class);
    target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
    target.mPickPath = Utils.findRequiredViewAsType(source, R.id.pick_path, "field 'mPickPath'", TextView.class);
    target.mWanshidaView = Utils.findRequiredViewAsType(source, R.id.wanshida_view, "field 'mWanshidaView'", LinearLayout.class);
    // mTvWanshida is typed as ItemOrderView even though its name suggests a TextView.
    target.mTvWanshida = Utils.findRequiredViewAsType(source, R.id.tv_wanshida, "field 'mTvWanshida'", ItemOrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local first lets the fields below be nulled even though
    // this.target is cleared immediately after.
    MoviesOrderDetail target = this.target;
    // Guards against a double unbind by throwing instead of ignoring the call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's references to its views; code that runs after
    // unbind sees null for each of them.
    target.iv_back = null;
    target.info_bottom_view = null;
    target.top_main_view = null;
    target.mTitle = null;
    target.topStatus = null;
    target.title = null;
    target.mIv_Qrcode = null;
    target.mRefreshLayout = null;
    target.moviesName = null;
    target.moviesDate = null;
    target.moviesTime = null;
    target.moviesAddress = null;
    target.moviesLocation = null;
    target.moviesInfoView = null;
    target.itemFare = null;
    target.itempreferential = null;
    target.itemCoupon = null;
    target.preferentialinfoView = null;
    target.pickNum = null;
    target.pickUpCode = null;
    target.tvCode = null;
    target.pickInfoView = null;
    target.cinemainfo = null;
    target.cinemaAddressDetail = null;
    target.itemPhone = null;
    target.itemOrderTime = null;
    target.itemSubTotal = null;
    target.moviesBottomTips = null;
    target.scrollViewContent = null;
    target.timeTimer = null;
    target.payView = null;
    target.mEndView = null;
    target.mRQTransView = null;
    target.mSeatInfo = null;
    target.mMoviesPoster = null;
    target.mTvPay = null;
    target.mrootView = null;
    target.bottom_view = null;
    target.mPickPath = null;
    target.mWanshidaView = null;
    target.mTvWanshida = null;
  }
}
