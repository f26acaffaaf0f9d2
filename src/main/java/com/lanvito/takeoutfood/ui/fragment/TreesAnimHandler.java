/*
 * Runs the entry animation of the campaign button when it receives message 1 while campaign data
 * exists; other messages are ignored.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.WeakHandler;

class TreesAnimHandler extends WeakHandler {

    final OrderDetailFragment fragment;

    TreesAnimHandler(OrderDetailFragment fragment, Object object) {

        super(object);
        this.fragment = fragment;
    }

    @Override
    protected void dispatchMessage(Object object, Message msg){

        if (msg.what == 1 && fragment.mTreesActivityBean != null) {
            // The button slides in from 40dp to the right while fading from 0.05 to full opacity,
            // both over 300 ms; fillAfter keeps it at the end state.
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.05f, 1.0f);
            alphaAnimation.setDuration(300);
            TranslateAnimation translateAnimation = new TranslateAnimation(DensityUtils2.dp2px(40.0f), 0f, 0f, 0f);
            translateAnimation.setDuration(300);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(translateAnimation);
            fragment.mShowActivity.startAnimation(animationSet);
            // Only once the animation starts is the button made enabled and clickable, and
            // isShowLanguage set to true.
            fragment.mShowActivity.setEnabled(true);
            fragment.mShowActivity.setClickable(true);
            fragment.isShowLanguage = true;
        }
    }
}
