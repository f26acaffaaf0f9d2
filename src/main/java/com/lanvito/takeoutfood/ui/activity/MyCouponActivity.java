/*
 * Shows three swipeable tabs (coupons, credits and VIP coupons), each backed by its own fragment,
 * under a MagicIndicator tab strip. onActivityCreate records an analytics event and sets the title
 * and back button. It then fills the title list and the fragment list in the same order before
 * setupTabs connects the pager, the navigator and the indicator.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.TabFragmentPagerAdapter;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.fragment.CreditsFragment;
import com.lanvito.takeoutfood.ui.fragment.MyCouponFragment;
import com.lanvito.takeoutfood.ui.fragment.VipCouponFragment;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    private TabFragmentPagerAdapter tabAdapter;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private CreditsFragment creditsFragment;
    private MyCouponFragment myCouponFragment;
    private VipCouponFragment vipCouponFragment;

    /**
     * Tab titles. The title at index i names the fragment at index i of fragmentList, so both
     * lists must always grow together.
     */
    List<String> mDataList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getApplicationContext(), "MyCoupon");
        TitleBarUtils.setTitle(this, getString(R.string.title_my_coupon));
        TitleBarUtils.bindBackButton(MyCouponActivity.this);

        myCouponFragment = MyCouponFragment.newInstance();
        mDataList.add(getString(R.string.my_coupon_title));
        fragmentList.add(myCouponFragment);

        creditsFragment = CreditsFragment.newInstance();
        mDataList.add(getString(R.string.my_credit));
        fragmentList.add(creditsFragment);

        vipCouponFragment = VipCouponFragment.newInstance();
        mDataList.add(getString(R.string.vip_coupon_title));
        fragmentList.add(vipCouponFragment);

        setupTabs();
    }

    private void setupTabs() {
        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mDataList);
        // A limit of 3 is at least the number of other pages, so all three fragments stay created
        // while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(tabAdapter);

        magicIndicator.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MyCouponTitleAdapter(this));
        magicIndicator.setNavigator(commonNavigator);

        // The helper animates the indicator over 300 ms with an overshoot curve. The page-change
        // listener receives the helper so pager movement can drive it.
        final FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);
        helper.setInterpolator(new OvershootInterpolator(2.0f));
        helper.setDuration(300);

        mViewPager.addOnPageChangeListener(new MyCouponPageChangeListener(this, helper));
    }

}
