/*
 * Applies a tree campaign response to OrderDetailFragment: it stores the campaign data, shows the
 * campaign entry button, and on the first arrival after placing an order loads the campaign
 * background to open a dialog. Responses with a non-zero code or no data change nothing.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.TreesActivityBean;
import com.lanvito.takeoutfood.bean.resp.TreeEventResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class TreeEventCallback extends ResponseObserver<TreeEventResp> {

    final OrderDetailFragment fragment;

    /**
     * Handed on through CampBgTarget to the campaign dialog.
     */
    final String tag;

    TreeEventCallback(OrderDetailFragment fragment, String tag) {

        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onSuccess(TreeEventResp treeEventResp) {

        if (treeEventResp.errorCode == 0) {
            TreesActivityBean data = treeEventResp.data;
            if (data != null) {
                fragment.mTreesActivityBean = data;
                // isFirstShow is cleared as soon as the bitmap load starts, so a later response in
                // the same fragment does not load it again; the dialog opens only once Glide
                // delivers the bitmap.
                if (fragment.isFromMakeOrder && fragment.isFirstShow && fragment.mTreesActivityBean != null) {
                    Glide.with(fragment.getActivity()).load(fragment.mTreesActivityBean.campBgPic).asBitmap().into(new CampBgTarget(this));
                    fragment.isFirstShow = false;
                }
                if (fragment.mTreesActivityBean != null) {
                    fragment.mShowActivity.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(fragment.mTreesActivityBean.campShowBtnPic)) {
                        // The button image loads only when campShowBtnPic is non-empty, with
                        // DiskCacheStrategy.ALL caching both source and resized images on disk;
                        // otherwise the view keeps its current image.
                        DrawableRequestBuilder builder = Glide.with(fragment.getActivity()).load(fragment.mTreesActivityBean.campShowBtnPic);
                        builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                        builder.into(fragment.mShowActivity);
                    }
                } else {
                    fragment.mShowActivity.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
