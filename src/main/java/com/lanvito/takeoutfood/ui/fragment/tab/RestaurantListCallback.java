/*
 * Handles each page of the restaurant-list request for RestaurantFragment: it fills the fragment's
 * adapter, interleaves online restaurants among the regular ones, and updates the title, empty
 * state, END footer and refresh controls. Regular restaurants that fall past a page's last online
 * slot are held in fragment.cacheDefaulRes and put in front of the next page's rests, or flushed
 * when the server answers with a non-zero errorCode. onlineDatas, chacheX, CacheY and the cache
 * live on the fragment, so each response builds on what the previous one left, and page 1 resets
 * the adapter.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.LaunchDetailItem;
import com.lanvito.takeoutfood.bean.resp.RestaurantResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.loading.NoRestaurantCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

class RestaurantListCallback extends com.lanvito.takeoutfood.utils.ResponseObserver<RestaurantResp> {
    final RestaurantFragment fragment;
    /**
     * Raw list of LaunchDetailItem objects, each wrapped in a new Restaurant and appended to
     * fragment.advDatas on every page that has restaurants.
     */
    final List launchItems;

    RestaurantListCallback(RestaurantFragment fragment, NetErrorListener errorListener, List list) {
        super(errorListener);
        this.fragment = fragment;
        this.launchItems = list;
    }

    @Override
    public void onSuccess(RestaurantResp restaurantResp) {
        // Every response first drops the footer and re-enables pull-to-refresh and the main view,
        // so an END footer from an earlier page does not linger; page 1 also scrolls back to the
        // top.
        if (fragment.footerWrapper != null) {
            fragment.footerWrapper.removeFooterViews();
        }
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setEnableRefresh(true);
        }
        if (fragment.mllMainView != null) {
            fragment.mllMainView.setVisibility(View.VISIBLE);
        }
        if (fragment.currentPage == 1 && fragment.nestedScrollView != null) {
            fragment.nestedScrollView.scrollTo(0, 0);
        }
        if (restaurantResp.errorCode == 0) {
            // Page 1 with no data shows the empty-state view with the server's message, empties
            // the adapter and disables load-more, then returns before any list handling.
            if (fragment.currentPage == 1 && restaurantResp.data == null) {
                fragment.showSuccess();
                NoRestaurantCallback.setTips(restaurantResp.message);
                fragment.mRestBaseLoadService.showCallback(NoRestaurantCallback.class);
                fragment.adapter.clearData();
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setEnableLoadMore(false);
                }
                return;
            }
            // Same test as currentPage == 1: the first page replaces what the adapter held, while
            // later pages append.
            if (fragment.currentPage - 1 == 0) {
                fragment.adapter.clearData();
            }
            if (restaurantResp.errorCode == 0 && restaurantResp.data != null) {
                // A page with no rests takes over the tail held from the previous page, and the
                // cache is emptied so the prepend below does not add it a second time.
                if (LocaleUtils.isEmptyList(restaurantResp.data.rests) && !LocaleUtils.isEmptyList(fragment.cacheDefaulRes)) {
                    restaurantResp.data.rests = new ArrayList<>();
                    restaurantResp.data.rests.addAll(fragment.cacheDefaulRes);
                    fragment.cacheDefaulRes.clear();
                }
                if (!LocaleUtils.isEmptyList(restaurantResp.data.rests)) {
                    if (fragment.onlineDatas == null) {
                        fragment.onlineDatas = new ArrayList<>();
                    }
                    if (fragment.onlineDatas != null) {
                        // Online restaurants are collected only when the page has rests; chacheX
                        // and CacheY, the first slot and the spacing for them, are replaced by
                        // each page that returns online items, and those items pile up in
                        // onlineDatas until placed.
                        if (!LocaleUtils.isEmptyList(restaurantResp.data.online)) {
                            fragment.chacheX = restaurantResp.data.x;
                            fragment.CacheY = restaurantResp.data.y;
                            fragment.onlineDatas.addAll(restaurantResp.data.online);
                        }
                    }
                    if (fragment.advDatas != null) {
                        if (!LocaleUtils.isEmptyList(launchItems)) {
                            for (int i = 0; i < launchItems.size(); i++) {
                                Restaurant restaurant = new Restaurant();
                                restaurant.launchDetailItem = (LaunchDetailItem) launchItems.get(i);
                                fragment.advDatas.add(restaurant);
                            }
                        }
                    }
                    // The tail held from the previous page goes in front of this page's rests so
                    // the restaurants keep their server order.
                    if (!LocaleUtils.isEmptyList(fragment.cacheDefaulRes)) {
                        restaurantResp.data.rests.addAll(0, fragment.cacheDefaulRes);
                        fragment.cacheDefaulRes.clear();
                    }
                    if (!LocaleUtils.isEmptyList(fragment.onlineDatas)) {
                        // Interleaving needs at least chacheX + 1 rests so the first slot index
                        // exists; a shorter page gets its rests followed by every pending online
                        // item, and onlineDatas is emptied.
                        if (restaurantResp.data.rests.size() >= fragment.chacheX + 1) {
                            // Mix online restaurants in at the positions given by chacheX and CacheY;
                            // the remaining restaurants are cached for the next page.
                            List<Restaurant> cacheList = new ArrayList<>();
                            // newX is the rest index before which the next online item goes, and
                            // overY counts the slots reached so far plus one.
                            int newX = fragment.chacheX;
                            int overY = 1;
                            int itemPos = 0;
                            outer:
                            {
                                while (itemPos < restaurantResp.data.rests.size()) {
                                    if (itemPos == newX) {
                                        if (!LocaleUtils.isEmptyList(fragment.onlineDatas)) {
                                            cacheList.add(fragment.onlineDatas.get(0));
                                            fragment.onlineDatas.remove(0);
                                            if (LocaleUtils.isEmptyList(fragment.onlineDatas)) {
                                                fragment.onlineDatas = null;
                                            }
                                        }
                                        // (CacheY + 1) * overY - overY equals CacheY * overY, so
                                        // slots fall at chacheX, chacheX + CacheY, chacheX + 2 *
                                        // CacheY and on. With chacheX 2, CacheY 3, ten rests
                                        // r0..r9 and three online items o0..o2, the page reads r0
                                        // r1 o0 r2 r3 r4 o1 r5 r6 r7 o2; the next slot, 11, is
                                        // past the end, so r8 and r9 are held for the next page.
                                        newX = fragment.chacheX + (fragment.CacheY + 1) * overY - overY;
                                        overY++;
                                    }
                                    // The test is on the next slot, not the current index: once
                                    // that slot lies past this page's last rest, the remaining
                                    // rests are held back for the next page rather than added now.
                                    if (newX < restaurantResp.data.rests.size()) {
                                        cacheList.add(restaurantResp.data.rests.get(itemPos));
                                        itemPos++;
                                    } else {
                                        // The tail kept for the next page starts at the first
                                        // rest of this page not yet added.
                                        fragment.cacheDefaulRes.clear();
                                        for (int tempY = itemPos; tempY < restaurantResp.data.rests.size(); tempY++) {
                                            fragment.cacheDefaulRes.add(restaurantResp.data.rests.get(tempY));
                                            System.out.println("餐厅名字：" + restaurantResp.data.rests.get(tempY).rest);
                                        }
                                        break outer;
                                    }
                                }
                            }
                            // Only the interleaved part is shown now; the held-back tail appears
                            // at the start of the next page.
                            fragment.adapter.getData().addAll(cacheList);
                        } else {
                            fragment.adapter.getData().addAll(restaurantResp.data.rests);
                            fragment.adapter.getData().addAll(fragment.onlineDatas);
                            fragment.onlineDatas.clear();
                        }
                    } else {
                        fragment.adapter.getData().addAll(restaurantResp.data.rests);
                    }
                } else {
                    // A page with no rests shows only the pending online items, if any.
                    if (!LocaleUtils.isEmptyList(fragment.onlineDatas)) {
                        fragment.adapter.getData().addAll(fragment.onlineDatas);
                    }
                }
                // Refreshes the list through footerWrapper and turns load-more back on; the checks
                // below may turn it off again.
                fragment.footerWrapper.notifyDataSetChanged();
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setEnableLoadMore(true);
                }
                // For a logged-in user without a HistoryAddress, the address the server sent
                // becomes the current landmark and the title, labelled by tagString, else
                // nickName; with no label the title is left as it was. Without a returned address,
                // the saved list is fetched with getAddressList(false) and the current landmark's
                // apartment is shown.
                if (UserPrefs.isLoggedIn()) {
                    if (fragment.HistoryAddress == null) {
                        if (restaurantResp.data != null && restaurantResp.data.address != null) {
                            MobclickAgent.onEvent(fragment.getApplicationContext(), "HomeAddressAutoHistory");
                            AppCache.setCurrentLandmark(restaurantResp.data.address);
                            if (!TextUtils.isEmpty(restaurantResp.data.address.tagString)) {
                                if (fragment.tvTitle != null) {
                                    fragment.tvTitle.setText(restaurantResp.data.address.tagString + "：" + restaurantResp.data.address.apartment);
                                }
                            } else {
                                if (!TextUtils.isEmpty(restaurantResp.data.address.nickName)) {
                                    if (fragment.tvTitle != null) {
                                        fragment.tvTitle.setText(restaurantResp.data.address.nickName + "：" + restaurantResp.data.address.apartment);
                                    }
                                }
                            }
                        } else {
                            fragment.getAddressList(false);
                            if (fragment.tvTitle != null) {
                                fragment.tvTitle.setText(AppCache.getCurrentLandmark().apartment);
                            }
                        }
                    } else {
                        // A chosen HistoryAddress keeps the title on that address, with the same
                        // label order.
                        if (!TextUtils.isEmpty(fragment.HistoryAddress.tagString)) {
                            if (fragment.tvTitle != null) {
                                fragment.tvTitle.setText(fragment.HistoryAddress.tagString + "：" + fragment.HistoryAddress.apartment);
                            }
                        } else {
                            if (!TextUtils.isEmpty(fragment.HistoryAddress.nickName)) {
                                if (fragment.tvTitle != null) {
                                    fragment.tvTitle.setText(fragment.HistoryAddress.nickName + "：" + fragment.HistoryAddress.apartment);
                                }
                            }
                        }
                    }
                } else {
                    // Logged-out users see the current landmark's apartment, unless it is empty.
                    MobclickAgent.onEvent(fragment.getApplicationContext(), "HomeAddressAutoLocation");
                    if (fragment.tvTitle != null && !TextUtils.isEmpty(AppCache.getCurrentLandmark().apartment)) {
                        fragment.tvTitle.setText(AppCache.getCurrentLandmark().apartment);
                    }
                }
            } else {
                // errorCode 0 with null data past page 1: the page number is stepped back so the
                // next load-more asks for the same page again.
                fragment.currentPage--;
            }
            // Hides the list and disables load-more when the adapter holds nothing.
            boolean isEmpty = fragment.adapter.getItemCount() < 1;
            if (fragment.restRecyclerview != null) {
                fragment.restRecyclerview.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
            if (fragment.refreshLayout != null) {
                fragment.refreshLayout.setEnableLoadMore(!isEmpty);
            }
            // Ads are mixed into the whole adapter list after every successful page, not just the
            // new items.
            fragment.mixInsertAdData(fragment.adapter.getData());
            // A page that returned no rests while items are already shown is taken as the last
            // one: an END footer replaces any other and load-more is turned off.
            if ((restaurantResp.data == null || restaurantResp.data.rests == null || restaurantResp.data.rests.size() == 0) && fragment.adapter.getItemCount() > 0) {
                fragment.footerWrapper.removeFooterViews();
                TextView food = new TextView(fragment.getApplicationContext());
                food.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dpToPx(30F)));
                food.setGravity(Gravity.CENTER);
                food.setTextSize(15F);
                food.setTextColor(fragment.getApplicationContext().getResources().getColor(R.color.text_color_primary));
                food.setText("—— END ——");
                fragment.footerWrapper.addFooterView(food);
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setEnableLoadMore(false);
                }
            }
            fragment.showSuccess();
            fragment.mRestBaseLoadService.showSuccess();
        } else {
            // A non-zero errorCode on page 1 with no data shows the empty state; any other
            // non-zero errorCode is treated as the end of the list, so the held tail and pending
            // online items are shown and an END footer closes it.
            if (fragment.currentPage == 1 && restaurantResp.data == null) {
                fragment.showSuccess();
                NoRestaurantCallback.setTips(restaurantResp.message);
                fragment.mRestBaseLoadService.showCallback(NoRestaurantCallback.class);
                fragment.adapter.clearData();
            } else {
                if (!LocaleUtils.isEmptyList(fragment.cacheDefaulRes)) {
                    if (!LocaleUtils.isEmptyList(fragment.onlineDatas)) {
                        // Same slotting as the success path, now over the held tail, but with no
                        // later page the rests past the last slot are appended rather than held.
                        // With chacheX 2, CacheY 3, cached c0..c3 and online o0 and o1, the result
                        // is c0 c1 o0 c2 c3.
                        if (fragment.cacheDefaulRes.size() >= fragment.chacheX + 1) {
                            ArrayList<Restaurant> cacheList = new ArrayList<>();
                            int newX = fragment.chacheX;
                            int itemPos = 0;
                            int newY = 1;
                            outer:
                            {
                                while (itemPos < fragment.cacheDefaulRes.size()) {
                                    if (itemPos == newX) {
                                        if (!LocaleUtils.isEmptyList(fragment.onlineDatas)) {
                                            cacheList.add(fragment.onlineDatas.get(0));
                                            fragment.onlineDatas.remove(0);
                                            if (LocaleUtils.isEmptyList(fragment.onlineDatas)) {
                                                fragment.onlineDatas = null;
                                            }
                                        }
                                        newX = fragment.chacheX + (fragment.CacheY + 1) * newY - newY;
                                        newY++;
                                    }
                                    if (newX < fragment.cacheDefaulRes.size()) {
                                        cacheList.add(fragment.cacheDefaulRes.get(itemPos));
                                        itemPos++;
                                    } else {
                                        // No page follows the last one: the rests from the first
                                        // not yet added on follow in order, and the cache is spent.
                                        for (int i = itemPos; i < fragment.cacheDefaulRes.size(); i++) {
                                            cacheList.add(fragment.cacheDefaulRes.get(i));
                                            System.out.println("餐厅名字：" + fragment.cacheDefaulRes.get(i).rest);
                                        }
                                        fragment.cacheDefaulRes.clear();
                                        break outer;
                                    }
                                }
                            }
                            fragment.adapter.getData().addAll(cacheList);
                        } else {
                            // A tail shorter than chacheX + 1 is followed by all pending online
                            // items.
                            fragment.adapter.getData().addAll(fragment.cacheDefaulRes);
                            fragment.adapter.getData().addAll(fragment.onlineDatas);
                        }
                    } else {
                        fragment.adapter.getData().addAll(fragment.cacheDefaulRes);
                    }
                } else {
                    if (!LocaleUtils.isEmptyList(fragment.onlineDatas)) {
                        fragment.adapter.getData().addAll(fragment.onlineDatas);
                    }
                }
                fragment.mixInsertAdData(fragment.adapter.getData());
                fragment.footerWrapper.removeFooterViews();
                TextView food = new TextView(fragment.getContext());
                food.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dpToPx(30F)));
                food.setGravity(Gravity.CENTER);
                food.setTextSize(15F);
                food.setTextColor(fragment.getResources().getColor(R.color.text_color_primary));
                food.setText("—— END ——");
                fragment.footerWrapper.addFooterView(food);
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setEnableLoadMore(false);
                }
            }
        }
        // Both indicators are stopped because this callback serves refresh and load-more alike.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishLoadMore();
            fragment.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        // A failed request steps currentPage back like the null-data path, so the next load-more
        // retries the same page, then stops both indicators.
        fragment.currentPage--;
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
            fragment.refreshLayout.finishLoadMore();
        }
    }
}
