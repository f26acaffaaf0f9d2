/*
 * Hides and restores a floating view while a RecyclerView in SearchFoodFragment scrolls. When
 * scrolling starts and isShowLanguage is true, it slides mAnimateView 40 dp right while fading it
 * to half opacity over 300 ms. It then disables the cart button and clears the flag, so later
 * non-idle states skip the animation. On reaching idle it queues message 1 on the fragment's
 * mHandle; AnimationHandler's message 1 reverses the animation and sets the flag back.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.utils.DensityUtils2;

class SearchFoodScrollListener extends RecyclerView.OnScrollListener {

    final SearchFoodFragment fragment;

    SearchFoodScrollListener(SearchFoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Message 1 goes out 400 ms after the list comes to rest, and every idle transition
        // queues another one.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.mHandle.sendEmptyMessageDelayed(1, 400);
        } else if (fragment.isShowLanguage) {
            AnimationSet set = new AnimationSet(true);
            // setFillAfter keeps the view at its shifted, half-faded end state after the 300 ms
            // instead of letting it snap back to where it started.
            set.setFillAfter(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
            alphaAnimation.setDuration(300);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, DensityUtils2.dp2px(40), 0, 0);
            translateAnimation.setDuration(300);
            set.addAnimation(translateAnimation);
            set.addAnimation(alphaAnimation);
            LinearLayout animateView = fragment.mAnimateView;
            if (animateView != null) {
                animateView.startAnimation(set);
                fragment.ivGoToCart.setEnabled(false);
                fragment.ivGoToCart.setClickable(false);
            }
            fragment.isShowLanguage = false;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
