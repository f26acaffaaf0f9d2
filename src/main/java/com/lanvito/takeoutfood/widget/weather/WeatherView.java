/*
 * Draws falling particles as a self-driven animation. Each onDraw paints the 60 particles, moves
 * them one step along the direction set by angle, and schedules the next frame while the view is
 * visible. Positions and speeds are seeded lazily on the first draw after setWeatherData, once the
 * view has a size. Rain draws short slanted lines and snow draws dots, and a custom bitmap, when
 * set, replaces either; CLEAR draws nothing and ends the frames.
 */
package com.lanvito.takeoutfood.widget.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Falling rain or snow over the order map. The angle tilts the fall (the phone's tilt, through
 * WeatherViewSensorEventListener); a custom bitmap replaces the drawn flakes.
 */
public class WeatherView extends View {

    private static final int COUNT = 60;
    private final Random random = new Random();
    /**
     * Parallel arrays indexed by particle: position and per-frame speed.
     */
    private final float[] xs = new float[COUNT];
    private final float[] ys = new float[COUNT];
    private final float[] speeds = new float[COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PrecipType precipType = PrecipType.CLEAR;
    private float scaleFactor = 1f;
    private int angle;
    private Bitmap customBitmap;
    private boolean seeded;

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xCCFFFFFF);
    }

    public void setWeatherData(PrecipType type) {
        this.precipType = type == null ? PrecipType.CLEAR : type;
        // Forces a reseed on the next draw so the speeds match the new type.
        seeded = false;
        invalidate();
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /** Degrees from vertical, positive to the right. */
    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getAngle() {
        return angle;
    }

    public void setCustomBitmap(Bitmap bitmap) {
        this.customBitmap = bitmap;
    }

    private void seed() {
        for (int i = 0; i < COUNT; i++) {
            xs[i] = random.nextFloat() * getWidth();
            ys[i] = random.nextFloat() * getHeight();
            // Base speed is 18 px per frame for rain and 4 for snow, times a factor from 0.6 to
            // 1.4, so rain moves 10.8 to 25.2 px per frame.
            speeds[i] = (precipType == PrecipType.RAIN ? 18f : 4f) * (0.6f + random.nextFloat() * 0.8f);
        }
        seeded = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also ends the frame loop, since the next invalidate is never posted.
        if (precipType == PrecipType.CLEAR || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (!seeded) {
            seed();
        }
        float density = getResources().getDisplayMetrics().density;
        double radians = Math.toRadians(angle);
        // Unit step from vertical: angle 0 gives dx 0 and dy 1 (straight down); angle 30 gives dx
        // 0.5 and dy about 0.87.
        float dx = (float) Math.sin(radians);
        float dy = (float) Math.cos(radians);
        for (int i = 0; i < COUNT; i++) {
            if (customBitmap != null) {
                float size = 6 * density * scaleFactor;
                canvas.drawBitmap(customBitmap, null, new RectF(xs[i], ys[i], xs[i] + size, ys[i] + size), paint);
            } else if (precipType == PrecipType.RAIN) {
                paint.setStrokeWidth(density);
                float length = 6 * density * scaleFactor;
                canvas.drawLine(xs[i], ys[i], xs[i] + dx * length, ys[i] + dy * length, paint);
            } else {
                canvas.drawCircle(xs[i], ys[i], 1.5f * density * scaleFactor, paint);
            }
            xs[i] += dx * speeds[i];
            ys[i] += dy * speeds[i];
            // A particle that has passed the bottom or either side restarts at a random x on the
            // top edge.
            if (ys[i] > getHeight() || xs[i] < 0 || xs[i] > getWidth()) {
                xs[i] = random.nextFloat() * getWidth();
                ys[i] = 0;
            }
        }
        // The loop goes on only while the view is visible; a later invalidate restarts it.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
