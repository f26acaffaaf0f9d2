/*
 * Connects 31 view fields of RestaurantDetailsActivity to views found by id in a source view, and
 * sets them all back to null in unbind. The constructor stores the target and then looks the views
 * up in order; a missing or mistyped view throws and stops the remaining lookups. unbind can
 * succeed only once per instance, because it clears the stored target before touching the fields.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.LanvitoMagicIndicator;

public class RestaurantDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
     * repeated call.
     */
    private RestaurantDetailsActivity target;

    /**
     * Runs on the UI thread with the inflated view, which must contain every id looked up below.
     */
    @UiThread
    public RestaurantDetailsActivity_ViewBinding(RestaurantDetailsActivity target, View source) {
        this.target = target;

        // The class argument is checked against the view that is found, so the layout must declare
        // this id as an ImageView or a subclass of it.
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'",
                ImageView.class);
        // tv_search is looked up as an ImageView, not a TextView, so the layout must place an
        // image view under this id.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'",
                ImageView.class);
        target.mTvResName = Utils.findRequiredViewAsType(source, R.id.tv_res_name, "field 'mTvResName'",
                TextView.class);
        target.restIcon = Utils.findRequiredViewAsType(source, R.id.rest_icon, "field 'restIcon'",
                ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'",
                TextView.class);
        target.tvDelMoney = Utils.findRequiredViewAsType(source, R.id.tv_del_money, "field 'tvDelMoney'",
                TextView.class);
        target.tv_fapiao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao, "field 'tv_fapiao'",
                TextView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'",
                ImageView.class);
        target.collectionIcon = Utils.findRequiredViewAsType(source, R.id.collection_icon, "field " +
                "'collectionIcon'", ImageView.class);
        target.cliclcollectionIcon = Utils.findRequiredViewAsType(source, R.id.cliclcollection_icon,
                "field 'cliclcollectionIcon'", LinearLayout.class);
        // LanvitoMagicIndicator, ViewPager and DrawerLayout must appear under their ids with these
        // exact classes or subclasses, or the type check throws.
        target.tablayou = Utils.findRequiredViewAsType(source, R.id.tablayou, "field 'tablayou'",
                LanvitoMagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'",
                ViewPager.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field " +
                "'mDrawerLayout'", DrawerLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
                LinearLayout.class);
        target.mshopMoreInfo = Utils.findRequiredViewAsType(source, R.id.shop_more_info, "field " +
                "'mshopMoreInfo'", TextView.class);
        // cartView is found under activity_shop_cart_view, so the field name and the id differ;
        // renaming one means checking the other.
        target.cartView = Utils.findRequiredViewAsType(source, R.id.activity_shop_cart_view, "field " +
                "'cartView'", CartView.class);
        target.mTitleRightView = Utils.findRequiredViewAsType(source, R.id.title_right_view, "field " +
                "'mTitleRightView'", LinearLayout.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'",
                LinearLayout.class);
        // topStatus uses findRequiredView without a class, so any View under top_status passes and
        // is stored as a plain View.
        target.topStatus = Utils.findRequiredView(source, R.id.top_status, "field 'topStatus'");
        target.tv_del_time = Utils.findRequiredViewAsType(source, R.id.tv_del_time, "field 'tv_del_time'",
                TextView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field " +
                "'coordinatorLayout'", CoordinatorLayout.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'",
                RelativeLayout.class);
        // appBarLayout reads the id app_bar, and further down mResPhone reads iv_phone and
        // mTvContentNum reads tv_info, so field names and ids do not match one to one.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'",
                AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        // FlowLayout here is the com.nex3z class, so a different flow layout class under
        // flowlayout would fail the type check.
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field " +
                "'mFlowLayout'", FlowLayout.class);
        target.mResPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mResPhone'",
                ImageView.class);
        target.mResDeliInfo = Utils.findRequiredViewAsType(source, R.id.res_deli_info, "field " +
                "'mResDeliInfo'", LinearLayout.class);
        target.mScoreView = Utils.findRequiredViewAsType(source, R.id.review_score_view, "field " +
                "'mScoreView'", LinearLayout.class);
        target.mScoreNum = Utils.findRequiredViewAsType(source, R.id.review_score, "field " +
                "'mScoreNum'", TextView.class);
        target.mTvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_info, "field " +
                "'mTvContentNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RestaurantDetailsActivity target = this.target;
        // A second unbind on the same instance throws IllegalStateException, because the first
        // call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same 31 fields the constructor sets, in the same order; a field added to the
        // constructor needs a matching line here, or the activity keeps that view after unbind.
        target.backIcon = null;
        target.tvSearch = null;
        target.mTvResName = null;
        target.restIcon = null;
        target.tvName = null;
        target.tvCuisine = null;
        target.tvDelMoney = null;
        target.tv_fapiao = null;
        target.iv_share = null;
        target.collectionIcon = null;
        target.cliclcollectionIcon = null;
        target.tablayou = null;
        target.mViewPager = null;
        target.mDrawerLayout = null;
        target.titleBar = null;
        target.mshopMoreInfo = null;
        target.cartView = null;
        target.mTitleRightView = null;
        target.topView = null;
        target.topStatus = null;
        target.tv_del_time = null;
        target.coordinatorLayout = null;
        target.fl_content = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.mFlowLayout = null;
        target.mResPhone = null;
        target.mResDeliInfo = null;
        target.mScoreView = null;
        target.mScoreNum = null;
        target.mTvContentNum = null;
    }
}
