/*
 * Reserves space above, and draws a grey title bar over, each row whose city starts a new section,
 * then draws the first visible row's section again at the top of the list as a pinned header. A
 * section start is found by comparing a city's section string with the previous city's. The shared
 * list given at construction is read at every offset and draw call, so its contents have to stay
 * in step with the adapter's positions.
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

import com.lanvito.takeoutfood.bean.resp.NewCityResp;

import java.util.List;

/**
 * The city list's section titles: a title bar (the city's section letter) above the first city of
 * each section, and the current section's title pinned at the top while the list scrolls. The
 * list of cities is read at each draw, so it may be refilled in place.
 */
public class CitySectionItemDecoration extends RecyclerView.ItemDecoration {

    private final List<NewCityResp.DataBean.CityListBean> cities;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textOffset;
    private final Rect bounds = new Rect();

    public CitySectionItemDecoration(Context context, List<NewCityResp.DataBean.CityListBean> cities) {
        this.cities = cities;
        float density = context.getResources().getDisplayMetrics().density;
        // A 28 dp title bar and a 16 dp text inset; at density 2 these are 56 and 32 px.
        titleHeight = (int) (28 * density);
        textOffset = (int) (16 * density);
        background.setColor(0xFFF4F4F4);
        text.setColor(0xFF666666);
        // 13 sp, scaled with scaledDensity so the titles follow the user's font scale.
        text.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private String section(int position) {
        // Out-of-range positions, such as NO_POSITION (-1) for a child being removed, give no
        // section instead of throwing.
        if (cities == null || position < 0 || position >= cities.size()) {
            return null;
        }
        return cities.get(position).section;
    }

    private boolean startsSection(int position) {
        String current = section(position);
        // A city with a null or empty section never starts one; for sections A, A, B the starts
        // are positions 0 and 2.
        return !TextUtils.isEmpty(current) && (position == 0 || !TextUtils.equals(current, section(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only section starts get the extra top space, which onDraw then fills with the title bar.
        outRect.top = startsSection(parent.getChildAdapterPosition(view)) ? titleHeight : 0;
    }

    private void drawTitle(Canvas c, int left, int right, int bottom, String title) {
        c.drawRect(left, bottom - titleHeight, right, bottom, background);
        text.getTextBounds(title, 0, title.length(), bounds);
        // The baseline centres the text's bounds in the bar: a 28 px bar with text 10 px tall puts
        // the baseline (28 - 10) / 2 = 9 px above the bar's bottom.
        c.drawText(title, left + textOffset, bottom - (titleHeight - bounds.height()) / 2f, text);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar ends at the top edge of the child's margin, so it fills the gap made in
                // getItemOffsets.
                drawTitle(c, left, right, child.getTop() - lp.topMargin, section(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The first attached child is taken as the top of the list, so its section becomes the
        // pinned title.
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String title = section(position);
        if (TextUtils.isEmpty(title)) {
            return;
        }
        int bottom = parent.getPaddingTop() + titleHeight;
        // The next section's title pushes the pinned one up.
        if (startsSection(position + 1) && first.getBottom() < bottom) {
            // With no top padding and a 56 px bar, a first row ending at 40 moves the header to
            // span -16 to 40, partly above the top edge.
            bottom = first.getBottom();
        }
        // Drawn in onDrawOver, so it covers the rows that scroll beneath it.
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), bottom, title);
    }
}
