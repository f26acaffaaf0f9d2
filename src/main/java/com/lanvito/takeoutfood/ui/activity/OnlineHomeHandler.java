/*
 * Handler for OnlineHomeActivity. On message what 1 it slides mAnimateView in from 40dp to the
 * right while fading it from nearly transparent to opaque over 300 ms, then enables the language
 * and cart buttons. isShowLanguage is set to true even when mAnimateView is null.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.WeakHandler;

class OnlineHomeHandler extends WeakHandler {
    final OnlineHomeActivity activity;

    OnlineHomeHandler(OnlineHomeActivity onlineHomeActivity, Object obj) {
        super(obj);
        activity = onlineHomeActivity;
    }

    @Override
    protected void dispatchMessage(Object obj, Message message) {
        if (message.what == 1) {
            // Passing true makes both animations share one interpolator. setFillAfter keeps the
            // end state, so the view stays opaque and in place after the animation ends.
            AnimationSet set = new AnimationSet(true);
            set.setFillAfter(true);
            AlphaAnimation alphaanimation = new AlphaAnimation(0.05F, 1.0F);
            alphaanimation.setDuration(300L);
            // This constructor takes absolute pixel deltas, so the 40dp start offset is converted
            // to pixels first.
            TranslateAnimation translateanimation = new TranslateAnimation(DensityUtils2.dp2px(40F), 0.0F, 0.0F, 0.0F);
            translateanimation.setDuration(300L);
            set.addAnimation(alphaanimation);
            set.addAnimation(translateanimation);
            // The buttons are enabled only when the view exists to animate.
            if (activity.mAnimateView != null) {
                activity.mAnimateView.startAnimation(set);
                activity.ivChangeLanguage.setEnabled(true);
                activity.ivChangeLanguage.setClickable(true);
                activity.ivGoCart.setEnabled(true);
                activity.ivGoCart.setClickable(true);
            }
            activity.isShowLanguage = true;
        }
    }
}
