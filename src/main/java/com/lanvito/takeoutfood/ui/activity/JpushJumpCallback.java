/*
 * Opens the screen a push message points to once a preceding server call returns, from inside the
 * transparent JpushTransparentActivity. The message's urlType picks the target: main tab, web
 * activity page, merchant lookup, set-meal detail, messages, discovery page, restaurant package or
 * set-meal list. A built intent is started through the given context and the transparent activity
 * is finished. A nonzero errorCode or a network error finishes the activity without opening
 * anything.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.JPushMessageBean;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class JpushJumpCallback extends ResponseObserver<BaseResp> {

    final JpushTransparentActivity activity;
    final JPushMessageBean message;
    final Context context;

    JpushJumpCallback(
            JpushTransparentActivity jpushTransparentActivity,
            JPushMessageBean jPushMessageBean,
            Context context) {
        activity = jpushTransparentActivity;
        message = jPushMessageBean;
        this.context = context;
    }

    @Override
    public void onSuccess(BaseResp bean) {
        int errorCode = bean.errorCode;
        if (errorCode == 0) {
            Intent it = null;
            if (message.getUrlType() == 1) {
                it = new Intent(context, MainActivity.class);
                it.putExtra("TabName", "restuarantTab");
            } else if (message.getUrlType() == 2) {
                it = new Intent(context, PmsShowCaseActivity.class);
                // The activity page URL carries the push's activityId as a query parameter and is
                // passed under both the surl and loadUrl extras.
                String loadUrl = "https://m.shop.example/app/act/index.html?activityId="
                        + message.getActivityId();
                it.putExtra("surl", loadUrl);
                it.putExtra("loadUrl", loadUrl);
                it.putExtra("fromType", "10");
            } else if (message.getUrlType() == 3) {
                // Type 3 starts nothing here; the merchant lookup result goes to
                // MerchantIdCallback2 and the intent stays null. Without a merchant id it closes.
                if (message.getMerchantId() != 0) {
                    ApiClient.getInstance()
                            .fetchMerchantId("" + message.getMerchantId(), AppCache.getCurrentLocationId())
                            .subscribe(
                                    new MerchantIdCallback2(this));
                } else {
                    activity.finish();
                }
            } else if (message.getUrlType() == 4) {
                it = new Intent(context, PackageDetailActivity.class);
                // The set-meal id is sent as a string, made by joining it to an empty string; the
                // city and restaurant ids are passed as the message returns them.
                String setMealId = "" + message.getSetMealId();
                it.putExtra("setMealId", setMealId);
                it.putExtra("lCityId", message.getSetMealCity());
                it.putExtra("branchId", message.getRestaurantId());
                it.putExtra("fromType", "10");
            } else if (message.getUrlType() == 5) {
                it = new Intent(context, MyMessageActivity.class);
            }
            // This starts a new if instead of continuing the else-if chain; urlType is a single
            // value, so at most one branch across both chains sets the intent.
            if (message.getUrlType() == 6) {
                it = new Intent(context, DiscoveryWebActivity.class);
                it.putExtra("pageId", message.discoveryPageId);
                it.putExtra("gLocation", AppCache.getCurrentLocationId());
                it.putExtra("discover_id", message.discoveryId);
            } else if (message.getUrlType() == 7) {
                it = new Intent(context, RestaurantPackageActivity.class);
            } else if (message.getUrlType() == 8) {
                it = new Intent(context, SetMealListActivity.class);
            }

            // Only a built intent starts a screen and closes this activity; type 3 and any urlType
            // outside 1 to 8 reach here with a null intent and start nothing.
            if (it != null) {
                context.startActivity(it);
                activity.finish();

            }
        } else {
            activity.finish();
        }

    }

    /**
     * Overriding onError means a transport failure closes the transparent activity rather than
     * leaving it on screen.
     */
    @Override
    public void onError(Throwable e) {
        activity.finish();
    }
}
