/*
 * Draws separator strips between RecyclerView items and reserves space for them. The strip comes
 * from the theme's listDivider drawable, an explicit drawable, or a filled Paint colour. onDraw
 * sends each pass to drawVertical or drawHorizontal by mOrientation. Both loops walk the currently
 * attached children and paint one strip per child, skipping the last unless mIsDrawLastLine is
 * set. getItemOffsets adds mDividerHeight below every item.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecyclerView分隔器
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
        android.R.attr.listDivider
    };
    /**
     * 分割线的高度
     */
    private int mDividerHeight = 2;
    /**
     * 设置列表方向
     */
    private int mOrientation;
    /**
     * May be null when the theme defines no listDivider; when both this and mPaint are set, both
     * are drawn, the drawable first and then the paint over it.
     */
    private Drawable mDivider;
    /**
     * 分割线
     */
    private Paint mPaint;

    private boolean mIsDrawLastLine = false;

    /**
     * @param context
     * @param orientation 列表方向
     */
    public RecycleViewDivider(Context context, int orientation) {
        // Only LinearLayoutManager.VERTICAL and HORIZONTAL are accepted; any other value throws.
        if (orientation != LinearLayoutManager.VERTICAL
                && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.mOrientation = orientation;
        /**获取系统属性---如果不设置分割线，使用系统默认方式**/
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        mDivider = ta.getDrawable(0);
        // Recycled right after the single read, as TypedArray requires.
        ta.recycle();
    }

    public RecycleViewDivider(Context context, int orientation, boolean isDrawLastLine) {
        this(context, orientation);
        this.mIsDrawLastLine = isDrawLastLine;
    }

    /**
     * 是否绘制最后一条线
     * @param isDrawLine
     */
    public void isDrawFooterLine(boolean isDrawLine) {
        this.mIsDrawLastLine = isDrawLine;
    }

    /**
     * @param context
     * @param orientation
     * @param drawableId  分隔线图片
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // The strip thickness follows the drawable's intrinsic height instead of the default 2.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * @param context
     * @param orientation 列表方向
     * @param dividerHeight 分割线高度
     * @param dividerColor 分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        // The theme drawable from the delegated constructor is kept, so this paint is drawn over
        // it when both exist.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param context
     * @param orientation 列表方向
     * @param dividerHeight 分割线高度
     * @param dividerColor 分割线颜色
     * @param isDrawLastLine
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, boolean isDrawLastLine) {
        this(context, orientation, dividerHeight, dividerColor);
        this.mIsDrawLastLine = isDrawLastLine;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //用来区分线性布局的摆放
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        // Leaves out the last child unless asked. With 5 attached children and mIsDrawLastLine
        // false, the loop covers indices 0 to 3; with no children the count is -1 and nothing is
        // drawn.
        final int drawChildSize = mIsDrawLastLine?childSize:childSize-1;

        for (int i = 0; i < drawChildSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts after the child's right edge plus its right margin, is
            // mDividerHeight wide and spans the parent's padded height. For example, a child
            // ending at 300 with margin 4 and height 2 gives left 304, right 306.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;

            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }

            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        final int drawChildSize = mIsDrawLastLine?childSize:childSize-1;

        for (int i = 0; i < drawChildSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip sits just below the child's bottom margin and spans the parent's padded
            // width. For example, a child ending at 120 with margin 0 and height 2 gives top 120,
            // bottom 122.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;

            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }

            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last one included and in either orientation, gets a bottom offset of
        // mDividerHeight and no other offsets.
        super.getItemOffsets(outRect, view, parent, state);
        //如果我们不对recycleview设置padding或者margin时，需要我们设定Item的偏移量
        outRect.set(0, 0, 0, mDividerHeight);
    }
}
