package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp and sp to pixels with the screen's display metrics. DensityUtils is the same class under its other name.
 */
public class DensityUtils2 {

    protected DensityUtils2() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px((float) dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dp(int dp) {
        return dp2px((float) dp);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int sp2px(int sp) {
        return sp2px((float) sp);
    }

    /** A text size in sp that keeps its look when the user has enlarged the system font. */
    public static float scaleTextSize(float sp) {
        float fontScale = metrics().scaledDensity / metrics().density;
        return fontScale > 0 ? sp / fontScale : sp;
    }

    public static float scaleTextSize(int sp) {
        return scaleTextSize((float) sp);
    }

    public static float scaledTextSize(int sp) {
        return scaleTextSize((float) sp);
    }
}
