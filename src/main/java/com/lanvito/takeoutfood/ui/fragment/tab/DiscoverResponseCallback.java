/*
 * Turns the discovery API response into the fragment's list. On a usable response it records the
 * discovery id, sets the title bar, applies each type "0" layout-config module to the refresh
 * layout and RecyclerView, and hands the remaining modules to a new DiscoverAdapter. Any other
 * outcome, including a failed request, swaps the LoadSir view to the no-discovery state. It works
 * directly on DiscoveryFragment's fields, so the views and mBaseLoadService set up in initView
 * must exist before a response arrives.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.graphics.Color;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.DiscoverAdapter;
import com.lanvito.takeoutfood.bean.DiscoverResp;
import com.lanvito.takeoutfood.bean.DiscoverViewConfig;
import com.lanvito.takeoutfood.bean.H5ModulesBean;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.lanvito.takeoutfood.widget.loading.NoDicovceryCallback;

import io.reactivex.annotations.NonNull;

import java.util.List;

class DiscoverResponseCallback extends ResponseObserver<DiscoverResp> {
    final DiscoveryFragment fragment;

    DiscoverResponseCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull DiscoverResp response) {
        // Clears the default loading view first, so the empty-state callback below can replace it
        // when the data is unusable.
        fragment.showSuccess();
        // A response is used only with errorCode 0, non-null data and at least one module; an
        // empty modules list leads to the empty state, not an empty adapter.
        if (response.errorCode == 0 && response.data != null && !LocaleUtils.isEmptyList(response.data.modules)) {
            fragment.disId = response.data.id;

        // Title choice: title when it is non-blank and the language is Chinese, else title_en when
        // non-blank, else the tab's default string.
        if (!TextUtils.isEmpty(response.data.title) && LocaleUtils.isChineseLanguage()) {
            TitleBarUtils.setTitle(fragment.rootView, response.data.title);
        } else if (!TextUtils.isEmpty(response.data.title_en)) {
            TitleBarUtils.setTitle(fragment.rootView, response.data.title_en);
        } else {
            TitleBarUtils.setTitle(fragment.rootView, fragment.getString(R.string.main_bottom_tab_discovery));
        }

            List<H5ModulesBean> lists = response.data.modules;
            for (int i = 0; i < lists.size(); i++) {
                // Type "0" entries are page settings, not display items; each one is applied and
                // then removed from the list.
                if (lists.get(i).type.equals("0")) {
                    DiscoverViewConfig viewConfig = JsonUtils.fromJson2(lists.get(i).content.toString(),new DiscoverViewConfigType(this).getType());
                    // Only a bare hex value such as "F5F5F5" is used, with '#' put in front; a
                    // value that already starts with '#' is ignored, and the result must be a
                    // colour Color.parseColor accepts.
                    if (!TextUtils.isEmpty(viewConfig.bgcolor) && !viewConfig.bgcolor.startsWith("#")) {
                        fragment.refreshLayout.setBackgroundColor(Color.parseColor("#" + viewConfig.bgcolor));
                    }
                    if (!TextUtils.isEmpty(viewConfig.modules_spacing)) {
                        // All existing decorations are removed first, so a refresh replaces the
                        // divider instead of stacking another one.
                        if (fragment.mRvShowCaseRestaurant.getItemDecorationCount() > 0) {
                            while (fragment.mRvShowCaseRestaurant.getItemDecorationCount() > 0) {
                                fragment.mRvShowCaseRestaurant.removeItemDecorationAt(0);
                            }
                        }
                        // Same bgcolor rule as above, and without a usable value the divider
                        // colour stays 0; modules_spacing must be integer text or parseInt throws.
                        int bgcolor = 0;
                        if (!TextUtils.isEmpty(viewConfig.bgcolor) && !viewConfig.bgcolor.startsWith("#"))
                            bgcolor = Color.parseColor("#" + viewConfig.bgcolor);
                        fragment.mRvShowCaseRestaurant.addItemDecoration(new RecycleViewDivider(fragment.getActivity(), 0, Integer.parseInt(viewConfig.modules_spacing), bgcolor));
                    }

                    if (!TextUtils.isEmpty(viewConfig.page_margin)) {
                        // Used as equal left and right padding of the refresh layout; it must be
                        // integer text.
                        int page_margin = Integer.parseInt(viewConfig.page_margin);
                        fragment.refreshLayout.setPadding(page_margin, 0, page_margin, 0);
                    }
                    // The post-decrement keeps the index on the element that shifts into this
                    // slot: with [config, image], i=0 removes config, i becomes -1, and the loop's
                    // i++ brings it back to 0 for image.
                    lists.remove(i--);
                }
            }
            // The adapter gets the response's own modules list, now without config entries, and
            // the fragment receives its item clicks.
            fragment.adapter = new DiscoverAdapter(fragment.getActivity(), lists);
            fragment.adapter.setOnItemClickListener(fragment);
            fragment.mRvShowCaseRestaurant.setAdapter(fragment.adapter);
        } else {
            fragment.mBaseLoadService.showCallback(NoDicovceryCallback.class);
        }
        // Runs on both branches, so a pull-to-refresh always stops spinning.
        fragment.refreshLayout.finishRefresh();
    }

    @Override
    public void onFail(@NonNull Throwable e) {
        super.onFail(e);
        // Dismisses the loading view before showing the empty state, then ends both the refresh
        // and the load-more animations.
        fragment.showSuccess();
        fragment.mBaseLoadService.showCallback(NoDicovceryCallback.class);
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }
}
