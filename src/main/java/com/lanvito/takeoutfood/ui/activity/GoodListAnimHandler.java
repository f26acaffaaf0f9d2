/*
 * Runs the slide-in half of the checkout view animation for GoodListActivity.
 * GoodListScrollListener hides the view during scrolling and posts message 1 with a delay. When
 * that message arrives here, the view fades and slides back in and the cart button is re-enabled.
 * isShowLanguage, shared with the listener, records whether the view is currently shown.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.WeakHandler;

/**
 * 去结算动画
 *
 */
class GoodListAnimHandler extends WeakHandler {

    final GoodListActivity activity;

    GoodListAnimHandler(final GoodListActivity activity, final Object reference) {
        super(reference);
        this.activity = activity;
    }

    @Override
    protected void dispatchMessage(final Object reference, final Message msg) {
        switch (msg.what) {
            case 1:
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.05F, 1F);
                alphaAnimation.setDuration(300);

                // The view starts 40 dp to the right and moves to its resting x position,
                // mirroring the 0 to 40 dp slide-out in the scroll listener. setFillAfter keeps
                // the end state.
                TranslateAnimation translateAnimation = new TranslateAnimation(DensityUtils2.dp2px(40F), 0, 0, 0);
                translateAnimation.setDuration(300);

                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(translateAnimation);

                if (activity.mAnimateView != null) {
                    activity.mAnimateView.startAnimation(animationSet);
                    activity.ivGoToCart.setEnabled(true);
                    activity.ivGoToCart.setClickable(true);
                }
                activity.isShowLanguage = true;
                break;
            default:
                break;
        }
    }
}
