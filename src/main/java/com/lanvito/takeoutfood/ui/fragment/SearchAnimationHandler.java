/*
 * Plays the return animation for OnlineSearchFragment's floating view on message 1, the what value
 * that OnlineSearchScrollListener posts to the fragment's mHandle. The view moves from dp2px(40)
 * back to 0 while fading in from 0.05 to full opacity over 300 ms. The cart button is then enabled
 * again, and isShowLanguage is set so the next scroll can hide the view.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.WeakHandler;

class SearchAnimationHandler extends WeakHandler {

    final OnlineSearchFragment fragment;

    SearchAnimationHandler(OnlineSearchFragment onlineSearchFragment, Object obj) {
        super(obj);
        this.fragment = onlineSearchFragment;
    }

    @Override // com.lanvito.takeoutfood.utils.WeakHandler
    protected void dispatchMessage(Object obj, Message message) {
        // Any other what value is ignored.
        if (message.what == 1) {
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.05f, 1.0f);
            alphaAnimation.setDuration(300);
            TranslateAnimation translateAnimation = new TranslateAnimation(DensityUtils2.dp2px(40.0f)
                    , 0.0f, 0.0f, 0.0f);
            translateAnimation.setDuration(300);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(translateAnimation);
            LinearLayout linearLayout = this.fragment.mAnimateView;
            if (linearLayout != null) {
                linearLayout.startAnimation(animationSet);
                this.fragment.ivGoToCart.setEnabled(true);
                this.fragment.ivGoToCart.setClickable(true);
            }
            // Set even when mAnimateView is null, matching the scroll listener, which clears the
            // flag in the same case.
            this.fragment.isShowLanguage = true;
        }
    }
}
