/*
 * Supplies a guide component with fixed anchor, fit position and offsets, showing
 * layout_guide_offset; only the layout differs from ExtraGuideComponent.
 */
package com.lanvito.takeoutfood.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.lanvito.takeoutfood.R;

public class OffsetGuideComponent implements Component {
    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 10;
    }

    @Override
    public int getYOffset() {
        return 5;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // A null root leaves root params unapplied; the cast throws if the root is not a
        // LinearLayout.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layout_guide_offset, null);
        return ll;
    }
}
