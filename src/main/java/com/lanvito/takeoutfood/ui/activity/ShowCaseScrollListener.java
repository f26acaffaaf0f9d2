/*
 * Watches scrolling of the PmsShowCaseActivity list. Every scroll event cancels message 1 on the
 * activity's handler and posts it again 400 ms later, so the message is delivered only after 400
 * ms with no scroll events. The first scroll while isShowLanguage is set also slides mAnimateView
 * 40dp to the right, fades it to half opacity, disables ivGoToCart, and clears the flag so the
 * animation runs once.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.utils.DensityUtils2;

import io.reactivex.annotations.NonNull;

/**
 * 滚动监听
 */
class ShowCaseScrollListener extends RecyclerView.OnScrollListener {

    final PmsShowCaseActivity activity;

    ShowCaseScrollListener(PmsShowCaseActivity showCaseActivity) {
        activity = showCaseActivity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.mHandle != null) {
            activity.mHandle.removeMessages(1);
        }
        if (activity.isShowLanguage) {

            // 首先创建一个AnimationSet对象，参数设置为true，代表使用Animation的interpolator
            AnimationSet animationSet = new AnimationSet(true);
            // Fill-after keeps the view shifted and at 0.5 alpha once the 300 ms animation ends.
            animationSet.setFillAfter(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
            alphaAnimation.setDuration(300);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, DensityUtils2.dp2px(40.0f), 0, 0);
            translateAnimation.setDuration(300);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            // The cart button is disabled only when the view exists, but isShowLanguage is cleared
            // either way.
            if (activity.mAnimateView != null) {
                activity.mAnimateView.startAnimation(animationSet);
                activity.ivGoToCart.setEnabled(false);
                activity.ivGoToCart.setClickable(false);
            }
            activity.isShowLanguage = false;
        }

        // For example, scroll events 100 ms apart keep pushing the message back, so it arrives 400
        // ms after the last one.
        activity.mHandle.sendEmptyMessageDelayed(1, 400);
    }
}
