/*
 * Runs fade and circular-reveal animations on views and reports their progress through
 * ViewAnimationCallback. The fades use the view's ViewCompat property animator, which starts on
 * its own; the reveals build an Animator, attach a listener and start it. fadeOut's and
 * revealHide's listeners hide the view when done.
 */
package com.lanvito.takeoutfood.utils;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.lanvito.takeoutfood.R;

public class ViewAnimUtils {

    public static void fadeIn(View view, int duration, ViewAnimationCallback callback) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        ViewAnimatorListener listener = null;
        if (callback != null) {
            listener = new ViewAnimatorListener(callback);
        }
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.alpha(1f);
        animator.setDuration(duration);
        animator.setListener(listener);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static  void revealShow(View dialogView, ViewAnimationCallback callback) {
        LinearLayout toolbar = dialogView.findViewById(R.id.toolbar);
        // The centre sits dp2px(45)/2 above the toolbar's bottom edge, using integer division: a
        // 168 px toolbar with dp2px(45) of 135 gives cy = 168 - 67 = 101.
        int cy = toolbar.getHeight() -
                DensityUtils2.dp2px(45)/ 2;

        // Sizes are read at call time, so the view must already be laid out; the radius grows from
        // 0 to the view's larger side.
        int finalRadius = Math.max(dialogView.getWidth(), dialogView.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(dialogView, dialogView.getWidth()-DensityUtils2.dp2px(16), cy, 0, finalRadius);
        dialogView.setVisibility(View.VISIBLE);
        anim.addListener(new ViewAnimatorAdapter(callback,dialogView));
        anim.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void revealHide(View dialogView, ViewAnimationCallback callback) {
        LinearLayout toolbar = dialogView.findViewById(R.id.toolbar);
        int cy = toolbar.getHeight() -
                DensityUtils2.dp2px(45)/ 2;

        int finalRadius = Math.max(dialogView.getWidth(), dialogView.getHeight());
        // Shrinks from the larger side to 0; x here is measured from the toolbar's width, not the
        // dialog's.
        Animator anim = ViewAnimationUtils.createCircularReveal(dialogView, toolbar.getWidth()-DensityUtils2.dp2px(16), cy, finalRadius,0);
        anim.addListener(new HideAnimatorListener(callback,dialogView));
        anim.start();
    }

    public static void fadeOut(View view, int duration, ViewAnimationCallback callback) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.alpha(0);
        animator.setDuration(duration);
        // A listener is attached even for a null callback, so the view is still hidden when the
        // fade ends.
        animator.setListener(new ViewAnimatorListener2(callback));
    }

    /**
     * A method returns true when it has handled the event; ViewAnimatorListener2 then skips its
     * own default step, while HideAnimatorListener ignores the result.
     */
    public interface ViewAnimationCallback {
        boolean onAnimationCancel(View view);

        boolean onAnimationEnd(View view);

        boolean onAnimationStart(View view);
    }
}
