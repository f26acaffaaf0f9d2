/*
 * On success, stores the launch advertisement list on the restaurant fragment and starts
 * downloading its images; exceptions from the download are swallowed. A null list clears the saved
 * launchAdvertiseUrls preference.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.LaunchAdListResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;

class LaunchAdCallback extends ResponseObserver<LaunchAdListResp> { final RestaurantFragment fragment; LaunchAdCallback(RestaurantFragment fragment){this.fragment=fragment;} @Override public void onSuccess(LaunchAdListResp resp) { if (resp.errorCode == 0) { fragment.launchAdDatas = resp.data; if (fragment.launchAdDatas != null) { try { fragment.downloadLaunchImages(); } catch (Exception ignore) { } } else { SpUtils.putString("launchAdvertiseUrls", ""); } } }  }
