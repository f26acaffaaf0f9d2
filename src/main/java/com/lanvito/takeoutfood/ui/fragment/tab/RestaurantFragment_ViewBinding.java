/*
 * Binds the restaurant fragment's view fields to views in its layout and later clears them. The
 * constructor looks up each id in the given root view and assigns the result to the matching field
 * of the target, and unbind sets each of those fields back to null. The two lists must stay in
 * step: a field bound but not cleared keeps its view reachable from the fragment after unbind.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.ShowcaseLayout;
import com.lanvito.takeoutfood.widget.viewpager.BannerView;

public class RestaurantFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private RestaurantFragment target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view is not of
   * the given class, and the quoted field name appears in that error.
   */
  @UiThread
  public RestaurantFragment_ViewBinding(RestaurantFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.restRecyclerview = Utils.findRequiredViewAsType(source, R.id.rest_recyclerview, "field 'restRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tvTitle is the view the first-entry guide highlights and the anchor for the city address
    // popup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.ivChangeLanguage = Utils.findRequiredViewAsType(source, R.id.iv_change_language, "field 'ivChangeLanguage'", ImageView.class);
    // ivGoToCart is the view CartGuide highlights.
    target.ivGoToCart = Utils.findRequiredViewAsType(source, R.id.iv_go_to_cart, "field 'ivGoToCart'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", LinearLayout.class);
    // ShowCaseCallback fills or hides this layout.
    target.showCaseLayout = Utils.findRequiredViewAsType(source, R.id.show_case_layout, "field 'showCaseLayout'", ShowcaseLayout.class);
    target.bannerShowCaseLayout = Utils.findRequiredViewAsType(source, R.id.banner_show_case_layout, "field 'bannerShowCaseLayout'", LinearLayout.class);
    target.stickHeaderView = Utils.findRequiredViewAsType(source, R.id.stick_header_view, "field 'stickHeaderView'", LinearLayout.class);
    target.stickyFilter = Utils.findRequiredViewAsType(source, R.id.sticky_filter, "field 'stickyFilter'", LinearLayout.class);
    target.stickySort = Utils.findRequiredViewAsType(source, R.id.sticky_sort, "field 'stickySort'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.switchCard2List = Utils.findRequiredViewAsType(source, R.id.switch_card_2_list, "field 'switchCard2List'", ImageView.class);
    target.stickySwitch2CardList = Utils.findRequiredViewAsType(source, R.id.sticky_switch2card_list, "field 'stickySwitch2CardList'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.mTopSearch = Utils.findRequiredViewAsType(source, R.id.top_search, "field 'mTopSearch'", LinearLayout.class);
    // topStatus is the only field bound as a plain View, so no class check applies to it.
    target.topStatus = Utils.findRequiredView(source, R.id.top_status, "field 'topStatus'");
    // Field and id names differ here and in the following three lines, so match them by id when
    // editing the layout.
    target.mllMainView = Utils.findRequiredViewAsType(source, R.id.ll_meaasge, "field 'mllMainView'", LinearLayout.class);
    target.mAnimateView = Utils.findRequiredViewAsType(source, R.id.animate_view, "field 'mAnimateView'", LinearLayout.class);
    target.mMeaasgeView = Utils.findRequiredViewAsType(source, R.id.ll_animate_meaasge, "field 'mMeaasgeView'", LinearLayout.class);
    target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mMessageContent'", TextView.class);
    target.mMessaClose = Utils.findRequiredViewAsType(source, R.id.iv_message_close, "field 'mMessaClose'", ImageView.class);
    target.mTopContent = Utils.findRequiredViewAsType(source, R.id.top_content, "field 'mTopContent'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call super. Clearing the stored target first makes a
   * second call throw IllegalStateException; the method then nulls all 27 bound fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    RestaurantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.restRecyclerview = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.search = null;
    target.ivChangeLanguage = null;
    target.ivGoToCart = null;
    target.bannerView = null;
    target.filter = null;
    target.sort = null;
    target.showCaseLayout = null;
    target.bannerShowCaseLayout = null;
    target.stickHeaderView = null;
    target.stickyFilter = null;
    target.stickySort = null;
    target.nestedScrollView = null;
    target.switchCard2List = null;
    target.stickySwitch2CardList = null;
    target.llContent = null;
    target.mTopSearch = null;
    target.topStatus = null;
    target.mllMainView = null;
    target.mAnimateView = null;
    target.mMeaasgeView = null;
    target.mMessageContent = null;
    target.mMessaClose = null;
    target.mTopContent = null;
  }
}
