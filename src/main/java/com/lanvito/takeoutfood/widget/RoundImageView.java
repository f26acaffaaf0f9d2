/*
 * Image view that clips its drawing to a rounded rectangle whose corners all share one radius. The
 * radius starts at 5 dp, converted by DensityUtils.dp2px; setCorner replaces it and redraws.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lanvito.takeoutfood.utils.DensityUtils;

import java.util.Arrays;

import me.panpf.sketch.SketchImageView;

public class RoundImageView extends SketchImageView {

    private float mRadus = DensityUtils.dp2px(5.0F);
    /**
     * Eight values, as addRoundRect expects: an x and a y radius for each of the four corners.
     */
    private float[] rids = {mRadus, mRadus, mRadus, mRadus, mRadus, mRadus, mRadus, mRadus};

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        clipPath.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image inside the rounded shape; the path is
        // rebuilt on each draw so it follows the current size.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    public void setCorner(int dp){
        // The argument is stored as given, with no dp conversion, and becomes every corner radius.
        mRadus = dp;
        // the clip path reads the radii array, so refresh it
        Arrays.fill(rids, mRadus);
        invalidate();
    }

}
