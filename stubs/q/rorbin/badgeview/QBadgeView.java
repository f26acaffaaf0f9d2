/* Replacement for QBadgeView (q.rorbin.badgeview): only the members this app calls. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A number badge drawn over a target view: bindTarget puts the target and the badge in one frame
 * in the target's place; the badge shows the number (99+ above 99) at its gravity and offset.
 */
public class QBadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float padding;
    private float offsetX;
    private float offsetY;
    private boolean showShadow = true;
    private View target;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        padding = 5 * density;
        offsetX = offsetY = 1 * density;
    }

    public QBadgeView bindTarget(View targetView) {
        // A null target is silently ignored here, while QBadgeView throws an
        // IllegalStateException. A target with no parent is recorded but never wrapped, which the
        // library also refuses with an exception.
        if (targetView == null || target == targetView) {
            return this;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        target = targetView;
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            container.setId(targetView.getId());
            container.addView(targetView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        setVisibility(number == 0 ? INVISIBLE : VISIBLE);
        invalidate();
        return this;
    }

    public QBadgeView setShowShadow(boolean show) {
        showShadow = show;
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float value, boolean isDpValue) {
        padding = isDpValue ? value * density : value;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? size * getResources().getDisplayMetrics().scaledDensity : size);
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? x * density : x;
        offsetY = isDpValue ? y * density : y;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    /**
     * The animate flag is ignored here, so the badge just sets its number to zero, while
     * QBadgeView plays its burst animation when animate is true.
     */
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        String text = badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = badgeNumber < 0 ? padding * 2 : textHeight + padding;
        float width = Math.max(height, textPaint.measureText(text) + padding * 2);
        int gravity = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection());
        float left;
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            left = offsetX;
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2;
        } else {
            left = getWidth() - width - offsetX;
        }
        float top;
        if ((badgeGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            top = getHeight() - height - offsetY;
        } else if ((badgeGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2;
        } else {
            top = offsetY;
        }
        rect.set(left, top, left + width, top + height);
        if (showShadow) {
            backgroundPaint.setShadowLayer(density, 0, density / 2, 0x33000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
