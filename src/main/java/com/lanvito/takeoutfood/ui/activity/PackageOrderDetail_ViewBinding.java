/*
 * Binds the order-detail screen's views for a PackageOrderDetail using ButterKnife's
 * generated-binding pattern. The constructor looks up every required view in the inflated source
 * and writes it into the matching field of the target. unbind() later nulls those same fields. The
 * target must have been inflated with a layout that contains each id used here, and unbind may run
 * only once per binding.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * Holds the target only between construction and unbind(). Clearing it is what makes a second
 * unbind() detectable.
 */
public class PackageOrderDetail_ViewBinding implements Unbinder {
  private PackageOrderDetail target;

  /**
   * Must run on the UI thread after the target's layout is inflated, because every lookup goes
   * through the source view's hierarchy.
   */
  @UiThread
  public PackageOrderDetail_ViewBinding(PackageOrderDetail target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the given class. The
    // quoted field description is what ButterKnife reports in that error, so the screen fails at
    // bind time, not at first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // This is the only lookup with no class check, so viewTitleLine is typed as a plain View and
    // any widget at that id is accepted.
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.relativeMainTitle = Utils.findRequiredViewAsType(source, R.id.relative_main_title, "field 'relativeMainTitle'", RelativeLayout.class);
    target.orderStatusStr = Utils.findRequiredViewAsType(source, R.id.order_status_str, "field 'orderStatusStr'", TextView.class);
    // The ItemOrderView lookups (here and for order money, coupon, the item_orderid_wanshida id
    // and the restaurant name) need that custom widget in the layout, not a TextView.
    target.itemResName = Utils.findRequiredViewAsType(source, R.id.item_res_name, "field 'itemResName'", ItemOrderView.class);
    target.resAddress = Utils.findRequiredViewAsType(source, R.id.res_address, "field 'resAddress'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'mPhoneView'", ImageView.class);
    target.PackDetailView = Utils.findRequiredViewAsType(source, R.id.pack_detail, "field 'PackDetailView'", LinearLayout.class);
    target.mPackName = Utils.findRequiredViewAsType(source, R.id.pack_name, "field 'mPackName'", TextView.class);
    target.mPackPrice = Utils.findRequiredViewAsType(source, R.id.pack_price, "field 'mPackPrice'", TextView.class);
    target.itemOrderMoney = Utils.findRequiredViewAsType(source, R.id.item_order_money, "field 'itemOrderMoney'", ItemOrderView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", TextView.class);
    target.item_coupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'item_coupon'", ItemOrderView.class);
    target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", TextView.class);
    target.item_check_time = Utils.findRequiredViewAsType(source, R.id.item_check_time, "field 'item_check_time'", TextView.class);
    target.mNoteView = Utils.findRequiredViewAsType(source, R.id.note_view, "field 'mNoteView'", LinearLayout.class);
    target.nestscrollview = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'nestscrollview'", NestedScrollView.class);
    target.timeTips = Utils.findRequiredViewAsType(source, R.id.time_tips, "field 'timeTips'", TextView.class);
    target.timeTimer = Utils.findRequiredViewAsType(source, R.id.time_timer, "field 'timeTimer'", TextView.class);
    // The iv_pay id is bound as a TextView, so the layout must supply a TextView there whatever
    // the id suggests.
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", TextView.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.payView, "field 'payView'", RelativeLayout.class);
    // The refresh container and the scroll view are bound like any other view, so the activity
    // receives them ready to configure once this constructor returns.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", LinearLayout.class);
    target.mImageRcode = Utils.findRequiredViewAsType(source, R.id.image_rcode, "field 'mImageRcode'", ImageView.class);
    target.mTvRcode = Utils.findRequiredViewAsType(source, R.id.tv_rcode, "field 'mTvRcode'", TextView.class);
    target.RlAccoutView = Utils.findRequiredViewAsType(source, R.id.RlAccoutView, "field 'RlAccoutView'", RelativeLayout.class);
    target.btn_accout = Utils.findRequiredViewAsType(source, R.id.btn_accout, "field 'btn_accout'", Button.class);
    target.mReAccoutTv = Utils.findRequiredViewAsType(source, R.id.re_accout_tv, "field 'mReAccoutTv'", TextView.class);
    target.brunch_num = Utils.findRequiredViewAsType(source, R.id.brunch_num, "field 'brunch_num'", TextView.class);
    target.mBrunchView = Utils.findRequiredViewAsType(source, R.id.brunch_view, "field 'mBrunchView'", RelativeLayout.class);
    target.mWanshidaView = Utils.findRequiredViewAsType(source, R.id.wanshida_view, "field 'mWanshidaView'", LinearLayout.class);
    target.mTvWanshida = Utils.findRequiredViewAsType(source, R.id.item_orderid_wanshida, "field 'mTvWanshida'", ItemOrderView.class);
    target.mTvXiangkuTop = Utils.findRequiredViewAsType(source, R.id.tv_xiangku_top, "field 'mTvXiangkuTop'", TextView.class);
    target.mTvXiangkuBottom = Utils.findRequiredViewAsType(source, R.id.tv_xiangku_bottom, "field 'mTvXiangkuBottom'", TextView.class);
    target.mXiangkuView = Utils.findRequiredViewAsType(source, R.id.xiangku_view, "field 'mXiangkuView'", LinearLayout.class);
    target.mCheckTimeView = Utils.findRequiredViewAsType(source, R.id.check_time_view, "field 'mCheckTimeView'", FrameLayout.class);
  }

  /**
   * Callers that extend this binding must call super so the target is detached and its fields
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PackageOrderDetail target = this.target;
    // A second call finds the target already null and throws, rather than silently nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Every field set in the constructor is reset here, in the same order. A view added to one
    // list must also be added to the other, or the target keeps a reference to it after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvRight = null;
    target.viewTitleLine = null;
    target.relativeMainTitle = null;
    target.orderStatusStr = null;
    target.itemResName = null;
    target.resAddress = null;
    target.mPhoneView = null;
    target.PackDetailView = null;
    target.mPackName = null;
    target.mPackPrice = null;
    target.itemOrderMoney = null;
    target.itemPhone = null;
    target.item_coupon = null;
    target.itemOrderTime = null;
    target.item_check_time = null;
    target.mNoteView = null;
    target.nestscrollview = null;
    target.timeTips = null;
    target.timeTimer = null;
    target.ivPay = null;
    target.payView = null;
    target.refreshLayout = null;
    target.mRcView = null;
    target.mImageRcode = null;
    target.mTvRcode = null;
    target.RlAccoutView = null;
    target.btn_accout = null;
    target.mReAccoutTv = null;
    target.brunch_num = null;
    target.mBrunchView = null;
    target.mWanshidaView = null;
    target.mTvWanshida = null;
    target.mTvXiangkuTop = null;
    target.mTvXiangkuBottom = null;
    target.mXiangkuView = null;
    target.mCheckTimeView = null;
  }
}
