/*
 * Restores a view hidden during scrolling. On message 1 it slides the fragment's mAnimateView in
 * from 40 dp to the right and fades it from 0.05 to full opacity over 300 ms, then re-enables the
 * cart button. It sets the isShowLanguage flag, which SearchFoodScrollListener checks before
 * hiding the view again.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.WeakHandler;

class AnimationHandler extends WeakHandler {

    final SearchFoodFragment fragment;

    AnimationHandler(SearchFoodFragment fragment, Object obj) {
        super(obj);
        this.fragment = fragment;
    }

    @Override
    protected void dispatchMessage(Object obj_handler, Message msg) {
        if (msg.what == 1) {
            AnimationSet set = new AnimationSet(true);
            set.setFillAfter(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.05f, 1);
            alphaAnimation.setDuration(300);
            TranslateAnimation translateAnimation = new TranslateAnimation(DensityUtils2.dp2px(40), 0, 0, 0);
            translateAnimation.setDuration(300);
            set.addAnimation(alphaAnimation);
            set.addAnimation(translateAnimation);
            LinearLayout animateView = fragment.mAnimateView;
            if (animateView != null) {
                animateView.startAnimation(set);
                fragment.ivGoToCart.setEnabled(true);
                fragment.ivGoToCart.setClickable(true);
            }
            // The flag turns true even when mAnimateView is null, so the next non-idle scroll
            // state runs the hide branch again.
            fragment.isShowLanguage = true;
        }
    }
}
