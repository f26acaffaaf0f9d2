/*
 * Shows the tree campaign entry on OldOrderDetailActivity from a TreeEventResp. A nonzero error
 * code or null data leaves the screen untouched. Otherwise the data is stored on the activity. The
 * campaign background is loaded as a bitmap into an OldOrderBitmapTarget, but only on the first
 * show when the screen was reached from placing an order. The show-activity image view is then
 * made visible and given its button picture.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.TreesActivityBean;
import com.lanvito.takeoutfood.bean.resp.TreeEventResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OldOrderTreesActivityCallback  extends ResponseObserver<TreeEventResp> {
    final OldOrderDetailActivity activity;
    final String text;
    OldOrderTreesActivityCallback(final OldOrderDetailActivity activity, final String text) {
        this.activity = activity;
        this.text = text;
    }
    @Override
    public void onSuccess(TreeEventResp eventResp) {
        if (eventResp.errorCode != 0) return;
        TreesActivityBean data = eventResp.data;
        if (data == null) return;
        activity.mTreesActivityBean = data;
        // isFirstShow is cleared right after the load starts, so later responses do not load the
        // background again.
        if (activity.isFromMakeOrder && activity.isFirstShow && activity.mTreesActivityBean != null) {
            Glide.with(activity)
                    .load(activity.mTreesActivityBean.campBgPic)
                    .asBitmap()
                    .into(new OldOrderBitmapTarget(this));
            activity.isFirstShow = false;
        }

        if (activity.mTreesActivityBean != null) {
            activity.mShowActivity.setVisibility(View.VISIBLE);
            // An empty button picture leaves the view visible without loading anything into it.
            // Otherwise the picture is loaded with full disk caching.
            if (!TextUtils.isEmpty(activity.mTreesActivityBean.campShowBtnPic)) {
                final DrawableRequestBuilder drawable = Glide.with(activity)
                        .load(activity.mTreesActivityBean.campShowBtnPic);
                drawable.diskCacheStrategy(DiskCacheStrategy.ALL);
                drawable.into(activity.mShowActivity);
            }
        } else {
            activity.mShowActivity.setVisibility(View.INVISIBLE);
        }
    }
}
