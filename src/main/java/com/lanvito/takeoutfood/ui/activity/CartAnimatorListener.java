/*
 * Ends the add-to-cart flight: once the moving image's animation ends, it is detached from the
 * window's decor view, and the cart image stretches sideways and back.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * When the dot reaches the cart icon it is removed and the cart icon pulses.
 */
class CartAnimatorListener extends AnimatorListenerAdapter {

    final Activity activity;
    final ImageView animView;
    final ImageView cartView;

    CartAnimatorListener(Activity activity, ImageView animView, ImageView cartView) {
        this.activity = activity;
        this.animView = animView;
        this.cartView = cartView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(animView);
        // Animates scaleX only, from 1 to 1.26 and back to 1 within 200 ms, so the icon widens by
        // about a quarter and returns to its size.
        ObjectAnimator scale = ObjectAnimator.ofFloat(cartView, "scaleX", 1f, 1.26f, 1f);
        scale.setDuration(200);
        scale.start();
    }
}
