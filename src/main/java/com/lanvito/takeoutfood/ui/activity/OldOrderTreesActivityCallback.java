package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.n;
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
        if (activity.isFromMakeOrder && activity.isFirstShow && activity.mTreesActivityBean != null) {
            n.a(activity)
                    .a(activity.mTreesActivityBean.campBgPic)
                    .g()
                    .a(new OldOrderBitmapTarget(this));
            activity.isFirstShow = false;
        }

        if (activity.mTreesActivityBean != null) {
            activity.mShowActivity.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(activity.mTreesActivityBean.campShowBtnPic)) {
                final f_2 drawable = n.a(activity)
                        .a(activity.mTreesActivityBean.campShowBtnPic);
                drawable.a_11(DiskCacheStrategy.ALL);
                drawable.a(activity.mShowActivity);
            }
        } else {
            activity.mShowActivity.setVisibility(View.INVISIBLE);
        }
    }
}
