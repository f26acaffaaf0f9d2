/*
 * Reacts to tab changes on the restaurant details pager. It keeps the indicator in step and
 * switches the screen between the dine-in tab and the other tabs by comparing the selected tab's
 * title to string resources. The dine-in tab sets itemType to e, hides the four tag views, search,
 * cart, delivery money and delivery time, and locks the drawer closed. Any other tab sets itemType
 * to d for delivery or n otherwise, shows those views again and unlocks the drawer. Depending on
 * deliveryArea and isOnlyShow, it may also show the cart or a one-time notice.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.widget.PublicDialog;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

class RestaurantPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
    final RestaurantDetailsActivity activity;
    final FragmentContainerHelper pageHelper;

    RestaurantPageChangeListener(RestaurantDetailsActivity activity, FragmentContainerHelper pageHelper)
    {
        super();
        this.activity = activity;
        this.pageHelper = pageHelper;
    }

    @Override
    public void onPageSelected(int position)
    {
        // The indicator helper is told first, so the tab strip follows the swipe before the
        // content changes.
        pageHelper.handlePageSelected(position);
        TextView weixinText = (TextView)activity.findViewById(R.id.deal_tag);
        TextView weiboText = (TextView)activity.findViewById(R.id.new_tag);
        TextView txtSina = (TextView)activity.findViewById(R.id.delivery_tag);
        TextView txtSitePolicy = (TextView)activity.findViewById(R.id.inventory_tag);

        if(activity.titleList.get(position).equals(activity.getString(R.string.restaurant_tab_delivery)))
        {
            activity.itemType = "d";
        }
        if(activity.titleList.get(position).equals(activity.getString(R.string.restaurant_tab_dine_in)))
        {
            // Each tag view is null-checked because findViewById returns null when the current
            // layout lacks that id.
            if(weixinText != null)
            {
                weixinText.setVisibility(View.GONE);
            }
            if(weiboText != null)
            {
                weiboText.setVisibility(View.GONE);
            }
            if(txtSina != null)
            {
                txtSina.setVisibility(View.GONE);
            }
            if(txtSitePolicy != null)
            {
                txtSitePolicy.setVisibility(View.GONE);
            }
            activity.itemType = "e";
            activity.tvSearch.setVisibility(View.INVISIBLE);
            activity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            activity.cartView.setVisibility(View.GONE);
            activity.tvDelMoney.setVisibility(View.GONE);
            activity.tv_del_time.setVisibility(View.GONE);
            activity.setCotentMargin(0);
        }
        else
        {
            activity.itemType = activity.titleList.get(position).equals(activity.getString(R.string.restaurant_tab_delivery)) ? "d" : "n";
            // When deliveryArea parses to 0 and isShowNotRes is still false, the cart is hidden,
            // the content margin is reset to 0 and a notice dialog is shown. Setting isShowNotRes
            // afterwards keeps the notice from appearing on later tab changes.
            if(!activity.isShowNotRes  && !TextUtils.isEmpty(activity.deliveryArea) && Integer.parseInt(activity.deliveryArea) == 0)
            {
                activity.cartView.setVisibility(View.GONE);
                activity.setCotentMargin(0);
                PublicDialog topPublicDailog = new PublicDialog(activity, activity.getString(R.string.restaurant_tip_title)
                    , activity.getString(R.string.restaurant_tip_message), activity.getString(R.string.restaurant_tip_ok), "",false);
                topPublicDailog.setTextGravity(Gravity.CENTER);
                topPublicDailog.show();
                topPublicDailog.setOnButtonClickListener(new ExitDialogListener(this, topPublicDailog));
                activity.isShowNotRes = true;
            }
            if(weixinText != null)
            {
                weixinText.setVisibility(View.VISIBLE);
            }
            if(weiboText != null)
            {
                weiboText.setVisibility(View.VISIBLE);
            }
            if(txtSina != null)
            {
                txtSina.setVisibility(View.VISIBLE);
            }
            if(txtSitePolicy != null)
            {
                txtSitePolicy.setVisibility(View.VISIBLE);
            }
            // The main restaurant is used when it is loaded; otherwise the drink restaurant is
            // used.
            Restaurant shopInfo = activity.mainRestDetils;
            if(null == activity.mainRestDetils) {
                shopInfo = activity.drinkRestDetils;
            }
            activity.tvDelMoney.setVisibility(View.VISIBLE);
            // Delivery time is shown only when status is not "02" and branchType is not 1; in any
            // other case it keeps its current visibility.
            if(!TextUtils.equals("02",shopInfo.status) && 1 != shopInfo.branchType) {
                activity.tv_del_time.setVisibility(View.VISIBLE);
            }
            activity.tvSearch.setVisibility(View.VISIBLE);
            activity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // The cart is shown only when isOnlyShow is false and deliveryArea is empty or parses
            // to 1. For example, a deliveryArea of "0" leaves the cart's visibility unchanged
            // here.
            if(!activity.isOnlyShow && (TextUtils.isEmpty(activity.deliveryArea) || !TextUtils.isEmpty(activity.deliveryArea) && Integer.parseInt(activity.deliveryArea) == 1)) {
                activity.cartView.setmargin();
                activity.cartView.setVisibility(View.VISIBLE);
            }
        }
    }
}
