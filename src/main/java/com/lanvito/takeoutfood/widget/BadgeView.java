/*
 * Builds a small white-on-red rounded label and places it over the top-end corner of another view.
 * The constructor sets the look and starts the badge hidden. setTargetView detaches the badge from
 * any earlier parent and then attaches it by the target's parent type: added directly to a
 * FrameLayout parent, added beside the target with alignment rules in a RelativeLayout, or, in any
 * other ViewGroup, the target is swapped for a new FrameLayout that holds both the target and the
 * badge. setBadgeViewLayoutParams and setBadgeMargin act on whatever layout params the badge holds
 * at the time, so their effect depends on whether they run before or after setTargetView.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red dot or count badge laid over the top-right corner of a target view (setTargetView wraps
 * the target in a FrameLayout when its parent is not one). A count of 0 hides it.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default params for a FrameLayout parent, pinned to the top-end corner; setTargetView's
        // addView(this) reuses them when the target sits in a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        setLayoutParams(params);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // Horizontal padding only, so a longer count widens the pill while the height stays at the
        // text height or the 8 dp minimum.
        int padding = dip2Px(3);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // With the 8 dp minimum width and height, a one-digit badge comes out round; longer text
        // stretches it into a pill.
        background.setCornerRadius(dip2Px(8));
        background.setColor(Color.RED);
        setBackground(background);
        setMinWidth(dip2Px(8));
        setMinHeight(dip2Px(8));
        setVisibility(GONE);
    }

    private int dip2Px(float dip) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, which is cast
        // to 8.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Size in dp and the gravity of the badge over its target. */
    public void setBadgeViewLayoutParams(int widthDp, int heightDp, int gravity) {
        ViewGroup.LayoutParams own = getLayoutParams();
        // In a RelativeLayout the params carry the ALIGN_TOP and ALIGN_END rules from
        // setTargetView, so only the size changes and the gravity argument is ignored; replacing
        // the params would drop those rules.
        if (own instanceof RelativeLayout.LayoutParams) {
            own.width = dip2Px(widthDp);
            own.height = dip2Px(heightDp);
            setLayoutParams(own);
            return;
        }
        // New FrameLayout params replace any margins set earlier, so setBadgeMargin has to run
        // after this.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dip2Px(widthDp), dip2Px(heightDp), gravity);
        setLayoutParams(params);
    }

    /** Margins in dp. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Margins apply only to FrameLayout params; in the RelativeLayout case the call does
        // nothing.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).setMargins(dip2Px(left), dip2Px(top), dip2Px(right), dip2Px(bottom));
            setLayoutParams(params);
        }
    }

    /** Shows the count (99+ above 99); 0 or less hides the badge. */
    public void setBadgeCount(int count) {
        // For example, 5 shows "5" and 120 shows "99+"; a negative count still sets its text, but
        // the badge is hidden.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    /** Lays the badge over the target view. */
    public void setTargetView(View target) {
        // Detaching first keeps a badge that moves to a new target out of its old parent; a null
        // target only removes it.
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof RelativeLayout) {
            // Wrapping would break the siblings' rules that name the target, so the badge is laid
            // beside it, aligned to its top and end.
            if (target.getId() == View.NO_ID) {
                // The alignment rules below refer to the target by id, so it must have one.
                target.setId(View.generateViewId());
            }
            ViewGroup.LayoutParams own = getLayoutParams();
            // Only the badge's size is carried over; its FrameLayout gravity and margins are not.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(own.width, own.height);
            params.addRule(RelativeLayout.ALIGN_TOP, target.getId());
            params.addRule(RelativeLayout.ALIGN_END, target.getId());
            ((RelativeLayout) parent).addView(this, params);
        } else if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            // The wrapper takes the target's slot and layout params, so the parent lays it out
            // exactly where the target was.
            int index = parentGroup.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            // The target has to leave its parent before the container can adopt it, because a view
            // can have only one parent.
            parentGroup.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parentGroup.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }
}
