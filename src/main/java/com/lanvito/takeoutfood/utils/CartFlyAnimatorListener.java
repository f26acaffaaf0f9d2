/*
 * Finishes the add-to-cart animation in which an icon flies to the cart. When the animator ends,
 * the temporary icon is removed from the window's decor view, the CartView is refreshed, and the
 * bottom cart icon gives a short pulse.
 */
package com.lanvito.takeoutfood.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvito.takeoutfood.widget.CartView;

class CartFlyAnimatorListener extends AnimatorListenerAdapter {

    final Activity activity;
    final ImageView icon;
    final CartView cartView;

    CartFlyAnimatorListener(Activity activity, ImageView icon, CartView cartView) {
        this.activity = activity;
        this.icon = icon;
        this.cartView = cartView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(icon);

        cartView.setCartFood(cartView.getCartFood());
        cartView.updateBottomView();
        // With the two-property ObjectAnimator.ofFloat overload, the path's x drives scaleX and
        // its y drives scaleY. A diagonal path therefore scales both axes together, from 1 to 1.26
        // and back to 1 over 200 ms.
        Path path = new Path();
        path.moveTo(1.0f, 1.0f);
        path.lineTo(1.26f, 1.26f);
        path.lineTo(1f, 1f);
        ObjectAnimator scale = ObjectAnimator.ofFloat(cartView.getBottomCartIcon(),
                "scaleX", "scaleY",
                path);
        scale.setDuration(200);
        scale.start();
    }
}
