/*
 * Opens the screen a message points to, chosen by its url_type from 1 to 8. Most types build an
 * intent and start it at the end. Type 3 starts nothing directly: it requests the merchant's
 * restaurant id and lets MerchantJumpObserver open the details screen when the reply comes.
 * Unknown types, and type 5 from the message screen, do nothing.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.ui.activity.DiscoveryWebActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MyMessageActivity;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;
import com.lanvito.takeoutfood.ui.activity.PmsShowCaseActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantPackageActivity;
import com.lanvito.takeoutfood.ui.activity.SetMealListActivity;

public class MessageRouter {
    public static void route(Activity context, MessageBean data, boolean fromMessageActivity) {
        Intent intent;
        if (data.url_type == 1) {
            // With the main screen on top the message list opens; otherwise the main screen opens
            // on its restaurant tab.
            if(AppUtils.isTopActivity(MainActivity.class,context)){
                 intent = new Intent(context, MyMessageActivity.class);
            }else {
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("TabName", "restuarantTab");
            }
        } else if (data.url_type == 2) {
            intent = new Intent(context, PmsShowCaseActivity.class);
            // The activity id is appended to the page URL, which is passed as both "surl" and
            // "loadUrl".
            String url = "https://m.delivery.example/app/act/index.html?activityId=" + data.activity_id;
            intent.putExtra("surl", url);
            intent.putExtra("loadUrl", url);
            intent.putExtra("fromType", "10");
        } else if (data.url_type == 3) {
            // No request is made for an empty merchant id, so such a message opens nothing.
            if (!TextUtils.isEmpty(data.merchant_id)) {
                ApiClient.getInstance()
                        .fetchMerchantId("" + data.merchant_id, AppCache.getCurrentLocationId())
                        .subscribe(new MerchantJumpObserver(context));
            }
            intent = null;
        } else if (data.url_type == 4) {
            intent = new Intent(context, PackageDetailActivity.class);
            intent.putExtra("setMealId", data.set_meal_id);
            intent.putExtra("branchId", data.restaurant_id);
            intent.putExtra("lCityId", data.set_meal_city);
            intent.putExtra("fromType", "10");
        } else if (data.url_type == 5) {
            // Opening the message list from the message list itself is skipped.
            if (!fromMessageActivity) {
                intent = new Intent(context, MyMessageActivity.class);
            } else {
                intent = null;
            }
        } else if (data.url_type == 6) {
            intent = new Intent(context, DiscoveryWebActivity.class);
            // page_count is passed under the "pageId" key, and the current location id goes with
            // it.
            intent.putExtra("pageId", data.page_count);
            intent.putExtra("gLocation", AppCache.getCurrentLocationId());
            intent.putExtra("discover_id", data.discover_id);
        } else if (data.url_type == 7) {
            intent = new Intent(context, RestaurantPackageActivity.class);
        } else if (data.url_type == 8) {
            intent = new Intent(context, SetMealListActivity.class);
        }else {
            intent = null;
        }
        // A null intent means either nothing to open or, for type 3, an opening still pending.
        if(intent !=null){
            context.startActivity(intent);
        }
    }
}
