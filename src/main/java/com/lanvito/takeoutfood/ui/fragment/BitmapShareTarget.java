/*
 * Glide target that waits for the bitmap and, once it is ready, shows the tree campaign dialog
 * with that image, the fragment's campaign data and order number, and the detail activity's apply
 * value.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.DialogUtils;

class BitmapShareTarget extends SimpleTarget<Bitmap> {

    final OrderDetailFragment fragment;

    BitmapShareTarget(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        DialogUtils.showTreeCampaignDialog(fragment.getActivity(), fragment.mTreesActivityBean, resource, this.fragment.orderDetailActivity.apply, fragment.orderNo);
    }
}
