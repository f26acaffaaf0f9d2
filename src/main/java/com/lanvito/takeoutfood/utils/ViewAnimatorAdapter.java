/*
 * Adapts android.animation's listener to ViewAnimUtils.ViewAnimationCallback, passing the view for
 * start, end and cancel events. Repeats are ignored, and the callback's return values are not used
 * here.
 */
package com.lanvito.takeoutfood.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewAnimatorAdapter extends AnimatorListenerAdapter {

    final View view;

    final ViewAnimUtils.ViewAnimationCallback listener;

    ViewAnimatorAdapter(ViewAnimUtils.ViewAnimationCallback l, View v) {
        listener = l;
        view = v;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The view given to the constructor is passed, not the animator's target.
        listener.onAnimationStart(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onAnimationCancel(view);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
