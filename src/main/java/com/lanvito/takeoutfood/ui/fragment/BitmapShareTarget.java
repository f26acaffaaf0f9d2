package com.lanvito.takeoutfood.ui.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.utils.DialogUtils;

class BitmapShareTarget extends g<Bitmap> {

    final OrderDetailFragment fragment;

    BitmapShareTarget(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
        // The bitmap is passed straight to the tree campaign dialog, along with the fragment's
        // campaign bean, the apply value and the order number.
        DialogUtils.showTreeCampaignDialog(fragment.getActivity(), fragment.mTreesActivityBean, resource, this.fragment.orderDetailActivity.apply, fragment.orderNo);
    }
}
