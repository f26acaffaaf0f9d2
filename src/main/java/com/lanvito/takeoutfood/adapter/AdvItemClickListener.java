/*
 * Handles a click on an advertisement image in the restaurant list. It reads the restaurant
 * attached to the clicked view and copies that restaurant's launch detail into a LaunchBgBean,
 * which ShareHelper opens. It then records an analytics event with the current city, the item name
 * and the list position.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.LaunchBgBean;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.LaunchDetailItem;
import com.lanvito.takeoutfood.utils.AppConfigStore;
import com.lanvito.takeoutfood.utils.ShareHelper;
import com.lanvito.takeoutfood.widget.AdvImageVIew;
import com.umeng.analytics.MobclickAgent;

class AdvItemClickListener implements View.OnClickListener {
  final CardOrListRestAdapter.AdvItem adItem;
  /**
   * List position of the clicked item, used only as the last field of the analytics value.
   */
  final int position;

  AdvItemClickListener(CardOrListRestAdapter.AdvItem item, int position) {
    this.adItem = item;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // The clicked view must be an AdvImageVIew whose item is a Restaurant with a non-null
    // launchDetailItem. Otherwise the cast or the field read throws.
    AdvImageVIew imgVIew = (AdvImageVIew) view;
    Restaurant restaurant = (Restaurant) imgVIew.getItem();
    LaunchDetailItem detailItem = restaurant.launchDetailItem;
    LaunchBgBean bean = new LaunchBgBean();
    bean.id = detailItem.id;
    bean.isShare = detailItem.isShare;
    bean.name = detailItem.name;
    // The two beans use different field names: img is copied into picture, and url is copied into
    // shareUrl.
    bean.picture = detailItem.img;
    bean.shareContext = detailItem.shareContext;
    bean.shareUrl = detailItem.url;
    bean.needLogin = detailItem.needLogin;
    bean.isEEntry = detailItem.isEEntry;
    // The share bean is opened before the event is recorded.
    ShareHelper.openShareBean(adItem.context, bean, "21");
    // The event value joins the city name, the item name and the position with commas. Example:
    // city A, item B and position 3 give "A,B,3".
    MobclickAgent.onEvent(adItem.context, "HomeRestListPic",
            AppConfigStore.getCurrentCity().sCityName
                    + ","
                    + detailItem.name
                    + ","
                    + position);
  }
}
