/*
 * One-shot layout listener that sets the dialog's scroll area to fit its rows, capped at ten rows,
 * then unregisters itself.
 */
package com.lanvito.takeoutfood.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

class ScrollHeightListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final CustomDialog.Builder builder;
    final LinearLayout layout;
    final ScrollView scrollView;

    ScrollHeightListener(CustomDialog.Builder builder, LinearLayout layout, ScrollView scrollView){
        this.builder = builder;
        this.layout = layout;
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        // the scroll area shows at most 10 items
        int height = 0;
        int childcount = layout.getChildCount();
        if(childcount != 0){
            // Every row is assumed to be as tall as the first: with 48px rows, 4 children give 192
            // and 15 children give 480. No children gives height 0.
            int height1 = layout.getChildAt(0).getHeight();
            if (childcount <= 10) {
                height = height1 * childcount;
            } else {
                height = height1 * 10;
            }
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        scrollView.setLayoutParams(layoutParams);

        ViewTreeObserver obs = scrollView.getViewTreeObserver();
        // Removing itself stops the height change it just made from triggering it again on the
        // next layout pass.
        obs.removeGlobalOnLayoutListener(this);
    }
}
