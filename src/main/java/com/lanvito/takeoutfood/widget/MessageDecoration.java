/*
 * Draws a rounded section label in a gap above each RecyclerView row that starts a new section of
 * the MessageBean list. getItemOffsets and onDraw apply the same test to a row's layout position:
 * the row is position 0, or it has a non-null section that differs from the previous row's.
 * Because of this, the gap that is reserved and the label that is painted line up. drawSection
 * paints the background and the text into that gap, just above the row's top margin. The list is
 * held by reference and can be swapped with setData.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.utils.DensityUtils2;

import java.util.List;

public class MessageDecoration extends RecyclerView.ItemDecoration {

    private List<MessageBean> mData;

    private int mBgColor;
    private int mSectionHeight;
    private int mTextSize;
    private int mTextColor;
    private Paint mBgPaint;
    private Rect mBounds;
    private TextPaint mTextPaint;
    /**
     * Width used to center labels horizontally; drawSection centers on this value, not on the
     * RecyclerView's padded bounds.
     */
    private int mScreenWid;

    public MessageDecoration(Context context, List<MessageBean> data,int wid) {
        mData = data;
        mBgColor = context.getResources().getColor(R.color.color_F2F4F4);
        mSectionHeight = DensityUtils2.dp2px(  15);

        mTextSize = DensityUtils2.sp2px(10);
        mTextColor = context.getResources().getColor(R.color.color_D7d7d7);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mScreenWid = wid;
        mBounds = new Rect();
    }
    /**
     * Paints one label above child. First it draws a rounded rectangle that spans the text width
     * plus 6dp on each side, running from mSectionHeight above the child's top margin down to that
     * margin. Then it draws the text. The text y is the margin edge minus half the gap plus half
     * the glyph height. For example, a 45 px gap and 21 px text bounds give y = top - topMargin -
     * (22 - 10), which is 12 px above the margin edge.
     */
    private void drawSection(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position){
        float textWid = mTextPaint.measureText(mData.get(position).getSection());
        float l = ((mScreenWid-textWid) / 2);//背景的左边x
        c.drawRoundRect(l-DensityUtils2.dp2px(6),child.getTop()-params.topMargin-mSectionHeight,l+textWid+DensityUtils2.dp2px(6),child.getTop()-params.topMargin,4,4,mBgPaint);
        mTextPaint.getTextBounds(mData.get(position).getSection(), 0, mData.get(position).getSection().length(), mBounds);
        Rect rect = new Rect(0, 50, mScreenWid, 200);
        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        int baseline = (rect.bottom + rect.top - fm.bottom - fm.top) / 2;
        c.drawText(mData.get(position).getSection(), rect.centerX() - textWid/2, child.getTop()-params.topMargin-(mSectionHeight / 2 - (mBounds.height() / 2)), mTextPaint);
    }
    /**
     * Reserves mSectionHeight above a row that begins a section; other rows keep the zero offsets
     * set by super. A position with no matching list entry gets no gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (mData == null || mData.isEmpty()||pos>mData.size()-1 || pos <= -1) {
            return;
        }
        //该return一定要在if(mData.isEmpty()的后面，不然会报空指针
        if (pos == 0) {
            outRect.set(0, mSectionHeight, 0, 0);
        } else {
            // A row with a null section never starts a new section here. A non-null section after
            // a null one does start one, because equals(null) is false.
            if (mData.get(pos).getSection() != null && !mData.get(pos).getSection().equals(mData.get(pos - 1).getSection())) {
                outRect.set(0, mSectionHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // Skips children whose layout position has no list entry, matching the bounds check in
            // getItemOffsets so no label is drawn where no gap was reserved.
            if (mData == null || mData.isEmpty()||position>mData.size()-1 || position <= -1) {
                continue;
            }
            if (position == 0) {
                drawSection(c, left, right, child, params, position);
            } else
                if (mData.get(position).getSection() != null && !mData.get(position).getSection().equals(mData.get(position -1).getSection())) {
                drawSection(c, left, right, child, params, position);
            }
        }
    }

    // 设置悬停分组所需的数据
    public void setData(List<MessageBean> data) {
        // Only swaps the reference. Offsets and labels follow the new list on the next layout and
        // draw passes, and this method does not request them.
        mData = data;
    }
}
