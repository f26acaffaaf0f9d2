package com.lanvito.takeoutfood.ui.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.utils.DialogUtils;

/**
 * When the campaign background bitmap is ready, shows the tree campaign dialog with it, the
 * fragment's activity data and the callback's tag.
 */
class CampBgTarget extends g<Bitmap> {

    final TreeEventCallback parent;

    CampBgTarget(TreeEventCallback parent) {

        this.parent = parent;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {

        DialogUtils.showTreeCampaignDialog(parent.fragment.getActivity(), parent.fragment.mTreesActivityBean, resource, parent.fragment.orderDetailActivity.apply, parent.tag);
    }
}
