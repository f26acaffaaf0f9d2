/*
 * Handles a tap on a banner by logging an analytics event made of the current city name, the
 * clicked view's item name and a label for the activity's source type, then opening the bean given
 * at construction through ShareHelper with the code "23". The name comes from the clicked view's
 * item, but the bean that is opened is the one held by this listener.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.bean.LaunchBgBean;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.ShareHelper;
import com.lanvito.takeoutfood.widget.AdvImageVIew;
import com.umeng.analytics.MobclickAgent;

class BannerClickListener implements View.OnClickListener {
  final AdvertiseObserver owner;
  final LaunchBgBean bean;

  BannerClickListener(AdvertiseObserver advertiseObserver, LaunchBgBean bean) {
    this.owner = advertiseObserver;
    this.bean = bean;
  }

  @Override public void onClick(View v) {
    AdvImageVIew imageView = (AdvImageVIew) v;
    LaunchBgBean launchBgBean = (LaunchBgBean) imageView.getItem();
    // source type label sent with the analytics event
    String sourceType = "";
    // Only source types 2, 7, 4 and 6 map to a label; any other value leaves the label empty, so
    // the event text ends with a trailing comma.
    if (owner.activity.sourceType == 2) {
      sourceType = "外卖";
    } else if (owner.activity.sourceType == 7) {
      sourceType = "百货";
    } else if (owner.activity.sourceType == 4) {
      sourceType = "电影票";
    } else if (owner.activity.sourceType == 6) {
      sourceType = "堂食";
    }
    MobclickAgent.onEvent(owner.activity, "OrderSuccessBanner", AppCache.getCurrentCity().sCityName+ "," + launchBgBean.name +","+ sourceType);
    ShareHelper.openShareBean(owner.activity, bean, "23");
  }
}
