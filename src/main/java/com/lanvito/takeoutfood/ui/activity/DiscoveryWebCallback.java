/*
 * Builds the discovery page from the server's module list. On success it sets the title by
 * language. Each type "0" module is read as page settings (background color, divider spacing, side
 * padding) and then removed. The remaining modules go to a new DiscoverAdapter. An error code,
 * missing data or an empty module list shows the no-discovery placeholder. Both success and
 * failure end the pull-to-refresh.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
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

class DiscoveryWebCallback extends ResponseObserver<DiscoverResp> {
    final DiscoveryWebActivity activity;

    DiscoveryWebCallback(DiscoveryWebActivity discoveryWebActivity) {
        activity = discoveryWebActivity;
    }

    @Override
    public void onSuccess(@NonNull DiscoverResp discoverResp) {
        activity.showSuccess();
        if (discoverResp.errorCode == 0 && discoverResp.data != null && !LocaleUtils.isEmptyList(discoverResp.data.modules)) {
            List<H5ModulesBean> modules = discoverResp.data.modules;    //获得网页信息
            activity.discover_id = discoverResp.data.id;
            // The Chinese title is used only in Chinese and only when non-empty; otherwise a
            // non-empty title_en is used, else the title stays unchanged.
            if (LocaleUtils.isChineseLanguage() && !TextUtils.isEmpty(discoverResp.data.title)) {
                TitleBarUtils.setTitle(activity, discoverResp.data.title);
            } else if (!TextUtils.isEmpty(discoverResp.data.title_en)) {
                TitleBarUtils.setTitle(activity, discoverResp.data.title_en);
            }
            for (int i = 0; i < modules.size(); i++) {
                if (modules.get(i).type.equals("0")) {
                    DiscoverViewConfig config = JsonUtils.fromJson2(modules.get(i).content.toString(), new DiscoverViewConfigTypeToken(this).getType());
                    // bgcolor is expected without '#': "FFFFFF" is parsed as "#FFFFFF", while a
                    // value already starting with '#' leaves the background unchanged.
                    if (!TextUtils.isEmpty(config.bgcolor) && !config.bgcolor.startsWith("#")) {
                        activity.refreshLayout.setBackgroundColor(Color.parseColor("#" + config.bgcolor));
                    }
                    if (!TextUtils.isEmpty(config.modules_spacing)) {
                        //清除自定义分割线
                        if (activity.mRvShowCaseRestaurant.getItemDecorationCount() > 0) {
                            // Existing decorations are removed first so that repeated loads do not
                            // stack dividers.
                            while (activity.mRvShowCaseRestaurant.getItemDecorationCount() > 0) {
                                activity.mRvShowCaseRestaurant.removeItemDecorationAt(0);
                            }
                        }
                        activity.mRvShowCaseRestaurant.addItemDecoration(new RecycleViewDivider(
                                activity, LinearLayoutManager.HORIZONTAL, Integer.parseInt(config.modules_spacing), activity.getResources().getColor(R.color.discovery_divider)));// 自定义分割线
                    }
                    if (!TextUtils.isEmpty(config.page_margin)) {
                        // The margin becomes left and right padding only; e.g. "12" gives 12 px on
                        // each side. A non-numeric value throws NumberFormatException.
                        int padding = Integer.parseInt(config.page_margin);
                        activity.refreshLayout.setPadding(padding, 0, padding, 0);
                    }
                    // Decrementing after the removal keeps the next module from being skipped.
                    // With [config, A], i=0 removes config and i becomes -1; the loop raises it to
                    // 0, so A is checked.
                    modules.remove(i--);
                }
            }


            activity.adapter = new DiscoverAdapter(activity, modules);
            activity.adapter.setOnItemClickListener(activity);
            activity.mRvShowCaseRestaurant.setAdapter(activity.adapter);
        } else {
            activity.mBaseLoadService.showCallback(NoDicovceryCallback.class);
        }
        activity.refreshLayout.finishRefresh();
    }

    @Override
    public void onFail(@NonNull Throwable throwable) {
        super.onFail(throwable);
        activity.showSuccess();
        activity.mBaseLoadService.showCallback(NoDicovceryCallback.class);
        activity.refreshLayout.finishRefresh();
        // Failure also stops load-more, which the success path does not do.
        activity.refreshLayout.finishLoadMore();
    }
}
