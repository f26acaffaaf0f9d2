/*
 * Handler for PmsShowCaseActivity. On message code 1 it fades and slides the cart entry view back
 * into place, re-enables the cart button and sets the activity's isShowLanguage flag.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.WeakHandler;

/**
 * 控制购物车入口动画的handler
 */
 class AnimationHandler extends WeakHandler {
    final PmsShowCaseActivity activity;

    AnimationHandler(PmsShowCaseActivity activity, Object reference) {
        super(reference);
        this.activity = activity;
    }

    @Override
    protected void dispatchMessage(Object reference, Message msg) {
        if (msg.what == 1) {
            AnimationSet set = new AnimationSet(true);
            set.setFillAfter(true);
            AlphaAnimation alpha = new AlphaAnimation(0.05f, 1.0f);
            alpha.setDuration(300);
            // The view starts 40dp to the right and slides to its resting x over 300 ms while
            // alpha rises from 0.05 to 1. The end state is kept because setFillAfter is true.
            TranslateAnimation translate = new TranslateAnimation(DensityUtils2.dpToPx(40f), 0f, 0f, 0f);
            translate.setDuration(300);
            set.addAnimation(alpha);
            set.addAnimation(translate);
            // Without a view there is nothing to animate, but isShowLanguage below is still set.
            if (activity.mAnimateView != null) {
                activity.mAnimateView.startAnimation(set);
                activity.ivGoToCart.setEnabled(true);
                activity.ivGoToCart.setClickable(true);
            }

            this.activity.isShowLanguage = true;
        }
    }
}
