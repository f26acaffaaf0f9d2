/*
 * Handles a tap on a coupon row; for a usable coupon it chooses a destination by the number of
 * restaurant ids. With none it opens the restaurant tab of the main screen; with several it opens
 * a list of those restaurants; with exactly one it asks DialogUtils to fetch that restaurant's
 * branches and lets BranchSelectCallback open the chosen branch. The coupon dialog is dismissed
 * after every tap, usable or not.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.CouponModel;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseRestaurantListActivity;

import java.util.List;

class CouponClickListener implements View.OnClickListener {
    final CouponAdapter adapter;
    final boolean available;

    final CouponModel coupon;

    CouponClickListener(CouponAdapter couponAdapter, boolean available, CouponModel model) {
        this.adapter=couponAdapter;
        this.available=available;
        coupon=model;
    }

    @Override
    public void onClick(View view) {
        if (available) {
            List restIds = coupon.restIds;
            if (LocaleUtils.isEmptyList(restIds)) {
                Intent intent = new Intent(adapter.context, MainActivity.class);
                intent.putExtra("TabName", "restuarantTab");
                intent.putExtra("fromType", "12");
                adapter.context.startActivity(intent);
            } else if (!LocaleUtils.isEmptyList(restIds) && restIds.size() > 1) {
                //那就跳转到所有返回的渠道 自己选
                StringBuffer stringBuffer = new StringBuffer();
                // Blank ids are skipped and each kept id gets a trailing comma. Example: ["a", "",
                // "b"] builds "a,b,", and the substring below trims it to "a,b"; Math.max keeps an
                // all-blank list at "" instead of a negative end index.
                for (String id : (List<String>) restIds) {
                    if (!TextUtils.isEmpty(id)) {
                        stringBuffer.append(id).append(",");
                    }
                }

                Intent intent =
                        new Intent(adapter.context, ShowCaseRestaurantListActivity.class);
                intent.putExtra("showcase_restaurant_ids",
                        stringBuffer.substring(0, Math.max(0, stringBuffer.length() - 1)));
                intent.putExtra("web_title",
                        adapter.context.getString(R.string.restaurants));
                intent.putExtra("fromType", "12");
                adapter.context.startActivity(intent);
            } else if (!LocaleUtils.isEmptyList(restIds) && restIds.size() == 1) {

                //这种情况下 也需要获取所有支店
                DialogUtils.fetchAndNotify(adapter.context, (String) restIds.get(0), new BranchSelectCallback(this,restIds));

            }
        }
        adapter.dialog.dismiss();
    }
}
