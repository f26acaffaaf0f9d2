/*
 * Relays an animator's start, end and cancel to a ViewAnimationCallback for one view, and hides
 * that view once the animation ends; ViewAnimUtils.revealHide attaches it.
 */
package com.lanvito.takeoutfood.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

 class HideAnimatorListener extends AnimatorListenerAdapter {
        final ViewAnimUtils.ViewAnimationCallback listener;
        final View view;

        HideAnimatorListener(ViewAnimUtils.ViewAnimationCallback callback, View view) {
            this.listener = callback;
            this.view = view;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            // The callback is called without a null check, so it must not be null, and its boolean
            // results are ignored.
            this.listener.onAnimationCancel(this.view);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            this.listener.onAnimationEnd(this.view);
            this.view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
            this.listener.onAnimationStart(this.view);
        }
    }
