/*
 * ItemDecoration that leaves room above each row that starts a new section of a CityCode list and
 * paints a grey header band with the section text in that room. getItemOffsets and onDraw both ask
 * startsSection, so the data list must match the adapter's items and order. setData swaps in a new
 * list when the adapter's list changes.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.bean.CityCode;

import java.util.List;

/**
 * Section headers of the dialling-code list: a grey band with the group's letter above the first
 * row of each group (CityCode.getSection()).
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Adapter positions index straight into this list.
     */
    private List<CityCode> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSectionHeight;
    private final int mTextOffsetX;
    private final Rect mBounds = new Rect();

    public SectionItemDecoration(Context context, List<CityCode> data) {
        this.mData = data;
        float density = context.getResources().getDisplayMetrics().density;
        mBgPaint.setColor(0xFFF4F4F4);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextSize(14 * density);
        // The header is 28 dp tall, and its text starts 16 dp right of the list's left padding.
        mSectionHeight = (int) (28 * density);
        mTextOffsetX = (int) (16 * density);
    }

    public void setData(List<CityCode> data) {
        this.mData = data;
    }

    private boolean startsSection(int position) {
        // Positions outside the list, including the -1 that RecyclerView gives for a child with no
        // adapter position, get no header.
        if (mData == null || position < 0 || position >= mData.size()) return false;
        // Row 0 always starts a section; a later row starts one when its section text differs from
        // the previous row's.
        return position == 0 || !TextUtils.equals(mData.get(position).getSection(), mData.get(position - 1).getSection());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsSection(position) ? mSectionHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsSection(position)) continue;
            // The band fills the space that getItemOffsets reserved above the child, ending at the
            // child's top.
            int bottom = child.getTop();
            int top = bottom - mSectionHeight;
            c.drawRect(left, top, right, bottom, mBgPaint);
            String section = mData.get(position).getSection();
            // Measures the text's bounds into a reused Rect so it can be centred vertically.
            mTextPaint.getTextBounds(section, 0, section.length(), mBounds);
            // The baseline sits (header height - text height) / 2 above the child's top; a 56 px
            // header with 20 px text gives 18 px.
            c.drawText(section, left + mTextOffsetX, bottom - (mSectionHeight - mBounds.height()) / 2f, mTextPaint);
        }
    }
}
