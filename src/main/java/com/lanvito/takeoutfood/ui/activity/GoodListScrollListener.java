/*
 * Hides the checkout view of GoodListActivity while its list scrolls and schedules its return.
 * Each scroll event removes any pending message 1 and posts a new one 400 ms later.
 * GoodListAnimHandler therefore slides the view back only after scrolling has paused for that
 * long.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.utils.DensityUtils2;

class GoodListScrollListener extends RecyclerView.OnScrollListener {

    final GoodListActivity activity;

    GoodListScrollListener(final GoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.mHandle != null) {
            activity.mHandle.removeMessages(1);
        }

        // Only the first scroll event after the view is shown plays the slide-out. Clearing
        // isShowLanguage below stops later events in the same scroll from restarting it.
        if (activity.isShowLanguage) {
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);
            AlphaAnimation alphaAnimations = new AlphaAnimation(1F, 0.5F);
            alphaAnimations.setDuration(300);

            TranslateAnimation translateAnimation = new TranslateAnimation(0, DensityUtils2.dp2px(40F), 0, 0);
            translateAnimation.setDuration(300);

            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimations);

            if (activity.mAnimateView != null) {
                activity.mAnimateView.startAnimation(animationSet);
                // The cart button stays disabled while the view is hidden, until the handler
                // re-enables it.
                activity.ivGoToCart.setEnabled(false);
                activity.ivGoToCart.setClickable(false);
            }
            activity.isShowLanguage = false;

        }
        activity.mHandle.sendEmptyMessageDelayed(1, 400);
    }
}
