package com.lanvito.takeoutfood.ui.fragment;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Reacts to transition progress of the order detail MotionLayout by fading the top tips view,
 * gating mRlRefresh and forwarding progress to the host activity; only onTransitionChange does
 * work.
 */
class MotionProgressListener implements MotionLayout.TransitionListener {

    final OrderDetailFragment fragment;

    MotionProgressListener(OrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

        // Progress is taken as a magnitude, so a negative value fades the tips view the same as
        // its positive.
        progress = Math.abs(progress);
        float alpha = 1 - progress;
        // Animates from the alpha left by the previous call, kept in temValue, to the new one;
        // progress 0.3 gives alpha 0.7.
        ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.mTopTipsView, "alpha", fragment.temValue, alpha);
        animator.start();
        fragment.temValue = alpha;

        // Above 0.8 mRlRefresh is disabled; at 0.8 or below it is enabled again.
        if (progress > 0.8) {

            fragment.mRlRefresh.setEnabled(false);
        } else {

            fragment.mRlRefresh.setEnabled(true);
        }
        // At full progress the tips view goes GONE; any lower progress makes it visible again,
        // each change followed by invalidating mTouchMotionLayout.
        if (progress >= 1) {

            if (fragment.mTopTipsView.getVisibility() == View.VISIBLE) {

                fragment.mTopTipsView.setVisibility(View.GONE);
                fragment.mTouchMotionLayout.invalidate();
            }

        } else if (fragment.mTopTipsView.getVisibility() == View.GONE) {

            fragment.mTopTipsView.setVisibility(View.VISIBLE);
            fragment.mTouchMotionLayout.invalidate();
        }

        fragment.orderDetailActivity.changeView(progress);
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int id) {

    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int startId, boolean isForward, float progress) {

    }
}
