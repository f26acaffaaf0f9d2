/*
 * Message handler for SearchPackFragment. On message 1 it slides mAnimateView in from 40dp to the
 * right while fading it from 0.05 to full opacity over 300 ms, then enables the go-to-cart button
 * and sets isShowLanguage; other message codes are ignored.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.WeakHandler;

class SearchPackAnimHandler extends WeakHandler {

    final SearchPackFragment fragment;

    SearchPackAnimHandler(SearchPackFragment fragment, Object o) {
        super(o);
        this.fragment = fragment;
    }

    @Override
    protected void dispatchMessage(Object o, Message msg) {
        if (msg.what == 1) {
            AnimationSet animaSet = new AnimationSet(true);
            // Fill-after keeps the view at its final position and opacity once the animation ends.
            animaSet.setFillAfter(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.05f, 1.0f);
            alphaAnimation.setDuration(300);
            // The x offset starts at 40dp converted to pixels and ends at 0, so the view moves
            // leftward into place while y stays fixed.
            TranslateAnimation translateAnimation = new TranslateAnimation(DensityUtils2.dp2px(40F), 0, 0F, 0);
            translateAnimation.setDuration(300);
            animaSet.addAnimation(alphaAnimation);
            animaSet.addAnimation(translateAnimation);
            // The cart button is enabled only when the view exists, but isShowLanguage is set
            // either way.
            if (fragment.mAnimateView != null) {
                fragment.mAnimateView.startAnimation(animaSet);
                fragment.ivGoToCart.setEnabled(true);
                fragment.ivGoToCart.setClickable(true);
            }
            fragment.isShowLanguage = true;
        }
    }
}
