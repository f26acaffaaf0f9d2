/*
 * Supplies a guide component showing layout_guide_plain, with the same anchor, fit position and X
 * offset as the extra and offset components but a Y offset of 0.
 */
package com.lanvito.takeoutfood.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.lanvito.takeoutfood.R;

public class PlainGuideComponent implements Component {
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
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The cast throws if the inflated root is not a LinearLayout.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layout_guide_plain, null);
        return ll;
    }
}
