/*
 * Hides and restores OnlineSearchFragment's floating view as its list scrolls. When scrolling
 * starts, mAnimateView slides dp2px(40) pixels along x while fading to half opacity, and the cart
 * button is disabled. When the list goes idle, message 1 is posted to the fragment's mHandle 400
 * ms later for the return animation. The isShowLanguage flag, which SearchAnimationHandler sets
 * back to true, makes the hide run once per scroll rather than on every dragging or settling
 * state.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.utils.DensityUtils2;

class OnlineSearchScrollListener extends RecyclerView.OnScrollListener {

    final OnlineSearchFragment fragment;

    OnlineSearchScrollListener(OnlineSearchFragment onlineSearchFragment) {
        this.fragment = onlineSearchFragment;
    }

    // Slides the floating view aside while scrolling; it is brought back 400 ms after scrolling stops.
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any other state means the list is being dragged or is settling.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            if (this.fragment.isShowLanguage) {
                AnimationSet animationSet = new AnimationSet(true);
                // setFillAfter keeps the view in its moved, faded position after the 300 ms run,
                // until another animation replaces it.
                animationSet.setFillAfter(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
                alphaAnimation.setDuration(300);
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f,
                        DensityUtils2.dp2px(40.0f), 0.0f, 0.0f);
                translateAnimation.setDuration(300);
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(alphaAnimation);
                LinearLayout linearLayout = this.fragment.mAnimateView;
                if (linearLayout != null) {
                    linearLayout.startAnimation(animationSet);
                    this.fragment.ivGoToCart.setEnabled(false);
                    this.fragment.ivGoToCart.setClickable(false);
                }
                // Cleared even when mAnimateView is null, so later non-idle states skip the hide
                // until the flag is set again.
                this.fragment.isShowLanguage = false;
                return;
            }
            return;
        }
        // Posted on every idle state, whatever the flag holds.
        this.fragment.mHandle.sendEmptyMessageDelayed(1, 400L);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

}
