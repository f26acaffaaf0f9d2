/*
 * Requests the launch ad detail for one ad slot and gives the result to LaunchAdObserver. The
 * request is bound to the activity lifecycle, so no dialog is attempted after the activity is
 * destroyed.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.api.ApiClient;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class LaunchDetailLoader{

    public static void load(RxAppCompatActivity activity,int adId, int showType) {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.fetchLaunchDetailInt(adId)
                 .compose(RxTransformers.bindUntilDestroy(activity))
                 .subscribe(new LaunchAdObserver(adId,activity,showType));
    }

}
