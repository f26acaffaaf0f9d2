/*
 * Receives a bitmap loaded by Glide and opens the tree campaign dialog with it, taking the
 * activity, campaign data, apply value and tag from the owning TreeEventCallback and its fragment.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.DialogUtils;

class CampBgTarget extends SimpleTarget<Bitmap> {

    final TreeEventCallback parent;

    CampBgTarget(TreeEventCallback parent) {

        this.parent = parent;
    }

    /**
     * Only the ready case is overridden, so a failed image load opens no dialog.
     */
    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {

        DialogUtils.showTreeCampaignDialog(parent.fragment.getActivity(), parent.fragment.mTreesActivityBean, resource, parent.fragment.orderDetailActivity.apply, parent.tag);
    }
}
