/*
 * Plays the entrance animation of OnlineFragment's language view when a message with what == 1
 * arrives, then re-enables the language and cart buttons and marks the view as shown; any other
 * message is ignored.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.WeakHandler;

class LanguageAnimationHandler2 extends WeakHandler {
    final OnlineFragment fragment;

    LanguageAnimationHandler2(OnlineFragment onlineFragment, Object target) {
        super(target);
        this.fragment = onlineFragment;
    }

    @Override
    protected void dispatchMessage(Object self, Message msg) {
        if (msg.what == 1) {
            AnimationSet animationSet;
            AlphaAnimation alphaAnimation;
            TranslateAnimation translateAnimation;
            // Sharing one interpolator, the set fades from 0.05 to full opacity while sliding in
            // from 40 dp to the right, both over 300 ms; fill-after keeps the view at its end
            // state instead of snapping back.
            animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);

            alphaAnimation = new AlphaAnimation(0.05f, 1.0f);
            alphaAnimation.setDuration(300L);

            translateAnimation = new TranslateAnimation(
                    DensityUtils2.dpToPx(40.0f), 0.0f, 0.0f, 0.0f);
            translateAnimation.setDuration(300L);

            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(translateAnimation);

            // The buttons are re-enabled only when mAnimateView exists, but isShowLanguage is set
            // either way.
            if (fragment.mAnimateView != null) {
                fragment.mAnimateView.startAnimation(animationSet);
                fragment.ivChangeLanguage.setEnabled(true);
                fragment.ivChangeLanguage.setClickable(true);
                fragment.ivGoCart.setEnabled(true);
                fragment.ivGoCart.setClickable(true);
            }

            fragment.isShowLanguage = true;
        }
    }
}
