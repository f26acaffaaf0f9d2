package com.lanvito.takeoutfood.widget.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages beside the current banner are drawn a little smaller, growing to full size as they come
 * to the centre.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height / 2f);
        page.setPivotX(width / 2f);
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (position < -1) {
            page.setPivotX(width);
        } else if (position > 1) {
            page.setPivotX(0);
        } else {
            page.setPivotX(position < 0 ? width * (0.5f + 0.5f * distance) : width * (0.5f - 0.5f * distance));
        }
    }
}
