/*
 * Supplies a guide component whose layout_guide_text view shows a caller-given text; its anchor,
 * fit position and offsets differ from the other components, including a negative X offset.
 */
package com.lanvito.takeoutfood.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.lanvito.takeoutfood.R;

public class TextGuideComponent implements Component {
    private String text;

    public TextGuideComponent(String text) {
        this.text = text;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return -20;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layout_guide_text, null);
        // The layout must hold a TextView with id content, else findViewById returns null and
        // setText throws.
        TextView contentTv =  ll.findViewById(R.id.content);
        contentTv.setText(text);
        return ll;
    }
}
