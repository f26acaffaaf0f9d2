/*
 * Handles the launch ad detail response and decides whether to show the ad dialog. It builds the
 * dialog bean from the first returned item, then applies its frequency rule using two
 * shared-preference keys per ad slot: the last seen ad id and the last time the dialog was shown.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.LaunchBgBean;
import com.lanvito.takeoutfood.bean.resp.LaunchDetailItem;
import com.lanvito.takeoutfood.bean.resp.LaunchDetailResp;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

class LaunchAdObserver extends ResponseObserver<LaunchDetailResp> {

    final int adId;
    final RxAppCompatActivity activity;

    final int showType;

    LaunchAdObserver(int adId, RxAppCompatActivity activity, int showType) {
        super();
        this.adId=adId;
        this.activity=activity;
        this.showType=showType;
    }

    @Override
    public void onSuccess(LaunchDetailResp response) {
        if (response.errorCode == 0 && response != null) {
            if (!LocaleUtils.isEmptyList(response.data)) {
                if (response.data.size() > 0) {
                    LaunchDetailItem detailItem = response.data.get(0);
                    LaunchBgBean bean = new LaunchBgBean();
                    bean.id=detailItem.id;
                    bean.isShare=detailItem.isShare;
                    bean.name=detailItem.name;
                    bean.picture=detailItem.img;
                    bean.shareContext=detailItem.shareContext;
                    bean.shareUrl=detailItem.url;

                    //计算是否弹出去
                    boolean popup = false;
                    // Both keys carry adId, so each ad slot keeps its own last id and show time; a
                    // missing id reads as -1.
                    String s = "first_adv_id_" + adId;
                    String tg = "first_adv_time_" + adId;
                    int sharedAdId = SpUtils.getIntOr(s, -1);

                    // Frequency 1 shows on every response.
                    if (detailItem.frequency == 1) {
                        popup=true;
                    } else {
                        //每天展示的广告 换了新广告时直接展示
                        if (detailItem.frequency == 2 && sharedAdId > 0 && sharedAdId != detailItem.id) {
                            popup=true;
                        } else if (detailItem.frequency == 2) {
                            // Otherwise frequency 2 shows when no time is stored, or when the
                            // stored time falls on an earlier day. Any other frequency never shows.
                            long millis = SpUtils.getLong(tg);
                            if (millis != 0) {
                                if(!DateUtils.isSameDayMillis(System.currentTimeMillis(),millis)){
                                    popup=true;
                                }
                            }else {
                                popup=true;
                            }
                        }else {
                            popup=false;
                        }
                    }


                    if (popup) {
                        DialogUtils.showLaunchAdDialog(activity,bean,showType,adId).setOnCancelListener(new DialogCancelListener(LaunchAdObserver.this));
                        // Only a shown dialog records the time, so the daily check counts from the
                        // last display, not the last response.
                        SpUtils.putLong(tg, System.currentTimeMillis());
                    }
                    // The id is saved on every response, shown or not, so the next response
                    // compares against the newest ad id.
                    SpUtils.putInt(s, detailItem.id);
                }
            }
        }
    }
}
