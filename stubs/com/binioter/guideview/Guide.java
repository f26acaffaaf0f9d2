/* Replacement for GuideView (com.binioter.guideview): only the members this app calls. */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A mask over the activity's content with a hole around the target view and the components laid
 * out beside it. A tap on the mask dismisses it.
 */
public class Guide {
    private final GuideBuilder builder;
    private boolean checkLocationInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void setShouldCheckLocInWindow(boolean check) {
        checkLocationInWindow = check;
    }

    public void show(Activity activity) {
        if (mask != null || activity == null || builder.targetView == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mask.setOnClickListener(v -> dismiss());
        content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    /**
     * Private in this stub, so only a tap on the mask closes the guide; GuideView's Guide offers a
     * public dismiss().
     */
    private void dismiss() {
        if (mask == null) {
            return;
        }
        if (mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF hole = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(builder.alpha << 24);
        }

        private void findHole() {
            View target = builder.targetView;
            int[] at = new int[2];
            int[] self = new int[2];
            target.getLocationInWindow(at);
            getLocationInWindow(self);
            float left = at[0] - self[0];
            float top = at[1] - self[1];
            if (!checkLocationInWindow && at[0] == 0 && at[1] == 0) {
                left = target.getLeft();
                top = target.getTop();
            }
            hole.set(left - builder.padding, top - builder.padding,
                    left + target.getWidth() + builder.padding, top + target.getHeight() + builder.padding);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            findHole();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                int anchor = component.getAnchor();
                int fit = component.getFitPosition();
                if (anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_RIGHT) {
                    x = anchor == Component.ANCHOR_LEFT ? hole.left - w : hole.right;
                    y = fit == Component.FIT_START ? hole.top : fit == Component.FIT_END ? hole.bottom - h : hole.centerY() - h / 2f;
                } else {
                    y = anchor == Component.ANCHOR_TOP ? hole.top - h : anchor == Component.ANCHOR_BOTTOM ? hole.bottom : hole.centerY() - h / 2f;
                    x = fit == Component.FIT_START ? hole.left : fit == Component.FIT_END ? hole.right - w : hole.centerX() - w / 2f;
                }
                x += component.getXOffset() * density;
                y += component.getYOffset() * density;
                child.layout((int) x, (int) y, (int) x + w, (int) y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            findHole();
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!builder.overlayTarget) {
                if (builder.graphStyle == 1) {
                    path.addOval(hole, Path.Direction.CW);
                } else {
                    path.addRoundRect(hole, builder.corner, builder.corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
